/*
 * Offers shares at 5 each, up to 1000. Confirming opens a NumericKeypad when the player has at
 * least 5 in cash, and busy switches drawing from the main buttons to the picker buttons while it
 * is open. The keypad's result arrives in onAmount, which adds the shares, takes the cost and
 * either runs the callback or ends the turn; going back ends the turn at once.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 股票
 */
public final class StockPurchaseDialog extends OptionPanel implements
        Screen {

    /**
     * 0 while the offer is shown, 1 while the keypad is open; onAmount and onCancel set it back to
     * 0.
     */
    private byte busy;

    private Image frameImage;

    private Image buttonImage;

    private String text = "水厂股份发行价格为5元，您可购买1000股，是否购买？";

    private TextPager confirmButton;

    // 角色
    private Tycoon player;

    private CityAction callback;

    private GameWorld map;

    /**
     * 构造函数
     * 
     * @param player
     *            角色
     * @param callback
     *            回调
     */
    public StockPurchaseDialog(final Tycoon player, final CityAction callback,
            final GameWorld map) {
        // 继续按钮图片
        super(Animation.loadImage("/res/module/goumai"), Animation.loadImage("/res/module/fanhui"));
        this.frameImage = Animation.loadImage("/res/module/cardshui");
        buttonImage = Animation.loadImage("/res/other/menglu");
        // 初始化按钮文字显示
        confirmButton = new TextPager(text, 83, 119, 125, 80);
        this.player = player;
        this.callback = callback;
        this.map = map;
    }

    /**
     * 绘制按钮
     * 
     * @param g
     *            Graphics对象
     */
    public final void drawButtons(final Graphics g) {
        // 绘制边框图片
        g.drawImage(frame, engineModule.Display.width >> 1, 87,
                Graphics.TOP | Graphics.HCENTER);
        // The confirm and back buttons are hidden while the keypad is open; buttons is indexed by
        // each side's pressed state.
        if (busy == 0) {
            g.drawImage(buttons[leftState],
                    (engineModule.Display.width >> 1) - 35, 225,
                    Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(leftIcon, (engineModule.Display.width >> 1) - 35, 225,
                    Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(buttons[rightState],
                    (engineModule.Display.width >> 1) + 35, 225, Graphics.HCENTER
                            | Graphics.VCENTER);
            g.drawImage(rightIcon, (engineModule.Display.width >> 1) + 35, 225,
                    Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /**
     * 绘制附加信息
     * 
     * @param g
     *            Graphics对象
     */
    public final void drawExtras(final Graphics g) {
        g.drawImage(buttonImage, 148, 100, Graphics.TOP
                | Graphics.HCENTER);
        g.drawImage(frameImage, 50, 145, Graphics.HCENTER | Graphics.VCENTER);
        confirmButton.drawOutlined(g, 0x187329, 0xadffbd);
    }

    /**
     * 确定按钮事件处理
     */
    public final void onConfirmed() {
        // 5 is the single-share price, so with less cash not even one share can be bought and only
        // a banner is shown. The keypad gets the same 1000 and 5 as the offer text, plus the cash.
        if (player.money >= 5) {
            busy = 1;
            // 打开购买窗口
            engineModule.SceneManager.push(new NumericKeypad(this, 1000, 5,
                    player.money, 1));
        } else {
            engineModule.SceneManager.push(new SlideBanner("现金少于单股价格！", 110,
                    Animation.loadImage("/res/frameword4")));
        }
    }

    /**
     * 返回事件处理
     */
    public final void onRightRelease() {
        // Going back ends the turn without buying.
        player.world.advanceTurn();
    }

    /**
     * 接受购买数目
     * 
     * @param amount
     *            购买数目
     * @param price
     *            购买价格
     */
    public final void onAmount(final int amount, final int price) {
        // 更新股票信息
        player.holdings[0] += amount;
        // 更新金钱
        player.money -= price;
        engineModule.SceneManager.push(null);
        // 触发后续工作
        if (amount > 0) {
            // A purchase of 0 shares ends the turn instead of running the callback; either way
            // busy returns to 0 so the main buttons show again.
            callback.updateAction(player);
            new TextDialog().show(player, "我要做大股东！", map);
        } else {
            map.advanceTurn();
        }
        busy = 0;
    }

    /**
     * 恢复确定按钮的状态
     */
    public final void resetButtons() {
        leftState = 0;
    }

    /**
     * 取消
     */
    public final void onCancel() {
        busy = 0;
    }

    /**
     * 绘制
     */
    public final void paintPickerButtons(final Graphics g) {
        // Draws the confirm and back buttons at the keypad positions, only while busy is 1.
        if (busy == 1) {
            g.drawImage(buttons[leftState],
                    (engineModule.Display.width >> 1) - 62, 104,
                    Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(leftIcon, (engineModule.Display.width >> 1) - 62, 104,
                    Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(buttons[rightState],
                    (engineModule.Display.width >> 1) + 61, 217, Graphics.HCENTER
                            | Graphics.VCENTER);
            g.drawImage(rightIcon, (engineModule.Display.width >> 1) + 61,
                    217, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    public final void onBackPressed() {
        // rightState selects the pressed image of the back button in both button layouts.
        rightState = 1;
    }

    public final void onBackReleased() {
        rightState = 0;
    }
}
