/*
 * A cell with code 27 and level 6. On entry it opens a BankPanel for player index 0 and just
 * advances the turn for anyone else. enter stores the player and world before calling onVisit,
 * which reads them.
 */
package unnamed;

import engineModule.SceneManager;

public final class PauseCheck implements ScreenModule, Cell {

    private Tycoon player;
    private District menu;
    private GameWorld world;

    public PauseCheck(District owner) {
        menu = owner;
    }

    public final void enter(Tycoon player, GameWorld world) {
        this.player = player;
        this.world = world;
        onVisit();
    }

    public final void loadRow(int[] keys) {
    }

    public final void setSlot(PlayerController event) {
    }

    public final byte getCode() {
        return 27;
    }

    public final int getLevel() {
        return 6;
    }

    public final District getOwner() {
        return menu;
    }

    public final void onVisit() {
        if (player.index == 0) {
            SceneManager.push(new BankPanel(player, world));
            return;
        }
        world.advanceTurn();
    }
}
