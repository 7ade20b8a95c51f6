package unnamed;

/*
 * 两个角色依次说话的任务
 */
public final class ChainedTask
implements Task {
    private Tycoon firstOpponent;
    private Tycoon secondOpponent;
    private String firstText;
    private String secondText;
    private byte currentWave;

    public ChainedTask(Tycoon opponent1, Tycoon opponent2, String text1, String text2) {
        currentWave = 0;
        firstOpponent = opponent1;
        secondOpponent = opponent2;
        firstText = text1;
        secondText = text2;
    }

    /**
     * Called back each time a dialog closes. Wave 0 shows the first speaker and wave 1 the second.
     * From wave 2 on, currentWave no longer changes, so every later call only lets the second
     * opponent act while it has moves.
     */
    public final void run() {
        Tycoon aggressor;
        switch(currentWave) {
        case 0: 
            currentWave++;
            aggressor = firstOpponent;
            aggressor.setDepthFront();
            aggressor.showDialog(this, firstText);
            return;

        case 1: 
            currentWave++;
            aggressor = secondOpponent;
            // The first speaker goes back before the second comes forward, so only the current
            // speaker is in front.
            firstOpponent.setDepthBack();
            aggressor.setDepthFront();
            aggressor.showDialog(this, secondText);
            return;

        case 2: 
            if(secondOpponent.index == 0) {
                break;
            }
            else
            {
                secondOpponent.decideAction();
            }
            break;
        default:
            return;
        }
    }
}
