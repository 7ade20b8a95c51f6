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
	 * Anchor 36 is BOTTOM|HCENTER, so (x, y) is the cell's bottom-centre point.
	 */
	public final void paint(final Graphics graphics, final int x, final int y)
	{
		graphics.drawImage(this.tileImage, x, y, 36);
	}

	public final int getAnchor()
	{
		return 36;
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
