/*
 * Map tile that draws a single image with its top-left corner on the given point, and reports that
 * anchor and the image's size to the code that places it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The chance corner, anchored at its top-left corner (20).
 */
public final class JihuiCell implements MapCell {
    private Image image;

    public JihuiCell() {
        this.image = Animation.loadImage("/res/mapcell/jihui");
    }

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(this.image, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * This is the same anchor paint uses.
     */
    public final int getAnchor() {
        return Graphics.TOP | Graphics.LEFT;
    }

    public final int getWidth() {
        return this.image.getWidth();
    }

    public final int getHeight() {
        return this.image.getHeight();
    }
}
