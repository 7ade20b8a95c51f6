package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The second mansion, anchored by its bottom-left corner (36).
 */
public final class MansionTile implements MapCell {
    private Image image;

    public MansionTile() {
        this.image = Animation.loadImage("/res/mapcell/dasha2");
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
