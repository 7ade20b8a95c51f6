/*
 * Sprite effect placed at an x chosen by GameUtils.randomInRange between x - 30 and x + 30; it
 * waits frameDelay calls to advance, then animates and moves 10 pixels down per call from y 0
 * until it passes limitY and marks itself done.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class RisingEffect {
    public boolean done;
    private int frameCount;
    private int x;
    private int y;
    private int frameDelay;
    private int limitY;
    private Animation sprite;

    public RisingEffect(int x, int limitY, Animation sprite, int frameDelay) {
        this.x = GameUtils.randomInRange(x - 30, x + 30);
        this.limitY = limitY;
        this.sprite = sprite;
        this.frameDelay = frameDelay;
    }

    public final void paint(Graphics graphics) {
        if (!this.done) {
            this.sprite.drawAligned(graphics, this.x, this.y, Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    public final void advance() {
        if (!this.done) {
            // The delay counts advance calls, not time.
            if (this.frameCount < this.frameDelay) {
                this.frameCount++;
                return;
            }
            this.sprite.update();
            this.y += 10;
            if (this.y > this.limitY) {
                this.done = true;
            }
        }
    }
}
