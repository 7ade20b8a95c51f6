/*
 * Shows a one-shot blast as a four-frame animation centred on a fixed map point. For culling it
 * reports a 64-pixel square reaching 32 pixels out on each side, and getY serves as its sort key.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A one-shot blast drawn centred on a map point; its animation reports the end of its loop.
 */
public final class BlastEffect implements BoundedDrawable {
    public Animation animation;
    private int x;
    private int y;

    public BlastEffect(int x, int y) {
        this.x = x;
        this.y = y;
        this.animation = new Animation(Animation.loadImages("/res/other/blast", 4));
    }

    public final void draw(Graphics g, int viewX, int viewY) {
        // Subtracting the view origin turns map coordinates into screen coordinates; for example,
        // x 300 with viewX 240 is drawn at 60.
        this.animation.drawAligned(g, this.x - viewX, this.y - viewY, Graphics.VCENTER | Graphics.HCENTER);
    }

    public final int getY() {
        return this.y;
    }

    public final int getLeft() {
        return this.x - 32;
    }

    public final int getTop() {
        return this.y - 32;
    }

    public final int getRight() {
        return this.x + 32;
    }

    public final int getBottom() {
        return this.y + 32;
    }
}
