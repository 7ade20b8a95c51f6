/*
 * A map decoration whose image is loaded once for each instance. It is drawn with its bottom-left
 * corner at the given point, getAnchor reports that same anchor, and the size is read from the
 * image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** A dead tree map decoration. */
public final class DeadTreeTile implements MapCell {
    private Image image = Animation.loadImage("/res/mapcell/kushu");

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
