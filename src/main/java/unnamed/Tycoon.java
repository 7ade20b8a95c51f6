/*
 * Models one board player: money, loan fields, per-land stock holdings, items and the on-screen
 * character. draw paints one of several poses by drawMode relative to the camera, layering car
 * sprites around the body while inCar. moveToward steps the character toward a target and writes
 * its position into the shared GameUtils focus. walkToTarget later pans that focus back onto the
 * character. decideAction plays an automatic turn, and every path ends with an item use, a banner
 * that continues the turn, or endTurn, which hands the dice to the world's HUD. loadCharacter must
 * have run before draw, because the animations and face images are only created there.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Tycoon implements BoundedDrawable {
    public String name;
    private Image[] carImages;
    public byte gridX;
    public byte gridY;
    public Image face;
    public byte previousSlot;
    public byte slot;
    public int x;
    public int y;
    /**
     * Sort key returned by getY: equal to y after a step or setDepthBack, and y + 1 after
     * setDepthFront.
     */
    public int depth;
    private Animation[] walkFrames;
    private Animation[] shopFrames;
    /**
     * The walk animations play leg images 0, 1, 0, 2, so the middle pose returns between the two
     * strides.
     */
    private byte[] frameSequence;
    public String areaName;
    /**
     * Selects the branch in draw: 0 walking, 1 and 2 face images, 3 coin animation, 4 overlay, 5
     * standing, 6 shadow image with lines. moveToward sets it back to 5 on arrival.
     */
    public byte drawMode;
    public byte areaCode;
    public int[] holdings;
    public int money;
    public int daysLeft;
    public Vector actions;
    public int drawOffsetX;
    private Animation coinAnimation;
    private Image[] faceImages;
    private Image overlayImage;
    public boolean inCar;
    /**
     * Index into carImages; while inCar, moveToward keeps it within 4..7.
     */
    private int carFrame;
    /**
     * Counts steps 0..2 while inCar; it drives both the car frame turn and the bob flip.
     */
    private int frameTick;
    /**
     * Either 0 or 1, added to the fixed car sprites so that they rise and fall by one pixel.
     */
    private int bobOffset;
    public PopupEffect smoke;
    public int stepsLeft;
    public boolean loanRepaid;
    private ArrowIndicator hud;
    private Image shadowImage;
    public GameWorld world;
    /**
     * Five points inside the shadow image from which draw mode 6 draws lines to the character.
     */
    private int[][] linePoints;
    private int shadowX;
    private int shadowHalfWidth;
    /**
     * Index of the land bought since the last endTurn. The value 100 means nothing was bought,
     * which holds as long as there are at most 100 lands.
     */
    private int lastStock;
    public byte plotCount;
    /**
     * 0 up-right, 1 down-right, 2 down-left, 3 up-left. It indexes walkFrames and shopFrames and
     * picks the car layering.
     */
    public int facing;
    public byte portraitMode;
    public byte nextSlot;
    /**
     * Pixels moved on each axis per moveToward call.
     */
    private int moveStep;
    public boolean bankrupt;
    public int deposit;
    public int loan;
    public int loanDays;
    public int lastRepayment;
    public boolean visible;
    public int transfer;
    public byte houseCount;
    public byte index;
    public byte phase;
    public boolean hasLoan;
    public int routeChoice;
    public byte characterId;
    public byte disguiseDays;

    public Tycoon(byte characterId, GameWorld world, byte index,
                  int landCount, Image[] carImages, Image[] smokeImages,
                  ArrowIndicator hud) {
        this.previousSlot = 1;
        this.slot = 0;
        this.nextSlot = 9;
        this.facing = 2;
        this.moveStep = 4;
        // Set before loadCharacter runs, because the walk animations are built from this sequence.
        this.frameSequence = new byte[]{0, 1, 0, 2};
        this.areaCode = 25;
        this.money = 50000;
        this.drawMode = 5;
        this.carFrame = 4;
        this.linePoints = new int[][]{
            {1, 24}, {14, 29}, {19, 20}, {38, 19}, {48, 23}
        };
        this.lastStock = 100;
        // Without a new game, the animations, name and face stay null here, and draw cannot run
        // until loadCharacter is called.
        if (GameUtils.newGame) {
            loadCharacter(characterId);
        }
        this.index = index;
        this.world = world;
        this.carImages = carImages;
        this.characterId = characterId;
        this.hud = hud;
        this.smoke = new PopupEffect(smokeImages);
        // One share count per land entry; the index matches world.stocks.
        this.holdings = new int[landCount];
        for (int i = 0; i < this.holdings.length; i++) {
            this.holdings[i] = 0;
        }
        // decideAction picks one of these at random, so an empty vector makes that branch end the
        // turn.
        this.actions = new Vector();
        this.actions.addElement(new CarProp());
        this.actions.addElement(new FeidanItem());
        this.actions.addElement(new MineItem());
        this.actions.addElement(new RedCardItem());
        this.actions.addElement(new RoadblockProp());

        // facing is 2 at this point, so drawOffsetX becomes 0. These are the same offsets that
        // moveToward sets for each facing.
        switch (this.facing) {
            case 0:
                this.drawOffsetX = -7;
                break;
            case 1:
                this.drawOffsetX = -9;
                break;
            case 2:
                this.drawOffsetX = 0;
                break;
            case 3:
                this.drawOffsetX = -7;
                break;
        }
    }

    /**
     * Paints the character relative to the camera offset, then the HUD arrow; nothing is drawn at
     * all while visible is false. x,y is the feet position, at
     * the bottom centre.
     */
    public final void draw(Graphics g, int offsetX, int offsetY) {
        if (this.visible) {
            // Resets the clip to the full screen so that a clip left by earlier painting cannot
            // cut off the sprite.
            g.setClip(0, 0, engineModule.Display.width, engineModule.Display.height);
            switch (this.drawMode) {
                case 0:
                    // Walking animation
                    if (!this.inCar) {
                        // drawOffsetX shifts only the walking and standing sprites; the face, coin
                        // and overlay images sit exactly on x.
                        this.walkFrames[this.facing].drawAligned(
                            g, this.x - offsetX + this.drawOffsetX,
                            this.y - offsetY, Graphics.BOTTOM | Graphics.HCENTER);
                    } else {
                        this.drawBody(g, offsetX, offsetY, this.walkFrames[this.facing]);
                    }
                    break;
                case 1:
                    g.drawImage(this.faceImages[0], this.x - offsetX,
                               this.y - offsetY, Graphics.BOTTOM | Graphics.HCENTER);
                    break;
                case 2:
                    g.drawImage(this.faceImages[1], this.x - offsetX,
                               this.y - offsetY, Graphics.BOTTOM | Graphics.HCENTER);
                    break;
                case 3:
                    this.coinAnimation.drawAligned(g, this.x - offsetX,
                                                   this.y - offsetY, Graphics.BOTTOM | Graphics.HCENTER);
                    // The coin and standing animations advance as they are drawn; the walk
                    // animation advances in moveToward instead.
                    this.coinAnimation.update();
                    break;
                case 4:
                    g.drawImage(this.overlayImage, this.x - offsetX,
                               this.y - offsetY, Graphics.BOTTOM | Graphics.HCENTER);
                    break;
                case 5:
                    // Standing animation
                    if (!this.inCar) {
                        this.shopFrames[this.facing].drawAligned(
                            g, this.x - offsetX + this.drawOffsetX,
                            this.y - offsetY, Graphics.BOTTOM | Graphics.HCENTER);
                    } else {
                        this.drawBody(g, offsetX, offsetY, this.shopFrames[this.facing]);
                    }
                    this.shopFrames[this.facing].update();
                    break;
                case 6:
                    // Image above the character, joined to it by lines
                    g.drawImage(this.shadowImage,
                        this.shadowX - this.shadowHalfWidth - offsetX,
                        this.y - 100 - offsetY, Graphics.TOP | Graphics.LEFT);
                    g.setColor(0);
                    for (byte i = 0; i < this.linePoints.length; i++) {
                        g.drawLine(
                            this.shadowX - this.shadowHalfWidth + this.linePoints[i][0] - offsetX,
                            this.y - 100 + this.linePoints[i][1] - offsetY,
                            this.x - offsetX,
                            this.y - 24 - offsetY);
                    }
                    g.drawImage(this.faceImages[1], this.x - offsetX,
                               this.y - offsetY, Graphics.BOTTOM | Graphics.HCENTER);
                    break;
            }
            // The HUD arrow is painted after the sprite, so it covers it, and only while visible.
            this.hud.paint(g);
        }
    }

    /**
     * Draws the body with car sprites around it for the in-car state; sprites listed before
     * the body are painted behind it and those after in front, and the order changes per facing so
     * the near side always overlaps the body.
     */
    private void drawBody(Graphics g, int offsetX, int offsetY, Animation body) {
        switch (this.facing) {
            case 0:
                // carFrame cycles through 4..7 in moveToward; indices 0..3 are fixed sprites, so
                // carImages needs at least 8 entries.
                g.drawImage(this.carImages[this.carFrame],
                    this.x - offsetX + this.drawOffsetX + 22,
                    this.y - offsetY - 17, Graphics.BOTTOM | Graphics.LEFT);
                Animation.drawSprite(g, this.carImages[2],
                    this.x - offsetX + this.drawOffsetX - 11,
                    this.y - offsetY - 15 + this.bobOffset, 36);
                body.drawAligned(g, this.x - offsetX + this.drawOffsetX,
                    this.y - offsetY, Graphics.BOTTOM | Graphics.HCENTER);
                g.drawImage(this.carImages[this.carFrame],
                    this.x - offsetX + this.drawOffsetX - 1,
                    this.y - offsetY + 8, Graphics.BOTTOM | Graphics.LEFT);
                Animation.drawSprite(g, this.carImages[3],
                    this.x - offsetX + this.drawOffsetX - 27,
                    this.y - offsetY + 7 + this.bobOffset, 36);
                // Smoke is rendered last for facings 0 and 3 but first for 1 and 2, so it lies in
                // front of or behind the car.
                this.smoke.render(g, this.x - offsetX + this.drawOffsetX - 16,
                    this.y - offsetY - 5);
                break;
            case 1:
                this.smoke.render(g, this.x - offsetX + this.drawOffsetX - 21,
                    this.y - offsetY - 43);
                Animation.drawSprite(g, this.carImages[this.carFrame],
                    this.x - offsetX + this.drawOffsetX - 31,
                    this.y - offsetY - 13, 36);
                // Only the fixed sprites 0..3 get bobOffset; the carFrame sprites stay still while
                // the body bounces.
                Animation.drawSprite(g, this.carImages[1],
                    this.x - offsetX + this.drawOffsetX - 31,
                    this.y - offsetY - 12 + this.bobOffset, 36);
                body.drawAligned(g, this.x - offsetX + this.drawOffsetX,
                    this.y - offsetY, Graphics.BOTTOM | Graphics.HCENTER);
                Animation.drawSprite(g, this.carImages[this.carFrame],
                    this.x - offsetX + this.drawOffsetX - 3,
                    this.y - offsetY + 15, 36);
                Animation.drawSprite(g, this.carImages[0],
                    this.x - offsetX + this.drawOffsetX - 18,
                    this.y - offsetY + 12 + this.bobOffset, 36);
                break;
            case 2:
                this.smoke.render(g, this.x - offsetX + this.drawOffsetX + 21,
                    this.y - offsetY - 43);
                g.drawImage(this.carImages[this.carFrame],
                    this.x - offsetX + this.drawOffsetX + 18,
                    this.y - offsetY - 13, Graphics.BOTTOM | Graphics.LEFT);
                g.drawImage(this.carImages[1],
                    this.x - offsetX + this.drawOffsetX - 20,
                    this.y - offsetY - 12 + this.bobOffset, Graphics.BOTTOM | Graphics.LEFT);
                body.drawAligned(g, this.x - offsetX + this.drawOffsetX,
                    this.y - offsetY, Graphics.BOTTOM | Graphics.HCENTER);
                g.drawImage(this.carImages[this.carFrame],
                    this.x - offsetX + this.drawOffsetX - 10,
                    this.y - offsetY + 15, Graphics.BOTTOM | Graphics.LEFT);
                g.drawImage(this.carImages[0],
                    this.x - offsetX + this.drawOffsetX - 39,
                    this.y - offsetY + 12 + this.bobOffset, Graphics.BOTTOM | Graphics.LEFT);
                break;
            case 3:
                Animation.drawSprite(g, this.carImages[this.carFrame],
                    this.x - offsetX + this.drawOffsetX - 35,
                    this.y - offsetY - 17, 36);
                g.drawImage(this.carImages[2],
                    this.x - offsetX + this.drawOffsetX - 34,
                    this.y - offsetY - 15 + this.bobOffset, Graphics.BOTTOM | Graphics.LEFT);
                body.drawAligned(g, this.x - offsetX + this.drawOffsetX,
                    this.y - offsetY, Graphics.BOTTOM | Graphics.HCENTER);
                Animation.drawSprite(g, this.carImages[this.carFrame],
                    this.x - offsetX + this.drawOffsetX - 11,
                    this.y - offsetY + 8, 36);
                g.drawImage(this.carImages[3],
                    this.x - offsetX + this.drawOffsetX - 24,
                    this.y - offsetY + 7 + this.bobOffset, Graphics.BOTTOM | Graphics.LEFT);
                this.smoke.render(g, this.x - offsetX + this.drawOffsetX + 16,
                    this.y - offsetY - 5);
                break;
        }
    }

    /**
     * Returns depth rather than y, so setDepthFront can move this character ahead of others
     * standing at the same y.
     */
    public final int getY() {
        return this.depth;
    }

    /**
     * Returns true on the call that reaches the target. Each axis moves moveStep pixels toward it
     * and snaps once within moveStep. For example, x = 100 toward 110 goes 104, 108, then snaps to
     * 110, because 108 is not below 106. The target must lie in the facing's direction; otherwise
     * that axis jumps straight to it on the first call.
     */
    public final boolean moveToward(int targetX, int targetY) {
        // Keep the shared view position on this character
        GameUtils.focusX = this.x;
        GameUtils.focusY = this.y;
        GameUtils.focusGridX = this.gridX;
        GameUtils.focusGridY = this.gridY;

        this.world.refreshView();
        // The walk animation advances on every call, whatever drawMode currently is.
        this.walkFrames[this.facing].update();

        switch (this.facing) {
            case 0:
                // Moving up-right
                this.drawOffsetX = -7;
                // While in the car, the car sprite turns one frame per step but only when
                // frameTick has reached 2, so it turns every third step. Up-facing directions
                // count down and down-facing ones count up, wrapping within 4..7.
                if (this.inCar && this.frameTick > 1) {
                    this.carFrame--;
                    if (this.carFrame < 4) {
                        this.carFrame = 7;
                    }
                }
                if (this.x < targetX - this.moveStep) {
                    this.x += this.moveStep;
                } else {
                    this.x = targetX;
                }
                if (this.y > targetY + this.moveStep) {
                    this.y -= this.moveStep;
                } else {
                    this.y = targetY;
                }
                if (this.x >= targetX && this.y <= targetY) {
                    // While stepsLeft is positive the arrival is still reported but the walk pose
                    // is kept instead of switching to standing.
                    if (this.stepsLeft <= 0) {
                        this.x = targetX;
                        this.y = targetY;
                        this.walkFrames[this.facing].setFrame(0);
                        this.drawMode = 5;
                        if (this.inCar) {
                            this.smoke.hasTarget = false;
                        }
                    }
                    // depth follows y on every step, so the character sorts correctly while
                    // moving.
                    this.depth = this.y;
                    return true;
                }
                this.depth = this.y;
                break;
            case 1:
                // Moving down-right
                this.drawOffsetX = -9;
                if (this.inCar && this.frameTick > 1) {
                    this.carFrame++;
                    if (this.carFrame > 7) {
                        this.carFrame = 4;
                    }
                }
                if (this.x < targetX - this.moveStep) {
                    this.x += this.moveStep;
                } else {
                    this.x = targetX;
                }
                if (this.y < targetY - this.moveStep) {
                    this.y += this.moveStep;
                } else {
                    this.y = targetY;
                }
                if (this.x >= targetX && this.y >= targetY) {
                    if (this.stepsLeft <= 0) {
                        this.x = targetX;
                        this.y = targetY;
                        this.walkFrames[this.facing].setFrame(0);
                        this.drawMode = 5;
                        if (this.inCar) {
                            this.smoke.hasTarget = false;
                        }
                    }
                    this.depth = this.y;
                    return true;
                }
                this.depth = this.y;
                break;
            case 2:
                // Moving down-left
                this.drawOffsetX = 0;
                if (this.inCar && this.frameTick > 1) {
                    this.carFrame++;
                    if (this.carFrame > 7) {
                        this.carFrame = 4;
                    }
                }
                if (this.x > targetX + this.moveStep) {
                    this.x -= this.moveStep;
                } else {
                    this.x = targetX;
                }
                if (this.y < targetY - this.moveStep) {
                    this.y += this.moveStep;
                } else {
                    this.y = targetY;
                }
                if (this.x <= targetX && this.y >= targetY) {
                    if (this.stepsLeft <= 0) {
                        this.x = targetX;
                        this.y = targetY;
                        this.walkFrames[this.facing].setFrame(0);
                        this.drawMode = 5;
                        if (this.inCar) {
                            this.smoke.hasTarget = false;
                        }
                    }
                    this.depth = this.y;
                    return true;
                }
                this.depth = this.y;
                break;
            case 3:
                // Moving up-left
                this.drawOffsetX = -7;
                if (this.inCar && this.frameTick > 1) {
                    this.carFrame--;
                    if (this.carFrame < 4) {
                        this.carFrame = 7;
                    }
                }
                if (this.x > targetX + this.moveStep) {
                    this.x -= this.moveStep;
                } else {
                    this.x = targetX;
                }
                if (this.y > targetY + this.moveStep) {
                    this.y -= this.moveStep;
                } else {
                    this.y = targetY;
                }
                if (this.x <= targetX && this.y <= targetY) {
                    if (this.stepsLeft <= 0) {
                        this.x = targetX;
                        this.y = targetY;
                        this.walkFrames[this.facing].setFrame(0);
                        this.drawMode = 5;
                        if (this.inCar) {
                            this.smoke.hasTarget = false;
                        }
                    }
                    this.depth = this.y;
                    return true;
                }
                this.depth = this.y;
                break;
        }

        // Reached only while still walking; the bob offset flips every third step to make the
        // car bounce by one pixel.
        if (this.inCar) {
            this.frameTick++;
            if (this.frameTick > 2) {
                if (this.bobOffset == 0) {
                    this.bobOffset = 1;
                } else {
                    this.bobOffset = 0;
                }
                this.frameTick = 0;
            }
        }
        return false;
    }

    /**
     * Loads the image sets for character ids 0..3. Any other id matches no case, so name and face
     * stay unset and the animations are built from null arrays. Replaces any animations built
     * earlier.
     */
    public final void loadCharacter(byte characterId) {
        Image[] legFrames = null;
        Image[] legFramesB = null;
        Image[] coinImgs = null;
        Image[] shopSide = new Image[3];
        Image[] shopSideB = new Image[3];

        this.walkFrames = new Animation[4];
        this.shopFrames = new Animation[4];

        switch (characterId) {
            case 0:
                // 【人1】莉娜
                this.name = "莉娜";
                legFrames = Animation.loadImages("/res/player/a", 3);
                legFramesB = Animation.loadImages("/res/player/b", 3);
                coinImgs = Animation.loadImages("/res/player/n", 2);
                shopSide[0] = Animation.loadImage("/res/player/a0");
                shopSide[1] = Animation.loadImage("/res/player/a3");
                shopSide[2] = Animation.loadImage("/res/player/a4");
                shopSideB[0] = Animation.loadImage("/res/player/b0");
                shopSideB[1] = Animation.loadImage("/res/player/b3");
                shopSideB[2] = Animation.loadImage("/res/player/b4");
                this.face = Animation.loadImage("/res/player/faces0");
                this.faceImages = Animation.loadImages("/res/player/i", 2);
                break;
            case 1:
                // 【人2】贝拉
                this.name = "贝拉";
                legFrames = Animation.loadImages("/res/player/c", 3);
                legFramesB = Animation.loadImages("/res/player/d", 3);
                coinImgs = Animation.loadImages("/res/player/o", 2);
                shopSide[0] = Animation.loadImage("/res/player/c0");
                shopSide[1] = Animation.loadImage("/res/player/c3");
                shopSide[2] = Animation.loadImage("/res/player/c4");
                shopSideB[0] = Animation.loadImage("/res/player/d0");
                shopSideB[1] = Animation.loadImage("/res/player/d3");
                shopSideB[2] = Animation.loadImage("/res/player/d4");
                this.face = Animation.loadImage("/res/player/faces1");
                this.faceImages = Animation.loadImages("/res/player/j", 2);
                break;
            case 2:
                // 【人3】依莎
                this.name = "依莎";
                legFrames = Animation.loadImages("/res/player/e", 3);
                legFramesB = Animation.loadImages("/res/player/f", 3);
                coinImgs = Animation.loadImages("/res/player/p", 2);
                shopSide[0] = Animation.loadImage("/res/player/e0");
                shopSide[1] = Animation.loadImage("/res/player/e3");
                shopSide[2] = Animation.loadImage("/res/player/e4");
                shopSideB[0] = Animation.loadImage("/res/player/f0");
                shopSideB[1] = Animation.loadImage("/res/player/f3");
                shopSideB[2] = Animation.loadImage("/res/player/f4");
                this.face = Animation.loadImage("/res/player/faces2");
                this.faceImages = Animation.loadImages("/res/player/k", 2);
                break;
            case 3:
                // 【人4】艾莲
                this.name = "艾莲";
                legFrames = Animation.loadImages("/res/player/g", 3);
                legFramesB = Animation.loadImages("/res/player/h", 3);
                coinImgs = Animation.loadImages("/res/player/q", 2);
                shopSide[0] = Animation.loadImage("/res/player/g0");
                shopSide[1] = Animation.loadImage("/res/player/g3");
                shopSide[2] = Animation.loadImage("/res/player/g4");
                shopSideB[0] = Animation.loadImage("/res/player/h0");
                shopSideB[1] = Animation.loadImage("/res/player/h3");
                shopSideB[2] = Animation.loadImage("/res/player/h4");
                this.face = Animation.loadImage("/res/player/faces3");
                this.faceImages = Animation.loadImages("/res/player/l", 2);
                break;
        }

        // Set up walk animations from leg frames
        this.walkFrames[0] = new Animation(legFramesB, this.frameSequence);
        this.walkFrames[0].setReversed(true);
        this.walkFrames[0].setDelay(150);
        this.walkFrames[1] = new Animation(legFrames, this.frameSequence);
        this.walkFrames[1].setReversed(true);
        this.walkFrames[1].setDelay(150);
        this.walkFrames[2] = new Animation(legFrames, this.frameSequence);
        this.walkFrames[2].setDelay(150);
        this.walkFrames[3] = new Animation(legFramesB, this.frameSequence);
        this.walkFrames[3].setDelay(150);

        // Set up standing animations
        this.shopFrames[0] = new Animation(shopSideB);
        this.shopFrames[0].setReversed(true);
        this.shopFrames[0].setDelay(150);
        this.shopFrames[1] = new Animation(shopSide);
        this.shopFrames[1].setReversed(true);
        this.shopFrames[1].setDelay(150);
        this.shopFrames[2] = new Animation(shopSide);
        this.shopFrames[2].setDelay(150);
        this.shopFrames[3] = new Animation(shopSideB);
        this.shopFrames[3].setDelay(150);

        // Set up overlay and coin animations
        this.overlayImage = Animation.loadImage("/res/player/m0");
        this.coinAnimation = new Animation(coinImgs);
        this.coinAnimation.setDelay(150);
    }

    /**
     * Pans the shared focus toward this character and returns true once the two coincide. The
     * speed is the Manhattan distance divided by 20, clamped to 10..64. For example, a distance of
     * 600 gives 30, 100 gives 10 and 2000 gives 64. Each axis snaps when within speed, so the pan
     * always ends exactly on x, y.
     */
    public final boolean walkToTarget() {
        // Already focused: the view is refreshed, but the grid focus is left as it was.
        if (GameUtils.focusX == this.x && GameUtils.focusY == this.y) {
            this.world.refreshView();
            return true;
        }
        int angle = TrigTable.angleBetween(this.x, this.y,
                                           GameUtils.focusX, GameUtils.focusY);
        int dist = Math.abs(this.x - GameUtils.focusX) +
                   Math.abs(this.y - GameUtils.focusY);
        int speed = dist / 20;
        this.world.refreshView();
        if (speed < 10) {
            speed = 10;
        } else if (speed > 64) {
            speed = 64;
        }
        if (Math.abs(this.x - GameUtils.focusX) > speed) {
            GameUtils.focusX -= TrigTable.scaledCos(angle, speed);
        } else {
            GameUtils.focusX = this.x;
        }
        if (Math.abs(this.y - GameUtils.focusY) > speed) {
            GameUtils.focusY -= TrigTable.scaledSin(angle, speed);
        } else {
            GameUtils.focusY = this.y;
        }
        this.world.snapToRoad();
        if (GameUtils.focusX == this.x && GameUtils.focusY == this.y) {
            // The grid focus is updated only on arrival, so during the pan it still names the
            // previous cell.
            GameUtils.focusGridX = this.gridX;
            GameUtils.focusGridY = this.gridY;
            this.world.refreshView();
            return true;
        }
        return false;
    }

    public final void setDepthFront() {
        // One more than y, so this character compares greater than anything else at the same y.
        // Nothing here sets it back to y.
        this.depth = this.y + 1;
    }

    public final void setDepthBack() {
        this.depth = this.y;
    }

    public final void showDialog(Task callback, String message) {
        setDepthFront();
        // Only portraitMode 1 adds the face image; showPortraitDialog always adds it.
        if (this.portraitMode != 1) {
            engineModule.SceneManager.push(new DialogBox(callback, this, message));
        } else {
            engineModule.SceneManager.push(new DialogBox(callback, this, message, this.face));
        }
    }

    public final void showPortraitDialog(Task callback, String message) {
        setDepthFront();
        engineModule.SceneManager.push(new DialogBox(callback, this, message, this.face));
    }

    /**
     * Automatic turn. A first roll below 20 uses a random item. Otherwise a second roll below 30
     * tries a buy, and anything else may sell. Each trading path needs weekday below 5 and an open
     * market, and every failed check ends the turn.
     */
    public final void decideAction() {
        int roll = GameUtils.randomInRange(0, 100);
        if (roll < 20) {
            if (this.actions.size() > 0) {
                Item item = (Item) this.actions.elementAt(
                    GameUtils.randomInRange(0, this.actions.size() - 1));
                // The item takes over the rest of the turn; no endTurn follows here.
                item.use(this, this.world);
            } else {
                endTurn();
            }
            return;
        }

        roll = GameUtils.randomInRange(0, 100);
        if (roll < 30) {
            // Trading is allowed only while weekday is below 5 and the market is not closed.
            if (GameUtils.weekday < 5 && this.world.marketClosedDays == 0) {
                // The buy dialog is shown only after a purchase; too few shares or too little
                // money end the turn.
                int landIdx = GameUtils.randomInRange(0, this.holdings.length - 1);
                int shares = GameUtils.randomInRange(8, 15);
                // The stock must hold strictly more shares than requested.
                if (this.world.stocks[landIdx].shares > shares) {
                    // Prices are in hundredths: price 2500 for 10 shares costs 250. The purchase
                    // also needs money above cost + 1000, so with 1200 in hand that 250 purchase
                    // is refused.
                    int cost = this.world.stocks[landIdx].price * shares / 100;
                    if (this.money - 1000 > cost) {
                        this.money -= cost;
                        this.world.stocks[landIdx].shares -= shares;
                        this.holdings[landIdx] += shares;
                        this.lastStock = landIdx;
                        // The banner carries a ContinueTask, so the turn goes on after it instead
                        // of ending here.
                        engineModule.SceneManager.push(new SlideBanner("购买了" +
                            this.world.stocks[landIdx].name + "的股票",
                            new ContinueTask(this, this.world),
                            Animation.loadImage("/res/frameword4")));
                        return;
                    }
                }
                endTurn();
            } else {
                endTurn();
            }
            return;
        }

        if (GameUtils.weekday < 5 && this.world.marketClosedDays == 0) {
            if (GameUtils.randomInRange(0, 100) < 60) {
                Vector indices = new Vector();
                for (int i = 0; i < this.holdings.length; i++) {
                    if (this.holdings[i] > 0) {
                        // Held land indices are stored as strings and parsed back with
                        // Integer.parseInt below.
                        indices.addElement(String.valueOf(i));
                    }
                }
                if (indices.size() > 0) {
                    int landIdx;
                    if (GameUtils.randomInRange(0, 100) < 50) {
                        // Sell everything only when nothing was bought this turn
                        if (this.lastStock >= this.holdings.length) {
                            for (int i = 0; i < indices.size(); i++) {
                                landIdx = Integer.parseInt(
                                    (String) indices.elementAt(i));
                                // Each holding sells at price × count / 100, rounded down by
                                // integer division.
                                this.money += this.world.stocks[landIdx].price *
                                              this.holdings[landIdx] / 100;
                                this.holdings[landIdx] = 0;
                            }
                            engineModule.SceneManager.push(new SlideBanner("抛售了手中所有的股票",
                                new ContinueTask(this, this.world),
                                Animation.loadImage("/res/frameword4")));
                        } else {
                            endTurn();
                        }
                    } else {
                        landIdx = Integer.parseInt((String) indices.elementAt(
                            GameUtils.randomInRange(0, indices.size() - 1)));
                        // The land bought this turn is never sold in the same turn; picking it
                        // ends the turn instead.
                        if (this.lastStock != landIdx) {
                            this.money += this.world.stocks[landIdx].price *
                                          this.holdings[landIdx] / 100;
                            this.holdings[landIdx] = 0;
                            engineModule.SceneManager.push(new SlideBanner("抛售了" +
                                this.world.stocks[landIdx].name + "的股票",
                                new ContinueTask(this, this.world),
                                Animation.loadImage("/res/frameword4")));
                        } else {
                            endTurn();
                        }
                    }
                } else {
                    endTurn();
                }
            } else {
                endTurn();
            }
        } else {
            endTurn();
        }
    }

    public final void endTurn() {
        // Clears the purchase marker so that selling everything is allowed again next turn.
        this.lastStock = 100;
        this.world.hud.focus = this.world.hud.diceCup;
        BottomPanel panel = this.world.hud;
        panel.player = this;
        if (!this.inCar) {
            // A character riding the car rolls two dice.
            panel.diceCup.setOneDie();
        } else {
            panel.diceCup.setTwoDice();
        }
        // The dice count is set before rolling so that it applies to this roll. The panel is added
        // to updatables on every call.
        panel.game.updatables.addElement(panel);
        panel.focus = panel.diceCup;
        panel.diceCup.rollAll();
        panel.diceCup.startShake();
        panel.diceCup.lockAllDice();
    }

    public final void setShadow(Image img) {
        this.shadowImage = img;
        // Half the width, rounded down (50 gives 25), used to centre the image on shadowX.
        this.shadowHalfWidth = img.getWidth() >> 1;
        this.shadowX = this.x;
    }

    public final void clearShadow() {
        // Only the image is cleared; drawMode and shadowX keep their values.
        this.shadowImage = null;
    }

    public final int getLeft() {
        // The bounds form a 32 px wide box centred on x, reaching 52 px up from the feet.
        return this.x - 16;
    }

    public final int getTop() {
        return this.y - 52;
    }

    public final int getRight() {
        return this.x + 16;
    }

    public final int getBottom() {
        return this.y;
    }
}
