/*
 * A slider at the right edge that pans the map focus. Each press of the up codes (2, 65536) or
 * down codes (128, 131072) moves the point by speed and shifts focusX and focusY by step, snapping
 * to a road each time. Releasing one of those codes sets motion, and tick then glides the point
 * back to targetY and the focus back to the player's position. While idle, tick animates the
 * bobbing cursor. Every tick keeps the panel pointer beside the point and refreshes the view.
 */
package unnamed;

import engineModule.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Vertical slider whose point moves between topY and bottomY while GameUtils.focusX and GameUtils.focusY
 * shift together, then return to the current character's position on release.
 */
public final class SliderPanel implements InputHandler
{
    /**
     * topY and bottomY bound the point, targetY is the middle it returns to, and barY is the bar's
     * bottom edge. x is the point's right edge, set to the screen width.
     */
    private int x, y, topY, bottomY, targetY, barY;

    /**
     * 0 is idle; 1 glides down after an up move; 2 glides up after a down move.
     */
    private byte motion;

    /**
     * A press moves y by speed (2) and the focus by step (8); a gliding tick moves each five times
     * as far, 10 and 40. pointIndex picks the point image: 1 after reset, 0 after the left or 8192
     * code.
     */
    private byte speed, step, pointIndex;

    private Image barImage;

    private Image[] pointImages;

    private BottomPanel panel;

    public BobbingArrow cursor;

    public SliderPanel(BottomPanel panel) {
        this.panel = panel;

        barImage = Animation.loadImage("/res/panel/bar");
        pointImages = Animation.loadImages("/res/panel/point", 2);

        speed = 2;
        step = 8;

        barY = Display.height - 60;
        topY = 62;
        // Example: with a point image 20 pixels tall, bottomY is 222 and targetY is 62 + 80 - 10 =
        // 132.
        bottomY = 242 - pointImages[0].getHeight();
        targetY = topY + ((bottomY - topY) >> 1)
                - (pointImages[0].getHeight() >> 1);

        x = Display.width;
        y = targetY;

        cursor = new BobbingArrow(x - 15, targetY + 10);
    }

    public final void paint(Graphics g)
    {
        g.drawImage(barImage, Display.width, barY, Graphics.RIGHT
                | Graphics.BOTTOM);

        g.drawImage(pointImages[pointIndex], x, y, Graphics.TOP
                | Graphics.RIGHT);

        cursor.draw(g);
    }

    public final void tick()
    {
        if (motion == 1)
        {
            // y moves down 10 per tick until it is within 10 of targetY, then snaps and starts the
            // cursor. From y 110 with target 132: 120, then 130, then it snaps to 132.
            if (y < targetY - speed * 5) {
                y += speed * 5;
            } else {
                y = targetY;
                cursor.start();
            }

            // Undoes the press direction for each facing. An up press under facing 0 or 2 raised
            // focusX and lowered focusY, so here focusX comes down and focusY goes up.
            switch (panel.player.facing)
            {
            case 0:
            case 2:
                // Each tick moves focusX and focusY by up to 40 toward the character's x and y, and
                // snaps once within 40.
                if (GameUtils.focusX > panel.player.x + step * 5) {
                    GameUtils.focusX -= step * 5;
                } else {
                    GameUtils.focusX = panel.player.x;
                }

                if (GameUtils.focusY < panel.player.y - step * 5) {
                    GameUtils.focusY += step * 5;
                } else {
                    GameUtils.focusY = panel.player.y;
                }
                break;
            case 1:
            case 3:
                if (GameUtils.focusX < panel.player.x - step * 5) {
                    GameUtils.focusX += step * 5;
                } else {
                    GameUtils.focusX = panel.player.x;
                }

                if (GameUtils.focusY < panel.player.y - step * 5) {
                    GameUtils.focusY += step * 5;
                } else {
                    GameUtils.focusY = panel.player.y;
                }
                break;
            }

            // Snaps after each focus change, as the key handlers do.
            panel.game.snapToRoad();

            // Only y and focusY are checked; focusX may still differ if it snapped early.
            if (y == targetY && GameUtils.focusY == panel.player.y) {
                motion = 0;
            }
        }
        else if (motion == 2)
        {
            // Mirrors the motion 1 branch, with every y and focusY move reversed.
            if (y > targetY + speed * 5) {
                y -= speed * 5;
            } else {
                y = targetY;
                cursor.start();
            }

            switch (panel.player.facing)
            {
            case 0:
            case 2:
                if (GameUtils.focusX < panel.player.x - step * 5) {
                    GameUtils.focusX += step * 5;
                } else {
                    GameUtils.focusX = panel.player.x;
                }

                if (GameUtils.focusY > panel.player.y + step * 5) {
                    GameUtils.focusY -= step * 5;
                } else {
                    GameUtils.focusY = panel.player.y;
                }
                break;
            case 1:
            case 3:

                if (GameUtils.focusX > panel.player.x + step * 5) {
                    GameUtils.focusX -= step * 5;
                } else {
                    GameUtils.focusX = panel.player.x;
                }

                if (GameUtils.focusY > panel.player.y + step * 5) {
                    GameUtils.focusY -= step * 5;
                } else {
                    GameUtils.focusY = panel.player.y;
                }

                break;
            }

            panel.game.snapToRoad();

            if (y == targetY && GameUtils.focusY == panel.player.y) {
                motion = 0;
            }
        }
        else
        {
            cursor.update();
        }

        // The pointer follows the point 5 pixels left and 5 down on every tick, idle or gliding.
        panel.pointer.setPosition(x - 5, y + 5);
        panel.game.refreshView();
    }

