/*
 * A map object acting as the shop cell, with code 17 and level 7. enter stores the visiting player
 * and world, then runs onVisit, which reads them. Player index 0 gets a ShopPanel. Any other
 * player tries to buy one random item by itself. Each outcome for that player pushes a SlideBanner
 * followed by a StepTask2 that carries a line for the player.
 */
package unnamed;

import engineModule.SceneManager;

public final class ItemShop extends MapObject implements ScreenModule, Cell {

    private Tycoon player;
    private District menu;
    private GameWorld world;

    public ItemShop(MapCell tile, int x, int y, District owner) {
        super(tile, x, y);
        menu = owner;
    }

    public final void enter(Tycoon player, GameWorld world) {
        this.player = player;
        this.world = world;
        onVisit();
    }

    public final void loadRow(int[] keys) {
    }

    public final void setSlot(PlayerController event) {
    }

    public final byte getCode() {
        return 17;
    }

    public final int getLevel() {
        return 7;
    }

    public final District getOwner() {
        return menu;
    }

    public final void onVisit() {
        if (player.index == 0) {
            SceneManager.push(new ShopPanel(player, world));
            return;
        }
        // Other players hold at most 6 items; with 6 or more they get the full-inventory banner
        // instead.
        if (player.actions.size() < 6) {
            int typeId;
            Item item;
            int i = 0;
            // pick a random item type, never 10 or 13
            while ((typeId = GameUtils.randomInRange(1, 14)) == 10 || typeId == 13) {
            }
            item = GameUtils.createModule(typeId);
            // Buys only when money exceeds the price plus 2000, so a reserve stays. A 500 item
            // needs more than 2500 on hand, leaving more than 2000 after the purchase.
            if (player.money > item.getPrice() + 2000) {
                player.money -= item.getPrice();
                player.actions.addElement(item);
                SceneManager.push(new SlideBanner(new StringBuffer("\u8d2d\u4e70\u4e86").append(item.getName()).toString(), new StepTask2(player, world,
                        PhraseBank.refundPhrase())));
                return;
            }
            SceneManager.push(new SlideBanner("\u65e0\u94b1\u8d2d\u4e70\u9053\u5177", new StepTask2(player, world, "\u592a\u8d35\u4e86\u4e70\u4e0d\u8d77\uff01")));
            return;
        }
        SceneManager.push(new SlideBanner("\u9053\u5177\u5df2\u6ee1\uff0c\u65e0\u6cd5\u8d2d\u4e70",
                new StepTask2(player, world, "\u9053\u5177\u653e\u4e0d\u4e0b\u4e86\u5462\uff01")));
    }
}
