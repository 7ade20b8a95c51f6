/*
 * Places a map cell at a world position and draws it shifted by a camera offset, with bounds
 * derived from the cell's anchor and size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class MapObject implements BoundedDrawable {
	private int y;
	private int x;
	private MapCell cell;

	public MapObject(MapCell mcell, int x, int y) {
		this.cell = mcell;
		this.x = x;
		this.y = y;
	}

	public final void draw(Graphics g, int ax, int ay) {
		// Subtracting the offset turns world coordinates into screen coordinates, e.g. x 300 with
		// ax 120 paints at 180.
		cell.paint(g, x - ax, y - ay);
	}

	public final int getY() {
		return y;
	}

	/**
	 * Bounds follow the MIDP anchor of the cell: BOTTOM | LEFT, TOP | LEFT or BOTTOM | HCENTER;
	 * any other anchor is handled as top-left.
	 */
	public final int getLeft() {
		if (cell.getAnchor() == (Graphics.BOTTOM | Graphics.LEFT)) {
			return x;
		}
		if (cell.getAnchor() == (Graphics.TOP | Graphics.LEFT)) {
			return x;
		}
		if (cell.getAnchor() == (Graphics.BOTTOM | Graphics.HCENTER)) {
			// With HCENTER, x is the middle, so a 40-wide cell at x 100 spans 80 to 120.
			return x - (cell.getWidth() >> 1);
		}
		return x;
	}

	public final int getTop() {
		if (cell.getAnchor() == (Graphics.BOTTOM | Graphics.LEFT)) {
			// With a bottom anchor, y is the bottom edge, so a 30-high cell at y 200 has its top
			// at 170.
			return y - cell.getHeight();
		}
		if (cell.getAnchor() == (Graphics.TOP | Graphics.LEFT)) {
			return y;
		}
		if (cell.getAnchor() == (Graphics.BOTTOM | Graphics.HCENTER)) {
			return y - cell.getHeight();
		}
		return y;
	}

	public final int getRight() {
		if (cell.getAnchor() == (Graphics.BOTTOM | Graphics.LEFT)) {
			return x + cell.getWidth();
		}
		if (cell.getAnchor() == (Graphics.TOP | Graphics.LEFT)) {
			return x + cell.getWidth();
		}
		if (cell.getAnchor() == (Graphics.BOTTOM | Graphics.HCENTER)) {
			return x + (cell.getWidth() >> 1);
		}
		return x + cell.getWidth();
	}

	public final int getBottom() {
		if (cell.getAnchor() == (Graphics.BOTTOM | Graphics.LEFT)) {
			return y;
		}
		if (cell.getAnchor() == (Graphics.TOP | Graphics.LEFT)) {
			return y + cell.getHeight();
		}
		if (cell.getAnchor() == (Graphics.BOTTOM | Graphics.HCENTER)) {
			return y;
		}
		return y + cell.getHeight();
	}
}
