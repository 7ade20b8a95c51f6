/*
 * Runs a two-step dialog exchange. init brings the first tycoon forward and shows its greeting,
 * with this task as the callback. The first run lowers the first tycoon, raises the second and
 * shows the prompt as its dialog. The second run lowers the second tycoon and advances the world's
 * turn.
 */
package unnamed;

public final class ActionTask implements Task {

    private byte step;
    private Tycoon from;
    private Tycoon to;
    private GameWorld world;
    private String text;

    public final void init(Tycoon from, Tycoon to, String greeting, String prompt, GameWorld world) {
        step = 0;
        this.from = from;
        this.to = to;
        text = prompt;
        this.world = world;
        from.setDepthFront();
        from.showDialog(this, greeting);
    }

    public final void run() {
        switch (step) {
            case 0:
                step = 1;
                from.setDepthBack();
                to.setDepthFront();
                to.showDialog(this, text);
                return;
            case 1:
                to.setDepthBack();
                world.advanceTurn();
                return;
        }
    }
}
