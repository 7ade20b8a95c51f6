/*
 * Shows a button image placed 44 pixels right of and below a NumericKeypad, and appends the digit
 * 6 to that keypad. The digit is appended when one of the three codes that RecordMenuPanel maps to
 * onConfirm (16, 4096, 32768) is pressed. The pressed flag pairs each press with its release, and
 * the image is drawn only between the two. The other handled codes set the keypad's selected index
 * to 11, 5, 3 or 9 and leave this button's state alone.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.Display;

public final class ActionButton
    implements Overlay
{

    public ActionButton(NumericKeypad numerickeypad, Animation animation, Image image)
    {
        pressed = false;
        visible = false;
        keypad = numerickeypad;
        font = animation;
        this.image = image;
        // The position is copied once here, so a later move of the keypad is not followed.
        posX = numerickeypad.posX + 44;
        posY = numerickeypad.posY + 44;
    }

    public final void paint(Graphics graphics)
    {
        if(visible)
        {
            graphics.setClip(0, 0, Display.width, Display.height);
            graphics.drawImage(image, posX, posY, Graphics.TOP | Graphics.LEFT);
            // Draws the single digit 6 inset 4 pixels from the image's top-left corner; with one
            // digit the step argument has no effect.
            GameUtils.drawNumberRightAligned(graphics, font, 6, posX + 4, posY + 4, 6, Graphics.TOP | Graphics.LEFT);
        }
    }

    public final void onKeyPressed(int i)
    {
        // While a press is active every key is ignored, including the codes that move the keypad's
        // selection.
        if(pressed)
            return;
        switch(i)
        {
        case 16: // '\020'
        case 4096: 
        case 32768: 
            pressed = true;
            visible = true;
            // Runs once per press, because pressed blocks repeats until the matching release.
            keypad.appendDigit(6);
            break;

        case 32: // ' '
        case 524288: 
            keypad.selected = 11;
            return;

        case 8: // '\b'
        case 262144: 
            keypad.selected = 5;
            return;

        case 2: // '\002'
        case 65536: 
            keypad.selected = 3;
            return;

        case 128: 
        case 131072: 
            keypad.selected = 9;
            return;
        }
    }

    public final void onKeyReleased(int i)
    {
        if(!pressed)
            return;
        switch(i)
        {
        case 16: // '\020'
        case 4096: 
        case 32768: 
            // Only the three codes that set pressed clear it, so releasing any other key leaves
            // the button shown.
            pressed = false;
            visible = false;
            // fall through

        default:
            return;
        }
    }

    public final int getX()
    {
        return posX;
    }

    public final int getY()
    {
        return posY;
    }

    private NumericKeypad keypad;
    private Animation font;
    private boolean visible;
    private Image image;
    private int posX;
    private int posY;
    private boolean pressed;
}
