package unnamed;

import java.lang.reflect.Field;

import engineModule.GameModule;
import engineModule.Phone;
import engineModule.SceneManager;

/** Test helper: brings the game to a state through the keys a player presses. */
final class Play {
    /** Boots, then opens a fresh main menu past "press any key". */
    static MainMenu toMenu() throws Exception {
        Phone.start();
        // Under the lock no frame runs while the scene is swapped.
        synchronized (SceneManager.class) {
            SceneManager.setScene(new MainMenu());
            // Clears any pause layer an earlier test left, which would otherwise sit over the new
            // menu.
            SceneManager.setPauseLayer(null);
            // Sound is switched on so every test starts from the same setting.
            GameUtils.soundEnabled = true;
            Phone.frames(1);
        }
        // OK passes "press any key".
        Phone.press(16);
        return (MainMenu) Phone.main();
    }

    /** Starts a new game and pages the story until the human's HUD waits for input. */
    static GameWorld newGame() throws Exception {
        toMenu();
        // A pause left by an earlier test would stall the new game.
        GameUtils.paused = false;
        // seen belongs to one game and is emptied here.
        seen.setLength(0);
        Phone.press(16);
        Phone.waitFor(DialogScene.class);
        GameWorld world = ((MainGame) Phone.main()).world;
        untilHud(world);
        return world;
    }

    /** Confirms every dialog until the human's HUD waits for input. */
    static void untilHud(GameWorld world) throws Exception {
        // Waits at most 20 seconds of real time.
        long end = System.currentTimeMillis() + 20000;
        while (!waiting(world)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no HUD, top is " + Phone.top());
            }
            // Only dialogs are confirmed; any other screen is left for the test to handle.
            if (Phone.top() instanceof DialogScene || Phone.top() instanceof DialogBox) {
                Phone.press(16);
            }
            // The sleep lets the game thread run frames between checks.
            Thread.sleep(20);
        }
    }

    /** A condition the game is played on until. */
    abstract static class Until {
        abstract boolean done() throws Exception;
    }

    /** Tests the condition between two frames. */
    private static boolean done(Until until) throws Exception {
        synchronized (SceneManager.class) {
            return until.done();
        }
    }

    /** The class names of the modules seen on top since the last new game, each once. */
    static final StringBuffer seen = new StringBuffer();

    /**
     * Plays on as a hurried player would until the condition holds: the human rolls when the HUD
     * waits at the dice cup, dialogs and result panels are confirmed, offers are declined, and
     * anything else that waits is given OK and back.
     */
    static void playUntil(GameWorld world, Until until) throws Exception {
        // A single condition gets at most 90 seconds of real time.
        long end = System.currentTimeMillis() + 90000;
        Object last = null;
        int same = 0;
        while (!done(until)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("still playing, top is " + Phone.top() + ", seen " + seen);
            }
            Object top = Phone.top();
            String name = top.getClass().getName();
            // The trailing space keeps a name from matching the start of a longer one.
            if (top != last && seen.toString().indexOf(name + " ") < 0) {
                seen.append(name).append(' ');
            }
            // same counts the loops the same module has stayed on top.
            same = top == last ? same + 1 : 0;
            last = top;
            if (top == Phone.main()) {
                // The human rolls only when the HUD waits at the dice cup; any other main-screen
                // state is left to run.
                if (world.activeController == world.hud && world.hud.focus == world.hud.diceCup) {
                    Phone.hold(16);
                    Phone.release(16);
                }
            } else if (top instanceof DialogBox || top instanceof ButtonPanel || top instanceof IntroScene) {
                Phone.press(16);
            } else if (top instanceof OptionPanel || top instanceof ShopPanel || top instanceof StockTradePanel) {
                Phone.press(8192);
            } else if (same > 1000) {
                Phone.press(16);
                Phone.press(8192);
                same = 0;
            }
            // Extra frames hurry the walks and slides; timed waits keep their real time.
            Phone.frames(1);
            Thread.sleep(2);
        }
    }

    /**
     * Hands the player on to the road slot of the given index, as a hop along the route does, and
     * takes the turn from the HUD; the player then stops there and the slot's module acts.
     */
    static PlayerController landOn(GameWorld world, Tycoon player, int index) {
        synchronized (SceneManager.class) {
            PlayerController slot = (PlayerController) world.slots.elementAt(index);
            ((PlayerController) world.slots.elementAt(player.slot)).detach(player);
            world.activeController = world.playerController;
            // As at the end of a roll, the HUD stops taking updates, so the turn runs without the
            // human's input.
            world.updatables.removeElement(world.hud);
            player.x = slot.getStopX();
            player.y = slot.getStopY();
            // No steps left makes attach a stop rather than a pass, so the module acts.
            player.stepsLeft = 0;
            slot.attach(player);
            return slot;
        }
    }

    /** Ends the human's turn as the walk's end does, so the next player's turn begins. */
    static void endTurn(GameWorld world) {
        synchronized (SceneManager.class) {
            world.activeController = world.playerController;
            world.updatables.removeElement(world.hud);
            // advanceTurn starts the next player's turn at once.
            world.advanceTurn();
        }
    }

    /** The module of the road slot of the given index. */
    static ScreenModule moduleAt(GameWorld world, int index) {
        return ((PlayerController) world.slots.elementAt(index)).getModule();
    }

    /** Plays on until the turn has passed from the given player. */
    static void untilTurnPassed(GameWorld world, final int from) throws Exception {
        playUntil(world, new Until() {
            boolean done() {
                return GameUtils.currentPlayer != from;
            }
        });
    }

    /** The index of the first road slot whose module is of the given class. */
    static int slotOf(GameWorld world, Class module) {
        for (int i = 0; i < world.slots.size(); i++) {
            if (module.isInstance(moduleAt(world, i))) {
                return i;
            }
        }
        throw new AssertionError("no slot with a " + module.getName());
    }

    /** Runs frames until the top module is of the given class. */
    static GameModule until(Class type) throws Exception {
        // Up to 3000 frames, after which waitFor settles whether the module came.
        for (int i = 0; i < 3000 && !type.isInstance(Phone.top()); i++) {
            Phone.frames(1);
            Thread.sleep(2);
        }
        return Phone.waitFor(type);
    }

    /** True while the HUD waits for the human, read between two frames. */
    static boolean waiting(GameWorld world) {
        synchronized (SceneManager.class) {
            // No popups means no dialog covers the HUD.
            return world.activeController == world.hud && Phone.popups() == 0;
        }
    }

    /** Moves the HUD focus left or right (8 or 32) until the part is in focus. */
    static void focus(GameWorld world, InputHandler part) {
        // At most 8 left presses; from the slider the farthest part, slotOne, is 6 away.
        for (int i = 0; i < 8 && world.hud.focus != part; i++) {
            Phone.press(8);
        }
    }

    /** A field of the owner's class or, failing that, of its superclass. */
    static Object field(Object owner, String name) throws Exception {
        Field f;
        try {
            f = owner.getClass().getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            // Only one level of superclass is searched.
            f = owner.getClass().getSuperclass().getDeclaredField(name);
        }
        f.setAccessible(true);
        return f.get(owner);
    }
}
