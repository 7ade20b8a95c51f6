package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One step of an animated tile: two images, each at its own offset from the tile's anchor point.
 */
public final class Frame {
    private Image first;
    private Image second;
    private int firstX;
    private int firstY;
    private int secondX;
    private int secondY;

    public Frame(Image first, Image second, int firstX, int firstY, int secondX, int secondY) {
        this.first = first;
        this.second = second;
        this.firstX = firstX;
        this.firstY = firstY;
        this.secondX = secondX;
        this.secondY = secondY;
    }

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(this.first, x + this.firstX, y + this.firstY, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(this.second, x + this.secondX, y + this.secondY, Graphics.VCENTER | Graphics.HCENTER);
    }
}
