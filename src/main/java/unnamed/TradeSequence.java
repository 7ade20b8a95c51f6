/*
 * A six-step exchange between seller and buyer, where each pushed scene or dialog calls run to
 * continue. It goes through a DialogScreen for seller, a modest phrase from seller, buyer walking
 * in through WaitUntilArrived, and a CoinRewardScene for buyer with the same id. Then come a
 * wealth phrase from buyer and seller walking through WaitUntilArrived. Last, handler.onEnter runs
 * when seller has index 0, and handler.onExit runs otherwise.
 */
package unnamed;

import engineModule.SceneManager;

public final class TradeSequence implements Task {

    private byte step;
    private int id;
    private Tycoon seller;
    private Tycoon buyer;
    private GameWorld world;
    private GameStateListener handler;

    public final void init(int id, Tycoon seller, Tycoon buyer, GameStateListener handler, GameWorld world) {
        step = 0;
        this.id = id;
        this.seller = seller;
        this.buyer = buyer;
        this.world = world;
        this.handler = handler;
        seller.setDepthFront();
        SceneManager.push(new DialogScreen(id, seller, this));
    }

    public final void run() {
        switch (step) {
            case 0:
                step = 1;
                seller.showDialog(this, PhraseBank.modestPhrase());
                return;
            case 1:
                step = 2;
                buyer.setDepthFront();
                SceneManager.push(new WaitUntilArrived(buyer, this));
                return;
            case 2:
                step = 3;
                // seller is lowered only once buyer has arrived, so both stay in front during the
                // walk.
                seller.setDepthBack();
                SceneManager.push(new CoinRewardScene(id, buyer, this));
                return;
            case 3:
                step = 4;
                buyer.showDialog(this, PhraseBank.wealthPhrase());
                return;
            case 4:
                step = 5;
                buyer.setDepthBack();
                // Swaps depth before seller's walk, so the tycoon that moves is drawn in front.
                seller.setDepthFront();
                SceneManager.push(new WaitUntilArrived(seller, this));
                return;
            case 5:
                if (seller.index == 0) {
                    handler.onEnter(seller);
                    return;
                }
                handler.onExit(seller);
                return;
        }
    }
}
