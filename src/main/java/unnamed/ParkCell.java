package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ParkCell implements MapCell {
	private Image image;

	public ParkCell() {
		this.image = Animation.loadImage("/res/mapcell/park");
	}

	/**
	 * Anchor 20 is TOP | LEFT; dx and dy give the top-left corner.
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
