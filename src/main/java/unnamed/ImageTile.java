/*
 * Loads one decoration image and draws it at the given point. getAnchor returns the same flags
 * that paint uses, and the size methods read the image, so layout and drawing agree.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A static map decoration, anchored by bottom-left unlike most tiles.
 */
public final class ImageTile implements MapCell {
    private Image image;

    public ImageTile() {
        this.image = Animation.loadImage("/res/mapcell/caodui1");
    }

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
