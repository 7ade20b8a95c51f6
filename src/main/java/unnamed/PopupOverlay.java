/*
 * Overlay tied to a NumericKeypad, placed 27 px right of and 60 px below the keypad's position.
 * While inactive, key codes 2, 8, 32 and 128 (and their 0x10000 to 0x80000 forms) set the keypad's
 * selected index to 5, 7, 9 and 15. A confirm code appends digit 8 and shows an icon with a number
 * drawn over it, and releasing that code hides the icon again.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.Display;

// 弹出覆盖层类，显示数值overlay，实现Overlay接口
public final class PopupOverlay implements Overlay {

	private NumericKeypad keypad;     // 数字键盘状态引用
	private Animation animation;     // 数值动画
	private boolean visible;         // 是否可见
	private Image icon;              // 背景图标
	private int originX;             // 原点X坐标
	private int originY;             // 原点Y坐标
	private boolean active;          // 是否激活

	// 构造函数，初始化覆盖层
	public PopupOverlay(NumericKeypad keypad, Animation anim, Image icon) {
		this.keypad = keypad;
		this.animation = anim;
		this.icon = icon;
		this.originX = keypad.posX + 27;
		this.originY = keypad.posY + 60;
	}

	// 绘制覆盖层，显示背景图标和数值
	public final void paint(Graphics g) {
		if (this.visible) {
			// The clip is reset to the full screen so the icon shows even if an earlier draw
			// narrowed it.
			g.setClip(0, 0, Display.width, Display.height);
			g.drawImage(this.icon, this.originX, this.originY, Graphics.LEFT | Graphics.TOP);
			GameUtils.drawNumberRightAligned(g, this.animation, 8, this.originX + 4, this.originY + 4, 6, Graphics.LEFT | Graphics.TOP);
		}
	}

	// 处理按键按下事件，响应方向键和确认键
	public final void onKeyPressed(int keyCode) {
		// Once active, every press is ignored until the confirm key is released, so one hold
		// appends only one digit.
		if (!this.active) {
			switch (keyCode) {
			case 2:
			case 0x10000:
				this.keypad.selected = 5;
				return;

			case 8:
			case 0x40000:
				this.keypad.selected = 7;
				return;

			case 16:
			case 0x1000:
			case 0x8000:
				this.active = true;
				this.visible = true;
				this.keypad.appendDigit(8);
				break;

			case 32:
			case 0x80000:
				this.keypad.selected = 9;
				return;

			case 128:
			case 0x20000:
				this.keypad.selected = 15;
				return;
			}
		}
	}

	// 处理按键释放事件，响应确认键
	public final void onKeyReleased(int keyCode) {
		if (this.active) {
			switch (keyCode) {
			case 16:
			case 0x1000:
			case 0x8000:
				this.active = false;
				this.visible = false;
				break;
			}
		}
	}

	// 获取覆盖层原点X坐标，返回X坐标
	public final int getX() {
		return originX;
	}

	// 获取覆盖层原点Y坐标，返回Y坐标
	public final int getY() {
		return originY;
	}
}
