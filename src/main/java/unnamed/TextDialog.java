/*
 * Shows a plain dialog for a Tycoon, bringing the player to the front first. It passes itself as
 * the callback Task.
 */
package unnamed;

/**
 * <p>说明: 文本对话框</p>
 */
public final class TextDialog implements Task {
    private GameWorld world;
    private Tycoon player;
    
    public TextDialog() {
    }
    
    public void show(Tycoon player, String text, GameWorld world) {
        this.world = world;
        this.player = player;
        player.setDepthFront();
        player.showDialog(this, text);
    }
    
    /**
     * run relies on the fields set in show; it sends the player back in depth and advances the
     * turn.
     */
    public void run() {
        player.setDepthBack();
        world.advanceTurn();
    }
}
