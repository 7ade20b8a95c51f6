/*
 * A map cell that draws one image, loaded per instance, with its bottom-left corner at the given
 * point, so y marks the image's lower edge. Its size comes from the image, and getAnchor matches
 * paint.
 */
package unnamed;

public final class FlowerBedTile implements MapCell {

    private javax.microedition.lcdui.Image image;

    {
        image = Animation.loadImage("/res/mapcell/huatan2");
    }

    public final void paint(javax.microedition.lcdui.Graphics g, int x, int y) {
        g.drawImage(image, x, y, javax.microedition.lcdui.Graphics.BOTTOM | javax.microedition.lcdui.Graphics.LEFT);
    }

    public final int getAnchor() {
        return javax.microedition.lcdui.Graphics.BOTTOM | javax.microedition.lcdui.Graphics.LEFT;
    }

    public final int getWidth() {
        return image.getWidth();
    }

    public final int getHeight() {
        return image.getHeight();
    }
}
