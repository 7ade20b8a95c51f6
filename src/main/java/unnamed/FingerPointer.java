package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The pointing hand over the part that has the focus. It bobs by itself while it is drawn and
 * moves in while pressed.
 */
public final class FingerPointer {
    public int x;
    public int y;
    public boolean visible;
    public boolean pressed;
    private Image image = Animation.loadImage("/res/panel/finger");

    public final void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final void paint(Graphics g) {
        if (this.visible) {
            int offset = this.pressed ? 2 : (int) (System.currentTimeMillis() / 300 % 2);
            g.drawImage(this.image, this.x + offset, this.y + offset, Graphics.TOP | Graphics.LEFT);
        }
    }
}
