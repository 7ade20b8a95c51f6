/*
 * Map cell that draws one fixed image with its top-left corner at the given point; its anchor and
 * image size let MapObject compute the cell's bounds.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ParkCell implements MapCell {
	private Image image;

	public ParkCell() {
		this.image = Animation.loadImage("/res/mapcell/park");
	}

	/**
	 * dx and dy give the top-left corner.
	 */
	public final void paint(Graphics g, int dx, int dy) {
		g.drawImage(image, dx, dy, Graphics.TOP | Graphics.LEFT);
	}

	public final int getAnchor() {
		return Graphics.TOP | Graphics.LEFT;
	}

	public final int getWidth() {
		return image.getWidth();
	}

	public final int getHeight() {
		return image.getHeight();
	}
}
