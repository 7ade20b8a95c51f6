/*
 * Shows a looping animation at a column slot, centred vertically, until duration ms have passed
 * since startTime. startTime is public and is set outside this class. Then it swaps in a still
 * image that drops, bounces up and settles. State 4 is the resting end state, in which the still
 * image stays drawn and update does nothing.
 */
package unnamed;

import engineModule.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BounceEffect
{
    private Image image;
    
    private int column;
    
    public byte state;
    
    public long startTime;
    
    private long duration;
    
    private int offset;
    
    public Animation animation;
    
    public BounceEffect(int column, Image[] animation, Image image, long duration) {
        this.column = column;
        this.animation = new Animation(animation);
        this.image = image;
        this.duration = duration;
    }

    public final void paint(Graphics g)
    {
        switch (state)
        {
        case 0:
            // Columns are 52 pixels apart, starting at x 67.
            animation.drawAligned(g, 67 + column * 52, Display.height >> 1, Graphics.VCENTER | Graphics.HCENTER);
            break;

        case 1:
        case 2:
        case 3:
        case 4:
            // The clip cuts the image off below y 190 while it moves.
            g.setClip(0, 0, Display.width, 190);
            g.drawImage(image, 67 + column * 52, (Display.height >> 1) + offset, Graphics.VCENTER | Graphics.HCENTER);
            break;
        }
    }

    public final void update()
    {
        switch (state)
        {
        // 播放动画
        case 0:
            animation.update();
            if (System.currentTimeMillis() - startTime > duration) {
                state = 1;
            }
            break;
        // 下坠
        case 1:
            // Trace: offset climbs 0, 2 … 16 and stops once it is no longer below 15. It then
            // falls to -10 and climbs back to exactly 0, where state 4 ends the motion.
            if (offset < 15) {
                offset += 2;
            } else {
                state = 2;
            }
            break;
        // 上弹
        case 2:
            if (offset > -10) {
                offset -= 2;
            } else {
                state = 3;
            }
            break;
        // 回弹
        case 3:
            if (offset < 0) {
                offset += 2;
            } else {
                offset = 0;
                state = 4;
            }
            break;
        }
    }
}
