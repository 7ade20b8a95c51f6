/*
 * Draws four direction images around a centre point at the horizontal middle of the screen and y
 * 125. The left and right images sit 38 px to each side, the bottom one 43 px below, and the top
 * image on the centre itself. Every image is centred on its point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.Display;

/**
 * <p>说明: 方向键显示</p>
 */
public final class DirectionPad {
    private Image topImage;
    private Image leftImage;
    private Image rightImage;
    private Image bottomImage;
    private int centerX;
    private int centerY;
    
    public DirectionPad(Image top, Image left, Image right, Image bottom) {
        // The centre is fixed at construction, so the layout does not follow later changes to
        // Display.width.
        this.centerX = Display.width >> 1;
        this.centerY = 125;
        topImage = top;
        leftImage = left;
        rightImage = right;
        bottomImage = bottom;
    }
    
    public void draw(Graphics g) {
        g.drawImage(topImage, centerX, centerY, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(leftImage, centerX - 38, centerY, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(rightImage, centerX + 38, centerY, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(bottomImage, centerX, centerY + 43, Graphics.VCENTER | Graphics.HCENTER);
    }
}
