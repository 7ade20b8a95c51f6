package engineModule;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet base of the game and its frame loop. It holds three layers: the main module, a stack
 * of popups above it and the pause layer above all. Keys go to the topmost of them; each frame
 * the pause layer alone is updated while it is set, else the main module and the top popup.
 */
public abstract class SceneManager extends MIDlet implements Runnable {
    /** Milliseconds a frame lasts. */
    private static final int FRAME = 70;

    /**
     * The only instance. The static methods all reach the MIDlet through it, so it is set in the
     * constructor.
     */
    static SceneManager midlet;
    static Display canvas;
    static GameModule main;
    static boolean loaded;
    static boolean loadingShown;
    static final Vector popups = new Vector();
    static GameModule pauseLayer;
    /** Key events waiting for the game thread: the key bit, negative for a release. */
    static final Vector keys = new Vector();

    private final GameModule first;
    private Thread thread;
    volatile boolean running;

    protected SceneManager(GameModule first) {
        midlet = this;
        this.first = first;
        canvas = new Display();
    }

    /** Called when the phone takes the screen away, to pause the game. */
    public void enter() {
    }

    /** Makes m the main module; the popups above the old one are closed. */
    public static synchronized void setScene(GameModule m) {
        // A new main module starts unloaded with no loading frame shown yet. The next tick loads
        // it.
        popups.removeAllElements();
        main = m;
        loaded = false;
        loadingShown = false;
    }

    /** Opens m as a popup above the others; null closes the top popup. */
    public static synchronized void push(GameModule m) {
        if (m != null) {
            popups.addElement(m);
        } else if (!popups.isEmpty()) {
            popups.removeElementAt(popups.size() - 1);
        }
    }

    /** While m is set it alone gets keys and updates, painted above everything; null clears it. */
    public static synchronized void setPauseLayer(GameModule m) {
        pauseLayer = m;
    }

    static synchronized void queueKey(int bit, boolean pressed) {
        // Bit 0 marks a key the game does not use, so it is dropped. The sign can carry press or
        // release because every bit is positive, up to 524288.
        if (bit != 0) {
            keys.addElement(new Integer(pressed ? bit : -bit));
        }
    }

    /** The module that gets keys now. */
    static GameModule target() {
        if (pauseLayer != null) {
            return pauseLayer;
        }
        if (!popups.isEmpty()) {
            return (GameModule) popups.lastElement();
        }
        // Keys arriving while the main module is not yet loaded have no target and are dropped.
        return loaded ? main : null;
    }

    /** One frame: load a new main module, deliver the keys and repeats, update. */
    static synchronized void tick() {
        if (main != null && !loaded) {
            // With a loading screen, the first tick only marks it shown and returns. The screen is
            // painted before load() blocks the next tick.
            if (main.loading != null && !loadingShown) {
                loadingShown = true;
                return;
            }
            GameModule loading = main;
            loading.load();
            // A load that sets another main module leaves that one to load next frame.
            loaded = main == loading;
        }
        while (!keys.isEmpty()) {
            int key = ((Integer) keys.elementAt(0)).intValue();
            keys.removeElementAt(0);
            GameModule t = target();
            // A release stops the repeat before the null-target check, so a dropped release still
            // ends it.
            if (key < 0 && -key == Display.repeatKey) {
                Display.repeatKey = 0;
            }
            if (t == null) {
                continue;
            }
            if (key > 0) {
                t.onKeyPressed(key);
            } else {
                t.onKeyReleased(-key);
            }
        }
        // repeatWait starts at 4 and fires once it drops below 0, on the fifth tick. It stays
        // negative afterwards, so the key repeats every frame until released.
        if (Display.repeatKey != 0 && --Display.repeatWait < 0) {
            GameModule t = target();
            if (t != null) {
                t.onKeyPressed(Display.repeatKey);
            }
        }
        // While paused, the main module and popups are not updated at all.
        if (pauseLayer != null) {
            pauseLayer.update();
            return;
        }
        if (main != null && loaded) {
            main.update();
        }
        // Only the top popup is updated. Popups below it freeze, but the main module keeps
        // running.
        if (!popups.isEmpty()) {
            ((GameModule) popups.lastElement()).update();
        }
    }

    static synchronized void paintAll(Graphics g) {
        if (main != null) {
            // The clip is reset before each layer, since a module may leave it narrowed.
            g.setClip(0, 0, Display.width, Display.height);
            if (loaded) {
                main.paint(g);
            } else if (main.loading != null) {
                main.loading.paint(g);
            }
        }
        // Popups are painted bottom to top, so the newest one lies above the older ones.
        for (int i = 0; i < popups.size(); i++) {
            g.setClip(0, 0, Display.width, Display.height);
            ((GameModule) popups.elementAt(i)).paint(g);
        }
        if (pauseLayer != null) {
            g.setClip(0, 0, Display.width, Display.height);
            pauseLayer.paint(g);
        }
    }

    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            tick();
            canvas.repaint();
            canvas.serviceRepaints();
            // A frame that took 50 ms sleeps 20 ms. One that ran past 69 ms still sleeps 1 ms, so
            // other threads get time.
            long rest = FRAME - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(rest > 1 ? rest : 1);
            } catch (InterruptedException e) {
                // An interrupt ends the game loop for good.
                return;
            }
        }
    }

    protected void startApp() {
        // startApp runs again after a pause. The scene and thread are set up only the first time,
        // while the canvas is made current every time.
        if (thread == null) {
            setScene(first);
            running = true;
            thread = new Thread(this);
            thread.start();
        }
        javax.microedition.lcdui.Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
        enter();
    }

    protected void destroyApp(boolean unconditional) {
        // The loop stops after the frame it is in.
        running = false;
    }
}
