package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Usable item shown in ItemGridPanel; reset is called on all items when the grid closes.
 */
public interface Item
{
    public abstract void update();
    
    public abstract void paint(Graphics g, int x, int y, int anchor);
    
    public abstract void use(Tycoon p, GameWorld m);
    
    public abstract void reset();
    
    public abstract byte getType();
    
    public abstract String getName();
    
    public abstract int getPrice();
    
    public abstract Image getIcon();
}
