/*
 * Draws the shop image and, on a timer kept inside paint, plays a sparkle animation above it.
 * There is no separate update, so the sparkle only advances when the cell is painted. After each
 * run it waits a random 1500–2000 ms before the next.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shop building sprite that overlays a periodic sparkle animation.
 */
public final class ShopSign implements MapCell {

	private Image shopImage;
	private Animation sparkle;
	private long lastFlash;
	private int nextDelay;
	private boolean flashing;

	public ShopSign() {
		this.shopImage = Animation.loadImage("/res/mapcell/shop");
		this.sparkle = new Animation(Animation.loadImages("/res/begin/d", 4));
		this.sparkle.setDelay(150);
	}

	public final void paint(Graphics g, int x, int y) {
		g.drawImage(shopImage, x, y, Graphics.BOTTOM | Graphics.HCENTER);
		if (flashing) {
			sparkle.drawAligned(g, x - 17, y - 70, Graphics.VCENTER | Graphics.HCENTER);
			this.sparkle.update();
			if (sparkle.consumeFinished()) {
				flashing = false;
				nextDelay = GameUtils.randomInRange(1500, 2000);
				lastFlash = System.currentTimeMillis();
			}
		}
		// lastFlash and nextDelay start at 0, so the first paint starts a sparkle.
		if (!flashing && System.currentTimeMillis() - lastFlash > nextDelay)
			flashing = true;
	}

	public final int getAnchor() {
		return Graphics.BOTTOM | Graphics.HCENTER;
	}

	public final int getWidth() {
		return shopImage.getWidth();
	}

	public final int getHeight() {
		return shopImage.getHeight();
	}
}
