/*
 * Draws a fixed four-item list over a frame, with a finger cursor. The cursor moves with bits
 * 2/65536 and 128/131072 and wraps at both ends. On OK the menu first pops itself with push(null),
 * then either pushes the child module for the chosen item or restarts the session. Bit 8192 skips
 * the choice and restarts the session directly. The game, mode and session are kept only to hand
 * on to those children.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;

/**
 * <p>说明: 系统菜单</p>
 * The in-game menu: save, help, back to the main menu, back to the game. It closes itself before
 * opening a child, which opens it again on its way back.
 */
public final class SystemMenu extends GameModule {
    /**
     * The order matters: the OK handler picks the child by index, and index 3 falls to the default
     * case.
     */
    private static final String[] ITEMS = {"保存游戏", "游戏帮助", "返回主菜单", "返回游戏"};
    private GameWorld game;
    private byte mode;
    private Toast session;
    private Image frame;
    private Image cursor;
    private int selected;

    public SystemMenu(GameWorld game, byte mode, Toast session) {
        this.game = game;
        this.mode = mode;
        this.session = session;
        this.frame = Animation.loadImage("/res/module/kuang2");
        this.cursor = Animation.loadImage("/res/panel/finger");
    }

    public final void paint(Graphics g) {
        g.drawImage(this.frame, Display.width >> 1, 50, Graphics.TOP | Graphics.HCENTER);
        for (int i = 0; i < ITEMS.length; i++) {
            // Rows are 30 px apart, starting at y=100. paint places the cursor with the same
            // spacing so that it lines up with the selected item.
            GameUtils.drawOutlinedText(g, ITEMS[i], Display.width >> 1, 100 + i * 30, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
        }
        // The cursor sits 70 px left of centre; for example, selected 2 gives y = 160.
        g.drawImage(this.cursor, (Display.width >> 1) - 70, 100 + this.selected * 30, Graphics.TOP | Graphics.LEFT);
    }

    public final void onKeyPressed(int key) {
        switch (key) {
            case 2:
            case 65536:
                // Wraps around: from 0 it goes to 3, the last index; the down branch goes from 3
                // back to 0.
                this.selected = this.selected > 0 ? this.selected - 1 : ITEMS.length - 1;
                break;
            case 128:
            case 131072:
                this.selected = this.selected < ITEMS.length - 1 ? this.selected + 1 : 0;
                break;
            case 16:
            case 4096:
            case 32768:
                // push(null) pops this menu off the popup stack first, so the child takes its
                // place instead of stacking above it.
                SceneManager.push(null);
                switch (this.selected) {
                    case 0: SceneManager.push(new SaveRecordAction(this.game, this.mode, this.session)); break;
                    case 1: SceneManager.push(new HelpPage(this.mode, this.game, this.session)); break;
                    case 2: SceneManager.push(new ConfirmReturnMenu()); break;
                    // Index 3 (back to the game) opens no child and only restarts the session.
                    default: this.session.restart(); break;
                }
                break;
            case 8192:
                SceneManager.push(null);
                this.session.restart();
                break;
        }
    }
}
