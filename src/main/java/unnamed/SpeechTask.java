package unnamed;

import engineModule.SceneManager;

/**
 * <p>说明: 收入结算</p>
 * The money already given rises to the player as coins, who then says a line; then the turn
 * passes.
 */
public final class SpeechTask implements Task {
    private Tycoon player;
    private String line;
    private GameWorld world;

    public final void start(Tycoon player, int amount, String line, GameWorld world) {
        this.player = player;
        this.line = line;
        this.world = world;
        // Fields are set before the push, since the coin scene is handed this task and may call
        // run once it ends.
        player.setDepthFront();
        SceneManager.push(new CoinRewardScene(amount, player, this));
    }

    public final void run() {
        new TextDialog().show(this.player, this.line, this.world);
    }
}
