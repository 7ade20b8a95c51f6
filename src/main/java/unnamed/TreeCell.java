/*
 * A map cell that loads one tree image and draws it anchored bottom-left, the same anchor
 * getAnchor reports. Width and height come straight from that image, so callers place the cell by
 * its true size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TreeCell implements MapCell
{
	private Image tileImage;

	public TreeCell()
	{
		this.tileImage = Animation.loadImage("/res/mapcell/tree2");
	}

	/**
	 * (x, y) is the cell's bottom-left corner.
	 */
	public final void paint(final Graphics graphics, final int x, final int y)
	{
		graphics.drawImage(this.tileImage, x, y, Graphics.BOTTOM | Graphics.LEFT);
	}

	public final int getAnchor()
	{
		return Graphics.BOTTOM | Graphics.LEFT;
	}

	public final int getWidth()
	{
		return this.tileImage.getWidth();
	}

	public final int getHeight()
	{
		return this.tileImage.getHeight();
	}
}
