package unnamed;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The reverse of ArrivalAnimation: a vehicle slides in from the right edge to the player, the
 * player gets in and disappears, the vehicle slides off the left edge and the callback runs.
 */
public final class CarExitScene extends GameModule
{
    private Tycoon player;

    private Image vehicle;

    private Drawable2 callback;

    private int x, y;

    private int targetX;

    private byte phase;

    private int slideStep = 10;

    private long phaseStartTime;

    public CarExitScene(Tycoon player, Image vehicle, Drawable2 callback) {
        this.player = player;
        this.vehicle = vehicle;
        this.callback = callback;
        // The view is refreshed first, so the screen position below matches what is drawn now.
        player.world.refreshView();
        targetX = player.x - player.world.viewX;
        y = player.y - player.world.viewY;
        // The vehicle starts 32 px past the right edge, out of sight.
        x = Display.width + 32;
    }

    public final void paint(Graphics g) {
        g.drawImage(vehicle, x, y, Graphics.BOTTOM | Graphics.HCENTER);
    }

    public final void update() {
        switch (phase) {
        case 0:
            // Within one step of the target it snaps there and never overshoots. For example, from
            // 272 toward 100 it takes 17 steps of 10 and then snaps.
            if (x > targetX + slideStep) {
                x -= slideStep;
            } else {
                x = targetX;
                phaseStartTime = System.currentTimeMillis();
                phase = 1;
            }
            break;
        case 1:
            // Holds for 700 ms before the player gets in, then another 700 ms before leaving.
            if (System.currentTimeMillis() - phaseStartTime > 700) {
                player.visible = false;
                phaseStartTime = System.currentTimeMillis();
                phase = 2;
            }
            break;
        case 2:
            if (System.currentTimeMillis() - phaseStartTime > 700) {
                phase = 3;
            }
            break;
        case 3:
            // The vehicle slides until it is 32 px past the left edge.
            if (x > -32) {
                x -= slideStep;
            } else {
                // The scene is closed before the callback, so a popup the callback pushes stays
                // open.
                SceneManager.push(null);
                callback.invoke();
            }
        }
    }
}
