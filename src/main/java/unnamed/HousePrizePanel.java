package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HousePrizePanel extends ButtonPanel {

	private String rewardTitle;
	private String priceTitle;
	private GameWorld world;
	private int houseIndex;

	public HousePrizePanel(Image big, Image key, GameWorld world) {
		super(big, key, Animation.loadImage("/res/module/queding"));
		this.world = world;
		// pick a random lane from index 7 to the last one
		houseIndex = GameUtils.randomInRange(7, world.lanes.length - 1);
		// The first plot of the chosen lane supplies the street name, so lanes from index 7 up
		// must each hold at least one Traveler.
		Traveler plot = (Traveler) world.lanes[houseIndex].elementAt(0);
		rewardTitle = world.names.lookupStreetName(plot.kind) + "获房屋设计奖";
		// 地价上涨 — property value rose
		priceTitle = "地价上涨";
	}

	public final void paintOverlay(Graphics g) {
		GameUtils.drawOutlinedText(g, rewardTitle, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
		GameUtils.drawOutlinedText(g, priceTitle, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
	}

	public final void onActivate() {
		for (int i = 0; i < world.lanes[houseIndex].size(); i++) {
			Traveler plot = (Traveler) world.lanes[houseIndex].elementAt(i);
			// Every plot in the lane gets the same +30, so a lane of 4 plots gains 120 in total;
			// the turn advances only after all are raised.
			plot.multiplier += 30;
		}
		world.advanceTurn();
	}
}
