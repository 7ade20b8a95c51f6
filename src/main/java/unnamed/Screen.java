package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Callbacks a screen receives: touch input, per-frame update, painting, and entry and exit.
 */
public interface Screen {
   void onTouch(int x, int y);

   void update();

   void paint(Graphics g);

   void onEnter();

   void onExit();
}
