/*
 * Map tile built from one image loaded in the constructor; unlike a bottom-left tile it is
 * anchored at bottom centre, so the x given to paint is the image's horizontal middle.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class StationCell implements MapCell {
    private Image image;

    public StationCell() {
        this.image = Animation.loadImage("/res/mapcell/station");
    }

    /**
     * Must stay equal to the anchor in paint.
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

    public final void paint(Graphics graphics, int x, int y) {
        graphics.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.HCENTER);
    }
}
