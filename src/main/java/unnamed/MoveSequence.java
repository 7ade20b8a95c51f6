/*
 * Runs a five-step scripted exchange between two tycoons, where each pushed scene or dialog calls
 * run to continue. init raises from and pushes a DialogScreen. Then from speaks mode, and to is
 * raised and waited on through WaitUntilArrived. A CoinRewardScene plays for to with the same id,
 * and to speaks label. Finally to is lowered and the turn advances.
 */
package unnamed;

import engineModule.SceneManager;

public final class MoveSequence implements Task {

    private byte step;
    private int id;
    private Tycoon from;
    private Tycoon to;
    private String mode;
    private String label;
    private GameWorld world;

    public final void init(int id, Tycoon from, Tycoon to, String greeting, String prompt, GameWorld world) {
        step = 0;
        this.id = id;
        this.from = from;
        this.to = to;
        mode = greeting;
        label = prompt;
        this.world = world;
        from.setDepthFront();
        SceneManager.push(new DialogScreen(id, from, this));
    }

    public final void run() {
        switch (step) {
            case 0:
                step = 1;
                from.showDialog(this, mode);
                return;
            case 1:
                step = 2;
                to.setDepthFront();
                SceneManager.push(new WaitUntilArrived(to, this));
                return;
            case 2:
                // from is lowered only after to has arrived, so both stay in front while to moves.
                step = 3;
                from.setDepthBack();
                SceneManager.push(new CoinRewardScene(id, to, this));
                return;
            case 3:
                step = 4;
                to.showDialog(this, label);
                return;
            case 4:
                to.setDepthBack();
                world.advanceTurn();
                return;
        }
    }
}
