/*
 * Event dialog that draws a title and message in outlined text. Activating it sets stability to 0
 * on every stock in game.stocks, makes each stock fluctuate for the current weekday, and then
 * advances the turn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Event dialog: on activation resets each player's y to 0, reloads its character and ends the turn.
 */
public final class MarketNewsDialog extends ButtonPanel
{
    private String title, message;
    
    private GameWorld game;
    
    public MarketNewsDialog(Image cardImage, Image portrait, GameWorld game)
    {
        // The confirm-button image is loaded here for the base panel.
        super(cardImage, portrait, Animation.loadImage("/res/module/queding"));
        this.game = game;
        title = "大牛市";
        message = "股票疯狂上涨";
    }
    
    public final void paintOverlay(Graphics g) {
        // Both texts are centred at x 148, the title at y 131 and the message at y 160, each with
        // its own outline and fill colour.
        GameUtils.drawOutlinedText(g, title, 148, 131, Graphics.HCENTER | Graphics.TOP, 0x187329, 0xadffbd);
        GameUtils.drawOutlinedText(g, message, 148, 160, Graphics.HCENTER | Graphics.TOP, 0xa16426, 0xfeba04);
    }

    public final void onActivate()
    {
        for (int i = 0; i < game.stocks.length; ++i)
        {
            game.stocks[i].stability = 0;
            game.stocks[i].fluctuate(GameUtils.weekday);
        }

        game.advanceTurn();
    }
    
}
