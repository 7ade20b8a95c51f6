/*
 * Confirmation panel for a market rise. It draws two centred text lines, and when activated it
 * makes one randomly chosen stock rise, then passes the turn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class RaiseDialog extends ButtonPanel {
   private String title;
   private String message;
   private GameWorld game;

   public RaiseDialog(Image background, Image frame, GameWorld game) {
      super(background, frame, Animation.loadImage("/res/module/queding"));
      this.game = game;
      this.title = "股市利好";
      this.message = "一只股票上涨";
   }

   public final void paintOverlay(Graphics g) {
      GameUtils.drawOutlinedText(g, this.title, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
      GameUtils.drawOutlinedText(g, this.message, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
   }

   /**
    * One stock, picked at random, rises.
    */
   public final void onActivate() {
      int i = GameUtils.randomInRange(0, this.game.stocks.length - 1);
      // Stability 0 is the counterpart of the 100 that LowerDialog and PollutionPenalty set for a
      // fall.
      this.game.stocks[i].stability = 0;
      this.game.stocks[i].fluctuate(GameUtils.weekday);

      this.game.advanceTurn();
   }
}
