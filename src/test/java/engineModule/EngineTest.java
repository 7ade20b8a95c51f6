/*
 * Starts a probe MIDlet once in headless MicroEmulator, then drives the engine frame by frame from
 * the test thread while holding the SceneManager class lock. Each Probe writes its calls to one
 * shared buffer, and frames clears that buffer before ticking, so each assertion reads exactly
 * what those frames called, in order. The tests cover key-code-to-bit mapping, key repeat, the
 * popup stack, the loading module, the pause layer and the phone pause hook.
 */
package engineModule;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/** The engine rules the game rests on, on MicroEmulator's MIDP implementation. */
public class EngineTest {
    /** Writes each call it gets into the shared log. */
    public static class Probe extends GameModule {
        /**
         * Static and shared by every Probe, so one string records the calls of all modules in the
         * order they happen.
         */
        static final StringBuffer log = new StringBuffer();
        final String name;

        public Probe(String name) {
            this.name = name;
        }

        public void load() {
            log.append(name).append(".load ");
        }

        public void update() {
            log.append(name).append(".update ");
        }

        public void onKeyPressed(int key) {
            log.append(name).append(".press").append(key).append(' ');
        }

        public void onKeyReleased(int key) {
            log.append(name).append(".release").append(key).append(' ');
        }
    }

    /** The MIDlet MicroEmulator starts for these tests. */
    public static class ProbeMidlet extends SceneManager {
        /**
         * Counts enter calls. The pause test expects one from the MIDlet pause and one from the
         * canvas hiding.
         */
        static int entered;

        public ProbeMidlet() {
            super(new Probe("first"));
        }

        public void enter() {
            entered++;
        }
    }

    @BeforeClass
    public static void startPhone() throws Exception {
        // Runs the MIDlet in this process with the system class loader, so the tests see the same
        // static SceneManager state.
        org.microemu.app.Headless.main(new String[] {"--usesystemclassloader", ProbeMidlet.class.getName()});
        // Waits for the canvas and the first module's load before any test touches the engine.
        while (SceneManager.canvas == null || !SceneManager.loaded) {
            Thread.sleep(20);
        }
    }

    /** Runs frames on the test thread while the frame thread waits; returns what they logged. */
    private static String frames(int n) {
        Probe.log.setLength(0);
        for (int i = 0; i < n; i++) {
            SceneManager.tick();
        }
        return Probe.log.toString().trim();
    }

    @Test
    public void keyCodesBecomeKeyBits() {
        synchronized (SceneManager.class) {
            SceneManager.setScene(new Probe("m"));
            // This first frame runs m.load, so the key checks below see only key and update calls.
            frames(1);
            Display d = SceneManager.canvas;
            int[] codes = {'1', '5', '9', '0', '*', '#', -6, -7, -5, -1, -2, -3, -4};
            int[] bits = {1, 16, 256, 512, 1024, 2048, 4096, 8192, 32768, 65536, 131072, 262144, 524288};
            for (int i = 0; i < codes.length; i++) {
                d.keyPressed(codes[i]);
                d.keyReleased(codes[i]);
                // Each key reaches the module on the next frame, before update: press, then
                // release, then one update. For example, code -5 gives "m.press32768
                // m.release32768 m.update".
                assertEquals("m.press" + bits[i] + " m.release" + bits[i] + " m.update", frames(1));
            }
            assertEquals(Canvas.FIRE, d.getGameAction(-5));
        }
    }

    @Test
    public void heldKeyRepeatsUntilReleased() {
        synchronized (SceneManager.class) {
            SceneManager.setScene(new Probe("m"));
            frames(1);
            SceneManager.canvas.keyPressed(-1);
            frames(1);
            // With -1 still held, these two calls show up as presses only after four plain update
            // frames, one press per frame.
            Display.onKey(65536);
            Display.onKey(65536);
            assertEquals("m.update m.update m.update m.update m.press65536 m.update m.press65536 m.update", frames(6));
            SceneManager.canvas.keyReleased(-1);
            // After the release comes through, no more repeated presses follow.
            assertEquals("m.release65536 m.update m.update", frames(2));
        }
    }

    @Test
    public void popupsStackAboveTheMainModule() {
        synchronized (SceneManager.class) {
            SceneManager.setScene(new Probe("m"));
            // setScene makes load run before the new main module's first update.
            assertEquals("m.load m.update", frames(1));
            SceneManager.push(new Probe("a"));
            SceneManager.push(new Probe("b"));
            SceneManager.canvas.keyPressed('2');
            // Keys go only to the top popup. Each frame updates the main module and then only the
            // top popup, so a, below b, gets no update.
            assertEquals("b.press2 m.update b.update", frames(1));
            SceneManager.push(null);
            assertEquals("m.update a.update", frames(1));
            SceneManager.push(null);
            // This pops an already empty stack; the test expects no error, and keys then go back
            // to the main module.
            SceneManager.push(null);
            SceneManager.canvas.keyPressed('2');
            assertEquals("m.press2 m.update", frames(1));
            SceneManager.push(new Probe("c"));
            // setScene drops the pending popup c, so the next frame logs only n.
            SceneManager.setScene(new Probe("n"));
            assertEquals("n.load n.update", frames(1));
        }
    }

    @Test
    public void loadingModuleShowsForOneFrameBeforeLoad() {
        synchronized (SceneManager.class) {
            SceneManager.setScene(new GameModule(new Probe("loading")) {
                public void load() {
                    Probe.log.append("load");
                }
            });
            // The first frame logs nothing from either module; load runs only on the second frame.
            assertEquals("", frames(1));
            assertEquals("load", frames(1));
        }
    }

    @Test
    public void pauseLayerTakesKeysAndFreezesTheRest() {
        synchronized (SceneManager.class) {
            SceneManager.setScene(new Probe("m"));
            frames(1);
            SceneManager.push(new Probe("a"));
            SceneManager.setPauseLayer(new Probe("p"));
            SceneManager.canvas.keyPressed(-7);
            // With a pause layer set, keys and updates go only to it; m and a get nothing.
            assertEquals("p.press8192 p.update", frames(1));
            SceneManager.push(new Probe("b"));
            SceneManager.setPauseLayer(null);
            // Once the layer is cleared, the main module resumes together with b, pushed meanwhile
            // and now the top popup.
            assertEquals("m.update b.update", frames(1));
        }
    }

    @Test
    public void phonePauseCallsEnter() {
        // There is no scene lock here: pauseApp and hideNotify are each expected to call enter
        // once.
        int before = ProbeMidlet.entered;
        SceneManager.midlet.pauseApp();
        SceneManager.canvas.hideNotify();
        assertEquals(before + 2, ProbeMidlet.entered);
    }
}
