package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import engineModule.SceneManager;

// 道具：黑卡（炒股）
public final class BlackCardItem implements Item {
    public final byte getType() { return 9; /* 道具类型 */ }

    public final String getName() { return name; /* 道具名 */ }

    public final int getPrice() { return 500; }

    public final void use(Tycoon player, GameWorld world) {
        // Player 0 is the one that gets the selection panel; every other player picks a stock
        // automatically.
        if (player.index == 0) {
            // 0 号玩家使用：打开股票选择面板
            SceneManager.push(new StockTradePanel(world, world.stocks, player, this, (byte) 2));
        } else {
            // 其他玩家使用：直接选定股票
            int target = 0;
            // If player 0 holds no shares, target stays 0 and the first stock is hit.
            for (int i = 0; i < player.holdings.length; i++) {
                if (world.players[0].holdings[i] > 0) { target = i; break; } // 取 0 号玩家持有的第一只股票
            }
            // 把指定的股票设成跌到谷底
            world.stocks[target].stability = 100;
            world.stocks[target].fluctuate(GameUtils.weekday);
            // 移除道具图标
            icon = null;
            player.actions.removeElement(this);
            // 顶部提示
            SceneManager.push(new SlideBanner("使用道具" + "黑卡", new MessageTask(player, "跌到谷底！", false)));
        }
    }

    public final void update() { icon = Animation.loadImage("/res/prop/heika"); }

    public final void paint(Graphics graphics, int x, int y, int frame) {
        if (icon != null) graphics.drawImage(icon, x, y, Graphics.BOTTOM | Graphics.HCENTER);
    }

    public final Image getIcon() { return icon; }

    public final void reset() { icon = null; }

    private String name = "黑卡";
    private Image icon;
}
