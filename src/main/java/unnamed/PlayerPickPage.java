/*
 * Scene for picking one of several players. Each update calls walkToTarget on the current pick
 * until it returns true, then records the pick's screen position and shows a marker with its face.
 * Two key pairs step the pick through the array, swapping which player is drawn in front and
 * restarting the walk. Select calls SceneManager.push(null), sends the pick to the back and hands
 * it to the AttachListener.
 */
package unnamed;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PlayerPickPage extends GameModule
{
    /**
     * The key handling keeps index within 0..players.length-1; the constructor reads players[0],
     * so the array must not be empty.
     */
    private byte index;
    
    private byte state;

    private Image banImage;
    
    private int x, y;
    
    private Tycoon[] players;
    
    private AttachListener handler;
    
    public PlayerPickPage(Tycoon[] players, AttachListener target) {
        this.players = players;
        this.handler = target;
        banImage = Animation.loadImage("/res/other/arrowban");
        
        // The initial position comes from player 0, but nothing is drawn until state 1, and update
        // recomputes the position before entering it.
        x = players[0].x - players[0].world.viewX;
        y = players[0].y - players[0].world.viewY;
        
        players[0].setDepthFront();
    }
    
    public final void paint(Graphics g) {
        if (state == 1) {
            g.setClip(0, 0, Display.width, Display.height);
            // The marker's bottom sits 58 pixels above the player's y, and the face sits 61 pixels
            // above and 21 to the left.
            g.drawImage(banImage, x, y - 58, Graphics.BOTTOM | Graphics.HCENTER);
            g.drawImage(players[index].face, x - 21, y - 61, Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    public final void update()
    {
        if (state == 0 && players[index].walkToTarget())
        {
            x = players[index].x - players[index].world.viewX;
            y = players[index].y - players[index].world.viewY;
            state = 1;
        }
    }

    public final void onKeyPressed(int key)
    {
        switch (key) 
        {
        case 16:
        case 4096:
        case 32768:
            // Select is accepted in either state, even while the pick is still walking.
            SceneManager.push(null);
            players[index].setDepthBack();
            handler.onAttach(players[index]);
            break;
            
        case 8:
        case 262144:
            if (index > 0)
            {
                players[index].setDepthBack();
                --index;
                players[index].setDepthFront();
                // Resetting state hides the marker until the new pick's walk completes.
                state = 0;
            }
            break;
            
        case 32:
        case 524288:
            if (index < players.length - 1)
            {
                players[index].setDepthBack();
                ++index;
                players[index].setDepthFront();
                state = 0;
            }
            break;
        }
    }

}
