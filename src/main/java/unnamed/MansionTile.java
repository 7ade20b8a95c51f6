/*
 * Map tile that draws a single image with its bottom-left corner on the given point; getAnchor
 * reports that anchor, and width and height are the image's.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The second mansion, anchored by its bottom-left corner.
 */
public final class MansionTile implements MapCell {
    private Image image;

    public MansionTile() {
        this.image = Animation.loadImage("/res/mapcell/dasha2");
    }

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.LEFT);
    }

    /**
     * This is the same anchor paint draws with.
     */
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
