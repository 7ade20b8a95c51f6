package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Callbacks an amount keypad gives its owner: the amount chosen, cancel, drawing the owner's
 * buttons over the keypad, and the back key pressed and released.
 */
public interface Screen {
   void onAmount(int x, int y);

   void onCancel();

   void paintPickerButtons(Graphics g);

   void onBackPressed();

   void onBackReleased();
}
