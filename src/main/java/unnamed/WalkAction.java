/*
 * Two-step task: the first run brings the player to the front and shows one of two random lines,
 * passing itself to showDialog; the next run ends the turn.
 */
package unnamed;

public final class WalkAction implements Task {
   private Tycoon player;
   private byte step;

   public WalkAction(Tycoon player, GameWorld map) {
      this.player = player;
      this.step = 0;
   }

   public final void run() {
      switch(this.step) {
      case 0:
         this.step = 1;
         this.player.setDepthFront();
         if(GameUtils.randomInRange(0, 100) < 50) {
            this.player.showDialog(this, "走走更健康！");
            return;
         }
         this.player.showDialog(this, "散散步也不错！");
         return;
      case 1:
         this.player.endTurn();
         break;
      default:
         break;
      }

   }
}
