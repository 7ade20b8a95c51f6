/*
 * Draws one image for a map cell, anchored at its bottom-left corner, and reports that anchor and
 * the image's size to callers of MapCell.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MapCellSprite implements MapCell
{
    private Image image;
    
    public MapCellSprite()
    {
        // The image is loaded once here and reused by every paint and size call.
        this.image = Animation.loadImage("/res/mapcell/xiang");
    }
    
    @Override
    public final void paint(final Graphics graphics, final int x, final int y)
    {
        // (x, y) is the image's bottom-left corner. It must match getAnchor.
        graphics.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.LEFT);
    }
    
    @Override
    public final int getAnchor()
    {
        return Graphics.BOTTOM | Graphics.LEFT;
    }
    
    @Override
    public final int getWidth()
    {
        return this.image.getWidth();
    }
    
    @Override
    public final int getHeight()
    {
        return this.image.getHeight();
    }
}
