package unnamed;

/**
 * A module that a player enters on a map cell.
 */
public interface ScreenModule {
   void enter(Tycoon player, GameWorld world);

   void onKeys(int[] keys);

   byte getCode();

   void onEvent(PlayerController controller);

   District getOwner();
}
