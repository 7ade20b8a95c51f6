/*
 * Map cell that draws one soil image centred horizontally on x. It reports that image's own
 * dimensions.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SoilTile3 implements MapCell
{
	/**
	 * Loaded once for each new instance.
	 */
	private Image image = Animation.loadImage("/res/mapcell/soil3");
		
	public SoilTile3()
	{
	    
	}
	
	public final void paint(final Graphics g, final int x, final int y)
	{
	    // With HCENTER, x marks the image's middle, not its left edge.
	    g.drawImage(this.image, x, y, Graphics.TOP | Graphics.HCENTER);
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
