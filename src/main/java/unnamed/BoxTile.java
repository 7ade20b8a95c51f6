/*
 * Draws the box image with its bottom-centre on the given point, and reports that same anchor and
 * the image size so callers can lay the cell out.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BoxTile implements MapCell {
    private Image boxImage = Animation.loadImage("/res/mapcell/box");

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(boxImage, x, y, Graphics.HCENTER | Graphics.BOTTOM);
    }

    public final int getAnchor() {
        return Graphics.HCENTER | Graphics.BOTTOM;
    }

    public final int getWidth() {
        return boxImage.getWidth();
    }

    public final int getHeight() {
        return boxImage.getHeight();
    }
}
