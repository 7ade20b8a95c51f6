package engineModule;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game: the main module, a popup or the pause layer. The engine loads it once,
 * then each frame hands it the keys, updates it and paints it.
 */
public class GameModule {
    /** Painted for one frame while the engine loads this module, or null. */
    GameModule loading;

    public GameModule() {
    }

    /**
     * The loading screen is painted for one frame before load() runs, because SceneManager.tick
     * returns early once for it.
     */
    public GameModule(GameModule loadingScreen) {
        loading = loadingScreen;
    }

    /** Called once, before the first update and paint of a main module. */
    public void load() {
    }

    public void update() {
    }

    public void paint(Graphics g) {
    }

    /** key is one of the game's key bits (Display.keyBit). */
    public void onKeyPressed(int key) {
    }

    public void onKeyReleased(int key) {
    }
}
