package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A road bend, anchored at its top-left corner (20) like the other road tiles.
 */
public final class RoadWanCell implements MapCell {
    private Image image;

    public RoadWanCell() {
        this.image = Animation.loadImage("/res/mapcell/roadWan");
    }

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(this.image, x, y, Graphics.TOP | Graphics.LEFT);
    }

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
