/*
 * Shows a portrait dialog for a Tycoon and passes itself as the callback Task. open brings the
 * player to the front before the dialog.
 */
package unnamed;

/**
 * <p>说明: 信息对话框</p>
 */
public final class InfoDialog implements Task {
    private GameWorld world;
    private Tycoon player;
    
    public InfoDialog() {
    }
    
    public void open(Tycoon player, String text, GameWorld world) {
        this.world = world;
        this.player = player;
        player.setDepthFront();
        player.showPortraitDialog(this, text);
    }
    
    /**
     * run uses the fields set in open, so open must come first; it sends the player back in depth
     * and then advances the turn.
     */
    public void run() {
        player.setDepthBack();
        world.advanceTurn();
    }
}
