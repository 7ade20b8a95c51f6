/*
 * Two-step task: the first run brings the player to the front and shows a dialog handed this task.
 * The next run restores the player's depth, shows the building, calls releaseFrames and advances
 * the turn.
 */
package unnamed;

public final class StepAction implements Task {
    private GameWorld map;
    private Tycoon player;
    private Building game;
    private byte state;
    private String message;

    public StepAction(Building building, Tycoon player, GameWorld map, String message) {
        this.game = building;
        this.map = map;
        this.player = player;
        this.message = message;
        this.state = 0;
    }

    public final void run() {
        switch (this.state) {
            case 0:
                // The state is set before showDialog, so any run reached through the dialog takes
                // the second branch.
                this.state = 1;
                this.player.setDepthFront();
                this.player.showDialog(this, this.message);
                return;
            case 1:
                this.player.setDepthBack();
                this.game.visible = true;
                this.game.releaseFrames();
                this.map.advanceTurn();
            default:
        }
    }
}
