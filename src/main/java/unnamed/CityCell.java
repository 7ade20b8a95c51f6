package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Map cell that stores the city image and can paint it.
 */
public final class CityCell implements MapCell
{
	/** Image to paint. */
	private Image image;

	/**
	 * Loads the image once per instance, so each new CityCell repeats the load.
	 */
	public CityCell() {
		this.image = Animation.loadImage("/res/mapcell/city"); 
	}

	/* (non-Javadoc)
	 * @see unnamed.MapCell#paint(javax.microedition.lcdui.Graphics, int, int)
	 */
	public final void paint(Graphics g, int x, int y) {
		// (x, y) is the image's top-left corner. This must agree with getAnchor.
		g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
	}

	/* (non-Javadoc)
	 * @see unnamed.MapCell#getAnchor()
	 */
	public final int getAnchor() {
		// Must match the anchor used in paint, so that callers placing the cell by this value line
		// it up as drawn.
		return 20;
	}

	/* (non-Javadoc)
	 * @see unnamed.MapCell#getWidth()
	 */
	public final int getWidth() {
		// Depends on the image loaded in the constructor, so the cell's size follows the resource
		// file.
		return image.getWidth();
	}

	/* (non-Javadoc)
	 * @see unnamed.MapCell#getHeight()
	 */
	public final int getHeight() {
		return image.getHeight();
	}
}
