/*
 * A map cell that draws one image, loaded once per instance, with its top-left corner at the given
 * point. Its reported width and height come from that image, and getAnchor returns the same anchor
 * that paint uses.
 */
package unnamed;

public final class BankTile implements MapCell {

    private javax.microedition.lcdui.Image image;

    {
        image = Animation.loadImage("/res/mapcell/bank");
    }

    public final void paint(javax.microedition.lcdui.Graphics g, int x, int y) {
        g.drawImage(image, x, y, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
    }

    public final int getAnchor() {
        return javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT;
    }

    public final int getWidth() {
        return image.getWidth();
    }

    public final int getHeight() {
        return image.getHeight();
    }
}
