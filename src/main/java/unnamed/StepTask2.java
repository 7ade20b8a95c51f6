package unnamed;

/**
 * Two-step task: the first run shows the message, and the next run returns the player's depth and
 * ends the turn.
 */
public final class StepTask2 implements Task {
   private GameWorld screen;
   private Tycoon game;
   private String message;
   private byte step;

   public StepTask2(Tycoon game, GameWorld screen, String message) {
      this.game = game;
      this.screen = screen;
      this.message = message;
      this.step = 0;
   }

   public final void run() {
      switch(this.step) {
      case 0:
         // The step is set before showDialog, so the dialog's callback into run reaches step 1.
         this.step = 1;
         this.game.setDepthFront();
         this.game.showDialog(this, this.message);
         return;
      case 1:
         this.game.setDepthBack();
         this.screen.advanceTurn();
      default:
      }
   }
}
