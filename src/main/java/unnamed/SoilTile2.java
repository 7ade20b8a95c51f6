/*
 * A map cell that draws its soil image with (x, y) as the image's top-centre point. It reports the
 * image's own size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * <p>说明: 泥土地形地图格子</p>
 */
public final class SoilTile2 implements MapCell {
    private Image tileImage;
    
    public SoilTile2() {
        tileImage = Animation.loadImage("/res/mapcell/soil2");
    }
    
    public void paint(Graphics g, int x, int y) {
        g.drawImage(tileImage, x, y, Graphics.TOP | Graphics.HCENTER);
    }
    
    public int getAnchor() {
        // Because the anchor is HCENTER, x is the cell's horizontal middle rather than its left
        // edge.
        return Graphics.TOP | Graphics.HCENTER;
    }
    
    public int getWidth() {
        return tileImage.getWidth();
    }
    
    public int getHeight() {
        return tileImage.getHeight();
    }
}
