package unnamed;

public final class ChoiceHandler implements Task {
    private Player2 player;
    private GameMap world;

    /**
     * Brings the player to the front before showing the question so the dialog is not hidden.
     */
    public final void start(Player2 player, String question, GameMap map) {
        this.world = map;
        this.player = player;
        player.setDepthFront();
        player.showDialog(this, question);
    }

    @Override
    public final void onChoice() {
        // State 0 opens the HUD for input; other states get an automatic choice from the
        // messenger.
        if (this.player.state == 0) {
            this.world.hud.open(this.player);
            return;
        }
        this.world.messenger.post(this.player.tag);
        this.player.pendingChoice = this.world.messenger.next();
        this.player.decideAction();
    }
}
