package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A parasol, anchored by its bottom-left corner (36).
 */
public final class MapCellTile implements MapCell {
    private Image image;

    public MapCellTile() {
        this.image = Animation.loadImage("/res/mapcell/yisan");
    }

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(this.image, x, y, 36);
    }

    public final int getAnchor() {
        return 36;
    }

    public final int getWidth() {
        return this.image.getWidth();
    }

    public final int getHeight() {
        return this.image.getHeight();
    }
}
