package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import engineModule.Phone;

/** 退出游戏 shows the exit screen, whose back answer ends the MIDlet. */
public class ExitTest {
    @Test
    public void exitScreenBackEndsTheMidlet() throws Exception {
        Play.toMenu();
        // Up (2) moves the menu cursor to 退出游戏 and OK (16) opens its screen.
        Phone.press(2);
        Phone.press(16);
        assertTrue(Phone.top() instanceof PromoScreen);
        assertTrue(Phone.running());
        // Back (8192) on the exit screen is the answer that stops the MIDlet.
        Phone.press(8192);
        assertFalse(Phone.running());
    }
}
