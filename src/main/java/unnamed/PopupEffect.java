package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PopupEffect
{
	private Animation animation;

	private int x;

	private int y;

	private int speedY;

	private boolean ready;

	public boolean hasTarget;

	public boolean visible;

	public PopupEffect(final Image[] images)
	{
		this.speedY = 2;
		this.ready = true;
		this.animation = new Animation(images);
		this.animation.setDelay(110);
	}

	/**
	 * (targetX, targetY) is only used when a targeted effect finishes and restarts there; the effect rises 2
	 * pixels each frame.
	 */
	public final void render(final Graphics graphics, final int targetX, final int targetY)
	{
		if (this.visible)
		{
			this.animation.drawAligned(graphics, this.x, this.y, Graphics.VCENTER | Graphics.HCENTER);
			this.animation.update();
			if (this.animation.consumeFinished())
			{
				this.ready = true;
				if (this.hasTarget)
				{
					// restart the effect at the given position
					if (this.ready)
					{
						this.ready = false;
						this.x = targetX;
						this.y = targetY;
					}
				}
				else
				{
					this.visible = false;
				}
			}
			this.y -= this.speedY;
		}
	}

	/**
	 * Direction 0-3 picks the offset from (x, y), e.g. direction 1 gives (x - 21, y - 43). Any
	 * other value keeps the previous position.
	 */
	public final void show(final int x, final int y, final int direction)
	{
		this.ready = false;
		this.hasTarget = true;
		this.visible = true;
		switch (direction)
		{
			case 0:
			{
				this.x = x - 16;
				this.y = y - 5;
				break;
			}
			case 3:
			{
				this.x = x + 16;
				this.y = y - 5;
				break;
			}
			case 1:
			{
				this.x = x - 21;
				this.y = y - 43;
				break;
			}
			case 2:
			{
				this.x = x + 21;
				this.y = y - 43;
				break;
			}
		}
	}
}
