package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract interface BoundedDrawable {
	void draw(Graphics g, int depth, int max);

	/**
	 * Y used to order drawing by depth.
	 */
	int getY();

	int getLeft();

	int getTop();

	int getRight();

	int getBottom();
}
