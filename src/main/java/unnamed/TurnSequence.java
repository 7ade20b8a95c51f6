/*
 * Takes each player in order through waiting for arrival, a 2000-coin reward scene and a wealth
 * phrase, then calls advanceTurn after the last one. The sequence passes itself as the Task to
 * every scene and dialog it opens, and phase records which step run performs next. step is the
 * index of the current player in players.
 */
package unnamed;

import engineModule.SceneManager;

public final class TurnSequence implements Task {
    private byte step;
    private byte phase;
    private GameWorld board;
    private Tycoon[] players;

    public final void start(Tycoon[] participants, GameWorld gameWorld) {
        this.phase = 0;
        this.step = 0;
        this.players = participants;
        this.board = gameWorld;
        // start resets step and phase and must come before run. participants must not be empty,
        // since element 0 is read at once.
        SceneManager.push(new WaitUntilArrived(participants[step], this));
    }

    public final void run() {
        switch (phase) {
            case 0:
                phase = 1;
                SceneManager.push(new CoinRewardScene(2000, players[step], this));
                break;
            case 1:
                players[step].showDialog(this, PhraseBank.wealthPhrase());
                phase = 2;
                break;
            case 2:
                // The finished player is sent back, and the next one is brought to the front
                // before its WaitUntilArrived starts.
                players[step].setDepthBack();
                step++;
                // With two players step goes 0, then 1, and reaching 2 triggers advanceTurn
                // instead of another wait.
                if (step > players.length - 1) {
                    board.advanceTurn();
                } else {
                    phase = 0;
                    players[step].setDepthFront();
                    SceneManager.push(new WaitUntilArrived(players[step], this));
                }
                break;
        }
    }
}
