/*
 * An interactive shop built on ChoiceMenu's two buttons. The constructor picks six distinct item
 * kinds at random from 1 to 14, builds one item for each, and lays them out row by row in a 2 x 3
 * grid. The cursor moves within that grid. A key of the 16/4096/32768 group, on release over a
 * filled cell, tries to buy it. Code 8192 closes the shop and advances the turn. The player's
 * money and action list are changed directly, and each purchase outcome ends by pushing null and
 * showing a TextDialog.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;

/**
 * <p>说明: 商店面板</p>
 */
public final class ShopPanel extends ChoiceMenu {
    /**
     * grid[row][column] holds two rows of three items; bought or never-filled cells are null and
     * are drawn as empty buttons.
     */
    private Item[][] grid;
    private Image buttonImage;
    private Image cursorImage;
    private Image iconImage;
    private Image bagIcon;
    private Image frameImage;
    private Animation numberSheet;
    private Vector items;
    private byte cursorX;
    private byte cursorY;
    /**
     * This class's own press latch, set on press and cleared on the matching release; it replaces
     * ChoiceMenu's pressed flag because both key handlers are overridden.
     */
    private boolean busy;
    private Tycoon player;
    private GameWorld world;
    
    public ShopPanel(Tycoon player, GameWorld world) {
        super(Animation.loadImage("/res/module/queding"), Animation.loadImage("/res/module/fanhui"));
        this.player = player;
        this.world = world;
        Vector<Item> pool = new Vector();
        Vector<String> seen = new Vector();
        int kind = GameUtils.randomInRange(1, 14);
        for (int i = 0; i < 6; ++i) {
            // addIfAbsent returns true for a kind already chosen, so the loop rerolls until an
            // unused kind comes up. After six passes, six different kinds have been taken.
            while (addIfAbsent(seen, kind)) {
                kind = GameUtils.randomInRange(1, 14);
            }
            // A kind outside 1 to 14 matches no case and adds nothing, which leaves the pool
            // shorter than six.
            switch (kind) {
                case 1:
                    pool.addElement(new BlackHandItem());
                    break;
                case 2:
                    pool.addElement(new RoadblockProp());
                    break;
                case 3:
                    pool.addElement(new FeidanItem());
                    break;
                case 4:
                    pool.addElement(new MineItem());
                    break;
                case 5:
                    pool.addElement(new HouseCard());
                    break;
                case 6:
                    pool.addElement(new DemolishCard());
                    break;
                case 7:
                    pool.addElement(new ShieldProp());
                    break;
                case 8:
                    pool.addElement(new RedCardItem());
                    break;
                case 9:
                    pool.addElement(new BlackCardItem());
                    break;
                case 10:
                    pool.addElement(new RemoteDice());
                    break;
                case 11:
                    pool.addElement(new DisguiseProp());
                    break;
                case 12:
                    pool.addElement(new WhiteHandProp());
                    break;
                case 13:
                    pool.addElement(new StopSignEffect());
                    break;
                case 14:
                    pool.addElement(new CarProp());
                    break;
            }
        }
        items = pool;
        buttonImage = Animation.loadImage("/res/prop/button");
        cursorImage = Animation.loadImage("/res/panel/finger");
        iconImage = Animation.loadImage("/res/module/icodaoju");
        bagIcon = Animation.loadImage("/res/module/daoju");
        frameImage = Animation.loadImage("/res/frameword1");
        numberSheet = new Animation(Animation.loadImage("/res/number2"), 10, 1);
        // The grid is always 2 x 3, matching the cursor limits of 1 and 2 in onKeyPressed.
        grid = new Item[2][3];
        int idx = 0;
        for (int y = 0; y < grid.length; ++y) {
            for (int x = 0; x < grid[0].length; ++x) {
                // The idx bound keeps a shorter pool from overrunning it; the remaining cells
                // simply stay null.
                if (!items.isEmpty() && idx < items.size()) {
                    grid[y][x] = (Item) items.elementAt(idx);
                    grid[y][x].update();
                    ++idx;
                }
            }
        }
    }
    
