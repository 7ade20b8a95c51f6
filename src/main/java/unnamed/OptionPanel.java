/*
 * Base for two-button dialogs: paint draws the frame and buttons through drawButtons, then the
 * subclass's drawExtras. Some keys fire onLeftAction or onRightAction at once. Others highlight a
 * button on press and act on release: the left one through resetButtons then onConfirmed, the
 * right one through SceneManager.push(null) then onRightRelease. Subclasses override these empty
 * hooks.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.GameModule;
import engineModule.Display;
import engineModule.SceneManager;

public class OptionPanel extends GameModule {
	public Image frame;
	public Image leftIcon;
	public Image rightIcon;
	/**
	 * Two images: index 0 is normal and index 1 pressed, chosen by leftState and rightState.
	 */
	public Image[] buttons;
	public byte leftState, rightState;
	public int frameY = 87;
	private int buttonY = 225;
	/**
	 * Set by a left or right press and cleared by its release, so a second press before the
	 * release is ignored.
	 */
	private boolean pressed;

	public OptionPanel(Image left, Image right) {
		frame = Animation.loadImage("/res/module/frame");
		buttons = Animation.loadImages("/res/module/button", 2);
		leftIcon = left;
		rightIcon = right;
	}

	public final void paint(Graphics g) {
		drawButtons(g);
		drawExtras(g);
	}

	public void onKeyPressed(int key) {
		if (pressed)
			return;
		switch (key) {
		case 8:
		case 0x40000:
			onLeftAction();
			return;
		// left-button keys
		case 16:
		case 4096:
		case 0x8000:
			pressed = true;
			leftState = 1;
			return;
		case 32:
		case 0x80000:
			onRightAction();
			return;
		// right-button key
		case 8192:
			pressed = true;
			rightState = 1;
			return;
		}
	}

	public void onKeyReleased(int key) {
		if (!pressed)
			return;
		switch (key) {
		case 8192:
			pressed = false;
			rightState = 0;
			SceneManager.push(null);
			onRightRelease();
			return;
		case 16:
		case 4096:
		case 0x8000:
			pressed = false;
			// resetButtons runs first, so onConfirmed is called after SceneManager.push(null).
			resetButtons();
			onConfirmed();
			return;
		}
	}

	public void onConfirmed() {
	}

	public void onRightRelease() {
	}

	public void onLeftAction() {
	}

	public void onRightAction() {
	}

	/**
	 * A subclass overriding this replaces both the un-highlight and the push(null) that come
	 * before onConfirmed.
	 */
	public void resetButtons() {
		leftState = 0;
		SceneManager.push(null);
	}

	public void drawButtons(Graphics g) {
		g.drawImage(frame, Display.width >> 1, frameY, Graphics.TOP | Graphics.HCENTER);
		g.drawImage(buttons[leftState], (Display.width >> 1) - 35, buttonY, Graphics.VCENTER | Graphics.HCENTER);
		g.drawImage(leftIcon, (Display.width >> 1) - 35, buttonY, Graphics.VCENTER | Graphics.HCENTER);
		g.drawImage(buttons[rightState], (Display.width >> 1) + 35, buttonY, Graphics.VCENTER | Graphics.HCENTER);
		g.drawImage(rightIcon, (Display.width >> 1) + 35, buttonY, Graphics.VCENTER | Graphics.HCENTER);
	}

	public void drawExtras(Graphics g) {
	}
}
