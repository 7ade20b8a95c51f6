package unnamed;

/*
 * 两个角色依次说话的任务
 */
public final class ChainedTask
implements Task {
    private Tycoon firstSpeaker;
    private Tycoon secondSpeaker;
    private String firstText;
    private String secondText;
    private byte currentWave;

    public ChainedTask(Tycoon firstSpeaker, Tycoon secondSpeaker, String text1, String text2) {
        currentWave = 0;
        this.firstSpeaker = firstSpeaker;
        this.secondSpeaker = secondSpeaker;
        firstText = text1;
        secondText = text2;
    }

    /**
     * Called back each time a dialog closes. Wave 0 shows the first speaker and wave 1 the second.
     * From wave 2 on, currentWave no longer changes, so every later call only lets the second
     * speaker act while it has moves.
     */
    public final void run() {
        Tycoon speaker;
        switch(currentWave) {
        case 0: 
            currentWave++;
            speaker = firstSpeaker;
            speaker.setDepthFront();
            speaker.showDialog(this, firstText);
            return;

        case 1: 
            currentWave++;
            speaker = secondSpeaker;
            // The first speaker goes back before the second comes forward, so only the current
            // speaker is in front.
            firstSpeaker.setDepthBack();
            speaker.setDepthFront();
            speaker.showDialog(this, secondText);
            return;

        case 2: 
            if(secondSpeaker.index == 0) {
                break;
            }
            else
            {
                secondSpeaker.decideAction();
            }
            break;
        default:
            return;
        }
    }
}
