/*
 * A screen module with code 23 that runs a shop purchase as soon as it is entered. The player with
 * index 0 gets the interactive ShopPanel. Any other player buys one random item automatically, and
 * the outcome is shown in a SlideBanner whose follow-up is a StepTask2 carrying a phrase.
 */
package unnamed;

import engineModule.SceneManager;

/**
 * <p>说明: 商店购物逻辑</p>
 */
public final class ShopPurchase implements ScreenModule {
    private District stage;
    private Tycoon player;
    private GameWorld world;
    
    public ShopPurchase(District stage) {
        this.stage = stage;
    }
    
    public void enter(Tycoon player, GameWorld world) {
        this.player = player;
        this.world = world;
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
    
    public void buy() {
        // Only index 0 sees the shop panel; every other index takes the automatic path.
        if (player.index == 0) {
            SceneManager.push(new ShopPanel(player, world));
            return;
        }
        if (player.actions.size() < 6) {
            int kind = 0;
            // Kinds 10 and 13 are rerolled, so the automatic buyer never picks them.
            while ((kind = GameUtils.randomInRange(1, 14)) == 10 || kind == 13) {
            }
            Item item = GameUtils.createModule(kind);
            // A purchase needs money strictly above price plus 2000. For example, at price 1500,
            // money of 3500 is refused and 3501 buys.
            if (player.money > item.getPrice() + 2000) {
                player.money -= item.getPrice();
                player.actions.addElement(item);
                SceneManager.push(new SlideBanner("购买了" + item.getName(), new StepTask2(player, world, PhraseBank.refundPhrase())));
            }
            else {
                SceneManager.push(new SlideBanner("无钱购买道具", new StepTask2(player, world, "太贵了买不起！")));
            }
        }
        else {
            SceneManager.push(new SlideBanner("道具已满，无法购买", new StepTask2(player, world, "道具放不下了呢！")));
        }
    }
}
