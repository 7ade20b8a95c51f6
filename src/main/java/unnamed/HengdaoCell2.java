package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HengdaoCell2 implements MapCell {
	private Image image;

	public HengdaoCell2() {
		this.image = Animation.loadImage("/res/mapcell/hengdao2");
	}

	/**
	 * Anchor 36 is BOTTOM | LEFT, so ay is the bottom edge of the image.
	 */
	public final void paint(Graphics g, int ax, int ay) {
		g.drawImage(image, ax, ay, 36);
	}

	public final int getAnchor() {
		return 36;
	}

	public final int getWidth() {
		return this.image.getWidth();
	}

	public final int getHeight() {
		return this.image.getHeight();
	}
}
