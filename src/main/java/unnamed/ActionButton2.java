/*
 * An overlay button drawn at a fixed offset from a NumericKeypad, visible only while it is held.
 * Keys of the 16/4096/32768 group press it: that locks it, shows its image and one sheet cell, and
 * calls keypad.setOperator(2). Other handled codes move keypad.selected to a neighbouring slot.
 * Releasing a key of the same group unlocks and hides it again. While locked, every press is
 * ignored, so focus cannot move away mid-press.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.Display;

/**
 * <p>说明: 运算符按钮</p>
 */
public final class ActionButton2 implements Overlay {
    private NumericKeypad keypad;
    private Animation sheet;
    private Image buttonImage;
    private int posX;
    private int posY;
    private boolean visible;
    private boolean locked;
    
    public ActionButton2(NumericKeypad keypad, Animation sheet, Image buttonImage) {
        this.keypad = keypad;
        this.sheet = sheet;
        this.buttonImage = buttonImage;
        // The offset (61, 44) is applied once here, so moving the keypad later does not move this
        // button.
        posX = keypad.posX + 61;
        posY = keypad.posY + 44;
    }
    
    public void paint(Graphics g) {
        if (visible) {
            // The clip is reset to the full screen first, so an earlier clip cannot cut off the
            // button.
            g.setClip(0, 0, Display.width, Display.height);
            g.drawImage(buttonImage, posX, posY, Graphics.TOP | Graphics.LEFT);
            // The sheet cell is inset 4 px from the button's top-left corner, e.g. at (posX + 4,
            // posY + 4).
            sheet.drawCell(g, posX + 4, posY + 4, Graphics.TOP | Graphics.LEFT, 1, 0);
        }
    }
    
    public void onKeyPressed(int keyCode) {
        if (locked) {
            return;
        }
        switch (keyCode) {
            case 2:
            case 65536:
                keypad.selected = 10;
                return;
            case 8:
            case 262144:
                keypad.selected = 6;
                return;
            case 16:
            case 4096:
            case 32768:
                // The lock is set before setOperator runs, so repeat presses before the release do
                // not call it again.
                locked = true;
                visible = true;
                keypad.setOperator((byte) 2);
                break;
            case 32:
            case 524288:
                keypad.selected = 12;
                return;
            case 128:
            case 131072:
                keypad.selected = 0;
                return;
            default:
        }
    }
    
    public void onKeyReleased(int keyCode) {
        if (!locked) {
            return;
        }
        // Only a release from the same code group that pressed the button clears the lock; other
        // releases leave it held.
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
