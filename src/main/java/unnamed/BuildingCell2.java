package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BuildingCell2 implements MapCell
{
	private Image image;

	public BuildingCell2()
	{
		this.image = Animation.loadImage("/res/mapcell/jianzhu1");
	}

	/**
	 * Anchor 36 places (x, y) at the image's bottom-centre point.
	 */
	public final void paint(final Graphics graphics, final int x, final int y)
	{
		graphics.drawImage(this.image, x, y, 36);
	}

	public final int getAnchor()
	{
		return 36;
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
