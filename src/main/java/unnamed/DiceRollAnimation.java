/*
 * Shows a rolled number as two falling digits: start splits the value into tens and ones and
 * registers for updates, update drops the tens digit and then the ones digit to baseY, and paint
 * draws whatever has landed. When both digits land, update unregisters itself and moves the
 * current player between slot controllers; finish later switches paint to a zero that disappears
 * after a few frames.
 */
package unnamed;

import engineModule.Display;

import javax.microedition.lcdui.Graphics;

public final class DiceRollAnimation implements Animatable {
    private boolean active;
    private int speed;
    private byte phase;
    private boolean finishing;
    private int frameCount;
    private int centerX;
    private int baseY;
    private int tens;
    private int ones;
    private int tensY;
    private int onesY;
    private Animation digits;
    private GameWorld world;

    public DiceRollAnimation(GameWorld world) {
        this.speed = 16;
        this.world = world;
        // The digits sit 15 pixels either side of the screen's middle and land 70 pixels above its
        // vertical centre.
        this.centerX = Display.width >> 1;
        this.baseY = (Display.height >> 1) - 70;
        this.digits = new Animation(Animation.loadImage("/res/step"), 10, 1);
    }

    public final void paint(Graphics graphics) {
        if (this.active) {
            if (!this.finishing) {
                if (this.phase == 0) {
                    GameUtils.drawNumberRightAligned(graphics, this.digits, this.tens, this.centerX - 15, this.tensY, 30, Graphics.TOP | Graphics.HCENTER);
                } else if (this.phase == 1) {
                    GameUtils.drawNumberRightAligned(graphics, this.digits, this.tens, this.centerX - 15, this.tensY, 30, Graphics.TOP | Graphics.HCENTER);
                    GameUtils.drawNumberRightAligned(graphics, this.digits, this.ones, this.centerX + 15, this.onesY, 30, Graphics.TOP | Graphics.HCENTER);
                } else if (this.phase == 2) {
                    // Phase 2 shows the current player's stepsLeft plus one instead of the rolled
                    // value.
                    GameUtils.drawPaddedNumber(graphics, this.digits, this.world.players[GameUtils.currentPlayer].stepsLeft + 1, this.centerX + 15, this.baseY, 30, Graphics.TOP | Graphics.HCENTER);
                }
            } else {
                GameUtils.drawPaddedNumber(graphics, this.digits, 0, this.centerX + 15, this.baseY, 30, Graphics.TOP | Graphics.HCENTER);
                // frameCount counts paint calls after finish, so the zero shows for six paints
                // before active turns off.
                this.frameCount++;
                if (this.frameCount > 5) {
                    this.active = false;
                }
            }
        }
    }

    public final void start(int rollValue) {
        this.active = true;
        this.finishing = false;
        this.world.updatables.addElement(this);
        // A roll of 27 gives tens 2 and ones 7.
        this.tens = rollValue / 10;
        this.ones = rollValue % 10;
        this.phase = 0;
        // Both digits start 20 pixels above the top edge; onesY only moves once the tens digit has
        // landed.
        this.tensY = -20;
        this.onesY = this.tensY;
    }

    public final void finish() {
        this.finishing = true;
        this.frameCount = 0;
    }

    @Override
    public final void update() {
        if (this.phase == 0) {
            // Moves 16 pixels per update and snaps to baseY on the last step: with baseY 90 the
            // tens digit goes -20, -4, 12, 28, 44, 60, 76, then 90.
            if (this.tensY < this.baseY - this.speed) {
                this.tensY += this.speed;
            } else {
                this.tensY = this.baseY;
                this.phase = 1;
            }
        } else if (this.phase == 1) {
            if (this.onesY < this.baseY - this.speed) {
                this.onesY += this.speed;
            } else {
                this.onesY = this.baseY;
                this.phase = 2;
                // Once both digits land, stops updates and moves the player from the cell at slot
                // to the cell at nextSlot.
                this.world.updatables.removeElement(this);
                Tycoon player = this.world.players[GameUtils.currentPlayer];
                ((PlayerController) player.world.slots.elementAt(player.slot)).detach(player);
                ((PlayerController) player.world.slots.elementAt(player.nextSlot)).attach(player);
                // Resets the drawing mode; a player in a car also gets a smoke puff at its screen
                // position, world coordinates minus the view offset.
                player.drawMode = 0;
                if (player.inCar) {
                    player.smoke.show(player.x - player.world.viewX, player.y - player.world.viewY, player.facing);
                }
            }
        }
    }
}
