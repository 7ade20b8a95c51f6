/*
 * Confirmation panel for a pollution fine. It shows two lines of outlined text, and when activated
 * it makes the first two stocks fall, then passes the turn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PollutionPenalty extends ButtonPanel {
   private String title;
   private String message;
   private GameWorld game;

   public PollutionPenalty(Image background, Image frame, GameWorld game) {
      super(background, frame, Animation.loadImage("/res/module/queding"));
      this.game = game;
      this.title = "工厂污染超标";
      this.message = "水厂电厂股票下跌";
   }

   public final void paintOverlay(Graphics g) {
      GameUtils.drawOutlinedText(g, this.title, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
      GameUtils.drawOutlinedText(g, this.message, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
   }

   /**
    * The water plant and the power plant are fined: both their stocks fall.
    */
   public final void onActivate() {
      // Indices 0 and 1 are used directly, so the stocks array needs at least two entries.
      for(int i = 0; i < 2; ++i) {
         // Stability 100 is the same setting LowerDialog uses for a fall.
         this.game.stocks[i].stability = 100;
         this.game.stocks[i].fluctuate(GameUtils.weekday);
      }

      this.game.advanceTurn();
   }
}
