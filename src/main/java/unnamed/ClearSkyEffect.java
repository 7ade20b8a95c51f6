/*
 * An overlay bound to one NumericKeypad that shows its image while a confirm key is held. A press
 * of key 16, 4096 or 32768 latches ctrlIsPressed, shows the image and resets the keypad. Releasing
 * one of those keys hides the image again. While the latch is off, key codes 2/65536 and 32/524288
 * set the keypad's selection to 7 and 16. While the latch is on, every press is ignored.
 */
package unnamed;

import engineModule.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 按下确认键时显示的清空按钮图像
 */
public final class ClearSkyEffect implements Overlay
{
    //所属键盘
    private NumericKeypad keypad;
    /**
     * Set only by onKeyPressed and cleared only by onKeyReleased, so a press followed by its
     * release toggles the image on and off exactly once.
     */
    private boolean ctrlIsPressed;
    private boolean isVisible;
    //绘制坐标
    private int x;
    private int y;
    private Image effectImage;

    public ClearSkyEffect(final NumericKeypad keypad) {
        this.ctrlIsPressed = false;
        this.isVisible = false;
        this.effectImage = Animation.loadImage("/res/qingkong");
        this.keypad = keypad;
        // The position is copied from the keypad once, here, so a later change to posX or posY
        // does not move the image.
        this.x = this.keypad.posX + 10;
        this.y = this.keypad.posY + 76;
    }
    
    @Override
    public final void paint(final Graphics g) {
        if (!this.isVisible)
        {
            return;
        }
        // The clip is widened to the whole display before drawing, so a narrower clip left by
        // earlier painting cannot cut the image off.
        g.setClip(0, 0, Display.width, Display.height);
        g.drawImage(this.effectImage, this.x, this.y, Graphics.TOP | Graphics.LEFT);
    }
    
    @Override
    public final void onKeyPressed(final int key) {
        // While the confirm key is held down, every other press is dropped, including repeats of
        // the confirm key itself.
        if (this.ctrlIsPressed)
        {
            return;
        }
        switch (key)
        {
            case 2:
            case 65536:
                this.keypad.selected = 7;
                return;
            case 16:
            case 4096:
            case 32768:
                this.ctrlIsPressed = true;
                this.isVisible = true;
                this.keypad.reset();
                return;
            case 32:
            case 524288:
                this.keypad.selected = 16;
                return;
            default:
                return;
        }
    }
    
    @Override
    public final void onKeyReleased(final int key) {
        // A release does nothing unless a press latched the flag first, so a stray release cannot
        // hide an image that was never shown.
        if (!this.ctrlIsPressed)
        {
            return;
        }
        switch (key)
        {
            case 16:
            case 4096:
            case 32768:
                this.ctrlIsPressed = false;
                this.isVisible = false;
                return;
            default:
                return;
        }
    }
    
    @Override
    public final int getX() {
        return this.x;
    }
    
    @Override
    public final int getY() {
        return this.y;
    }
}
