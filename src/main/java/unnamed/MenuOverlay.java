/*
 * Pop-up beside a numeric keypad: three pairs of key codes move the keypad's selection to fixed
 * entries, and holding one of three other codes sets the keypad operator and shows an icon with a
 * label until one of those codes is released.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuOverlay implements Overlay {
	private boolean visible;
	private int posX;
	private int posY;
	private Image icon;
	private NumericKeypad keypad;
	private Animation label;
	private boolean pressed;

	public MenuOverlay(NumericKeypad c, Animation l, Image ic) {
		this.keypad = c;
		label = l;
		icon = ic;
		// Pinned 61 pixels right of and 28 below the keypad's position.
		this.posX = c.posX + 61;
		this.posY = c.posY + 28;
	}

	public final void paint(Graphics g) {
		if (visible) {
			// Resets the clip to the whole display so clipping left by earlier drawing cannot cut
			// off the pop-up.
			g.setClip(0, 0, engineModule.Display.width, engineModule.Display.height);
			g.drawImage(icon, posX, posY, Graphics.TOP | Graphics.LEFT);
			label.drawCell(g, posX + 4, posY + 4, Graphics.TOP | Graphics.LEFT, 0, 0);
		}
	}

	public final void onKeyPressed(int key) {
		// While the pop-up is held open every other key is ignored, so the selection cannot change
		// under it.
		if (pressed) {
			return;
		}
		switch (key) {
			case 8:
			case 262144:
				keypad.selected = 3;
				break;
			case 32:
			case 524288:
				keypad.selected = 13;
				break;
			case 128:
			case 131072:
				keypad.selected = 11;
				break;
			case 16:
			case 4096:
			case 32768:
				pressed = true;
				visible = true;
				keypad.setOperator((byte) 1);
				break;
		}
	}

	public final void onKeyReleased(int key) {
		// Only a release of one of the three opening codes hides the pop-up; other releases leave
		// it shown.
		if (!pressed) {
			return;
		}
		switch (key) {
			case 16:
			case 4096:
			case 32768:
				pressed = false;
				visible = false;
				return;
		}
	}

	public final int getX() {
		return posX;
	}

	public final int getY() {
		return posY;
	}
}
