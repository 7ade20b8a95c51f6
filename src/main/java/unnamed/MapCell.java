/*
 * Contract for a map tile that draws itself and reports its size and anchor.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public interface MapCell {
    void paint(Graphics graphics, int x, int y);

    int getAnchor();

    int getWidth();

    int getHeight();
}
