/*
 * Contract for board cell modules: entry, row data, code, slot and owner.
 */
package unnamed;

public interface ScreenModule {
   void enter(Tycoon player, GameWorld world);

   void loadRow(int[] row);

   byte getCode();

   void setSlot(PlayerController slot);

   District getOwner();
}
