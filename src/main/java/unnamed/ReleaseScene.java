/*
 * Panel with fixed text. When activated it clears the player's loan, then hands over to a
 * TextDialog where the player says a lucky line.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Result panel that releases the player from a running loan.
 */
public final class ReleaseScene extends ButtonPanel {
   private String titleText;
   private String detailText;
   private Tycoon player;
   private GameWorld world;

   public ReleaseScene(Tycoon player, Image sideImage, Image rightImage, GameWorld world) {
      super(sideImage, rightImage, Animation.loadImage("/res/module/queding"));
      this.player = player;
      this.world = world;
      this.titleText = "银行开恩";
      this.detailText = "免除所有贷款";
   }

   public final void paintOverlay(Graphics graphics) {
      GameUtils.drawOutlinedText(graphics, this.titleText, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
      GameUtils.drawOutlinedText(graphics, this.detailText, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
   }

   public final void onActivate() {
      // The amount, the day count and the flag are all cleared together, so no half-cleared loan
      // is left behind.
      this.player.loan = 0;
      this.player.loanDays = 0;
      this.player.hasLoan = false;
      (new TextDialog()).show(this.player, PhraseBank.luckyPhrase(), this.world);
   }
}
