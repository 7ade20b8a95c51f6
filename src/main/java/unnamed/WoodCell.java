/*
 * A map cell that loads one wood image and draws it anchored bottom-left, the same anchor
 * getAnchor reports. Width and height come from the image, so callers lay the cell out by its real
 * size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class WoodCell implements MapCell
{
	private Image image;

	public WoodCell()
	{
		this.image = Animation.loadImage("/res/mapcell/wood");
	}

	/**
	 * (x, y) is the image's bottom-left corner.
	 */
	public final void paint(final Graphics graphics, final int x, final int y)
	{
		graphics.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.LEFT);
	}

	public final int getAnchor()
	{
		return Graphics.BOTTOM | Graphics.LEFT;
	}

	public final int getWidth()
	{
		return this.image.getWidth();
	}

	public final int getHeight()
	{
		return this.image.getHeight();
	}
}
