package unnamed;

import java.lang.reflect.Field;

import engineModule.Phone;
import engineModule.SceneManager;

/** Test helper: brings the game to a state through the keys a player presses. */
final class Play {
    /** Boots, then opens a fresh main menu past "press any key". */
    static MainMenu toMenu() throws Exception {
        Phone.start();
        synchronized (SceneManager.class) {
            SceneManager.setScene(new MainMenu());
            SceneManager.setPauseLayer(null);
            GameUtils.soundEnabled = true;
            Phone.frames(1);
        }
        Phone.press(16);
        return (MainMenu) Phone.main();
    }

    /** Starts a new game and pages the story until the human's HUD waits for input. */
    static GameWorld newGame() throws Exception {
        toMenu();
        Phone.press(16);
        Phone.waitFor(DialogScene.class);
        GameWorld world = ((MainGame) Phone.main()).scene;
        untilHud(world);
        return world;
    }

    /** Confirms every dialog until the human's HUD waits for input. */
    static void untilHud(GameWorld world) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (world.activeController != world.hud || Phone.popups() > 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no HUD, top is " + Phone.top());
            }
            if (Phone.top() instanceof DialogScene || Phone.top() instanceof DialogBox) {
                Phone.press(16);
            }
            Thread.sleep(20);
        }
    }

    /** Moves the HUD focus left or right (8 or 32) until the part is in focus. */
    static void focus(GameWorld world, InputHandler part) {
        for (int i = 0; i < 8 && world.hud.currentState != part; i++) {
            Phone.press(8);
        }
    }

    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
