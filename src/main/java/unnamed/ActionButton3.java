/*
 * Keypad button for the digit 3, placed at a fixed offset from its NumericKeypad's origin. A press
 * key appends 3 to the keypad and turns on the highlight, and paint draws it until a matching
 * release clears it. Other keys hand focus to another button by writing keypad.selected. While
 * pressed, every further press is ignored, so holding the key enters the digit once and blocks
 * navigation.
 */
package unnamed;

import engineModule.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ActionButton3 implements Overlay
{
	private NumericKeypad keypad;
	private Animation sprite;
	private Image icon;
	private boolean visible;
	private boolean pressed;
	
	private int x;
	private int y;
	
	public ActionButton3(final NumericKeypad menu, final Animation sprite, final Image icon)
	{
		this.keypad = menu;
		this.sprite = sprite;
		this.icon = icon;
		
		// With the keypad at (20, 30), the button sits at (64, 58).
		this.x = menu.posX + 44;
		this.y = menu.posY + 28;
	}
	
	public void paint(final Graphics g)
	{
		if (visible)
		{
			g.setClip(0, 0, Display.width, Display.height);
			g.drawImage(icon, x, y, Graphics.TOP | Graphics.LEFT);
			GameUtils.drawNumberRightAligned(g, sprite, 3, x+4, y+4, 6, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void onKeyPressed(int key)
	{
		if (pressed)
			return;
			
		switch (key)
		{
			// move selection to another button
			case 8:
			case 262144:
				keypad.selected = 2;
				break;
							
			// press this button
			case 16:
			case 4096:
			case 32768:
				pressed = true;
				visible = true;
				keypad.appendDigit(3);
				break;
				
			case 32:
			case 524288:
				keypad.selected = 10;
				break;
				
			case 128:
			case 131072:
				keypad.selected = 6;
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
