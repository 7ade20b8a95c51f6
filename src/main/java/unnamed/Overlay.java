package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Popup element that takes key events and reports its position.
 */
public interface Overlay
{
    public void onKeyPressed(int key);

    public void onKeyReleased(int key);

    public void paint(Graphics g);

    public int getX();

    public int getY();

}
