/*
 * Map cell that draws one image anchored at its bottom-left corner, so it rises above the given
 * point, and reports that anchor and the image's size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class StoneCell implements MapCell
{
    private Image image;

    public StoneCell() {
        image = Animation.loadImage("/res/mapcell/jinzita");
    }

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(image, x, y, Graphics.BOTTOM | Graphics.LEFT);
    }

    public final int getAnchor() { return Graphics.BOTTOM | Graphics.LEFT; }
    
    public final int getWidth() { return image.getWidth(); }

    public final int getHeight() { return image.getHeight(); }
}
