/*
 * Shows one dialog from a tycoon, with itself as the callback. When the dialog calls run again, a
 * player other than index 0 either ends its turn, when constructed with endTurn true, or goes on
 * to decideAction. Player 0 gets nothing further here.
 */
package unnamed;

public final class MessageTask implements Task {

    public MessageTask(Tycoon tycoon, String dialog, boolean endTurn) {
        target = tycoon;
        text = dialog;
        waitForAction = endTurn;
    }

    private boolean waitForAction;
    private byte step;
    private Tycoon target;
    private String text;

    public final void run() {
        switch (step) {
            case 0:
                step = 1;
                target.setDepthFront();
                target.showDialog(this, text);
                return;
            case 1:
                if (target.index != 0) {
                    if (!waitForAction) {
                        target.decideAction();
                        return;
                    }
                    target.endTurn();
                    return;
                }
        }
    }
}
