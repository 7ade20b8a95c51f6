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
	 * Anchor 17 is TOP|HCENTER, unlike the bottom-anchored cells.
	 */
	public final void paint(final Graphics graphics, final int x, final int y)
	{
		graphics.drawImage(this.image, x, y, 17);
	}

	public final int getAnchor()
	{
		return 17;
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
