package unnamed;

import engineModule.Display;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A keypad button that is drawn only while it is pressed.
 * Pressing it appends the digit 1 to its keypad; other keys change the keypad's selection.
 */
public final class MenuButton implements Overlay
{
	/**
	 * Image drawn while pressed. 
	 */
	private Image icon;
	/**
	 * Used to draw the digit on the button. 
	 */
	private Animation loader;
	/**
	 * Set on press and cleared on release. While set, further presses are ignored, so holding a
	 * key appends only one digit.
	 */
	private boolean pressed;
	/**
	 * Owning keypad. 
	 */
	private NumericKeypad keypad;
	/**
	 * The button is drawn only while it is pressed. 
	 */
	private boolean visible;
	/**
	 * Drawing position, offset from the keypad.
	 */
	private int posX;
	private int posY;

	/**
	 * The position is copied from the keypad here, so a later move of the keypad does not move
	 * this button.
	 */
	public MenuButton(NumericKeypad keypad, Animation loader, Image icon) {
		this.keypad = keypad;
		this.loader = loader;
		this.icon = icon;

		posX = keypad.posX + 10;
		posY = keypad.posY + 28;
	}

	/* (non-Javadoc)
	 * @see unnamed.Overlay#paint(javax.microedition.lcdui.Graphics)
	 */
	public final void paint(Graphics g) {
		if (visible) {
			// Resets the clip to the whole screen, so a clip left by earlier drawing does not cut
			// off the icon.
			g.setClip(0, 0, Display.width, Display.height);
			g.drawImage(icon, posX, posY, Graphics.TOP | Graphics.LEFT);
			GameUtils.drawNumberRightAligned(g, loader, 1, posX + 4, posY + 4, 6, Graphics.TOP | Graphics.LEFT);
		}
	}

	/* (non-Javadoc)
	 * @see unnamed.Overlay#onKeyPressed(int)
	 */
	public final void onKeyPressed(int pressedFlags) {
		// Blocks key repeat: no digit is appended and no selection changes until a matching
		// release arrives.
		if (pressed) {
			return;
		}
		switch (pressedFlags) {
			// These three codes are treated as the same press. Each appends 1 and shows the button
			// until one of them is released.
			case 16:
			case 4096:
			case 32768:
				pressed = true;
				visible = true;
				keypad.appendDigit(1);
				return;
			// Only changes the keypad's selection. It neither sets pressed nor appends a digit.
			case 32:
			case 524288:
				keypad.selected = 2;
				return;
			case 128:
			case 131072:
				keypad.selected = 4;
				return;
		}
	}

	/* (non-Javadoc)
	 * @see unnamed.Overlay#onKeyReleased(int)
	 */
	public final void onKeyReleased(int releasedFlags) {
		// A release without a prior press here is ignored, including releases of the selection
		// keys.
		if (!pressed) {
			return;
		}
		// Only the codes that set pressed clear it. Releasing a different key leaves the button
		// pressed and visible.
		switch (releasedFlags) {
			case 16:
			case 4096:
			case 32768:
				pressed = false;
				visible = false;
				return;
		}
	}

	/* (non-Javadoc)
	 * @see unnamed.Overlay#getX()
	 */
	public final int getX() {
		return posX;
	}

	/* (non-Javadoc)
	 * @see unnamed.Overlay#getY()
	 */
	public final int getY() {
		return posY;
	}
}
