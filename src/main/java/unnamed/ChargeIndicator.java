/*
 * Overlay tied to a NumericKeypad. Two pairs of key codes and one further pair set the keypad's
 * selected slot to 12, 0 or 16. Three other codes start a press, which shows the overlay and calls
 * confirmOperation. While that press is held, paint draws the image plus an animation cell, and
 * releasing one of those three codes hides it again.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ChargeIndicator implements Overlay {
    private NumericKeypad keypad;
    private Animation resource;
    private boolean visible;
    private Image image;
    private int x;
    private int y;
    private boolean pressed;

    public ChargeIndicator(NumericKeypad keypad, Animation animation, Image image) {
        this.keypad = keypad;
        this.resource = animation;
        this.image = image;
        // Position is copied once from the keypad's posX and posY, offset by 78 and 60, so a
        // keypad moved later leaves the overlay where it was.
        this.x = keypad.posX + 78;
        this.y = keypad.posY + 60;
    }

    public final void paint(Graphics g) {
        if (this.visible) {
            // The clip is widened to the whole display first, so a clip left by an earlier painter
            // can't cut off the image.
            g.setClip(0, 0, engineModule.Display.width, engineModule.Display.height);
            g.drawImage(this.image, this.x, this.y, Graphics.TOP | Graphics.LEFT);
            this.resource.drawCell(g, this.x + 4, this.y + 4, Graphics.TOP | Graphics.LEFT, 4, 0);
        }
    }

    public final void onKeyPressed(int keyCode) {
        // While a press is held every key is ignored, so the selection can't change and
        // confirmOperation can't run twice before a release.
        if (this.pressed) {
            return;
        }

        switch (keyCode) {
            case 2:
            case 65536:
                this.keypad.selected = 12;
                return;
            case 8:
            case 262144:
                this.keypad.selected = 0;
                return;
            case 16:
            case 4096:
            case 32768:
                this.pressed = true;
                this.visible = true;
                this.keypad.confirmOperation();
                return;
            case 128:
            case 131072:
                this.keypad.selected = 16;
                return;
            default:
        }
    }

    public final void onKeyReleased(int keyCode) {
        // Only a held press is cleared, and only by one of the same three codes; any other release
        // leaves the overlay shown.
        if (!this.pressed) {
            return;
        }

        switch (keyCode) {
            case 16:
            case 4096:
            case 32768:
                this.pressed = false;
                this.visible = false;
                return;
            default:
        }
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }
}
