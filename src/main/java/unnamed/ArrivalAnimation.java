/*
 * Plays an arrival scene. An image slides in from past the right edge of the screen to the
 * player's stop, waits, reveals the player, waits again, then slides off the left edge. The
 * constructor places the player at its slot's stop and points it toward one of two route
 * neighbours chosen at random. It also works out the image's on-screen target from the view.
 * update() steps a four-phase state machine once per frame. After the exit slide it calls
 * SceneManager.push(null) and, for mode 0 or 1, runs a DialogStep with a message that depends on
 * the mode.
 */
package unnamed;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ArrivalAnimation extends GameModule
{
    /**
     * The constructor writes this player's position, grid cell, previousSlot, facing and
     * drawOffsetX.
     */
    private Tycoon player;
    
    private Image image;

    /**
     * Screen position of the image's bottom centre.
     */
    private int x, y;
    
    /**
     * Screen x where the slide-in stops: the player's x minus the world's view x, taken at
     * construction.
     */
    private int targetX;
    
    private byte mode;
    
    private byte phase;
    
    private PlayerController station;

    /**
     * Pixels moved per update in both the slide-in and the slide-out.
     */
    private int slideStep = 10;
    
    private long phaseStartTime;

    private GameWorld game;
    
    public ArrivalAnimation(Tycoon player, Image image, GameWorld game, byte mode) {
        this.player = player;
        this.image = image;
        this.game = game;
        this.mode = mode;
        // The slot at the player's index supplies the stop point and grid cell that become the
        // player's position.
        station = (PlayerController) game.slots.elementAt(player.slot);
        player.x = station.getStopX();
        player.y = station.getStopY();
        player.gridX = station.getGridX();
        player.gridY = station.getGridY();

        // choose facing
        int choice = GameUtils.randomInRange(0, 1);
        // choice is 0 or 1, so only the first two route entries are used and the route must hold
        // at least two.
        byte[] links = station.getRoute();
        player.previousSlot = links[choice];
        PlayerController neighbor = (PlayerController) game.slots.elementAt(links[choice]);
        // The direction from this stop toward the chosen neighbour maps to a facing and a
        // horizontal draw offset; for example, direction 3 gives facing 1 and offset -9. A
        // direction outside 0..3 leaves both unchanged.
        byte dir = GameUtils.getDirection(station.getStopX(), station.getStopY(), neighbor.getStopX(), neighbor.getStopY());

        switch (dir) {
        case 0:
            player.facing = 2;
            player.drawOffsetX = 0;
            break;
        case 1:
            player.facing = 3;
            player.drawOffsetX = -7;
            break;
        case 2:
            player.facing = 0;
            player.drawOffsetX = -7;
            break;
        case 3:
            player.facing = 1;
            player.drawOffsetX = -9;
            break;
        }

        station.refresh(player);

        // The view is refreshed before the screen coordinates below are computed from it.
        game.refreshView();
        targetX = player.x - player.world.viewX;
        y = player.y - game.viewY;
        // Starts 32 pixels past the right edge so the image enters from off screen.
        x = Display.width + 32;
    }
    
    public final void paint(Graphics g) {
        // x and y mark the image's bottom centre.
        g.drawImage(image, x, y, Graphics.BOTTOM | Graphics.HCENTER);
    }

    public final void update()
    {
        switch (phase)
        {                
        // Phase 0 slides left until x is within one step of targetX, then snaps to it. With
        // targetX 100 and x 115: 115 > 110, so x becomes 105; 105 is not > 110, so x snaps to 100.
        case 0:
            if (x > targetX + slideStep)
            {
                x -= slideStep;
            }
            else
            {
                x = targetX;
                phaseStartTime = System.currentTimeMillis();
                phase = 1;
            }
            break;
            
        // Phase 1 waits 700 ms, then shows the player in front and restarts the timer for phase 2.
        case 1:
            if (System.currentTimeMillis() - phaseStartTime > 700)
            {
                player.visible = true;
                player.setDepthFront();
                phaseStartTime = System.currentTimeMillis();
                phase = 2;
            }
            break;

        case 2:
            if (System.currentTimeMillis() - phaseStartTime > 700) {
                phase = 3;
            }
            break;
            
        // Phase 3 slides left until x is at or below -32, fully off screen, before handing off.
        case 3:
            if (x > -32) {
                x -= slideStep;
            }
            else
            {
                SceneManager.push(null);
                if (mode == 0)
                {
                    player.drawMode = 0;
                    new DialogStep(player, game, station, "总算出来了！", mode).run();
                }
                else if (mode == 1)
                {
                    new DialogStep(player, game, station, "旅行结束！", mode).run();
                }
            }
        }
    }

}
