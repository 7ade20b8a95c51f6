package unnamed;

import engineModule.SceneManager;

/**
 * <p>说明: 损失结算</p>
 * The money already taken floats off the player, who then says a line; then the turn passes.
 */
public final class LossSettlement implements Task {
    private Tycoon player;
    private String line;
    private GameWorld world;

    public final void begin(Tycoon player, int amount, String line, GameWorld world) {
        this.player = player;
        this.line = line;
        this.world = world;
        player.setDepthFront();
        SceneManager.push(new DialogScreen(amount, player, this));
    }

    public final void run() {
        new TextDialog().show(this.player, this.line, this.world);
    }
}
