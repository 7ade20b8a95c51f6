/*
 * Map cell that draws one grass image with its top-left corner at the given point, and reports
 * that anchor and the image's size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GrassCell implements MapCell
{
    private Image image;
    
    public GrassCell() {
        image = Animation.loadImage("/res/mapcell/grass");
    }
    
    public final void paint(Graphics g, int x, int y) {
        g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
    }
    
    public final int getAnchor() { return Graphics.TOP | Graphics.LEFT; }

    public final int getWidth() { return image.getWidth(); }

    public final int getHeight() { return image.getHeight(); }
}
