package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Event dialog: on activation resets each car's y to 0, reloads its character and ends the turn.
 */
public final class MarketNewsDialog extends DialogBase
{
    private String title, message;
    
    private GameMap game;
    
    public MarketNewsDialog(Image cardImage, Image portrait, GameMap game)
    {
        super(cardImage, portrait, ImageLoader.loadImage("/res/module/queding"));
        this.game = game;
        title = "大牛市";
        message = "股票疯狂上涨";
    }
    
    public final void paintOverlay(Graphics g) {
        GameUtil.drawOutlinedText(g, title, 148, 131, Graphics.HCENTER | Graphics.TOP, 0x187329, 0xadffbd);
        GameUtil.drawOutlinedText(g, message, 148, 160, Graphics.HCENTER | Graphics.TOP, 0xa16426, 0xfeba04);
    }

    public final void onActivate()
    {
        for (int i = 0; i < game.carStats.length; ++i)
        {
            game.carStats[i].y = 0;
            game.carStats[i].loadCharacter(GameUtil.tickA);
        }

        game.advanceTurn();
    }
    
}
