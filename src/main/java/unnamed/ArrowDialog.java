/*
 * Draws an arrow image at a fixed screen spot that bobs downward one pixel every third update,
 * cycling its offset through 0 to 3 and then snapping back.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ArrowDialog {
	private Image image;
	private int x;
	private int y;
	private int offset;
	private int frame;

	public ArrowDialog(int ox, int oy) {
		this.x = 82;
		this.y = 175;
		this.image = Animation.loadImage("/res/other/arrowdialog");
	}

	public final void draw(Graphics g) {
		g.drawImage(image, x, y + offset, Graphics.TOP | Graphics.HCENTER);
	}

	public final void update() {
		frame++;
		if (frame > 2) {
			frame = 0;
			offset++;
			if (offset > 3) {
				offset = 0;
			}
		}
	}
}
