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
	 * Anchor 36 is BOTTOM|HCENTER.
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
