package unnamed;

import engineModule.SceneManager;

/**
 * Everyone pays the owner: each payer in turn comes into view, loses its share (kept in its
 * transfer) and says a line; then the owner gets the total and thanks them, and the turn passes.
 */
public final class Payout implements Task {
    private Tycoon owner;
    private Tycoon[] payers;
    private int total;
    private GameWorld world;
    private byte step;
    private byte index;

    public final void begin(Tycoon owner, Tycoon[] payers, int total, GameWorld world) {
        this.owner = owner;
        this.payers = payers;
        this.total = total;
        this.world = world;
        this.step = 0;
        this.index = 0;
        next();
    }

    /** Brings the next payer, or at the end the owner, into view. */
    private void next() {
        Tycoon who = this.index < this.payers.length ? this.payers[this.index] : this.owner;
        who.setDepthFront();
        SceneManager.push(new WaitUntilArrived(who, this));
    }

    public final void run() {
        if (this.index < this.payers.length) {
            Tycoon payer = this.payers[this.index];
            switch (this.step) {
                case 0:
                    this.step = 1;
                    SceneManager.push(new DialogScreen(payer.transfer, payer, this));
                    return;
                case 1:
                    this.step = 2;
                    payer.showDialog(this, "生日快乐！");
                    return;
                default:
                    payer.setDepthBack();
                    this.step = 0;
                    this.index++;
                    next();
                    return;
            }
        }
        switch (this.step) {
            case 0:
                this.step = 1;
                SceneManager.push(new CoinRewardScene(this.total, this.owner, this));
                return;
            case 1:
                this.step = 2;
                this.owner.showDialog(this, "谢谢大家！");
                return;
            default:
                this.owner.setDepthBack();
                this.world.advanceTurn();
        }
    }
}
