/*
 * An overlay button for the digit 5, placed at offset (27, 44) from the NumericKeypad and drawn
 * only while held. Keys of the 16/4096/32768 group press it: that locks it, shows the button with
 * the digit drawn from the number sheet, and calls keypad.appendDigit(5). The four navigation code
 * pairs move keypad.selected to slots 2, 4, 6 or 8. Releasing a key of the same group unlocks and
 * hides it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.Display;

/**
 * <p>说明: 数字5按钮</p>
 */
public final class OptionButton implements Overlay {
    private NumericKeypad keypad;
    private Animation sheet;
    private Image buttonImage;
    private int posX;
    private int posY;
    private boolean visible;
    private boolean locked;
    
    public OptionButton(NumericKeypad keypad, Animation sheet, Image buttonImage) {
        this.keypad = keypad;
        this.sheet = sheet;
        this.buttonImage = buttonImage;
        // The position is computed once from the keypad's origin, for example keypad at (10, 20)
        // puts the button at (37, 64).
        posX = keypad.posX + 27;
        posY = keypad.posY + 44;
    }
    
    public void paint(Graphics g) {
        if (visible) {
            g.setClip(0, 0, Display.width, Display.height);
            g.drawImage(buttonImage, posX, posY, Graphics.TOP | Graphics.LEFT);
            // The digit is drawn 4 px inside the button's top-left corner, with 6 as the width
            // argument to the helper.
            GameUtils.drawNumberRightAligned(g, sheet, 5, posX + 4, posY + 4, 6, Graphics.TOP | Graphics.LEFT);
        }
    }
    
    public void onKeyPressed(int keyCode) {
        // While held, presses are ignored, so one hold appends exactly one digit.
        if (locked) {
            return;
        }
        switch (keyCode) {
            case 2:
            case 65536:
                keypad.selected = 2;
                return;
            case 8:
            case 262144:
                keypad.selected = 4;
                return;
            case 16:
            case 4096:
            case 32768:
                locked = true;
                visible = true;
                // The digit is appended on press, not release; the release only restores the
                // button's hidden state.
                keypad.appendDigit(5);
                break;
            case 32:
            case 524288:
                keypad.selected = 6;
                return;
            case 128:
            case 131072:
                keypad.selected = 8;
                return;
            default:
        }
    }
    
    public void onKeyReleased(int keyCode) {
        if (!locked) {
            return;
        }
        switch (keyCode) {
            case 16:
            case 4096:
            case 32768:
                locked = false;
                visible = false;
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
