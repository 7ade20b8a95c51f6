/*
 * A three-step exchange. player shows a waiting phrase, other answers with a pay phrase, and
 * player is then raised and waited on through WaitUntilArrived. Each dialog or scene calls run
 * back to advance step. At the end, handler.onEnter runs when player has index 0, and
 * handler.onExit runs for any other player.
 */
package unnamed;

import engineModule.SceneManager;

public final class StepTask implements Task {

    private byte step;
    private Tycoon player;
    private Tycoon other;
    private GameWorld world;
    private GameStateListener handler;

    public final void init(Tycoon player, Tycoon other, GameStateListener handler, String greeting, String prompt, GameWorld world) {
        step = 0;
        this.player = player;
        this.other = other;
        this.handler = handler;
        this.world = world;
        player.setDepthFront();
        player.showDialog(this, PhraseBank.waitPhrase());
    }

    public final void run() {
        switch (step) {
            case 0:
                step = 1;
                // The depth swap puts whoever is speaking in front.
                player.setDepthBack();
                other.setDepthFront();
                other.showDialog(this, PhraseBank.payPhrase());
                return;
            case 1:
                step = 2;
                other.setDepthBack();
                player.setDepthFront();
                SceneManager.push(new WaitUntilArrived(player, this));
                return;
            case 2:
                if (player.index == 0) {
                    handler.onEnter(player);
                    return;
                }
                handler.onExit(player);
                return;
        }
    }
}
