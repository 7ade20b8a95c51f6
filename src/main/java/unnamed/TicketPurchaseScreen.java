/*
 * The ticket screen for the train. It draws the station, the train, a price bar and the fare of
 * 500 under a title. Confirm pays the fare and pushes the train CarExitScene for the given
 * TrainStage, if the player can afford it. Otherwise a dialog tells the player they lack the
 * money. Return skips the ride and ends the turn through the player's world.
 */
package unnamed;

import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 火车票购买界面
 */
public final class TicketPurchaseScreen extends OptionPanel {

    private Image stationImage;

    private Image trainImage;

    private Image priceImage;

    private Image barImage;

    private Animation numberFont;

    /**
     * The single fare value, used both for the number shown and for the charge in onConfirmed.
     */
    private int price = 500;

    private String title = "搭乘动力火车";

    private Tycoon player;

    private GameWorld world;

    private TrainStage stage;

    public TicketPurchaseScreen(final Tycoon player, final GameWorld world, TrainStage stage) {
        super(Animation.loadImage("/res/module/queding"),Animation.loadImage("/res/module/fanhui"));
        this.player = player;
        this.world = world;
        this.stage = stage;

        this.stationImage = Animation.loadImage("/res/module/chezhan");
        this.trainImage = Animation.loadImage("/res/other/train");
        this.priceImage = Animation.loadImage("/res/module/jiage");
        this.barImage = Animation.loadImage("/res/bar1");
        // numberFont supplies the digit images that drawPaddedNumber uses for the price.
        this.numberFont = new Animation(Animation.loadImage("/res/other/number1"), 10, 1);
    }

    @Override
    public final void drawExtras(final Graphics g) {
        // The images are drawn in order, so later ones, the price label and then the text, lie
        // over the train, station and bar.
        g.drawImage(this.trainImage, 68, 145, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(this.stationImage, 157, 104, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(this.barImage, 164, 164, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(this.priceImage, 134, 160, Graphics.TOP | Graphics.HCENTER);
        GameUtils.drawOutlinedText(g, this.title, 159, 131, Graphics.TOP | Graphics.HCENTER, 14378076, 16777215);
        GameUtils.drawPaddedNumber(g, this.numberFont, this.price, 189, 161, 11, Graphics.TOP | Graphics.HCENTER);
    }

    /** Pays the fare and starts the train animation, or tells the player the money is short. */
    @Override
    public final void onConfirmed() {
        // The comparison uses >=, so a player with exactly 500 can still ride, and their money
        // ends at 0, never below it.
        if (this.player.money >= this.price) {
            this.player.money -= this.price;
            // The fare is deducted before the ride animation is pushed, and the TrainStage is
            // handed to that scene.
            SceneManager.push(new CarExitScene(this.player,Animation.loadImage("/res/other/train"), this.stage));
        } else {
            // No money is taken on this path.
            new TextDialog().show(this.player, "穷得没钱坐了！", this.world);
        }
    }

    /**
     * 点击返回，不乘车并结束本回合
     */
    @Override
    public final void onRightRelease(){
        this.player.world.advanceTurn();
    }
}
