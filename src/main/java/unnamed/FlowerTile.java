/*
 * Map cell for the flower bed: it loads one image when constructed, paints it anchored at its
 * bottom-left corner, and reports that image's size and the matching anchor.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// 花坛
public final class FlowerTile implements MapCell {
    public final void paint(Graphics g, int x, int y) {
        // y is the bottom edge of the image.
        g.drawImage(img, x, y, Graphics.BOTTOM | Graphics.LEFT);
    }

    public final int getAnchor() { return Graphics.BOTTOM | Graphics.LEFT; }
    public final int getWidth() { return img.getWidth(); }  // 宽
    public final int getHeight() { return img.getHeight(); }    // 高

    private Image img = Animation.loadImage("/res/mapcell/flower2");
}
