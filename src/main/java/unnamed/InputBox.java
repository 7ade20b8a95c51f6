/*
 * An overlay on the NumericKeypad that shows an input image while a key of the 16/4096/32768 group
 * is held. The press locks and shows it. Only the matching release hides it and calls
 * keypad.submit, so the submission happens on key-up. While unlocked, two other code pairs move
 * keypad.selected to slot 9 or 15, and every other code is ignored.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.Display;

/**
 * <p>说明: 输入框</p>
 */
public final class InputBox implements Overlay {
    private NumericKeypad keypad;
    private int posX;
    private int posY;
    private Image inputImage;
    private boolean visible;
    private boolean locked;
    
    /**
     * Sits at a fixed offset of (44, 76) from the keypad origin; getX and getY return
     * this position.
     */
    public InputBox(NumericKeypad keypad) {
        this.keypad = keypad;
        inputImage = Animation.loadImage("/res/shuru");
        posX = keypad.posX + 44;
        posY = keypad.posY + 76;
    }
    
    public void paint(Graphics g) {
        // The image is drawn only while the button is held, after the clip is widened to the full
        // screen.
        if (visible) {
            g.setClip(0, 0, Display.width, Display.height);
            g.drawImage(inputImage, posX, posY, Graphics.TOP | Graphics.LEFT);
        }
    }
    
    public void onKeyPressed(int keyCode) {
        // Presses during a held input are dropped, so the selection cannot change before the
        // release submits.
        if (locked) {
            return;
        }
        switch (keyCode) {
            case 2:
            case 65536:
                keypad.selected = 9;
                return;
            case 8:
            case 262144:
                keypad.selected = 15;
                return;
            case 16:
            case 4096:
            case 32768:
                locked = true;
                visible = true;
            default:
        }
    }
    
    public void onKeyReleased(int keyCode) {
        // A release with no prior press does nothing, so keypad.submit runs at most once per
        // press.
        if (!locked) {
            return;
        }
        switch (keyCode) {
            case 16:
            case 4096:
            case 32768:
                locked = false;
                visible = false;
                // submit runs after the lock and image are cleared, so the box is already hidden
                // if it triggers further work.
                keypad.submit();
            default:
        }
    }
    
    public int getX() {
        return posX;
    }
    
    public int getY() {
        return posY;
    }
}
