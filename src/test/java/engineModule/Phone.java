package engineModule;

import org.microemu.app.Headless;

/**
 * Test helper: the game's MIDlet started once in MicroEmulator (headless, in this process, with
 * the record stores in memory), driven by the game's key bits and frames.
 */
public final class Phone {
    private static boolean started;

    /** Starts the game once; later calls return at once. */
    public static synchronized void start() throws InterruptedException {
        if (!started) {
            started = true;
            Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "unnamed.StartScene"});
        }
        // Later calls still wait here, so each test class sees a loaded main module.
        while (SceneManager.main == null || !SceneManager.loaded) {
            Thread.sleep(10);
        }
    }

    /** Presses and releases a key bit, then runs a frame. */
    public static void press(int bit) {
        synchronized (SceneManager.class) {
            // Down and up are both queued before the tick, so a single frame sees the whole press.
            SceneManager.queueKey(bit, true);
            SceneManager.queueKey(bit, false);
            SceneManager.tick();
        }
    }

    public static void hold(int bit) {
        synchronized (SceneManager.class) {
            SceneManager.queueKey(bit, true);
            SceneManager.tick();
        }
    }

    public static void release(int bit) {
        synchronized (SceneManager.class) {
            SceneManager.queueKey(bit, false);
            SceneManager.tick();
        }
    }

    public static void frames(int n) {
        synchronized (SceneManager.class) {
            for (int i = 0; i < n; i++) {
                SceneManager.tick();
            }
        }
    }

    /** The main module, once it has loaded. */
    public static GameModule main() throws InterruptedException {
        while (true) {
            synchronized (SceneManager.class) {
                if (SceneManager.loaded) {
                    return SceneManager.main;
                }
            }
            // Sleeps outside the lock, so the frame thread can run and finish loading.
            Thread.sleep(10);
        }
    }

    /** The top popup, or the main module when there is none. */
    public static GameModule top() {
        synchronized (SceneManager.class) {
            return SceneManager.popups.isEmpty() ? SceneManager.main : (GameModule) SceneManager.popups.lastElement();
        }
    }

    public static GameModule pauseLayer() {
        return SceneManager.pauseLayer;
    }

    public static int popups() {
        synchronized (SceneManager.class) {
            return SceneManager.popups.size();
        }
    }

    /** Waits, while the frames run, until the top module is of the given class. */
    public static GameModule waitFor(Class type) throws InterruptedException {
        // Fifteen seconds before giving up; the error names what is on top instead.
        long end = System.currentTimeMillis() + 15000;
        while (!type.isInstance(top())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited for " + type.getName() + ", top is " + top());
            }
            // Sleeps without the lock, letting the frame thread advance the game meanwhile.
            Thread.sleep(10);
        }
        return top();
    }

    /** False once the MIDlet has been destroyed. */
    public static boolean running() {
        return SceneManager.midlet.running;
    }

    public static void pauseApp() {
        SceneManager.midlet.pauseApp();
    }
}
