/*
 * Boots the real game once and checks the start sequence: splash screen, then a sound prompt where
 * OK turns music on and bit 8192 turns it off, then the main menu.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import engineModule.Phone;
import engineModule.SceneManager;

/** Boot, the sound prompt and the way to the main menu. */
public class BootTest {
    @BeforeClass
    public static void boot() throws Exception {
        Phone.start();
    }

    @Test
    public void bootShowsSplashThenSoundPromptThenMenuAndBackDeclinesMusic() throws Exception {
        assertTrue(Phone.main() instanceof SplashScreen);
        // The first OK leaves the splash screen; the second answers the sound prompt.
        Phone.press(16);
        Phone.press(16);
        assertTrue("OK at the sound prompt turns music on", GameUtils.musicOn);
        Phone.waitFor(MainMenu.class);
        // Music is set on before the replay, so the second half proves that bit 8192 turns it off
        // rather than leaving it off.
        GameUtils.musicOn = true;
        synchronized (SceneManager.class) {
            SceneManager.setScene(new SplashScreen());
            Phone.frames(1);
        }
        Phone.press(16);
        Phone.press(8192);
        assertFalse("the right soft key at the sound prompt turns music off", GameUtils.musicOn);
    }
}
