package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Badge that frames a {@link MapCell}.
 * Draws two filled pie slices in a solid colour, then draws the cell on top.
 */
public final class Palette implements BoundedDrawable {

	private MapCell drawable; // the cell drawn inside the badge
	private int centerX; // x of badge centre
	private int centerY; // y of the top of the badge
	public int color = 0xFFFFFF;

	public Palette(MapCell d, int cx, int cy) {
		this.drawable = d;
		this.centerX = cx;
		this.centerY = cy;
	}

	public final void draw(Graphics g, int parkX, int parkY) {
		g.setColor(color);
		// Both slices use a 170-pixel circle centred on the badge: the first spans 225 to 315
		// degrees, the second 45 to 135 and sits 122 pixels lower.
		g.fillArc(centerX - 85 - parkX, centerY - 85 + 3 - parkY, 170, 170, 225, 90);
		g.fillArc(centerX - 85 - parkX, centerY - 85 + 125 - parkY, 170, 170, 45, 90);
		// The cell is drawn last so it sits over the slices; parkX and parkY shift everything into
		// view coordinates.
		this.drawable.paint(g, centerX - parkX, centerY - parkY);
	}

	// bounds: a 128x128 area centred horizontally on centerX
	public final int getY() { return centerY; }
	/**
	 * Left and right are 64 pixels either side of centerX, and the bottom is 128 below the top.
	 */
	public final int getLeft() { return centerX - 64; }
	public final int getTop() { return centerY; }
	public final int getRight() { return centerX + 64; }
	public final int getBottom() { return centerY + 128; }
}
