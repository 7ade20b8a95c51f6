/*
 * Drawable that is painted at a scroll offset and reports its bounding box and y value.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public interface BoundedDrawable {
	void draw(Graphics g, int offsetX, int offsetY);

	int getY();

	int getLeft();

	int getTop();

	int getRight();

	int getBottom();
}
