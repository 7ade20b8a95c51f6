/*
 * Covers the in-game system menu, saving into record slot a0, and loading from the main menu's
 * continue entry. The systemMenu helper focuses the HUD's fourth slot and opens the menu. The
 * choose helper moves the selection on once per index and confirms, so index 0 is the first entry.
 * The load tests read the loaded world from GameScreen's board field by reflection. They compare
 * it with values that were set before the save or written straight into the record store.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import engineModule.Phone;

/** The in-game system menu, saving to a slot, and continuing a saved game. */
public class SaveLoadTest {
    /** Opens the system menu from the HUD's 系统 button. */
    private static SystemMenu systemMenu(GameWorld world) throws Exception {
        Play.focus(world, world.hud.slotFour);
        Phone.press(16);
        return (SystemMenu) Phone.waitFor(SystemMenu.class);
    }

    private static void choose(int item) {
        // Each press of 128 moves the selection one entry further down the list.
        for (int i = 0; i < item; i++) {
            Phone.press(128);
        }
        Phone.press(16);
    }

    @Test
    public void systemMenuHelpComesBackAndBackResumesTheGame() throws Exception {
        GameWorld world = Play.newGame();
        systemMenu(world);
        choose(1);
        assertTrue(Phone.top() instanceof HelpPage);
        Phone.press(8192);
        assertTrue("help returns to the system menu", Phone.top() instanceof SystemMenu);
        // In this menu, entry 1 is help, 2 is return to the menu (after a confirm) and 3 resumes
        // the game.
        choose(3);
        assertTrue(Phone.top() instanceof MainGame);
        assertSame(world.hud, world.activeController);
        systemMenu(world);
        choose(2);
        assertTrue(Phone.top() instanceof ConfirmReturnMenu);
        Phone.press(16);
        Phone.waitFor(MainMenu.class);
    }

    @Test
    public void savedSlotContinuesTheSameGame() throws Exception {
        GameWorld world = Play.newGame();
        // Distinctive values, including a jailed player and weekday 3, make it possible to tell a
        // loaded game from a new one.
        world.players[0].money = 12345;
        world.players[1].deposit = 777;
        world.players[2].phase = 1;
        world.players[2].daysLeft = 2;
        world.clock.dayIndex = 3;
        GameUtils.weekday = 3;
        systemMenu(world);
        choose(0);
        assertTrue(Phone.top() instanceof SaveRecordAction);
        Phone.press(16);
        assertTrue("保存完毕！", Phone.top() instanceof SlideBanner);
        // Records 3 and 4 of store a0 hold the save's date and time as two-digit pairs.
        assertTrue(RecordStoreUtil.readString("a0", "", 3).matches("\\d\\d/\\d\\d"));
        assertTrue(RecordStoreUtil.readString("a0", "", 4).matches("\\d\\d:\\d\\d"));
        Phone.waitFor(SaveRecordAction.class);
        Phone.press(8192);
        assertTrue(Phone.top() instanceof SystemMenu);
        // The game goes on to another day before the saved one is loaded.
        GameUtils.weekday = 4;

        Play.toMenu();
        // One press of 128 and OK on the main menu open the save slot list.
        Phone.press(128);
        Phone.press(16);
        ItemUseHandler slots = (ItemUseHandler) Phone.top();
        // Slot 0 is in use because of the save into store a0 above.
        assertTrue(slots.slotUsed[0]);
        Phone.press(16);
        GameScreen screen = (GameScreen) Phone.main();
        GameWorld loaded = (GameWorld) Play.field(screen, "board");
        assertEquals(12345, loaded.players[0].money);
        assertEquals(777, loaded.players[1].deposit);
        assertEquals("a jailed player stays jailed", 1, loaded.players[2].phase);
        assertEquals(2, loaded.players[2].daysLeft);
        assertEquals("the saved weekday", 3, GameUtils.weekday);
        assertSame(loaded.hud, loaded.activeController);
    }

    @Test
    public void emptySlotDoesNotLoadAndShortRecordStillStartsTheGame() throws Exception {
        Play.toMenu();
        // The store written here, a2, gets a first record of three bytes and a second that is too
        // short, which makes a damaged save.
        RecordStoreUtil.writeBytes("a2", new byte[] {3, 3, 21}, 1);
        RecordStoreUtil.writeBytes("a2", new byte[] {1, 2}, 2);
        Phone.press(128);
        Phone.press(16);
        ItemUseHandler slots = (ItemUseHandler) Phone.top();
        assertFalse(slots.slotUsed[1]);
        // The second entry is empty, so OK on it leaves the slot list on top.
        Phone.press(32);
        Phone.press(16);
        assertSame("无记录: nothing loads", slots, Phone.top());
        // The third entry holds the short record; loading still starts a game, with the new
        // players' starting money of 50000.
        Phone.press(32);
        Phone.press(16);
        GameScreen screen = (GameScreen) Phone.main();
        GameWorld world = (GameWorld) Play.field(screen, "board");
        assertEquals("the failed load leaves the new players", 50000, world.players[0].money);
    }
}
