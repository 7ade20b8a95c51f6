/*
 * Two-step task. The first run shows a message with the player drawn in front; the next run puts
 * the player back and advances the turn.
 */
package unnamed;

public final class StepTask2 implements Task {
   private GameWorld world;
   private Tycoon player;
   private String message;
   private byte step;

   public StepTask2(Tycoon player, GameWorld world, String message) {
      this.player = player;
      this.world = world;
      this.message = message;
      this.step = 0;
   }

   public final void run() {
      switch(this.step) {
      case 0:
         // The step is set before the dialog opens, so the next run takes the second branch.
         this.step = 1;
         this.player.setDepthFront();
         this.player.showDialog(this, this.message);
         return;
      case 1:
         this.player.setDepthBack();
         this.world.advanceTurn();
      default:
      }
   }
}
