/*
 * A map cell that draws one supplied image twice, both copies top-left anchored: once 32 pixels
 * below the given point and once 32 pixels to its right. It reports a fixed 128 by 128 size,
 * whatever the image's own size.
 */
package unnamed;

public final class DoubleImageTile implements MapCell {

    public DoubleImageTile(javax.microedition.lcdui.Image image) {
        this.image = image;
    }

    private javax.microedition.lcdui.Image image;

    public final void paint(javax.microedition.lcdui.Graphics g, int x, int y) {
        g.drawImage(image, x, y + 32, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
        g.drawImage(image, x + 32, y, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
    }

    public final int getAnchor() {
        return javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT;
    }

    public final int getWidth() {
        return 128;
    }

    public final int getHeight() {
        return 128;
    }
}
