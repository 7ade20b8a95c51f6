/*
 * A map cell that draws one image, loaded once at construction, with its bottom-left corner at the
 * given point; its size is the image's size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The second building, anchored by its bottom-left corner (36).
 */
public final class BuildingTile implements MapCell {
    private Image image;

    public BuildingTile() {
        this.image = Animation.loadImage("/res/mapcell/jianzhu2");
    }

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.LEFT);
    }

    /**
     * District lays only top-left anchored cells on the ground, so this cell stands up and sorts
     * by y.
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
