/*
 * Map cell that draws one tree image anchored at its bottom-left corner. It reports that image's
 * dimensions.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TreeTile2 implements MapCell
{
	/**
	 * Loaded once for each new instance.
	 */
	private Image image = Animation.loadImage("/res/mapcell/tree3");
		
	public TreeTile2()
	{
	    
	}
	
	public final void paint(final Graphics g, final int x, final int y)
	{
	    // With BOTTOM, y is the tree's base line and the image rises above it.
	    g.drawImage(this.image, x, y, Graphics.LEFT | Graphics.BOTTOM);
	}
	
	public final int getAnchor()
	{
	    
	    return Graphics.LEFT | Graphics.BOTTOM;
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
