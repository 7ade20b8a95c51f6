/*
 * HUD button drawn as a panel with a book icon and a glass that circles it. tick moves the glass,
 * the first press of a select key sinks the button one pixel and the matching release opens a
 * PlayerSelectScreen for the game's players, while two other keys pass focus to the HUD's second
 * slot.
 */
package unnamed;

import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class StatusPanel implements InputHandler {
	private int panelX = 10;
	private int panelY = 285;
	private int iconX;
	private int iconY;
	private Image panelImage;
	private BottomPanel hud;
	private Image bookImage;
	private Image glassImage;
	private int angle;
	private int swayX;
	private int swayY;
	private int pressOffset;
	private boolean pressed;

	public StatusPanel(int offsetX, int offsetY, Image frame, BottomPanel hud) {
		this.panelImage = frame;
		this.hud = hud;
		// The icon centre uses the literals 10 and 285, which match panelX and panelY only while
		// those keep their initial values.
		this.iconX = 10 + (frame.getWidth() >> 1);
		this.iconY = 285 + (frame.getHeight() >> 1);
		this.bookImage = Animation.loadImage("/res/panel/book");
		this.glassImage = Animation.loadImage("/res/panel/glass");
	}

	public final void paint(Graphics g) {
		g.drawImage(this.panelImage, this.panelX + this.pressOffset, this.panelY
				+ this.pressOffset, Graphics.TOP | Graphics.LEFT);
		g.drawImage(this.bookImage, this.iconX + this.pressOffset, this.iconY
				+ this.pressOffset, Graphics.VCENTER | Graphics.HCENTER);
		g.drawImage(this.glassImage, this.iconX + this.swayX + this.pressOffset, this.iconY
				+ this.swayY + this.pressOffset, Graphics.VCENTER | Graphics.HCENTER);
	}

	/**
	 * The glass orbits 5 pixels from the icon centre, 10 degrees per tick; 360 is used once before
	 * angle resets to 0.
	 */
	public final void tick() {
		this.swayX = TrigTable.scaledCos(this.angle, 5);
		this.swayY = TrigTable.scaledSin(this.angle, 5);
		this.angle = this.angle + 10;
		if (this.angle > 360) {
			this.angle = 0;
		}
	}

	public final void onKeyPressed(int keyCode) {
		// pressed blocks repeats until the release of a select key clears it, and release ignores
		// every key unless a press was recorded.
		if (this.pressed)
			return;
		switch (keyCode) {
			case 16:
			case 4096:
			case 32768 : {
				this.pressed = true;
				this.pressOffset = 1;
				this.hud.overlay.hide();
				return;
			}
			case 32:
			case 524288 : {
				this.hud.overlay.hide();
				this.hud.focus = this.hud.slotTwo;
				this.hud.focus.reset();
				return;
			}
			default : {
				return;
			}
		}
	}

	public final void reset() {
		this.hud.pointer.visible = false;
		this.hud.pointer.setPosition(this.iconX, this.iconY);
		this.hud.overlay.show(this.iconX + 35, this.iconY - 30, "状态");
	}

	public final void onKeyReleased(int keyCode) {
		if (!this.pressed)
			return;
		switch (keyCode) {
			case 16:
			case 4096:
			case 32768 : {
				this.pressed = false;
				this.pressOffset = 0;
				openStatus();
				return;
			}
			default : {
				return;
			}
		}
	}

	public final void openStatus() {
		SceneManager.push(new PlayerSelectScreen(this.hud.game.players,
				this.hud.game, this.hud.overlay));
	}
}
