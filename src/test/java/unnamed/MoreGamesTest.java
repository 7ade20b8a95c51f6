package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import engineModule.Phone;

/** 更多游戏 asks the phone to open the link, then the MIDlet ends. */
public class MoreGamesTest {
    @Test
    public void moreGamesOpensTheLinkAndExits() throws Exception {
        Play.toMenu();
        // Down (128) twice reaches 更多游戏, and OK opens the link and ends the MIDlet.
        Phone.press(128);
        Phone.press(128);
        Phone.press(16);
        assertFalse(Phone.running());
    }
}
