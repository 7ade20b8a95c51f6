/*
 * Loads one image and draws it bottom-centre at the given point. getAnchor returns the same flags
 * that paint uses, and the width and height come from that image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PrisonTile implements MapCell {
    private Image image;

    public PrisonTile() {
        this.image = Animation.loadImage("/res/mapcell/prison");
    }

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.HCENTER);
    }

    public final int getAnchor() {
        return Graphics.BOTTOM | Graphics.HCENTER;
    }

    public final int getWidth() {
        return this.image.getWidth();
    }

    public final int getHeight() {
        return this.image.getHeight();
    }
}
