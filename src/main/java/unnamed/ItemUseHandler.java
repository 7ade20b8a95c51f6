/*
 * Loads the game saved in the selected record slot and switches to a GameScreen for that slot.
 * Choosing an empty slot does nothing, and going back pushes null.
 */
package unnamed;

import engineModule.SceneManager;

public final class ItemUseHandler extends RecordMenuPanel {
   public final void onConfirm() {
      if(this.slotUsed[this.selectedSlot]) {
         GameUtils.loadHeader(this.selectedSlot);
         GameUtils.newGame = false;
         SceneManager.setScene(new GameScreen(this.selectedSlot));
         System.gc();
         return;
      }

   }

   public final void onBack() {
      SceneManager.push(null);
   }
}
