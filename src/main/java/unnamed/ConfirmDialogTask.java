package unnamed;

/** Shows a message over a player; for computer players the turn then goes on. */
public final class ConfirmDialogTask implements Task
{
    /** The player the message belongs to. */
    private Tycoon player;
    /** Whether to end the turn instead of choosing the next action. */
    private boolean autoAdvance;

    /** Show the dialog and wire the callback. */
    public final void start(final Tycoon player, final String description, final boolean autoAdvance) {
        this.player = player;
        this.autoAdvance = autoAdvance;
        player.setDepthFront();
        player.showDialog(this, description);
    }

    @Override
    public final void run() {
        // 人类玩家（currentLine 为 0）在这里不做任何事，由其他流程继续回合。
        if (this.player.index != 0) {
            if (!this.autoAdvance) {
                this.player.decideAction();
            } else {
                this.player.endTurn();
            }
            return;
        }
    }
}
