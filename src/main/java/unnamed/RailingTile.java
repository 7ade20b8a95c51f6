/*
 * A railing map cell that draws its image anchored at the bottom-left of the given point.
 * getAnchor returns the matching flags, and width and height come straight from the loaded image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** A railing on the map. */
public final class RailingTile implements MapCell {
    private Image image = Animation.loadImage("/res/mapcell/langan");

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
