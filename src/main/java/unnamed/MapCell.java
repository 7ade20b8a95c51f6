package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A map decoration drawn at a point, with the anchor flags it uses for placement.
 */
public abstract interface MapCell {
    public abstract void paint(Graphics graphics, int x, int y);

    public abstract int getAnchor();

    public abstract int getWidth();

    public abstract int getHeight();
}
