package unnamed;

import engineModule.SceneManager;

/**
 * <p>说明: 商店购物逻辑</p>
 */
public final class ShopPurchase implements ScreenModule {
    private District stage;
    private Tycoon context;
    private GameWorld host;
    
    public ShopPurchase(District stage) {
        this.stage = stage;
    }
    
    public void enter(Tycoon context, GameWorld host) {
        this.context = context;
        this.host = host;
        buy();
    }
    
    public void loadRow(int[] keys) {
    }
    
    public byte getCode() {
        return 23;
    }
    
    public void setSlot(PlayerController controller) {
    }
    
    public District getOwner() {
        return stage;
    }
    
    /**
     * In mode 0 the player picks from the shop panel. In any other mode an item is bought at
     * random, and at most 6 items can be held.
     */
    public void buy() {
        if (context.index == 0) {
            SceneManager.push(new ShopPanel(context, host));
            return;
        }
        if (context.actions.size() < 6) {
            int kind = 0;
            // Draws kinds 1 to 14 again until the result is neither 10 nor 13, so those two kinds
            // are never bought here.
            while ((kind = GameUtils.randomInRange(1, 14)) == 10 || kind == 13) {
            }
            Item item = GameUtils.createModule(kind);
            // The random purchase only happens if more than 2000 money would be left over, but
            // only the price itself is deducted.
            if (context.money > item.getPrice() + 2000) {
                context.money -= item.getPrice();
                context.actions.addElement(item);
                SceneManager.push(new SlideBanner("购买了" + item.getName(), new StepTask2(context, host, PhraseBank.refundPhrase())));
            }
            else {
                SceneManager.push(new SlideBanner("无钱购买道具", new StepTask2(context, host, "太贵了买不起！")));
            }
        }
        else {
            SceneManager.push(new SlideBanner("道具已满，无法购买", new StepTask2(context, host, "道具放不下了呢！")));
        }
    }
}
