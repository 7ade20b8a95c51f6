/*
 * Shows a fixed title and message over a confirm-button panel. When activated, it lowers every
 * plot's multiplier in game.plots by 30, with a floor of 10, then passes the turn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class RealEstateCrashDialog extends ButtonPanel {
   private String title;
   private String message;
   private GameWorld game;

   public RealEstateCrashDialog(Image background, Image frame, GameWorld game) {
      super(background, frame, Animation.loadImage("/res/module/queding"));
      this.game = game;
      this.title = "地产泡沫破裂";
      this.message = "所有土地价格贬值";
   }

   public final void paintOverlay(Graphics g) {
      GameUtils.drawOutlinedText(g, this.title, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
      GameUtils.drawOutlinedText(g, this.message, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
   }

   public final void onActivate() {
      for(int i = 0; i < this.game.plots.size(); ++i) {
         Traveler land = (Traveler)this.game.plots.elementAt(i);
         land.multiplier -= 30;
         // A multiplier of 35 falls to 5 and one of 25 to -5, and both are raised to 10.
         if(land.multiplier < 10) {
            land.multiplier = 10;
         }
      }

      this.game.advanceTurn();
   }
}
