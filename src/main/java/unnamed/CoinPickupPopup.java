/*
 * Popup shown when a player finds money. The constructor fixes a random sum and its caption,
 * paintOverlay draws both text lines, and onActivate credits the sum and starts a speech line.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// 消息：路边捡到钱
public final class CoinPickupPopup extends ButtonPanel {
    public CoinPickupPopup(Tycoon who, Image title, Image topText, GameWorld game) {
        super(title, topText, Animation.loadImage("/res/module/queding"));
        player = who;
        world = game;
        // The amount is drawn once here, so the amount shown and the amount credited in onActivate
        // are the same.
        amount = GameUtils.randomInRange(500, 2000); // 随机金额 500~2000
        this.title = "路边捡到钱";
        amountText = new StringBuffer("获得").append(amount).append("元").toString();
    }

    public final void paintOverlay(Graphics graphics) { // 画出金额文字
        GameUtils.drawOutlinedText(graphics, title, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
        GameUtils.drawOutlinedText(graphics, amountText, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
    }

    public final void onActivate() {
        player.money += amount;
        String[] words = {"真幸运！", "幸运日！" };
        // Picks one of the two phrases at random, using index 0 or 1.
        new SpeechTask().start(player, amount, words[GameUtils.randomInRange(0, 1)], world);
    }

    private String title;
    private String amountText;
    private int amount;
    private Tycoon player;   // 当前角色数据
    private GameWorld world; // 世界数据
}