    public void drawExtra(Graphics g) {
        for (int y = 0; y < grid.length; ++y) {
            for (int x = 0; x < grid[0].length; ++x) {
                // Cell buttons are bottom-centred at x = 62 + 55 * column and y = 145 + 45 * row,
                // so cell (2, 1) sits at (172, 190). Items are drawn 10 px higher.
                g.drawImage(buttonImage, 62 + x * 55, 145 + y * 45, Graphics.BOTTOM | Graphics.HCENTER);
                if (grid[y][x] != null) {
                    grid[y][x].paint(g, 62 + x * 55, 135 + y * 45, 33);
                }
            }
        }
        // The finger cursor is drawn 8 px right of the cell centre and 17 px above its button's
        // bottom edge.
        g.drawImage(cursorImage, 70 + cursorX * 55, 128 + cursorY * 45, Graphics.TOP | Graphics.LEFT);
        g.drawImage(iconImage, (Display.width >> 1) - 20, 78, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(bagIcon, (Display.width >> 1) + 20, 78, Graphics.VCENTER | Graphics.HCENTER);
        // The name and price box appears only for a filled cell, placed 42 px to the right of the
        // cell's centre. For example, cursor (1, 0) puts the box at x 159, y 86.
        if (grid[cursorY][cursorX] != null) {
            g.drawImage(frameImage, 104 + cursorX * 55, 86 + cursorY * 45, Graphics.TOP | Graphics.HCENTER);
            g.setColor(0);
            PixelFont.drawString(g, grid[cursorY][cursorX].getName(), 104 + cursorX * 55, 89 + cursorY * 45, Graphics.TOP | Graphics.HCENTER);
            GameUtils.drawNumberAligned(g, numberSheet, grid[cursorY][cursorX].getPrice(), 109 + cursorX * 55, 109 + cursorY * 45, 6, Graphics.TOP | Graphics.RIGHT, 3);
        }
    }
    
    public void onKeyPressed(int keyCode) {
        // While a press is pending, further presses are ignored until its release clears busy.
        if (busy) {
            return;
        }
        switch (keyCode) {
            case 2:
            case 65536:
                // Each move is clamped: cursorY stays in 0 to 1 and cursorX in 0 to 2, so grid
                // indexing cannot go out of bounds.
                if (cursorY > 0) {
                    --cursorY;
                }
                return;
            case 8:
            case 262144:
                if (cursorX > 0) {
                    --cursorX;
                }
                return;
            case 128:
            case 131072:
                if (cursorY < 1) {
                    ++cursorY;
                }
                return;
            case 32:
            case 524288:
                if (cursorX < 2) {
                    ++cursorX;
                }
                return;
            case 16:
            case 4096:
            case 32768:
                busy = true;
                // For an empty cell, busy is set but the button image does not change; the release
                // still clears busy.
                if (grid[cursorY][cursorX] != null) {
                    leftChoice = 1;
                    return;
                }
                break;
            case 8192:
                busy = true;
                rightChoice = 1;
            default:
        }
    }
    
    public void onKeyReleased(int keyCode) {
        if (!busy) {
            return;
        }
        switch (keyCode) {
            case 16:
            case 4096:
            case 32768:
                busy = false;
                // The capacity check comes before the money check, so a player with six actions
                // gets the full message even when they can afford the item.
                if (grid[cursorY][cursorX] != null) {
                    leftChoice = 0;
                    if (player.actions.size() < 6) {
                        // The money check allows an exact match, so a player with exactly the
                        // price can still buy.
                        if (player.money >= grid[cursorY][cursorX].getPrice()) {
                            player.money -= grid[cursorY][cursorX].getPrice();
                            // The item is reset, moved into the player's actions, and removed from
                            // the grid, so it cannot be bought twice.
                            grid[cursorY][cursorX].reset();
                            player.actions.addElement(grid[cursorY][cursorX]);
                            grid[cursorY][cursorX] = null;
                            SceneManager.push((GameModule) null);
                            // TextDialog.run advances the turn when it is called back, so every
                            // path through this purchase ends the shop's turn.
                            new TextDialog().show(player, PhraseBank.refundPhrase(), world);
                        }
                        else {
                            SceneManager.push((GameModule) null);
                            new TextDialog().show(player, "没钱买呢！", world);
                        }
                    }
                    else {
                        SceneManager.push((GameModule) null);
                        new TextDialog().show(player, "道具已满了呢！", world);
                    }
                    return;
                }
                break;
            case 8192:
                busy = false;
                rightChoice = 0;
                SceneManager.push((GameModule) null);
                // Leaving through 8192 advances the turn directly, without showing a dialog.
                world.advanceTurn();
            default:
        }
    }
    
    /**
     * Returns true when value is already in seen; otherwise it records the value as a decimal
     * string and returns false.
     */
    private static boolean addIfAbsent(Vector seen, int value) {
        for (int i = 0; i < seen.size(); ++i) {
            String s = (String) seen.elementAt(i);
            int v = Integer.parseInt(s);
            if (v == value) {
                return true;
            }
        }
        seen.addElement(String.valueOf(value));
        return false;
    }
}
