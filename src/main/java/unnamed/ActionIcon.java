/*
 * Draws an icon, with one animation cell on top, at a fixed offset from a NumericKeypad, and turns
 * key events into changes on that keypad. Holding one of the keys 16, 4096 or 32768 shows the
 * icon, calls setOperator(4) on the keypad and blocks every later press until one of those keys is
 * released. Other keys only change the keypad's selected value. The pressed flag is the state that
 * onKeyPressed and onKeyReleased share.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ActionIcon implements Overlay
{
	private NumericKeypad keypad;

	private Animation animation;

	private boolean visible;

	private Image icon;

	private int x;

	private int y;

	private boolean pressed;

	public ActionIcon(final NumericKeypad keypad, final Animation animation, final Image icon)
	{
		this.keypad = keypad;
		this.animation = animation;
		this.icon = icon;
		// The position is taken once here, so later changes to keypad.posX or posY do not move the
		// icon.
		this.x = keypad.posX + 78;
		this.y = keypad.posY + 28;
	}

	@Override
	public final void paint(final Graphics graphics)
	{
		if (this.visible)
		{
			// The clip is reset to the whole display so a clip left by an earlier painter cannot
			// cut the icon off.
			graphics.setClip(0, 0, engineModule.Display.width, engineModule.Display.height);
			graphics.drawImage(this.icon, this.x, this.y, Graphics.TOP | Graphics.LEFT);
			this.animation.drawCell(graphics, this.x + 4, this.y + 4, Graphics.TOP | Graphics.LEFT, 3, 0);
		}
	}

	/**
	 * While the icon is held, every key is ignored until the same key group is released. Keys 8 or
	 * 262144 set selected 10, and 128 or 131072 set 12.
	 */
	@Override
	public final void onKeyPressed(final int key)
	{
		if (this.pressed)
		{
			return;
		}
		switch (key)
		{
			case 8:
			case 262144:
			{
				this.keypad.selected = 10;
				return;
			}
			case 16:
			case 4096:
			case 32768:
			{
				// Visibility follows pressed: both are set here and cleared together on release,
				// so paint shows the icon only while the key is held.
				this.pressed = true;
				this.visible = true;
				this.keypad.setOperator((byte) 4);
				break;
			}
			case 128:
			case 131072:
			{
				this.keypad.selected = 12;
				return;
			}
			default:
				break;
		}
	}

	@Override
	public final void onKeyReleased(final int key)
	{
		if (this.pressed)
		{
			switch (key)
			{
				case 16:
				case 4096:
				case 32768:
				{
					// Releasing any other key leaves the icon shown and presses still blocked.
					this.pressed = false;
					this.visible = false;
					break;
				}
				default:
					break;
			}
		}
	}

	@Override
	public final int getX()
	{
		return this.x;
	}

	@Override
	public final int getY()
	{
		return this.y;
	}
}
