/*
 * Loads one image and draws it at the given point using the same anchor getAnchor reports. The
 * width and height are the image's own, so callers can lay the cell out.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The hospital yard, anchored by its bottom-left corner (36).
 */
public final class Yard implements MapCell {
    private Image image;

    public Yard() {
        this.image = Animation.loadImage("/res/mapcell/yiyuan");
    }

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.LEFT);
    }

    public final int getAnchor() {
        return Graphics.BOTTOM | Graphics.LEFT;
    }

    public final int getWidth() {
        return this.image.getWidth();
    }

    public final int getHeight() {
        return this.image.getHeight();
    }
}
