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
		cell.paint(g, x - ax, y - ay);
	}

	public final int getY() {
		return y;
	}

	/**
	 * Bounds follow the MIDP anchor of the cell: 36 BOTTOM | LEFT, 20 TOP | LEFT, 33 BOTTOM |
	 * HCENTER; any other anchor is handled as top-left.
	 */
	public final int getLeft() {
		if (cell.getAnchor() == 36) {
			return x;
		}
		if (cell.getAnchor() == 20) {
			return x;
		}
		if (cell.getAnchor() == 33) {
			// Half width uses a shift, so for an odd width the left and right halves are unequal.
			return x - (cell.getWidth() >> 1);
		}
		return x;
	}

	public final int getTop() {
		if (cell.getAnchor() == 36) {
			return y - cell.getHeight();
		}
		if (cell.getAnchor() == 20) {
			return y;
		}
		if (cell.getAnchor() == 33) {
			return y - cell.getHeight();
		}
		return y;
	}

	public final int getRight() {
		if (cell.getAnchor() == 36) {
			return x + cell.getWidth();
		}
		if (cell.getAnchor() == 20) {
			return x + cell.getWidth();
		}
		if (cell.getAnchor() == 33) {
			return x + (cell.getWidth() >> 1);
		}
		return x + cell.getWidth();
	}

	public final int getBottom() {
		if (cell.getAnchor() == 36) {
			return y;
		}
		if (cell.getAnchor() == 20) {
			return y + cell.getHeight();
		}
		if (cell.getAnchor() == 33) {
			return y;
		}
		return y + cell.getHeight();
	}
}
