package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class StockListingDialog extends ButtonPanel
{
	private String title;

	private String message;

	private GameWorld state;

	public StockListingDialog(final Image image, final Image image2, final GameWorld state)
	{
		super(image, image2, Animation.loadImage("/res/module/queding"));
		this.state = state;
		this.title = "新股上市";
		this.message = "所有人分红2000元";
	}

	@Override
	public final void paintOverlay(final Graphics graphics)
	{
		GameUtils.drawOutlinedText(graphics, this.title, 148, 131, 17, 1602345, 11403197);
		GameUtils.drawOutlinedText(graphics, this.message, 148, 160, 17, 10576934, 16693764);
	}

	@Override
	public final void onActivate()
	{
		// Only players who are not eliminated get the 2000 bonus, and they are counted so the next
		// array fits exactly.
		int n = 0;
		for (int i = 0; i < this.state.cars.length; ++i)
		{
			if (!this.state.cars[i].bankrupt)
			{
				final Tycoon[] cars;
				(cars = this.state.cars)[i].money = cars[i].money + 2000;
				++n;
			}
		}
		final Tycoon[] array = new Tycoon[n];
		final byte b = 0;
		int n2 = 0;
		for (byte b2 = b; b2 < this.state.cars.length; ++b2)
		{
			if (!this.state.cars[b2].bankrupt)
			{
				array[n2] = this.state.cars[b2];
				++n2;
			}
		}
		// The turn sequence runs over the remaining players in seat order.
		new TurnSequence().start(array, this.state);
	}
}
