/*
 * Draws a base image at (x, y) and, when a badge image was given, layers the badge on top of it.
 * Both images use a top-left anchor. x is fixed once the sprite is built, while y is public so
 * callers can move the sprite vertically.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BadgeSprite
{
    /** Base panel image. */
    private Image baseImage;
    /** Badge overlay image, or null. */
    private Image badgeImage;
    public int y;
    private int x;

    public BadgeSprite(final Image baseImage, final Image badgeImage, final int x, final int y) {
        this.baseImage = baseImage;
        this.badgeImage = badgeImage;
        this.x = x;
        this.y = y;
    }

    public final void draw(final Graphics g) {
        // 徽章相对底图偏移 (12, 5)。
        g.drawImage(this.baseImage, this.x, this.y, Graphics.TOP | Graphics.LEFT);
        if (this.badgeImage != null) {
            g.drawImage(this.badgeImage, this.x + 12, this.y + 5, Graphics.TOP | Graphics.LEFT);
        }
    }
}
