/*
 * A dialog that, on activation, adds 2000 to the money of each player who is not bankrupt and
 * starts a TurnSequence with only those players. The first loop both pays and counts, so the
 * second loop can size the array exactly and fill it in the same order as world.players.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class StockListingDialog extends ButtonPanel
{
	private String title;

	private String message;

	private GameWorld world;

	public StockListingDialog(final Image sideImage, final Image rightImage, final GameWorld world)
	{
		super(sideImage, rightImage, Animation.loadImage("/res/module/queding"));
		this.world = world;
		this.title = "新股上市";
		this.message = "所有人分红2000元";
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
		int count = 0;
		for (int i = 0; i < this.world.players.length; ++i)
		{
			if (!this.world.players[i].bankrupt)
			{
				this.world.players[i].money += 2000;
				++count;
			}
		}
		// With four players where the second is bankrupt, count is 3 and remaining holds players
		// 0, 2 and 3.
		final Tycoon[] remaining = new Tycoon[count];
		int n = 0;
		for (byte i = 0; i < this.world.players.length; ++i)
		{
			if (!this.world.players[i].bankrupt)
			{
				remaining[n] = this.world.players[i];
				++n;
			}
		}
		new TurnSequence().start(remaining, this.world);
	}
}
