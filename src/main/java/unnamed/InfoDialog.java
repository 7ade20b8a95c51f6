package unnamed;

/**
 * <p>说明: 信息对话框</p>
 */
public final class InfoDialog implements Task {
    private GameWorld host;
    private Tycoon context;
    
    public InfoDialog() {
    }
    
    /**
     * Works like TextDialog but uses the portrait dialog. run() restores depth and passes the
     * turn.
     */
    public void open(Tycoon context, String text, GameWorld host) {
        this.host = host;
        this.context = context;
        context.setDepthFront();
        context.showPortraitDialog(this, text);
    }
    
    public void run() {
        context.setDepthBack();
        host.advanceTurn();
    }
}
