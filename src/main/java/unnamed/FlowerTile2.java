/*
 * A map cell that draws one flower bed image with (x, y) as its bottom-left corner. It reports the
 * image's own size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * <p>说明: 花坛地形地图格子</p>
 */
public final class FlowerTile2 implements MapCell {
    private Image flowerImage;
    
    public FlowerTile2() {
        flowerImage = Animation.loadImage("/res/mapcell/huatan");
    }
    
    public void paint(Graphics g, int x, int y) {
        g.drawImage(flowerImage, x, y, Graphics.BOTTOM | Graphics.LEFT);
    }
    
    public int getAnchor() {
        // This must match the anchor used in paint, so that callers place and measure the cell
        // consistently.
        return Graphics.BOTTOM | Graphics.LEFT;
    }
    
    public int getWidth() {
        return flowerImage.getWidth();
    }
    
    public int getHeight() {
        return flowerImage.getHeight();
    }
}
