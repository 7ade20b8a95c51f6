package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class KeyPopup implements Overlay
{
	private NumericKeypad keypad;
	private Animation panel;
	private boolean visible;
	private Image icon;
	private int posX;
	private int posY;
	private boolean pressed;
		
	/**
	 * Create the popup placed relative to the keypad.
	 * 
	 * @param keypad The keypad this popup belongs to.
	 * @param icons The cells drawn inside the popup.
	 * @param image The background frame of the popup.
	 */	
	public KeyPopup(final NumericKeypad keypad, final Animation icons, final Image image)
	{
	    this.keypad = keypad;
	    this.panel = icons;
	    this.icon = image;
	    // The popup sits at a fixed offset of 78 by 44 from the keypad's top-left corner, read
	    // once here, so a later keypad move leaves the popup behind.
	    this.posX = this.keypad.posX + 78;
	    this.posY = this.keypad.posY + 44;
	}
	
	/**
	 * Draw the background image and the operator cell while the popup is visible.
	 * @param g System drawing surface.
	 */
	public final void paint(final Graphics g)
	{
		if(this.visible)
		{
			// Resets the clip to the full screen so earlier clipping cannot cut off the popup.
			g.setClip(0, 0, engineModule.Display.width, engineModule.Display.height);
			
			//Background Image
			g.drawImage(this.icon, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
			
			//Operator cell
			this.panel.drawCell(g, this.posX + 4, this.posY + 4, Graphics.TOP | Graphics.LEFT, 2, 0);
		}		
	}
	
	/**
	 * Move the keypad selection or show the popup and set the operator, depending on the key.
	 * @param keyCode Key bit flags of the pressed key.
	 */
	public final void onKeyPressed(int keyCode)
	{
	    // While the popup key is held, every other key is ignored until it is released.
	    if(this.pressed)
        {
            return;
        }
	    
	    // Each direction is matched by two codes, and the fire action by three; any other key is
	    // ignored.
	    switch (keyCode)
		{
		    case 2: 
		    case 65536:
		        this.keypad.selected = 13;
		        break;
		        
		    case 8:
		    case 262144:
		        this.keypad.selected = 11;
		        break;
		    
		    case 16:
		    case 4096:
		    case 32768:
		        this.pressed = true;
		        this.visible = true;
		        this.keypad.setOperator((byte)3);
		        break;
		        
		    case 128: 
		    case 131072:
		        this.keypad.selected = 14;
		        break;
		}
	}
	
	/**
	 * Hide the popup when the key that showed it is released.
	 * @param keyCode Key bit flags of the released key.
	 */
	public final void onKeyReleased(int keyCode)
	{	    
	    // Releases are ignored unless this popup was shown by a press.
	    if(!this.pressed)
	    {
	        return;
	    }
	    
	    switch (keyCode)
		{
		    case 16:
		    case 4096:
		    case 32768:
		        this.pressed = false;
				this.visible = false;
		        break;
		}
	}
	
	/**
	 * Return the x position of the popup.
	 * @return The x position of the popup.
	 */
	public final int getX()
	{
	    return this.posX;
	}
	    
	/**
	 * Return the y position of the popup.
	 * @return The y position of the popup.
	 */
	public final int getY()
	{
	    return this.posY;
	}		
}
