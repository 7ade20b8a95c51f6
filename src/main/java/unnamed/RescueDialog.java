package unnamed;

/**
 * After bail is paid: the rescuer speaks, then each prisoner comes into view and thanks them;
 * then the turn passes. The prisoners walk free on their next turn.
 */
public final class RescueDialog implements Task {
    private Tycoon rescuer;
    private Tycoon[] prisoners;
    private GameWorld world;

    public RescueDialog(Tycoon rescuer, Tycoon[] prisoners, GameWorld world) {
        this.rescuer = rescuer;
        this.prisoners = prisoners;
        this.world = world;
    }

    public final void run() {
        this.rescuer.setDepthFront();
        this.rescuer.showDialog(new Task() {
            public void run() {
                rescuer.setDepthBack();
                new TaskSequencer().start(prisoners, new String[] {"哈哈，多谢了！", "可以重见光明了！", "多谢相救！"}, world, true);
            }
        }, "大家都出来吧！");
    }
}
