/*
 * A map cell that loads one soil image and draws it with its top edge centred on the given point,
 * the same anchor getAnchor reports. Width and height come from that image, so callers place the
 * cell by its real size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SoilCell implements MapCell
{
	private Image image;

	public SoilCell()
	{
		this.image = Animation.loadImage("/res/mapcell/soil1");
	}

	/**
	 * Drawn from the top centre, unlike the bottom-anchored cells.
	 */
	public final void paint(final Graphics graphics, final int x, final int y)
	{
		graphics.drawImage(this.image, x, y, Graphics.TOP | Graphics.HCENTER);
	}

	public final int getAnchor()
	{
		return Graphics.TOP | Graphics.HCENTER;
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
