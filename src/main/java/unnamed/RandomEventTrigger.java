package unnamed;

import engineModule.SceneManager;

import javax.microedition.lcdui.Image;

public final class RandomEventTrigger implements ScreenModule {
    private GameWorld world;
    private District owner;
    private Tycoon player;

    public RandomEventTrigger(District owner) {
        this.owner = owner;
    }

    /**
     * Remembers the player and map first, because triggerRandomEvent reads these fields.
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

    /**
     * Picks one of 16 chance events with equal odds and opens its dialog as the current module.
     */
    public final void triggerRandomEvent() {
        new ModuleDispatcher();
        // randomInRange(1, 16) must cover exactly cases 1 to 16; widening it lands on the default
        // branch and no event opens.
        int rand = GameUtils.randomInRange(1, 16);
        Tycoon player = this.player;
        GameWorld world = this.world;
        // Every event dialog shares the same street background and heading images, loaded on each
        // trigger.
        Image street = Animation.loadImage("/res/street/jihui");
        Image word = Animation.loadImage("/res/module/wordjihui");
        int code = rand;
        Image streetArg = street;
        GameWorld worldArg = world;
        Tycoon playerArg = player;
        int choice = code;
        switch (code) {
            case 1:
                SellAllDialog sellAll = new SellAllDialog(playerArg, streetArg, word, worldArg);
                SceneManager.push(sellAll);
                return;
            case 2:
                MarketNewsDialog marketNews = new MarketNewsDialog(streetArg, word, worldArg);
                SceneManager.push(marketNews);
                return;
            case 3:
                SceneManager.push(new MarketCrashScreen(streetArg, word, worldArg));
                return;
            case 4:
                FaultNoticeScreen faultNotice = new FaultNoticeScreen(streetArg, word, worldArg);
                SceneManager.push(faultNotice);
                return;
            case 5:
                StockListingDialog stockListing = new StockListingDialog(streetArg, word, worldArg);
                SceneManager.push(stockListing);
                return;
            case 6:
                SceneManager.push(new DevelopDialog(streetArg, word, worldArg));
                return;
            case 7:
                SceneManager.push(new PollutionPenalty(streetArg, word, worldArg));
                return;
            case 8:
                PriceRiseHint priceRise = new PriceRiseHint(streetArg, word, worldArg);
                SceneManager.push(priceRise);
                return;
            case 9:
                RealEstateCrashDialog realEstate = new RealEstateCrashDialog(streetArg, word, worldArg);
                SceneManager.push(realEstate);
                return;
            case 10:
                ForcedAcquireDialog forcedAcq = new ForcedAcquireDialog(streetArg, word, worldArg);
                SceneManager.push(forcedAcq);
                return;
            case 11:
                RaiseDialog raise = new RaiseDialog(streetArg, word, worldArg);
                SceneManager.push(raise);
                return;
            case 12:
                LowerDialog lower = new LowerDialog(streetArg, word, worldArg);
                SceneManager.push(lower);
                return;
            case 13:
                LandPriceDrop landDrop = new LandPriceDrop(streetArg, word, worldArg);
                SceneManager.push(landDrop);
                return;
            case 14:
                HousePrizePanel housePrize = new HousePrizePanel(streetArg, word, worldArg);
                SceneManager.push(housePrize);
                return;
            case 15:
                AlienAttackScreen alienAttack = new AlienAttackScreen(streetArg, word, worldArg);
                SceneManager.push(alienAttack);
                return;
            case 16:
                StackUpgradeCard stackUpgrade = new StackUpgradeCard(streetArg, word, worldArg);
                SceneManager.push(stackUpgrade);
                return;
            default:
                return;
        }
    }

    public final void loadRow(int[] keys) {
    }
}
