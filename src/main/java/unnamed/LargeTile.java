/*
 * A map cell that draws its image twice, the second copy shifted 32 px right and 32 px down. It
 * always reports a fixed 128 x 128 size, whatever the image's size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * <p>说明: 大型地图格子</p>
 */
public final class LargeTile implements MapCell {
    private Image tileImage;
    
    public LargeTile(Image image) {
        tileImage = image;
    }
    
    public void paint(Graphics g, int x, int y) {
        // The anchor value 20 equals Graphics.TOP | Graphics.LEFT in MIDP, the same anchor
        // getAnchor reports.
        Animation.drawSprite(g, tileImage, x, y, 20);
        Animation.drawSprite(g, tileImage, x + 32, y + 32, 20);
    }
    
    public int getAnchor() {
        return Graphics.TOP | Graphics.LEFT;
    }
    
    public int getWidth() {
        return 128;
    }
    
    public int getHeight() {
        return 128;
    }
}
