package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A roadblock laid on a road slot. It stops the first player who passes: the walk ends there and
 * the roadblock is gone.
 */
public final class Lantern extends Action implements BoundedDrawable
{
	private int x;

	private int y;

	private Image image;

	private byte type;

	/** Type 0 draws the image as it is, type 1 mirrored, for the two orientations of the road. */
	public Lantern(final byte type, final int x, final int y)
	{
		this.type = type;
		this.x = x;
		this.y = y;
		this.image = Animation.loadImage("/res/prop/luzhang");
	}

	public final int getY()
	{
		return this.y;
	}

	public final void draw(final Graphics graphics, final int offsetX, final int offsetY)
	{
		if (this.type == 0)
		{
			graphics.drawImage(this.image, this.x - offsetX, this.y - offsetY, Graphics.BOTTOM | Graphics.HCENTER);
		}
		else
		{
			Animation.drawSprite(graphics, this.image, this.x - offsetX, this.y - offsetY, 33);
		}
	}

	public final boolean isBlocking()
	{
		return true;
	}

	/** The player stops on the slot, whose module then acts; without one the turn passes. */
	public final void trigger(final Tycoon player, final GameWorld world, final PlayerController cell)
	{
		cell.clearEquipment();
		player.stepsLeft = 0;
		cell.start();
		if (cell.getModule() != null)
		{
			cell.enterModule();
		}
		else
		{
			world.advanceTurn();
		}
	}

	public final int getLeft()
	{
		return this.x - (this.image.getWidth() >> 1);
	}

	public final int getTop()
	{
		return this.y - this.image.getHeight();
	}

	public final int getRight()
	{
		return this.x + (this.image.getWidth() >> 1);
	}

	public final int getBottom()
	{
		return this.y;
	}
}
