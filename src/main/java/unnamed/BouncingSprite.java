/*
 * Moves a sprite back and forth along the fixed row y 139. Each update adds speedX to x, and every
 * sixth update flips speedX first. Animated sprites draw through Animation.drawSprite and the rest
 * as a plain image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BouncingSprite
{
	private int x;

	private int y;

	private int speedX;

	private Image image;

	private boolean animated;

	private int frameCounter;

	public BouncingSprite(final Image image, final int speedX, final int x, final int prevX, final boolean animated)
	{
		this.image = image;
		this.speedX = speedX;
		this.x = x;
		this.y = 139;
		this.animated = animated;
	}

	public final void draw(final Graphics graphics)
	{
		if (this.animated)
		{
			Animation.drawSprite(graphics, this.image, this.x, this.y, 24);
		}
		else
		{
			graphics.drawImage(this.image, this.x, this.y, Graphics.TOP | Graphics.LEFT);
		}
	}

	public final void update()
	{
		++this.frameCounter;
		// With speedX 2, the first five calls move +2 each, and the sixth resets the counter and
		// moves -2. After that each direction lasts six calls.
		if (this.frameCounter > 5)
		{
			this.frameCounter = 0;
			this.speedX = -this.speedX;
		}
		this.x += this.speedX;
	}
}
