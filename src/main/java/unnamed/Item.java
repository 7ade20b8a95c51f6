/*
 * Contract for an item: per-frame update and drawing, use by a player in a world, reset, and its
 * type, name, price and icon.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public interface Item
{
    void update();
    
    void paint(Graphics g, int x, int y, int anchor);
    
    void use(Tycoon player, GameWorld world);
    
    void reset();
    
    byte getType();
    
    String getName();
    
    int getPrice();
    
    Image getIcon();
}
