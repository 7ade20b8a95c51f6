/*
 * Map tile that draws a single image with its bottom edge centred on the given point; getAnchor
 * returns that same anchor, and the image's own size gives width and height for placing it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The power plant, anchored at its bottom centre (33).
 */
public final class Factory implements MapCell {
    private Image image;

    public Factory() {
        this.image = Animation.loadImage("/res/mapcell/dianchang");
    }

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.HCENTER);
    }

    /**
     * This is the same anchor paint draws with, so size and anchor describe what is on screen.
     */
    public final int getAnchor() {
        return Graphics.BOTTOM | Graphics.HCENTER;
    }

    public final int getWidth() {
        return this.image.getWidth();
    }

    public final int getHeight() {
        return this.image.getHeight();
    }
}
