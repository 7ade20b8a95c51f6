package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ShoppingCell implements MapCell {
	private Image image;

	public ShoppingCell() {
		this.image = Animation.loadImage("/res/mapcell/gouwu");
	}

	/**
	 * Anchor 20 is TOP | LEFT, so dx and dy are the top-left corner.
	 */
	public final void paint(Graphics g, int dx, int dy) {
		g.drawImage(image, dx, dy, 20);
	}

	public final int getAnchor() {
		return 20;
	}

	public final int getWidth() {
		return image.getWidth();
	}

	public final int getHeight() {
		return image.getHeight();
	}
}
