package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//市场萧条
public final class MarketCrashScreen
extends ButtonPanel {
    private GameWorld world;
    private String marketCrashText;
    private String marketCrashHint1;

    public MarketCrashScreen(Image bg, Image f, GameWorld world) {
        super(bg, f, Animation.loadImage("/res/module/queding"));
        this.world = world;
        marketCrashText = "\u5E02\u573A\u8427\u6761"; //市场萧条
        marketCrashHint1 = "\u80A1\u7968\u5168\u7EBF\u5927\u8DCC"; //股票全线大跌
    }

    public final void paintOverlay(Graphics g) {
        GameUtils.drawOutlinedText(g
                                   , marketCrashText, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
        GameUtils.drawOutlinedText(g
                                   , marketCrashHint1, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
    }

    /**
     * Runs when the confirm button is chosen. Every stock's cell is set to 100 and updated
     * before the turn advances, so the next turn already sees the crash.
     */
    public final void onActivate() {
        for(int i = 0; i < world.stocks.length; i++) {
            world.stocks[i].stability = 100;
            world.stocks[i].fluctuate(GameUtils.weekday);
        }

        world.advanceTurn();
    }
}
