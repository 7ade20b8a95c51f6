package engineModule;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen canvas of the game and the screen facts every module reads. Raw key codes are
 * turned into the game's key bits: 1..256 the number keys 1..9, 512 '0', 1024 '*', 2048 '#',
 * 4096 left soft key, 8192 right soft key, 32768 fire, 65536/131072/262144/524288 up/down/left/right.
 */
public final class Display extends Canvas {
    /**
     * The screen is fixed at 240 by 320 pixels. Every layer's clip in SceneManager.paintAll is
     * reset to this size.
     */
    public static final int width = 240;
    public static final int height = 320;
    /** Font metrics, set by the MIDlet before the first paint. */
    public static int charWidth;
    public static int lineHeight;

    /** Frames a held key waits before it repeats. */
    private static final int REPEAT_DELAY = 4;
    /**
     * 0 means no key repeats. SceneManager.tick clears it when the held key's release is
     * delivered.
     */
    static int repeatKey;
    static int repeatWait;

    Display() {
        setFullScreenMode(true);
    }

    /** Asks the engine to deliver this held key again every frame until it is released. */
    public static void onKey(int key) {
        // Calling again with the key already repeating keeps its countdown, so the repeat timing
        // does not restart every frame.
        if (repeatKey != key) {
            repeatKey = key;
            repeatWait = REPEAT_DELAY;
        }
    }

    public static void exit() {
        SceneManager.midlet.destroyApp(true);
        SceneManager.midlet.notifyDestroyed();
    }

    public static void platformRequest(String url) throws ConnectionNotFoundException {
        SceneManager.midlet.platformRequest(url);
    }

    /** The game's key bit for a raw key code, 0 for a key the game does not use. */
    int keyBit(int keyCode) {
        if (keyCode >= '1' && keyCode <= '9') {
            // '1' gives bit 1 and '9' gives 1 << 8 = 256.
            return 1 << (keyCode - '1');
        }
        switch (keyCode) {
        case '0':
            return 512;
        case '*':
            return 1024;
        case '#':
            return 2048;
        // Either raw code gives the same soft-key bit.
        case -6:
        case -21:
            return 4096;
        case -7:
        case -22:
            return 8192;
        }
        int action;
        // getGameAction throws on a code that is no valid key. Such a key maps to 0 and is never
        // queued.
        try {
            action = getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return 0;
        }
        switch (action) {
        case FIRE:
            return 32768;
        case UP:
            return 65536;
        case DOWN:
            return 131072;
        case LEFT:
            return 262144;
        case RIGHT:
            return 524288;
        }
        return 0;
    }

    protected void keyPressed(int keyCode) {
        SceneManager.queueKey(keyBit(keyCode), true);
    }

    protected void keyReleased(int keyCode) {
        SceneManager.queueKey(keyBit(keyCode), false);
    }

    protected void paint(Graphics g) {
        SceneManager.paintAll(g);
    }

    /**
     * The phone took the screen away, so the game pauses.
     */
    protected void hideNotify() {
        SceneManager.midlet.enter();
    }
}
