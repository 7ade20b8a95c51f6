/*
 * Slot module that, when a player enters, rolls a random number and pushes one of sixteen event
 * screens onto the SceneManager. Each screen gets the same two images and the world; only the
 * first also receives the player. The module reports code 24, returns the District it was built
 * with, and ignores setSlot and loadRow.
 */
package unnamed;

import engineModule.SceneManager;

import javax.microedition.lcdui.Image;

public final class RandomEventTrigger implements ScreenModule {
    private GameWorld world;
    private District owner;
    private Tycoon player;

    /**
     * The owner is kept only to be handed back by getOwner.
     */
    public RandomEventTrigger(District owner) {
        this.owner = owner;
    }

    /**
     * Player and world are stored before the roll because the event constructors take this.world
     * and this.player.
     */
    public final void enter(Tycoon player, GameWorld world) {
        this.player = player;
        this.world = world;
        triggerRandomEvent();
    }

    public final byte getCode() {
        return 24;
    }

    public final void setSlot(PlayerController cell) {
    }

    public final District getOwner() {
        return this.owner;
    }

    public final void triggerRandomEvent() {
        // Each value from 1 to 16 maps to exactly one case; any other value reaches default and
        // pushes nothing.
        int rand = GameUtils.randomInRange(1, 16);
        // Both images are loaded anew on every call and shared by whichever screen is created.
        Image street = Animation.loadImage("/res/street/jihui");
        Image word = Animation.loadImage("/res/module/wordjihui");
        // Every case returns right after its push, so at most one screen is pushed per call.
        switch (rand) {
            case 1:
                SceneManager.push(new SellAllDialog(this.player, street, word, this.world));
                return;
            case 2:
                SceneManager.push(new MarketNewsDialog(street, word, this.world));
                return;
            case 3:
                SceneManager.push(new MarketCrashScreen(street, word, this.world));
                return;
            case 4:
                SceneManager.push(new FaultNoticeScreen(street, word, this.world));
                return;
            case 5:
                SceneManager.push(new StockListingDialog(street, word, this.world));
                return;
            case 6:
                SceneManager.push(new DevelopDialog(street, word, this.world));
                return;
            case 7:
                SceneManager.push(new PollutionPenalty(street, word, this.world));
                return;
            case 8:
                SceneManager.push(new PriceRiseHint(street, word, this.world));
                return;
            case 9:
                SceneManager.push(new RealEstateCrashDialog(street, word, this.world));
                return;
            case 10:
                SceneManager.push(new ForcedAcquireDialog(street, word, this.world));
                return;
            case 11:
                SceneManager.push(new RaiseDialog(street, word, this.world));
                return;
            case 12:
                SceneManager.push(new LowerDialog(street, word, this.world));
                return;
            case 13:
                SceneManager.push(new LandPriceDrop(street, word, this.world));
                return;
            case 14:
                SceneManager.push(new HousePrizePanel(street, word, this.world));
                return;
            case 15:
                SceneManager.push(new AlienAttackScreen(street, word, this.world));
                return;
            case 16:
                SceneManager.push(new StackUpgradeCard(street, word, this.world));
                return;
            default:
                return;
        }
    }

    public final void loadRow(int[] keys) {
    }
}
