/*
 * Map tile backed by a single image loaded at construction; getAnchor reports bottom-left, the
 * same anchor paint passes to drawImage, so callers can line tiles up by their lower edge.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DashaCell implements MapCell {
    private Image image;

    public DashaCell() {
        this.image = Animation.loadImage("/res/mapcell/dasha");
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

    public final void paint(Graphics graphics, int x, int y) {
        graphics.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.LEFT);
    }
}
