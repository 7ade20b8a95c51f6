/*
 * Flashes a black 17x10 rectangle: update toggles it every 100 ms four times, waits 1500 ms,
 * toggles four more times and then sets end. draw shifts the rectangle by the view offset, and the
 * bounds getters describe the same rectangle.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * 闪烁效果
 */
public final class BlinkEffect implements BoundedDrawable {

	// x位置
	private int x;

	// y位置
	private int y;

	private boolean visible;

	public boolean end;

	private byte phase;

	private long lastTime;

	private byte blinkCount;

	/**
	 * 构造函数
	 * 
	 * @param x
	 *            x位置
	 * @param y
	 *            y位置
	 */
	public BlinkEffect(final int x, final int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * 绘制
	 * 
	 * @param g
	 *            Graphics
	 */
	public final void draw(final Graphics g, final int offsetX, final int offsetY) {
		if (visible) {
			// Resets the clip to the whole display first, so a clip left by earlier drawing cannot
			// cut the rectangle.
			g.setClip(0, 0, engineModule.Display.width, engineModule.Display.height);
			g.setColor(0);
			g.fillRect(x - offsetX, y - offsetY, 17, 10);
		}
	}

	public final void update() {
		switch (phase) {
		case 0:
			if (System.currentTimeMillis() - lastTime > 100) {
				visible = !visible;
				lastTime = System.currentTimeMillis();
				blinkCount++;
				// Four toggles return visible to its value at the start of the burst, so each
				// burst ends as it began.
				if (blinkCount == 4) {
					blinkCount = 0;
					phase = 1;
					return;
				}
			}
			break;
		case 1:
			if (System.currentTimeMillis() - lastTime > 1500) {
				lastTime = System.currentTimeMillis();
				phase = 2;
				return;
			}
			break;
		case 2:
			if (System.currentTimeMillis() - lastTime > 100) {
				visible = !visible;
				lastTime = System.currentTimeMillis();
				blinkCount++;
				if (blinkCount == 4) {
					phase = 3;
					end = true;
				}
			}
			break;
		}

	}

	/**
	 * 重置
	 */
	public final void reset() {
		// Restarts timing from now; if never called, lastTime is 0 and the first toggle comes on
		// the first update. visible is left unchanged.
		this.lastTime = System.currentTimeMillis();
		phase = 0;
		blinkCount = 0;
		end = false;
	}

	/**
	 * Get the y position
	 * 
	 * @return the y position
	 */
	public final int getY() {
		return y + 42;
	}

	/**
	 * Get x position
	 * 
	 * @return x position
	 */
	public final int getLeft() {
		return x;
	}

	public final int getTop() {
		return y;
	}

	public final int getRight() {
		return x + 17;
	}

	public final int getBottom() {
		return y + 10;
	}

}
