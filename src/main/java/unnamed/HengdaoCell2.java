/*
 * Map cell for one fixed image anchored at its bottom-left, so callers pass the left x and bottom
 * y.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HengdaoCell2 implements MapCell {
	private Image image;

	public HengdaoCell2() {
		this.image = Animation.loadImage("/res/mapcell/hengdao2");
	}

	/**
	 * ay is the bottom edge of the image.
	 */
	public final void paint(Graphics g, int ax, int ay) {
		g.drawImage(image, ax, ay, Graphics.BOTTOM | Graphics.LEFT);
	}

	/**
	 * Must match the anchor used in paint, because MapObject derives the cell's bounds from this
	 * value.
	 */
	public final int getAnchor() {
		return Graphics.BOTTOM | Graphics.LEFT;
	}

	public final int getWidth() {
		return this.image.getWidth();
	}

	public final int getHeight() {
		return this.image.getHeight();
	}
}
