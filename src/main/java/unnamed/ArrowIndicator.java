package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Drops an arrow from above player 0 to 50 pixels over it, then keeps following the player.
 */
public final class ArrowIndicator implements Animatable {
    public boolean active;
    public byte state;
    private int startX;
    private int currentY;
    private int targetY;
    private byte speed;
    private Animation arrowAnim;
    private GameWorld world;

    public ArrowIndicator(GameWorld world) {
        this.speed = 6;
        this.world = world;
        this.arrowAnim = new Animation(Animation.loadImages("/res/other/narrow", 4));
        this.arrowAnim.setDelay(100);
    }

    public final void paint(Graphics graphics) {
        if (this.active) {
            // The animation frame advances in paint, so its speed follows the paint rate, not
            // update.
            this.arrowAnim.update();
            if (this.state == 0) {
                this.arrowAnim.drawAligned(graphics, this.startX - this.world.viewX + this.world.players[0].drawOffsetX, this.currentY - this.world.viewY, Graphics.BOTTOM | Graphics.HCENTER);
            } else if (this.state == 1) {
                this.arrowAnim.drawAligned(graphics, this.world.players[0].x - this.world.viewX + this.world.players[0].drawOffsetX, this.world.players[0].y - 50 - this.world.viewY, Graphics.BOTTOM | Graphics.HCENTER);
            }
        }
    }

    @Override
    public final void update() {
        // Leaves the update list once landed; state 1 then tracks the player's current position in
        // paint.
        if (this.state == 0) {
            if (this.currentY < this.targetY) {
                this.currentY += this.speed;
            } else {
                this.currentY = this.targetY;
                this.state = 1;
                this.world.updatables.removeElement(this);
            }
        }
    }

    public final void start() {
        this.startX = this.world.players[0].x;
        // Starts 136 pixels above the player and falls 6 pixels per update to 50 above it.
        this.currentY = this.world.players[0].y - 136;
        this.targetY = this.world.players[0].y - 50;
        this.active = true;
        this.state = 0;
        this.world.updatables.addElement(this);
    }
}
