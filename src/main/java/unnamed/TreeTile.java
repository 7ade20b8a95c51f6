/*
 * A map cell that draws a tree image with (x, y) as its bottom-left corner. It reports the image's
 * own size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * <p>说明: 树木地图格子</p>
 */
public final class TreeTile implements MapCell {
    private Image treeImage;
    
    public TreeTile() {
        treeImage = Animation.loadImage("/res/mapcell/tree1");
    }
    
    public void paint(Graphics g, int x, int y) {
        // With a bottom anchor, the tree extends upward from y, so tall trees overlap the cells
        // above them.
        g.drawImage(treeImage, x, y, Graphics.BOTTOM | Graphics.LEFT);
    }
    
    public int getAnchor() {
        return Graphics.BOTTOM | Graphics.LEFT;
    }
    
    public int getWidth() {
        return treeImage.getWidth();
    }
    
    public int getHeight() {
        return treeImage.getHeight();
    }
}
