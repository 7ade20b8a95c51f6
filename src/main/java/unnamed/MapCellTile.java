/*
 * Map tile that draws a single image with its bottom-left corner on the given point, and reports
 * that anchor and the image's size for layout.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A parasol, anchored by its bottom-left corner.
 */
public final class MapCellTile implements MapCell {
    private Image image;

    public MapCellTile() {
        this.image = Animation.loadImage("/res/mapcell/yisan");
    }

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.LEFT);
    }

    /**
     * This is the same anchor paint uses.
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
