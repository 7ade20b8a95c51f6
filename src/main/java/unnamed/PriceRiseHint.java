/*
 * Confirmation panel for a rise in land prices. It draws two centred text lines, and when
 * activated it raises every plot's multiplier before the turn passes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PriceRiseHint extends ButtonPanel {
   private String title;
   private String message;
   private GameWorld game;

   public PriceRiseHint(Image background, Image frame, GameWorld game) {
      super(background, frame, Animation.loadImage("/res/module/queding"));
      this.game = game;
      this.title = "地产升值";
      this.message = "所有土地价格升值";
   }

   public final void paintOverlay(Graphics g) {
      GameUtils.drawOutlinedText(g, this.title, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
      GameUtils.drawOutlinedText(g, this.message, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
   }

   /**
    * Every land value rises by 30.
    */
   public final void onActivate() {
      // Each plot element is cast to Traveler and gains 30, e.g. 100 becomes 130; nothing caps it,
      // so repeated rises add up.
      for(int i = 0; i < this.game.plots.size(); ++i) {
         ((Traveler)this.game.plots.elementAt(i)).multiplier += 30;
      }

      this.game.advanceTurn();
   }
}
