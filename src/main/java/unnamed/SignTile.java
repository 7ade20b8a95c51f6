/*
 * A signpost map cell. It loads its image per instance and draws it bottom-left anchored at the
 * point it is given. getAnchor returns that anchor and the size is taken from the image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** A signpost on the roadside. */
public final class SignTile implements MapCell {
    private Image image = Animation.loadImage("/res/mapcell/lupai");

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.LEFT);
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
}
