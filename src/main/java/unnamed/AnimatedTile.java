/*
 * Draws a fixed background image with a four-cell animation on top of it, both at the given point.
 * The animation advances inside paint, by at most one cell per call and only after 120 ms have
 * passed, so its pace depends on how often the map is repainted.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AnimatedTile implements MapCell {
    private Image background;
    private Image[] frames;
    private Frame[] cells;
    private byte frameIndex;
    private long lastFrameTime;

    public AnimatedTile() {
        this.background = Animation.loadImage("/res/mapcell/kotwalee");
        this.frames = Animation.loadImages("/res/mapcell/kot", 4);
        this.cells = new Frame[4];
        // The cells use the loaded images in the cycle 0, 3, 2, 1, and each cell's second image
        // and last coordinate pair match the next cell's first ones. For example, (7, -79) ends
        // cell 0 and starts cell 1.
        this.cells[0] = new Frame(this.frames[0], this.frames[3],
                                    -23, -100, 7, -79);
        this.cells[1] = new Frame(this.frames[3], this.frames[2],
                                    7, -79, 25, -51);
        this.cells[2] = new Frame(this.frames[2], this.frames[1],
                                    25, -51, -13, -95);
        this.cells[3] = new Frame(this.frames[1], this.frames[0],
                                    -13, -95, -23, -100);
    }

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(this.background, x, y, Graphics.BOTTOM | Graphics.HCENTER);
        this.cells[this.frameIndex].paint(g, x, y);
        // lastFrameTime starts at 0, so the first paint already moves from cell 0 to cell 1.
        if (System.currentTimeMillis() - this.lastFrameTime > 120L) {
            this.frameIndex++;
            if (this.frameIndex > this.cells.length - 1) {
                this.frameIndex = 0;
            }
            this.lastFrameTime = System.currentTimeMillis();
        }
    }

    public final int getAnchor() {
        return Graphics.BOTTOM | Graphics.HCENTER;
    }

    public final int getWidth() {
        return this.background.getWidth();
    }

    public final int getHeight() {
        return this.background.getHeight();
    }
}
