/*
 * Plays a frame animation in one of three modes: separate images stepped in order, separate images
 * stepped through a byte cycle of image indices, or one sprite sheet cut into equal cells and
 * shown through a clip. Callers set a delay and call update each tick, which advances at most one
 * frame once more than delay milliseconds have passed. They then call drawAligned to draw the
 * current frame at an anchor, or drawCell to draw a chosen cell. update sets end whenever the
 * sequence wraps, and consumeFinished reports that once.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * 帧动画，单sprite直接播放的实现
 */
public final class Animation {

    /**
     * 帧序列的Image
     */
    private Image image;

    /**
     * 图片集
     */
    private Image[] frames;

    /**
     * 当前帧
     */
    private int frame;

    /**
     * 当前帧所在行
     */
    private int column;

    /**
     * 总帧数
     */
    private int frameCount;

    /**
     * 帧序列的行数
     */
    private int rows;

    /**
     * 每帧的宽度
     */
    private int frameWidth;

    /**
     * 每帧的高度
     */
    private int frameHeight;

    /**
     * 帧序列X偏移量
     */
    private int offsetX;

    /**
     * 帧序列Y偏移量
     */
    private int offsetY;

    /**
     * 延迟
     */
    private int delay;

    /**
     * 上一次时间
     */
    private long lastTime;

    /**
     * 是否使用图片集
     */
    private boolean looping;

    /**
     * Set by update on each wrap back to the start and kept until consumeFinished clears it.
     */
    private boolean end;

    /**
     * Image indices played in order in cycle mode; each entry must be a valid index into frames.
     */
    private byte[] cycle;

    /**
     * When set, drawAligned in the image-array modes draws mirrored through drawSprite; sheet mode
     * ignores it.
     */
    private boolean reverse;

    /**
     * True only after the cycle constructor; it makes update step cycleIndex through cycle instead
     * of stepping frame.
     */
    private boolean cycleMode;

    /**
     * Position in cycle; as a byte it cannot pass 127, so cycle must hold at most 127 entries for
     * the wrap test to be reached.
     */
    private byte cycleIndex;

    /**
     * 实例化带帧序列Image的Animation的构造函数
     * 
     * @param images
     *            帧序列动画的Image数组
     */
    public Animation(final Image[] images) {
        // Image-array mode: frame indexes frames directly, so the array must not be empty when
        // drawing.
        this.frames = images;
        this.frameCount = frames.length;
        this.looping = true;
    }

    /**
     * 实例化带帧序列Image的Animation的构造函数
     * 
     * @param image
     *            带帧序列动画的Image
     * @param col
     *            帧序列
     * @param row
     *            行数
     */
    public Animation(final Image image, final int col, final int row) {
        // Sheet mode: cell size uses integer division, e.g. a 120x40 image with col 4 and row 2
        // gives 30x20 cells, and any remainder pixels are never shown.
        this.image = image;
        this.frameCount = col;
        this.rows = row;
        this.frameWidth = image.getWidth() / col;
        this.frameHeight = image.getHeight() / row;
        looping = false;
    }

    /**
     * 实例化队列的Animation的构造函数
     * 
     * @param images
     *            Animation的Image数组
     * @param cycle
     *            播放循环
     */
    public Animation(final Image[] images, final byte[] cycle) {
        // Cycle mode: frameCount is the cycle length, not the image count, so a wrap comes after
        // every cycle entry is shown once; cycle must not be empty.
        this.frames = images;
        this.cycle = cycle;
        // In cycle mode, frame holds an image index taken from cycle, and cycleIndex tracks the position
        // within cycle.
        this.frame = cycle[0];
        this.frameCount = cycle.length;
        looping = true;
        cycleMode = true;
    }

