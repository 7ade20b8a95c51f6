/*
 * Map cell whose image is drawn from its top-left corner; the anchor reported must stay in line
 * with paint, since MapObject derives bounds from it and the image size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ShoppingCell implements MapCell {
	private Image image;

	public ShoppingCell() {
		this.image = Animation.loadImage("/res/mapcell/gouwu");
	}

	/**
	 * dx and dy are the top-left corner.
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
