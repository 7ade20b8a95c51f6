package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.SceneManager;

/**
 * The gift box: a player stopping beside it opens it and gets what RewardScene draws from it.
 * While the box is opened it is drawn from its two frames (0 closed, 1 open) instead of its cell.
 */
public final class Building implements ScreenModule, BoundedDrawable {
    /**
     * 0 is the closed frame, 1 the open one.
     */
    public byte frameIndex;
    /**
     * true draws the ordinary cell. false draws the box frames, or nothing while no frames are
     * loaded.
     */
    public boolean visible = true;
    private MapCell cell;
    private int x;
    private int y;
    private District owner;
    private Image[] frames;

    public Building(MapCell cell, int x, int y, District owner) {
        this.cell = cell;
        this.x = x;
        this.y = y;
        this.owner = owner;
    }

    /** The bottom centre of the box, in map pixels. */
    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    /**
     * Must run before visible is cleared, or the box disappears while hidden.
     */
    public final void loadFrames() {
        this.frames = Animation.loadImages("/res/mapcell/box", 2);
    }

    public final void releaseFrames() {
        this.frames = null;
    }

    public final void draw(Graphics g, int viewX, int viewY) {
        if (this.visible) {
            this.cell.paint(g, this.x - viewX, this.y - viewY);
        } else if (this.frames != null) {
            g.drawImage(this.frames[this.frameIndex], this.x - viewX, this.y - viewY, Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    public final int getLeft() {
        // The cell is centred on x. For example, a cell 40 wide at x 100 spans 80..120, from y
        // minus its height down to y.
        return this.x - (this.cell.getWidth() >> 1);
    }

    public final int getTop() {
        return this.y - this.cell.getHeight();
    }

    public final int getRight() {
        return this.x + (this.cell.getWidth() >> 1);
    }

    public final int getBottom() {
        return this.y;
    }

    public final void enter(Tycoon player, GameWorld world) {
        SceneManager.push(new RewardScene(this, player, world));
    }

    public final void loadRow(int[] keys) {
    }

    public final byte getCode() {
        return 20;
    }

    public final void setSlot(PlayerController controller) {
    }

    public final District getOwner() {
        return this.owner;
    }
}
