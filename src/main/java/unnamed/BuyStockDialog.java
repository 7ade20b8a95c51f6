/*
 * Runs a two-step purchase into holdings slot 1. While buying is 0, drawButtons shows the confirm
 * pair. Confirming opens a NumericKeypad and sets buying to 1, so that only paintPickerButtons
 * draws. The keypad result arrives through onAmount, which applies shares and cost, then either
 * claims the market tile for the buyer or advances the turn. The right button ends the turn
 * without buying, and onCancel returns to the confirm state.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Offers a fixed share issue at a price of 5 with up to 1000 shares; buying switches to a numeric
 * keypad, and the result comes back through onAmount.
 */
public final class BuyStockDialog extends OptionPanel implements Screen {
    /**
     * The 1000 shares and the price of 5 in this text are also passed to the keypad in
     * onConfirmed, so both places must change together.
     */
    private String confirmText = "电厂股份发行价格为5元，您可购买" + 1000 + "股，是否购买？";
    private Tycoon tycoon;
    private LandTile market;
    private GameWorld world;
    private Image cardImage;
    private Image hebenImage;
    private TextPager priceBox;
    /**
     * 0 while the confirm buttons are shown, 1 while the keypad is open; each of the two button
     * painters draws only in its own state.
     */
    private byte buying;

    public BuyStockDialog(Tycoon tycoon, LandTile market, GameWorld world) {
        super(Animation.loadImage("/res/module/goumai"),
              Animation.loadImage("/res/module/fanhui"));
        this.cardImage = Animation.loadImage("/res/module/carddian");
        this.hebenImage = Animation.loadImage("/res/other/heben");
        this.priceBox = new TextPager(this.confirmText, 83, 119, 125, 80);
        this.tycoon = tycoon;
        this.market = market;
        this.world = world;
    }

    public final void drawButtons(Graphics g) {
        // The frame is always drawn, but the two buttons appear only before the keypad opens, 35
        // px either side of the centre at y 225.
        g.drawImage(this.frame, engineModule.Display.width >> 1, 87, Graphics.TOP | Graphics.HCENTER);
        if (this.buying == 0) {
            g.drawImage(this.buttons[this.leftState],
                (engineModule.Display.width >> 1) - 35, 225, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(this.leftIcon,
                (engineModule.Display.width >> 1) - 35, 225, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(this.buttons[this.rightState],
                (engineModule.Display.width >> 1) + 35, 225, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(this.rightIcon,
                (engineModule.Display.width >> 1) + 35, 225, Graphics.VCENTER | Graphics.HCENTER);
        }
    }

    public final void drawExtras(Graphics g) {
        g.drawImage(this.hebenImage, 148, 100, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(this.cardImage, 50, 145, Graphics.VCENTER | Graphics.HCENTER);
        this.priceBox.drawOutlined(g, 1602345, 11403197);
    }

    public final void onConfirmed() {
        // Having at least 5 means at least one share is affordable; with less, a banner is shown
        // and buying stays 0.
        if (this.tycoon.money >= 5) {
            this.buying = 1;
            engineModule.SceneManager.push(
                new NumericKeypad(this, 1000, 5, this.tycoon.money, 1));
        } else {
            engineModule.SceneManager.push(
                new SlideBanner("现金少于单股价格！", 110,
                    Animation.loadImage("/res/frameword4")));
        }
    }

    public final void onRightRelease() {
        // Declining skips the purchase entirely and moves play to the next turn.
        this.tycoon.world.advanceTurn();
    }

    /**
     * Shares are always added to slot 1, and cost is subtracted exactly as passed in. Both changes
     * are made before any follow-up dialog is pushed.
     */
    public final void onAmount(int shares, int cost) {
        this.tycoon.holdings[1] += shares;
        this.tycoon.money -= cost;
        engineModule.SceneManager.push(null);
        // A count of 0, such as a keypad confirmed with nothing chosen, advances the turn instead
        // of claiming the tile.
        if (shares > 0) {
            this.market.updateOwner(this.tycoon);
            new TextDialog().show(this.tycoon, "我要做大股东！", this.world);
        } else {
            this.world.advanceTurn();
        }
        // Cleared so that the confirm buttons show again the next time this dialog is drawn.
        this.buying = 0;
    }

    public final void resetButtons() {
        // Only the left button's state is reset here; the right one is handled by the back-key
        // methods.
        this.leftState = 0;
    }

    public final void onBackPressed() {
        this.rightState = 1;
    }

    public final void onBackReleased() {
        this.rightState = 0;
    }

    public final void onCancel() {
        this.buying = 0;
    }

    public final void paintPickerButtons(Graphics g) {
        // In the keypad state the buttons move to different spots: left at 62 px left of centre
        // and y 104, right at 61 px right of centre and y 217.
        if (this.buying == 1) {
            g.drawImage(this.buttons[this.leftState],
                (engineModule.Display.width >> 1) - 62, 104, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(this.leftIcon,
                (engineModule.Display.width >> 1) - 62, 104, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(this.buttons[this.rightState],
                (engineModule.Display.width >> 1) + 61, 217, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(this.rightIcon,
                (engineModule.Display.width >> 1) + 61, 217, Graphics.VCENTER | Graphics.HCENTER);
        }
    }
}
