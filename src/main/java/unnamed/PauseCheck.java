package unnamed;

import engineModule.SceneManager;

/**
 * Cell that opens the bank panel for state zero and otherwise just advances the turn.
 */
public final class PauseCheck implements ScreenModule, Cell {

    private Tycoon player;
    private District menu;
    private GameWorld callback;

    public PauseCheck(District owner) {
        menu = owner;
    }

    public final void enter(Tycoon player, GameWorld callback) {
        this.player = player;
        this.callback = callback;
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

    /**
     * Any non-zero state skips the panel, so the turn still moves on.
     */
    public final void onVisit() {
        if (player.index == 0) {
            SceneManager.push(new BankPanel(player, callback));
            return;
        }
        callback.advanceTurn();
    }
}
