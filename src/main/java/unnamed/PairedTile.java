/*
 * Paints one image twice as a diagonal pair: one copy offset 32 pixels down, one offset 32 pixels
 * right. Reports a top-left anchor and a fixed size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PairedTile implements MapCell
{
	private Image image;
	
	public PairedTile(final Image image)
	{
	    this.image = image;
	}
	
	public final void paint(final Graphics g, final int x, final int y)
	{
	    // Both copies share the caller's x or y, so the pair forms a stepped diagonal from
	    // bottom-left to top-right.
	    g.drawImage(this.image, x, y + 32, Graphics.TOP | Graphics.LEFT);
	    g.drawImage(this.image, x + 32, y, Graphics.TOP | Graphics.LEFT);
	}
	
	public final int getAnchor()
	{
	    return Graphics.TOP | Graphics.LEFT;
	}
	
	public final int getWidth()
	{
	    // Fixed at 128 whatever the image's real size.
	    return 128;
	}
	
	public final int getHeight()
	{
	    return 128;
	}
}
