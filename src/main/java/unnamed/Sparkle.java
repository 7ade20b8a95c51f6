/*
 * Twinkling point drawn in one fixed colour: update toggles its shape every second call, and paint
 * draws either a single pixel or a small plus sign centred on x and y.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Sparkle {
    public int x;
    public int y;
    public int width;
    public int height;
    private int tick;
    private byte shape;
    private int color = 16773205;

    public Sparkle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final void paint(Graphics graphics) {
        graphics.setColor(this.color);
        switch (this.shape) {
            case 0:
                graphics.fillRect(this.x, this.y, 1, 1);
                break;
            case 1:
                // Shape 1 is a 3-pixel horizontal bar and a 3-pixel vertical bar crossing at the
                // point.
                graphics.fillRect(this.x - 1, this.y, 3, 1);
                graphics.fillRect(this.x, this.y - 1, 1, 3);
                break;
        }
    }

    public final void update() {
        this.tick++;
        if (this.tick > 1) {
            this.tick = 0;
            this.shape++;
            if (this.shape > 1) {
                this.shape = 0;
            }
        }
    }
}
