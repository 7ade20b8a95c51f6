/*
 * An OptionPanel with two button images that releases prisoners for a fee. drawExtras adds a
 * background, a second image and two outlined captions on top of the base panel. On confirm it
 * shows a TextDialog if the prisoner list is empty or the player cannot pay. Otherwise it takes
 * 100 from the player, sets daysLeft to zero for every prisoner and runs a RescueDialog. Going
 * back calls game.advanceTurn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BailDialog extends OptionPanel
{

    public BailDialog(Tycoon player, Tycoon prisoners[], GameWorld game)
    {
        super(Animation.loadImage("/res/module/queding"), Animation.loadImage("/res/module/fanhui"));
        this.player = player;
        this.prisoners = prisoners;
        this.game = game;
        backgroundImage = Animation.loadImage("/res/other/kailao");
        prisonImage = Animation.loadImage("/res/module/jianyu");
        bailText = "\u7F34\u7EB3100\u5143\u4FDD\u91CA\u91D1";
        releaseText = "\u91CA\u653E\u6240\u6709\u72AF\u4EBA";
    }

    public final void drawExtras(Graphics g)
    {
        g.drawImage(backgroundImage, 68, 140, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(prisonImage, 157, 104, Graphics.TOP | Graphics.HCENTER);
        GameUtils.drawOutlinedText(g, bailText, 153, 130, Graphics.TOP | Graphics.HCENTER, 0x187329, 0xadffbd);
        GameUtils.drawOutlinedText(g, releaseText, 153, 156, Graphics.TOP | Graphics.HCENTER, 0xa16426, 0xfeba04);
    }

    public final void onConfirmed()
    {
        if(prisoners.length > 0)
        {
            // The test is strictly greater than 100, so a player holding exactly 100 is refused,
            // while 150 pays and keeps 50.
            if(player.money > 100)
            {
                player.money -= 100;
                // daysLeft is zeroed before RescueDialog is built, so the dialog starts from the
                // released state.
                for(int i = 0; i < prisoners.length; i++)
                    prisoners[i].daysLeft = 0;

                RescueDialog dialog = new RescueDialog(player, prisoners, game);
                dialog.run();
                return;
            } else
            {
                new TextDialog().show(player, "\u6CA1\u94B1\u6551\u4F60\u4EEC\u4E86\uFF01", game);
                return;
            }
        } else
        {
            new TextDialog().show(player, "\u76D1\u72F1\u91CC\u6CA1\u4EBA\u5462\uFF01", game);
            return;
        }
    }

    public final void onRightRelease()
    {
        // Declining costs nothing and passes play to the next turn.
        game.advanceTurn();
    }

    private Image backgroundImage;
    private Image prisonImage;
    private String bailText;
    private String releaseText;
    private Tycoon player;
    private GameWorld game;
    private Tycoon prisoners[];
}
