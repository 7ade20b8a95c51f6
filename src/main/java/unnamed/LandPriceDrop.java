/*
 * Event panel that picks one lane at random, names it after the street of its first cell, and on
 * activation lowers the multiplier of every cell in that lane before advancing the turn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LandPriceDrop extends ButtonPanel {
    private GameWorld world;
    private int cardIndex;
    private String titleText;
    private String descText;

    public LandPriceDrop(Image bgImage, Image iconImage, GameWorld map) {
        super(bgImage, iconImage, Animation.loadImage("/res/module/queding"));
        this.world = map;
        // Picks a lane index between 7 and the last lane through GameUtils.randomInRange; the
        // chosen lane needs at least one Traveler for elementAt(0).
        this.cardIndex = GameUtils.randomInRange(7, map.lanes.length - 1);
        Traveler topCell = (Traveler) map.lanes[this.cardIndex].elementAt(0);
        this.titleText = map.names.lookupStreetName(topCell.kind) + "房屋闹鬼";
        this.descText = "地价下跌";
    }

    @Override
    public final void paintOverlay(Graphics graphics) {
        GameUtils.drawOutlinedText(graphics, this.titleText, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
        GameUtils.drawOutlinedText(graphics, this.descText, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
    }

    @Override
    public final void onActivate() {
        for (int i = 0; i < this.world.lanes[this.cardIndex].size(); i++) {
            Traveler cell = (Traveler) this.world.lanes[this.cardIndex].elementAt(i);
            // Each cell loses 30 but never drops below 10: 100 becomes 70, 35 becomes 10.
            cell.multiplier -= 30;
            if (cell.multiplier < 10) {
                cell.multiplier = 10;
            }
        }
        this.world.advanceTurn();
    }
}
