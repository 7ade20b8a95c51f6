package unnamed;

/**
 * <p>说明: 文本对话框</p>
 */
public final class TextDialog implements Task {
    private GameWorld host;
    private Tycoon context;
    
    public TextDialog() {
    }
    
    /**
     * The dialog is drawn in front; when the dialog finishes, run() puts it back and passes the
     * turn.
     */
    public void show(Tycoon context, String text, GameWorld host) {
        this.host = host;
        this.context = context;
        context.setDepthFront();
        context.showDialog(this, text);
    }
    
    public void run() {
        context.setDepthBack();
        host.advanceTurn();
    }
}