    /**
     * Called when focus arrives: shows the pointer, clears any glide and selects point image 1.
     */
    public final void reset()
    {
        panel.pointer.visible = true;
        panel.pointer.setPosition(x - 5, y + 5);
        motion = 0;
        pointIndex = 1;
    }

    public final void onKeyPressed(int key)
    {
        switch (key)
        {
        case 2:
        case 65536:
            cursor.stop();
            // The cursor stops on any press, but nothing moves while a glide is running.
            if (motion == 0)
            {
                // Held keys move 2 pixels per press; focusX and focusY change by 8, with focusX's sign
                // set by facing.
                Display.onKey(key);

                // Moves stop within speed of topY, and y is pinned there instead. With topY 62, y
                // 64 is not > 64, so y becomes 62 and the focus stays put.
                if (y > topY + speed)
                {
                    // While the car is blocked, neither y nor the focus change.
                    if (!panel.game.isCarBlocked())
                    {
                        y -= speed;

                        switch (panel.player.facing)
                        {
                        case 0:
                        case 2:
                            GameUtils.focusX += step;
                            GameUtils.focusY -= step;
                            break;
                        case 1:
                        case 3:
                            GameUtils.focusX -= step;
                            GameUtils.focusY -= step;
                            break;
                        }

                        panel.game.snapToRoad();
                    }
                }
                else
                {
                    y = topY;
                }
            }
            break;

        case 8:
        case 262144:
            // Focus goes back to the dice cup only when no glide is running, but the point image
            // changes either way.
            if (motion == 0)
            {
                cursor.stop();
                panel.focus = panel.diceCup;
                panel.focus.reset();
            }
            pointIndex = 0;
            break;

            // These select codes are consumed here without any effect.
            case 16:
            case 32768:
                return;

        case 128:
        case 131072:
            cursor.stop();
            if (motion == 0)
            {
                Display.onKey(key);

                if (y < bottomY - speed)
                {
                    if (!panel.game.isCarBlocked())
                    {
                        y += speed;

                        switch (panel.player.facing)
                        {
                        case 0:
                        case 2:
                            GameUtils.focusX -= step;
                            GameUtils.focusY += step;
                            break;
                        case 1:
                        case 3:
                            GameUtils.focusX += step;
                            GameUtils.focusY += step;
                            break;
                        }

                        panel.game.snapToRoad();
                    }
                }
                else
                {
                    y = bottomY;
                }
            }
            break;

        case 8192:
            if (motion == 0)
            {
                cursor.stop();
                panel.focus = panel.diceCup;
                panel.focus.reset();
            }
            pointIndex = 0;
            break;
        }
    }

    public final void onKeyReleased(int key)
    {
        // Any release of an up or down code starts a glide, even if the press moved nothing.
        switch (key)
        {
        case 2:
        case 65536:
            motion = 1;
            break;

        case 128:
        case 131072:
            motion = 2;
            break;
        }
    }
}
