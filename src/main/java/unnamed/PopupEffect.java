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
	 * (n, n2) is only used when a targeted effect finishes and restarts there; the effect rises 2
	 * pixels each frame.
	 */
	public final void render(final Graphics graphics, final int n, final int n2)
	{
		if (this.visible)
		{
			this.animation.drawAligned(graphics, this.x, this.y, 3);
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
						this.x = n;
						this.y = n2;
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
	 * Direction 0-3 picks the offset from (n, n2), e.g. direction 1 gives (n - 21, n2 - 43). Any
	 * other value keeps the previous position.
	 */
	public final void show(final int n, final int n2, final int n3)
	{
		this.ready = false;
		this.hasTarget = true;
		this.visible = true;
		switch (n3)
		{
			case 0:
			{
				this.x = n - 16;
				this.y = n2 - 5;
				break;
			}
			case 3:
			{
				this.x = n + 16;
				this.y = n2 - 5;
				break;
			}
			case 1:
			{
				this.x = n - 21;
				this.y = n2 - 43;
				break;
			}
			case 2:
			{
				this.x = n + 21;
				this.y = n2 - 43;
				break;
			}
		}
	}
}
