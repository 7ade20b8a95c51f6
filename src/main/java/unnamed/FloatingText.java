/*
 * A number over a background image that drifts up the screen and then deactivates. start places it
 * and resets its counters. Each update moves it up by speed and uses up the same amount of life;
 * once life reaches 0 it deactivates and isFinished returns true.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FloatingText
{
    private int x, y, value, speed, life;

    private boolean active, finished;

    private Animation numberFont;

    private Image image;

    private int digitWidth;
    
    private int offsetY;
    
    public FloatingText(Animation n, Image i) {
        numberFont = n;
        image = i;
    }

    public final void paint(Graphics g) {
        if (active) {
            g.drawImage(image, x, y + offsetY, Graphics.TOP | Graphics.LEFT);
            // Digits start 13 pixels right of x at y, while the image sits 5 pixels lower.
            GameUtils.drawNumberAligned(g, numberFont, value, x + 13, y, digitWidth, Graphics.TOP | Graphics.LEFT, 1);
        }
    }

    public final void update() {
        if (active) {
            if (life > 0) {
                life -= speed;
                y -= speed;
            } else {
                active = false;
                finished = true;
            }
        }
    }

    /**
     * Only x, y and value come from the arguments; the remaining parameters are ignored in favour
     * of fixed values. With life 40 and speed 2, the text rises 40 pixels over 20 updates, and the
     * 21st update deactivates it.
     */
    public final void start(int x, int y, int maxScale, int scaleStep, int maxHeight, int duration, int value) {
        this.x = x;
        this.y = y;

        this.speed = 2;
        this.life = 40;
        this.digitWidth = 13;
        this.offsetY = 5;
        this.value = value;
        active = true;
        finished = false;
    }

    public final boolean isFinished() {
        return finished;
    }
}
