/*
 * Draws a pair of arrow images above and below a base point that spread apart and back in a
 * four-step loop; start keeps them hidden for a delay before showing them, and stop hides them at
 * once.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BobbingArrow {

	private int x;
	private int upperY;
	private int lowerY;
	private Image upperImage;
	private Image lowerImage;
	private boolean visible;
	private int offset;
	private long delay;
	private long startTime;
	private boolean animating;
	private int frameCount;
	private int step;

	public BobbingArrow(int startX, int baseY) {
		this.step = 1;
		this.delay = 500;
		this.x = startX;
		this.upperY = baseY - 20;
		this.lowerY = baseY + 20;
		this.upperImage = Animation.loadImage("/res/va1");
		this.lowerImage = Animation.loadImage("/res/va2");
	}

	public final void draw(Graphics g) {
		if (visible) {
			g.drawImage(this.upperImage, this.x, this.upperY - this.offset, Graphics.BOTTOM | Graphics.HCENTER);
			g.drawImage(this.lowerImage, this.x, this.lowerY + this.offset, Graphics.TOP | Graphics.HCENTER);
		}
	}

	public final void update() {
		// With delay at 500 ms, the arrows become visible on the first update more than half a
		// second after start, so update must keep being called for them to ever appear.
		if (animating && System.currentTimeMillis() - this.startTime > this.delay) {
			animating = false;
			visible = true;
		}
		if (visible) {
			frameCount++;
			// Offset grows by step on every second visible update and wraps after 3, so each image
			// moves 0 to 3 pixels away from the base point.
			if (frameCount > 1) {
				frameCount = 0;
				offset += this.step;
				if (offset > 3) {
					offset = 0;
				}
			}
		}
	}

	public final void start() {
		this.animating = true;
		this.visible = false;
		this.offset = 0;
		this.startTime = System.currentTimeMillis();
	}

	public final void stop() {
		this.animating = false;
		this.visible = false;
	}
}
