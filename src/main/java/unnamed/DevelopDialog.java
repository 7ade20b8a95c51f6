/*
 * A dialog that picks a random lane from index 7 upward and titles itself with the kind of that
 * lane's first Traveler. On activation it raises the multiplier of every Traveler in the lane by
 * 30, then advances the turn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DevelopDialog extends ButtonPanel
{
	private String title;

	private String message;

	private GameWorld world;

	private int zone;

	public DevelopDialog(final Image sideImage, final Image rightImage, final GameWorld world)
	{
		super(sideImage, rightImage, Animation.loadImage("/res/module/queding"));
		this.world = world;
		this.zone = GameUtils.randomInRange(7, world.lanes.length - 1);
		// The chosen lane must hold at least one element, or elementAt(0) throws.
		final Traveler plot = (Traveler) world.lanes[this.zone].elementAt(0);
		this.title = world.names.lookupStreetName(plot.kind) + "大开发";
		this.message = "全路段地价增值";
	}

	@Override
	public final void paintOverlay(final Graphics graphics)
	{
		GameUtils.drawOutlinedText(graphics, this.title, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
		GameUtils.drawOutlinedText(graphics, this.message, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
	}

	@Override
	public final void onActivate()
	{
		for (int i = 0; i < this.world.lanes[this.zone].size(); ++i)
		{
			final Traveler plot = (Traveler) this.world.lanes[this.zone].elementAt(i);
			// Every plot in the lane gets the same +30; for example, a multiplier of 100 becomes
			// 130.
			plot.multiplier += 30;
		}
		this.world.advanceTurn();
	}
}
