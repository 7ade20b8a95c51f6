package unnamed;

public final class ChoiceHandler implements Task {
    private Tycoon player;
    private GameWorld world;

    /**
     * Brings the player to the front before showing the question so the dialog is not hidden.
     */
    public final void start(Tycoon player, String question, GameWorld map) {
        this.world = map;
        this.player = player;
        player.setDepthFront();
        player.showDialog(this, question);
    }

    @Override
    public final void run() {
        // State 0 opens the HUD for input; other states get an automatic choice from the
        // messenger.
        if (this.player.index == 0) {
            this.world.hud.open(this.player);
            return;
        }
        this.world.messenger.post(this.player.bodyHeight);
        this.player.title = this.world.messenger.next();
        this.player.decideAction();
    }
}
