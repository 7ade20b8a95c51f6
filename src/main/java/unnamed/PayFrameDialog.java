/*
 * An OptionPanel with two button images whose drawExtras uses the same layout as BailDialog: a
 * background, a second image and two outlined captions. On confirm it first checks whether there
 * are any candidates and shows a TextDialog when there are none. It then checks the player's
 * money, and only when payment succeeds does it push a PlayerPickPage through SceneManager.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.SceneManager;

/**
 * Dialog offering to pay 500 and pick a target through PlayerPickPage. Declining ends the turn.
 */
public final class PayFrameDialog extends OptionPanel
{

    public PayFrameDialog(Tycoon player, GameWorld game, Tycoon candidates[], AttachListener effectListener)
    {
        super(Animation.loadImage("/res/module/queding"), Animation.loadImage("/res/module/fanhui"));
        this.player = player;
        this.game = game;
        this.candidates = candidates;
        this.effectListener = effectListener;
        backgroundImage = Animation.loadImage("/res/other/kailao");
        houseImage = Animation.loadImage("/res/module/laofang");
        payText = "\u652F\u4ED8500\u5143";
        frameText = "\u9677\u5BB3\u5BF9\u624B";
    }

    public final void drawExtras(Graphics g)
    {
        g.drawImage(backgroundImage, 68, 140, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(houseImage, 157, 104, Graphics.TOP | Graphics.HCENTER);
        GameUtils.drawOutlinedText(g, payText, 153, 130, Graphics.TOP | Graphics.HCENTER, 0x187329, 0xadffbd);
        GameUtils.drawOutlinedText(g, frameText, 153, 156, Graphics.TOP | Graphics.HCENTER, 0xa16426, 0xfeba04);
    }

    public final void onConfirmed()
    {
        // Candidates are checked before money, so an empty list never charges the player.
        if(candidates.length < 1)
        {
            new TextDialog().show(player, "\u8DEF\u4E0A\u6CA1\u6709\u4EBA\u5462\uFF01", game);
            return;
        }
        // The test is strictly greater than 500, so exactly 500 is refused, while 800 pays and
        // leaves 300.
        if(player.money > 500)
        {
            player.money -= 500;
            // The listener is handed to PlayerPickPage; this dialog never calls it itself.
            SceneManager.push(new PlayerPickPage(candidates, effectListener));
            return;
        } else
        {
            new TextDialog().show(player, "没有钱了！", game);
            return;
        }
    }

    public final void onRightRelease()
    {
        game.advanceTurn();
    }

    private Image backgroundImage;
    private Image houseImage;
    private String payText;
    private String frameText;
    private Tycoon player;
    private GameWorld game;
    private Tycoon candidates[];
    private AttachListener effectListener;
}
