/*
 * A confirm/back menu that shows up to six of the player's items in a 2-by-3 grid with a finger
 * cursor. Presses set busy and mark a button; the matching release clears both and resets every
 * item in player.actions. The release then calls SceneManager.push(null) and either uses the
 * selected item or restarts the toast menu. Grid cells with no item stay null and are skipped when
 * drawing.
 */
package unnamed;

import engineModule.Display;
import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ItemGridPanel extends ChoiceMenu
{
    private GameWorld game;

    /**
     * The cursor cell: the checks in onKeyPressed keep row in 0..1 and col in 0..2.
     */
    private byte row, col;

    private Tycoon player;

    /**
     * Set by a select or back press. While set, presses are ignored; while clear, releases are
     * ignored. So each action needs a press followed by its release.
     */
    private boolean busy;
    
    private Item[][] items;

    private Image fingerImage, iconImage, itemImage, frameImage, buttonImage;

    private Toast menu;

    public ItemGridPanel(Tycoon player, GameWorld game, Toast menu)
    {
        super(Animation.loadImage("/res/module/queding"),
              Animation.loadImage("/res/module/fanhui"));
        this.player = player;
        this.game = game;
        this.menu = menu;

        buttonImage = Animation.loadImage("/res/prop/button");
        fingerImage = Animation.loadImage("/res/panel/finger");
        iconImage = Animation.loadImage("/res/module/icodaoju");
        itemImage = Animation.loadImage("/res/module/daoju");
        frameImage = Animation.loadImage("/res/frameword2");
        items = new Item[2][3];

        int m = 0;

        for (int i = 0; i < items.length; ++i)
        {
            for (int j = 0; j < items[0].length; ++j)
            {
                // m counts items taken so far. With four actions, the first row gets items 0–2,
                // the second row gets item 3, and the last two cells stay null. Items beyond six
                // are not shown. Each taken item is updated once here.
                if (!player.actions.isEmpty() && m < player.actions.size())
                {
                    items[i][j] = (Item) player.actions.elementAt(m);
                    items[i][j].update();
                    ++m;
                }
            }
        }
    }

    public final void drawExtra(Graphics g)
    {
        for (int i = 0; i < items.length; i++)
        {
            for (int j = 0; j < items[0].length; j++)
            {
                // Buttons are 55 pixels apart across and 45 down, starting at x 62. Items are
                // drawn 10 pixels above each button's bottom edge with anchor 33, which is HCENTER
                // | BOTTOM.
                g.drawImage(buttonImage, 62 + j * 55, 145 + i * 45, Graphics.BOTTOM | Graphics.HCENTER);
                if (items[i][j] != null) {
                    items[i][j].paint(g, 62 + j * 55, 135 + i * 45, 33);
                }
            }
        }

        g.drawImage(fingerImage, 70 + col * 55, 128 + row * 45, Graphics.TOP | Graphics.LEFT);

        g.drawImage(iconImage, (Display.width >> 1) - 20, 78, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(itemImage, (Display.width >> 1) + 20, 78, Graphics.VCENTER | Graphics.HCENTER);

        // Only a filled cell shows its name, in a frame above and to the right of it.
        if (items[row][col] != null)
        {
            g.drawImage(frameImage, 100 + col * 55, 95 + row * 45, Graphics.TOP | Graphics.HCENTER);
            g.setColor(0);
            PixelFont.drawString(g, items[row][col].getName(), 100 + col * 55,
                               97 + row * 45, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public final void onKeyPressed(int key)
    {
        if (busy)
        {
            return;
        }

        // Each move accepts two key codes and stops at the grid edge rather than wrapping.
        switch (key)
        {
        case 2:
        case 65536:
            if (row > 0)
            {
                --row;
            }
            break;

        case 128:
        case 131072:
            if (row < 1)
            {
                ++row;
            }
            break;

        case 8:
        case 262144:
            if (col > 0)
            {
                --col;
            }
            break;

            case 32:
            case 524288:
                if (col < 2)
                {
                    ++col;
                }
                break;

        // Select on an empty cell still sets busy but leaves leftChoice at 0, so the release only
        // clears busy.
        case 16:
        case 4096:
        case 32768:
            busy = true;
            if (items[row][col] != null) {
                leftChoice = 1;
            }
            break;

        case 8192:
            busy = true;
            rightChoice = 1;
            break;
        }
    }

    public final void onKeyReleased(int key)
    {
        if (!busy)
        {
            return;
        }

        switch (key)
        {
        case 16:
        case 4096:
        case 32768:
            busy = false;
            if (items[row][col] != null)
            {
                leftChoice = 0;
                // Items are reset and the scene call made before use runs.
                releaseItems();
                SceneManager.push(null);
                items[row][col].use(player, game);
            }
            break;

        case 8192:
            busy = false;
            rightChoice = 0;
            releaseItems();
            SceneManager.push(null);
            menu.restart();
            break;

        }
    }
    
    /**
     * Resets every action in the player's list, not only the six shown.
     */
    private void releaseItems() {
        for (int i = 0; i < player.actions.size(); ++i)
        {
            Item item = (Item) player.actions.elementAt(i);
            item.reset();
        }
    }
}
