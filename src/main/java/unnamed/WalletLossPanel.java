/*
 * Panel that rolls a loss with randomInRange(500, 2000) when built, caps it at the player's money,
 * and paints a title and the amount; activating it takes the money and starts a LossSettlement.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class WalletLossPanel extends ButtonPanel {
    private String title;
    private String lossText;
    private int lossAmount;
    private Tycoon player;
    private GameWorld map;

    public WalletLossPanel(Tycoon player, Image image, Image secondImage, GameWorld map) {
        super(image, secondImage, Animation.loadImage("/res/module/queding"));
        this.player = player;
        this.map = map;
        this.lossAmount = GameUtils.randomInRange(500, 2000);
        // With 300 money and a roll of 1200 the loss becomes 300, so the shown amount never
        // exceeds what the player held when the panel was built.
        if (this.lossAmount > player.money) {
            this.lossAmount = player.money;
        }

        this.title = "\u94b1\u5305\u9057\u5931";
        this.lossText = (new StringBuffer("\u635f\u5931")).append(this.lossAmount).append("\u5143").toString();
    }

    public final void paintOverlay(Graphics g) {
        GameUtils.drawOutlinedText(g, this.title, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
        GameUtils.drawOutlinedText(g, this.lossText, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
    }

    public final void onActivate() {
        this.player.money -= this.lossAmount;
        // The clamp keeps money at zero or above even if it fell below the stored loss after the
        // panel was built.
        if (this.player.money < 0) {
            this.player.money = 0;
        }

        (new LossSettlement()).begin(this.player, this.lossAmount, PhraseBank.unluckyPhrase(), this.map);
    }
}
