/*
 * Shows a fixed title and message over a confirm-button panel and, when activated, releases jailed
 * players. paintOverlay draws both strings centred at x 148. onActivate scans game.players twice:
 * the first pass zeroes daysLeft and counts, the second fills an array of exactly that size. That
 * array goes to a TaskSequencer, or the turn advances when it is empty.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AmnestyDialog extends ButtonPanel {
   private String title;
   private String message;
   private GameWorld game;

   public AmnestyDialog(Image background, Image frame, GameWorld game) {
      super(background, frame, Animation.loadImage("/res/module/queding"));
      this.game = game;
      this.title = "国庆日大赦";
      this.message = "所有犯人提前出狱";
   }

   public final void paintOverlay(Graphics g) {
      GameUtils.drawOutlinedText(g, this.title, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
      GameUtils.drawOutlinedText(g, this.message, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
   }

   /**
    * This frees every active, non-bankrupt player by clearing daysLeft. If any were freed, a task
    * sequence plays their lines; otherwise the turn passes.
    */
   public final void onActivate() {
      int count = 0;

      int i;
      for(i = 0; i < this.game.players.length; ++i) {
         if(this.game.players[i].phase == 1 && !this.game.players[i].bankrupt) {
            this.game.players[i].daysLeft = 0;
            ++count;
         }
      }

      if(count > 0) {
         Tycoon[] released = new Tycoon[count];
         // The count is reused as a write index. The second pass applies the same phase and
         // bankrupt test as the first, and zeroing daysLeft does not change either one, so exactly
         // count slots are filled.
         count = 0;

         for(i = 0; i < this.game.players.length; ++i) {
            if(this.game.players[i].phase == 1 && !this.game.players[i].bankrupt) {
               released[count] = this.game.players[i];
               count++;
            }
         }

         String[] lines = new String[]{"哈哈，多谢了！", "可以重见光明了！", "天下大赦！"};
         (new TaskSequencer()).start(released, lines, this.game, true);
      } else {
         this.game.advanceTurn();
      }

   }
}
