/*
 * Park board cell. When a player enters, it stores the player and world and opens a randomly
 * chosen module with the park images. Row loading and slot setting do nothing here.
 */
package unnamed;

public final class ParkSceneLauncher implements ScreenModule, Cell {
   private District district;
   private Tycoon player;
   private GameWorld world;

   public ParkSceneLauncher(District district) {
      this.district = district;
   }

   public final void enter(Tycoon player, GameWorld world) {
      this.player = player;
      this.world = world;
      this.onVisit();
   }

   public final void loadRow(int[] keys) {
   }

   public final void setSlot(PlayerController controller) {
   }

   public final byte getCode() {
      return 25;
   }

   public final int getLevel() {
      return 7;
   }

   public final District getOwner() {
      return this.district;
   }

   public final void onVisit() {
      (new ModuleDispatcher()).openModule(GameUtils.randomInRange(1, 12), this.player, this.world, Animation.loadImage("/res/street/park"), Animation.loadImage("/res/module/wordpark"));
   }
}
