/*
 * Keypad button for the digit 4, with the same press and release cycle as ActionButton3. A press
 * key appends 4 and shows the highlight until one of the press codes is released, and any press
 * made meanwhile is ignored. Other keys move focus by setting keypad.selected to 1, 5 or 7.
 */
package unnamed;

import engineModule.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuButton2 implements Overlay
{
	private NumericKeypad keypad;
	private Animation sprite;
	private Image icon;
	private boolean visible;
	private boolean pressed;
	
	private int x;
	private int y;
	
	public MenuButton2(final NumericKeypad menu, final Animation sprite, final Image icon)
	{
		this.keypad = menu;
		this.sprite = sprite;
		this.icon = icon;
		
		// The offset is (10, 44) from the keypad origin, so a keypad at (20, 30) puts this button
		// at (30, 74).
		this.x = menu.posX + 10;
		this.y = menu.posY + 44;
	}
	
	public void paint(final Graphics g)
	{
		if (visible)
		{
			g.setClip(0, 0, Display.width, Display.height);
			g.drawImage(icon, x, y, Graphics.TOP | Graphics.LEFT);
			// Draws the digit 4 over the icon, inset by 4 pixels on each axis.
			GameUtils.drawNumberRightAligned(g, sprite, 4, x+4, y+4, 6, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void onKeyPressed(int key)
	{
		if (pressed)
			return;
		
		switch (key)
		{
			// move selection to another button
			case 2:
			case 65536:
				keypad.selected = 1;
				break;
			
			// press this button
			case 16:
			case 4096:
			case 32768:
				pressed = true;
				visible = true;
				keypad.appendDigit(4);
				break;
			
			case 32:
			case 524288:
				keypad.selected = 5;
				break;
				
			case 128:
			case 131072:
				keypad.selected = 7;
				break;
				
			default:
				break;
		}
	}
	
	public void onKeyReleased(int key)
	{
		if (!pressed)
			return;
		
		switch (key)
		{
			case 16:
			case 4096:
			case 32768:
				pressed = false;
				visible = false;
				break;
				
			default:
				break;
		}
	}
	
	public int getX()
	{
		return x;
	}
	
	public int getY()
	{
		return y;
	}
}
