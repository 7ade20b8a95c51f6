/*
 * Drives the game through Phone's simulated key presses and checks which scene is on top after
 * each step. It covers the pause layer, the main menu's wrapping selection, and the settings, help
 * and about screens the menu opens. Every test starts from Play.toMenu(), and Phone.start() runs
 * once before all of them.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import engineModule.Phone;

/** Pause, the main menu and the screens it opens and closes. */
public class StartTest {
    /**
     * Boots the phone once for the whole class. Each test then calls Play.toMenu() to get back to
     * a known screen instead of starting again.
     */
    @BeforeClass
    public static void boot() throws Exception {
        Phone.start();
    }

    /**
     * Pausing puts a PauseScene on the pause layer. After a second pauseApp call, a single key
     * press removes the layer and leaves the main menu on top.
     */
    @Test
    public void pauseShowsPauseSceneUntilAKey() throws Exception {
        Play.toMenu();
        Phone.pauseApp();
        assertTrue(Phone.pauseLayer() instanceof PauseScene);
        Phone.pauseApp();
        Phone.press(1024);
        assertNull(Phone.pauseLayer());
        assertTrue(Phone.top() instanceof MainMenu);
    }

    /**
     * The menu has seven items, 0 to 6. Going up twice from 0 visits 0, 6, 5, which is the about
     * screen. After returning, going down twice visits 5, 6, 0, so the final select starts the
     * game.
     */
    @Test
    public void menuFirstKeyOnlyClearsThenUpWrapsToTheLastItems() throws Exception {
        Play.toMenu();
        GameUtils.soundEnabled = true;
        // This first key turns soundEnabled off and opens no screen, so the selection is still
        // item 0.
        Phone.press(16);
        assertFalse(GameUtils.soundEnabled);
        assertTrue("the first key opens nothing", Phone.top() instanceof MainMenu);
        Phone.press(2);
        Phone.press(2);
        Phone.press(16);
        assertTrue("up from the first item wraps: 开始游戏 -> 退出游戏 -> 游戏关于", Phone.top() instanceof AboutScreen);
        Phone.press(8192);
        Phone.release(8192);
        assertTrue(Phone.top() instanceof MainMenu);
        Phone.press(128);
        Phone.press(128);
        Phone.press(16);
        assertTrue("down from 5 wraps past 6 to 0", Phone.main() instanceof MainGame);
    }

    /**
     * Three downs reach item 3, the settings menu. Inside it, select turns music on. After moving
     * down one row, each right or left changes the volume by 10, kept within 0 to 100.
     */
    @Test
    public void settingsTurnMusicOnAndChangeVolume() throws Exception {
        Play.toMenu();
        GameUtils.musicOn = false;
        int volume = GameUtils.volume;
        for (int i = 0; i < 3; i++) {
            Phone.press(128);
        }
        Phone.press(16);
        assertTrue(Phone.top() instanceof SettingsMenu);
        Phone.press(16);
        assertTrue(GameUtils.musicOn);
        Phone.press(128);
        Phone.press(32);
        // If volume starts at 95, right gives min(100, 105) = 100 and two lefts then give 80. If
        // it starts at 5, right gives 15 and two lefts give max(0, -5) = 0.
        assertEquals(Math.min(100, volume + 10), GameUtils.volume);
        Phone.press(8);
        Phone.press(8);
        assertEquals(Math.max(0, Math.min(100, volume + 10) - 20), GameUtils.volume);
        Phone.press(8192);
        assertTrue(Phone.top() instanceof MainMenu);
    }

    /**
     * Four downs reach item 4, the help page. Its selectedIndex and helpBox are read through
     * Play.field rather than directly.
     */
    @Test
    public void helpSwitchesCardsScrollsAndGoesBack() throws Exception {
        Play.toMenu();
        for (int i = 0; i < 4; i++) {
            Phone.press(128);
        }
        Phone.press(16);
        HelpPage help = (HelpPage) Phone.top();
        Phone.press(32);
        Phone.press(32);
        Phone.press(32);
        assertEquals("right stops at the third card", 2, ((Byte) Play.field(help, "selectedIndex")).intValue());
        Phone.press(8);
        assertEquals(1, ((Byte) Play.field(help, "selectedIndex")).intValue());
        TextPager text = (TextPager) Play.field(help, "helpBox");
        Phone.press(128);
        Phone.press(128);
        // The check passes either when the text has scrolled or when maxOffset leaves no room to
        // scroll.
        assertTrue("down scrolls the card's text", text.scrollOffset > 0 || text.maxOffset <= 0);
        Phone.press(8192);
        Phone.release(8192);
        assertTrue(Phone.top() instanceof MainMenu);
    }

    @Test
    public void aboutGoesBackToTheMenu() throws Exception {
        Play.toMenu();
        for (int i = 0; i < 5; i++) {
            Phone.press(128);
        }
        Phone.press(16);
        assertTrue(Phone.top() instanceof AboutScreen);
        // Holding back, instead of a single press, also closes the about screen.
        Phone.hold(8192);
        Phone.release(8192);
        assertTrue(Phone.top() instanceof MainMenu);
    }
}
