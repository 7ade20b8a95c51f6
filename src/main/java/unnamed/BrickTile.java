/*
 * Map cell that draws the brick floor image with its bottom-left corner at the given point; its
 * width, height and anchor all come from that same image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// (★) 砖地
public final class BrickTile implements MapCell {
    public final void paint(Graphics g, int x, int y) {
        g.drawImage(img, x, y, Graphics.BOTTOM | Graphics.LEFT);
    }

    public final int getAnchor() { return Graphics.BOTTOM | Graphics.LEFT; }
    public final int getWidth() { return img.getWidth(); }
    public final int getHeight() { return img.getHeight(); }

    private Image img = Animation.loadImage("/res/mapcell/zhuandi");
}