    /**
     * Loads name plus ".png" as a resource; on any failure it prints the name and stack trace and
     * returns null, so callers must allow null.
     */
    public static Image loadImage(final String name) {
        try {
            return Image.createImage(name + ".png");
        } catch (Exception e) {
            System.out.println("loadImage error " + name);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends 0 to len-1 to name, e.g. "walk" with len 3 loads walk0.png, walk1.png and walk2.png;
     * failed entries stay null.
     */
    public static Image[] loadImages(final String name, final int len) {
        Image[] images = new Image[len];
        for (int i = 0; i < len; i++) {
            images[i] = loadImage(name + i);
        }
        return images;
    }

    /**
     * 设置更新频率
     * 
     * @param timeDelay
     *            延迟
     */
    public final void setDelay(final int timeDelay) {
        // Milliseconds between steps; with 0, update steps whenever the clock has moved past
        // lastTime.
        this.delay = timeDelay;
    }

    /**
     * 绘制图片
     * 
     * @param g
     *            Graphics对象
     * @param x
     *            x位置
     * @param y
     *            y位置
     * @param anchor
     *            绘制位置锚点
     */
    public final void drawAligned(final Graphics g, final int x, final int y,
            final int anchor) {
        // In the image-array modes the anchor goes straight to drawImage or drawSprite.
        if (looping) {
            if (!reverse) {
                g.drawImage(frames[frame], x, y, anchor);
            } else {
                drawSprite(g, frames[frame], x, y, anchor);
            }
        } else {
            // Sheet mode clips to the cell's rectangle at the anchored point and draws the whole
            // sheet shifted by offsetX and offsetY, so only the current cell shows. With 30-wide
            // cells and offsetX 60, sheet pixels 60 to 89 land in the clip at x to x+29. Other
            // anchors draw nothing.
            switch (anchor) {
                case Graphics.TOP | Graphics.LEFT:
                    g.setClip(x, y, frameWidth, frameHeight);
                    g.drawImage(image, x - offsetX, y - offsetY,
                            Graphics.LEFT | Graphics.TOP);
                    break;
                case Graphics.BOTTOM | Graphics.LEFT:
                    // Bottom anchors move clip and sheet up one frame height, making y the cell's
                    // bottom edge.
                    g.setClip(x, y - frameHeight, frameWidth, frameHeight);
                    g.drawImage(image, x - offsetX, y - frameHeight - offsetY,
                            Graphics.LEFT | Graphics.TOP);
                    break;
                // Right anchors move left one frame width, making x the cell's right edge.
                case Graphics.RIGHT | Graphics.BOTTOM:
                    g.setClip(x - frameWidth, y - frameHeight, frameWidth,
                            frameHeight);
                    g.drawImage(image, x - frameWidth - offsetX, y
                            - frameHeight - offsetY, Graphics.LEFT
                            | Graphics.TOP);
                    break;
                case Graphics.RIGHT | Graphics.TOP:
                    g.setClip(x - frameWidth, y, frameWidth, frameHeight);
                    g.drawImage(image, x - frameWidth - offsetX, y - offsetY,
                            Graphics.LEFT | Graphics.TOP);
                    break;
                case Graphics.TOP | Graphics.HCENTER:
                    // HCENTER moves left by half the width via a shift, e.g. 15 for a 31-pixel
                    // cell.
                    g.setClip(x - (frameWidth >> 1), y, frameWidth, frameHeight);
                    g.drawImage(image, x - (frameWidth >> 1) - offsetX, y
                            - offsetY, Graphics.LEFT | Graphics.TOP);
                    break;
                case Graphics.BOTTOM | Graphics.HCENTER:
                    g.setClip(x - (frameWidth >> 1), y - frameHeight, frameWidth,
                            frameHeight);
                    g.drawImage(image, x - (frameWidth >> 1) - offsetX, y
                            - frameHeight - offsetY, Graphics.LEFT
                            | Graphics.TOP);
                    break;
                case Graphics.VCENTER | Graphics.HCENTER:
                    g.setClip(x - (frameWidth >> 1), y - (frameHeight >> 1),
                            frameWidth, frameHeight);
                    g.drawImage(image, x - (frameWidth >> 1) - offsetX, y
                            - (frameHeight >> 1) - offsetY, Graphics.LEFT
                            | Graphics.TOP);
                    break;
            }
        }
    }

    /**
     * 绘制图片
     * 
     * @param g
     *            Graphics对象
     * @param x
     *            x位置
     * @param y
     *            y位置
     * @param anchor
     *            绘制位置锚点
     */
    public final void drawCell(final Graphics g, final int x, final int y,
            final int anchor, final int xCount, final int yCount) {
        // Draws a chosen cell without touching the clock; in image-array mode xCount indexes
        // frames and yCount is unused. In sheet mode xCount 1 and yCount 2 with 30x20 cells give
        // offsets 30 and 40, which overwrite those from update, so a later drawAligned shows this
        // cell until update steps.
        if (looping) {
            g.drawImage(frames[xCount], x, y, anchor);
        } else {
            offsetX = (xCount * frameWidth);
            offsetY = (yCount * frameHeight);
            switch (anchor) {
                case Graphics.TOP | Graphics.LEFT:
                    g.setClip(x, y, frameWidth, frameHeight);
                    g.drawImage(image, x - offsetX, y - offsetY,
                            Graphics.LEFT | Graphics.TOP);
                    break;
                case Graphics.BOTTOM | Graphics.LEFT:
                    g.setClip(x, y - frameHeight, frameWidth, frameHeight);
                    g.drawImage(image, x - offsetX, y - frameHeight - offsetY,
                            Graphics.LEFT | Graphics.TOP);
                    break;
                case Graphics.RIGHT | Graphics.BOTTOM:
                    g.setClip(x - frameWidth, y - frameHeight, frameWidth,
                            frameHeight);
                    g.drawImage(image, x - frameWidth - offsetX, y
                            - frameHeight - offsetY, Graphics.LEFT
                            | Graphics.TOP);
                    break;
                case Graphics.RIGHT | Graphics.TOP:
                    g.setClip(x - frameWidth, y, frameWidth, frameHeight);
                    g.drawImage(image, x - frameWidth - offsetX, y - offsetY,
                            Graphics.LEFT | Graphics.TOP);
                    break;
                case Graphics.TOP | Graphics.HCENTER:
                    g.setClip(x - (frameWidth >> 1), y, frameWidth, frameHeight);
                    g.drawImage(image, x - (frameWidth >> 1) - offsetX, y
                            - offsetY, Graphics.LEFT | Graphics.TOP);
                    break;
                case Graphics.BOTTOM | Graphics.HCENTER:
                    g.setClip(x - (frameWidth >> 1), y - frameHeight, frameWidth,
                            frameHeight);
                    g.drawImage(image, x - (frameWidth >> 1) - offsetX, y
                            - frameHeight - offsetY, Graphics.LEFT
                            | Graphics.TOP);
                    break;
                case Graphics.VCENTER | Graphics.HCENTER:
                    g.setClip(x - (frameWidth >> 1), y - (frameHeight >> 1),
                            frameWidth, frameHeight);
                    g.drawImage(image, x - (frameWidth >> 1) - offsetX, y
                            - (frameHeight >> 1) - offsetY, Graphics.LEFT
                            | Graphics.TOP);
                    break;
            }
        }
    }

    /**
     * 水平镜像绘制图片
     */
    public static void drawSprite(final Graphics g, final Image image, final int x,
            final int y, final int anchor) {
        // A new Sprite is built on every call. setTransform keeps the reference pixel, by default
        // the untransformed top-left corner, fixed on screen, so after mirroring the image extends
        // left of the set position. Left and centred anchors therefore add the full or half width;
        // anchors outside the seven cases draw nothing.
        final Sprite sprite = new Sprite(image);
        switch (anchor) {
            case Graphics.TOP | Graphics.LEFT:
                // A 40-wide image at x 10 is positioned at 50, so the flipped image falls back
                // over x 10 to 50.
                sprite.setPosition(x + image.getWidth(), y);
                sprite.setTransform(Sprite.TRANS_MIRROR);
                sprite.paint(g);
                break;
            case Graphics.BOTTOM | Graphics.HCENTER:
                sprite.setPosition(x + (image.getWidth() >> 1), y
                        - image.getHeight());
                sprite.setTransform(Sprite.TRANS_MIRROR);
                sprite.paint(g);
                break;
            case Graphics.TOP | Graphics.RIGHT:
                // For right anchors the set position is already the right edge, so no width is
                // added.
                sprite.setPosition(x, y);
                sprite.setTransform(Sprite.TRANS_MIRROR);
                sprite.paint(g);
                break;
            case Graphics.VCENTER | Graphics.LEFT:
                sprite.setPosition(x + image.getWidth(), y - (image.getHeight() >> 1));
                sprite.setTransform(Sprite.TRANS_MIRROR);
                sprite.paint(g);
                break;
            case Graphics.VCENTER | Graphics.HCENTER:
                sprite.setPosition(x + (image.getWidth() >> 1), y
                        - (image.getHeight() >> 1));
                sprite.setTransform(Sprite.TRANS_MIRROR);
                sprite.paint(g);
                break;
            case Graphics.VCENTER | Graphics.RIGHT:
                sprite.setPosition(x, y - (image.getHeight() >> 1));
                sprite.setTransform(Sprite.TRANS_MIRROR);
                sprite.paint(g);
                break;
            case Graphics.BOTTOM | Graphics.LEFT:
                sprite.setPosition(x + image.getWidth(), y - image.getHeight());
                sprite.setTransform(Sprite.TRANS_MIRROR);
                sprite.paint(g);
                break;
        }
    }

    /**
     * 帧动画更新
     */
    public final void update() {
        // lastTime starts at 0, so the first call steps at once; however long the gap, a call
        // steps only one frame.
        if (looping) {
            if (!cycleMode) {
                if (lastTime + delay < System.currentTimeMillis()) {
                    frame++;
                    // With 4 frames the fifth step shows frame 0 and marks one full play.
                    if (frame >= frameCount) {
                        frame = 0;

                        end = true;
                    }
                    lastTime = System.currentTimeMillis();
                }
            } else {
                // Example: cycle {2,0,1} starts on image 2, steps show 0 and 1, then the wrap
                // shows 2 again and sets end.
                if (lastTime + delay < System.currentTimeMillis()) {
                    cycleIndex++;
                    // When cycleIndex wraps, it returns to 0 before indexing, so the cycle repeats from
                    // its first entry.
                    if (cycleIndex >= frameCount) {
                        frame = 0;
                        cycleIndex = 0;
                        end = true;
                    }
                    frame = cycle[cycleIndex];
                    lastTime = System.currentTimeMillis();
                }
            }
        } else {
            // Sheet mode steps frame along a row and recomputes the offsets drawAligned uses, e.g.
            // frame 2 of 30-wide cells gives offsetX 60.
            if (lastTime + delay < System.currentTimeMillis()) {
                frame++;
                if (frame >= frameCount) {
                    frame = 0;
                    end = true;
                }
                if (0 >= rows) {
                    column = 0;
                }
                offsetX = (frame * frameWidth);
                offsetY = (column * frameHeight);
                lastTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * 设置帧序列帧
     * 
     * @param i
     *            帧序列帧
     */
    public final void setFrame(final int i) {
        // Offsets are only recomputed in update, so in sheet mode drawAligned keeps the old cell
        // until the next step; in cycle mode the value is an image index, not a cycle position.
        this.frame = i;
    }

    /**
     * Mirroring applies only to drawAligned in the image-array modes.
     */
    public final void setReversed(final boolean x) {
        reverse = true;
    }

    /**
     * is the end of a frame
     * 
     * @return frame finished
     */
    public final boolean consumeFinished() {
        // Returns true once per recorded wrap and clears the flag, so polling each tick sees each
        // end once.
        if (end) {
            end = false;
            return true;
        } else {
            return false;
        }
    }
}
