package unnamed;

import engineModule.GameModule;
import engineModule.SceneManager;

/**
 * Starts play once the opening story is over: the view pans to the first player, then that
 * player's turn begins.
 */
public final class BalloonRescue extends GameModule {
    private int turn;
    private Tycoon first;
    private GameWorld world;

    public BalloonRescue(int turn, Tycoon first, GameWorld world) {
        this.turn = turn;
        this.first = first;
        this.world = world;
    }

    public final void update() {
        // Once the player has arrived, this popup is closed before the turn begins. A popup pushed
        // by begin() then stays open.
        if (this.first.walkToTarget()) {
            SceneManager.push(null);
            this.world.drivers[this.turn].begin();
        }
    }
}
