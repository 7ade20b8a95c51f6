package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Map cell showing a single image, drawn with its bottom-left corner at the given point.
 */
public final class TrafficLightCell
    implements MapCell
{

    public TrafficLightCell()
    {
        cellImage = Animation.loadImage("/res/mapcell/jiaodeng");
    }

    public final void paint(Graphics graphics, int i, int j)
    {
        graphics.drawImage(cellImage, i, j, Graphics.BOTTOM | Graphics.LEFT);
    }

    /**
     * Must match the anchor used in paint.
     */
    public final int getAnchor()
    {
        return Graphics.BOTTOM | Graphics.LEFT;
    }

    public final int getWidth()
    {
        return cellImage.getWidth();
    }

    public final int getHeight()
    {
        return cellImage.getHeight();
    }

    private Image cellImage;
}
