/*
 * Shows the player's cash, deposit and loan in three rows on the OptionPanel frame, and turns a
 * confirmed row into a NumericKeypad or a SlideBanner notice. Key presses only move the pointer or
 * highlight a button; the action happens on release, guarded by busy. The keypad gets this panel
 * as its callback and ends in onAmount or onCancel, which apply the transfer for selectedRow and
 * set mode back to 0. mode decides what is painted: the menu buttons and pointer at 0, and the
 * buttons from paintPickerButtons at 1 to 3.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.Display;
import engineModule.SceneManager;

/**
 * Bank panel with withdraw, deposit and loan rows.
 * Confirming a row opens an amount picker.
 */
public final class BankPanel extends OptionPanel implements Screen {

	private Image computerIcon;
	private Image numeralFont;
	private Image bar1, bar3;
	private Tycoon player;
	private GameWorld world;
	private Animation numberFont1;
	private Animation numberFont2;
	private Image[] wordBankB;
	private Image[] wordBankA;
	private Image[] wordBankC;
	private Image finger;
	/**
	 * Row under the pointer, kept in 0..2 by onKeyPressed; onAmount also uses it to pick the
	 * transfer.
	 */
	private byte selectedRow;
	private byte mode; // 0=menu, 1=withdraw, 2=deposit, 3=loan
	/**
	 * Set by a confirm or back press and cleared by a release; while set, presses are ignored, and
	 * while clear, releases are ignored.
	 */
	private boolean busy;

	public BankPanel(Tycoon player, GameWorld world) {
		// The left icon is the confirm label and the right icon the back label; OptionPanel loads
		// the frame and the two-state button images.
		super(Animation.loadImage("/res/module/queding"), Animation.loadImage("/res/module/fanhui"));
		this.player = player;
		this.world = world;
		computerIcon = Animation.loadImage("/res/icobank");
		numeralFont = Animation.loadImage("/res/module/wordbank");
		bar1 = Animation.loadImage("/res/bar1");
		bar3 = Animation.loadImage("/res/bar3");
		numberFont1 = new Animation(Animation.loadImage("/res/other/number1"), 10, 1);
		numberFont2 = new Animation(Animation.loadImage("/res/other/number2"), 10, 1);
		wordBankB = Animation.loadImages("/res/module/wordbankb", 3);
		wordBankA = Animation.loadImages("/res/module/wordbank", 3);
		wordBankC = Animation.loadImages("/res/module/wordbankc", 3);
		finger = Animation.loadImage("/res/panel/finger");
	}

	/**
	 * Overrides OptionPanel.drawButtons so the two buttons are hidden while a picker is open (mode
	 * not 0); the frame is always drawn at y 87.
	 */
	public final void drawButtons(Graphics g) {
		g.drawImage(frame, Display.width >> 1, 87, Graphics.TOP | Graphics.HCENTER);
		if (mode == 0) {
			g.drawImage(buttons[leftState], (Display.width >> 1) - 35, 225, Graphics.VCENTER | Graphics.HCENTER);
			g.drawImage(leftIcon, (Display.width >> 1) - 35, 225, Graphics.VCENTER | Graphics.HCENTER);
			g.drawImage(buttons[rightState], (Display.width >> 1) + 35, 225, Graphics.VCENTER | Graphics.HCENTER);
			g.drawImage(rightIcon, (Display.width >> 1) + 35, 225, Graphics.VCENTER | Graphics.HCENTER);
		}
	}

	public final void drawExtras(Graphics g) {
		g.drawImage(computerIcon, (Display.width >> 1) - 30, 97, Graphics.TOP | Graphics.HCENTER);
		g.drawImage(numeralFont, (Display.width >> 1) + 5, 100, Graphics.TOP | Graphics.HCENTER);
		// Rows are 21 px apart: row i's bar sits at y 132 + 21i, so row 2's bar is at 174.
		for (int i = 0; i < 3; i++) {
			// row background and label
			g.drawImage(bar1, 40, 132 + i * 21, Graphics.TOP | Graphics.LEFT);
			g.drawImage(wordBankB[i], 40, 123 + i * 21, Graphics.TOP | Graphics.LEFT);
			g.drawImage(bar3, 170, 129 + i * 21, Graphics.TOP | Graphics.LEFT);
			g.drawImage(wordBankA[i], 172, 124 + i * 21, Graphics.TOP | Graphics.LEFT);
		}
		// The three amounts follow the same 21 px step (125, 146, 167); the loan uses the second
		// digit font.
		GameUtils.drawNumberAligned(g, numberFont1, player.money, 120, 125, 10, Graphics.TOP | Graphics.HCENTER, 3);
		GameUtils.drawNumberAligned(g, numberFont1, player.deposit, 120, 146, 10, Graphics.TOP | Graphics.HCENTER, 3);
		GameUtils.drawNumberAligned(g, numberFont2, player.loan, 120, 167, 10, Graphics.TOP | Graphics.HCENTER, 3);
		// Resets the clip to the whole display before the pointer is drawn.
		g.setClip(0, 0, Display.width, Display.height);
		// The pointer shows only on the menu, at y 134 + 21 × selectedRow, e.g. 155 for row 1.
		if (mode == 0)
			g.drawImage(finger, 195, 134 + selectedRow * 21, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Replaces OptionPanel.onKeyPressed entirely, so that class's immediate left and right actions
	 * do not apply here.
	 */
	public final void onKeyPressed(int key) {
		if (busy)
			return;
		switch (key) {
			case 0x2:
			case 0x10000:
				if (selectedRow > 0)
					selectedRow--;
				return;
			case 0x80:
			case 0x20000:
				if (selectedRow < 2)
					selectedRow++;
				return;
			case 0x10:
			case 0x1000:
			case 0x8000:
				// The press only highlights the left button; the row is acted on when the key is
				// released.
				busy = true;
				leftState = 1;
				return;
			case 0x2000:
				busy = true;
				rightState = 1;
				return;
		}
	}

	public final void onKeyReleased(int key) {
		if (!busy)
			return;
		switch (key) {
			case 0x2000:
				busy = false;
				rightState = 0;
				// Leaving the bank calls SceneManager.push(null), as OptionPanel does on a back
				// release, then world.advanceTurn().
				SceneManager.push(null);
				world.advanceTurn();
				return;
			case 0x10:
			case 0x1000:
			case 0x8000:
				busy = false;
				leftState = 0;
				switch (selectedRow) {
					case 0:
						// Withdrawal needs a positive deposit, and the keypad's upper bound is the
						// deposit itself, so with a deposit of 300 at most 300 can be taken.
						if (player.deposit > 0) {
							// mode is set before the keypad is pushed so that paintPickerButtons
							// shows the matching label (wordBankC[0]).
							mode = 1;
							// 存款不足 — insufficient deposit
							NumericKeypad amount = new NumericKeypad(this, player.deposit, 1, 1, "存款不足");
							SceneManager.push(amount);
						} else {
							// 银行存款为0！ — bank deposit is 0!
							SceneManager.push(new SlideBanner("银行存款为0！", 110,
									Animation.loadImage("/res/frameword4")));
						}
						return;
					case 1:
						// Depositing is capped by the cash in hand, just as withdrawal is capped
						// by the deposit.
						if (player.money > 0) {
							mode = 2;
							// 现金不足 — insufficient cash
							NumericKeypad amount = new NumericKeypad(this, player.money, 1, 1, "现金不足");
							SceneManager.push(amount);
						} else {
							// 现金为0！ — cash is 0!
							SceneManager.push(new SlideBanner("现金为0！", 110,
									Animation.loadImage("/res/frameword4")));
						}
						return;
					case 2:
						// hasLoan is set only in onAmount, so one loan per month holds
						// until something else clears it.
						if (player.hasLoan) {
							// 每月只能贷一次 — only one loan per month
							SceneManager.push(new SlideBanner("每月只能贷一次"));
						} else {
							mode = 3;
							// 贷款额度超限 — loan amount exceeded limit
							NumericKeypad amount = new NumericKeypad(this, 10000, 1, 1, "贷款额度超限");
							SceneManager.push(amount);
						}
						return;
				}
				return;
		}
	}

	/**
	 * Keypad callback with the chosen amount; the transfer is picked by selectedRow, which matches
	 * mode (row 0 with mode 1, and so on). Example: deposit 300, cash 50, withdraw 200 gives
	 * deposit 100 and cash 250.
	 */
	public final void onAmount(int value, int amount) {
		switch (selectedRow) {
			case 0:
				player.deposit -= amount;
				player.money += amount;
				break;
			case 1:
				player.deposit += amount;
				player.money -= amount;
				break;
			case 2:
				player.loan += amount;
				player.money += amount;
				player.hasLoan = true;
				break;
		}
		// Returning to mode 0 makes drawButtons and the pointer show again.
		mode = 0;
	}

	public final void onCancel() {
		// Dismissing the keypad without an amount changes no balance; only the view returns to the
		// menu.
		mode = 0;
	}

	/**
	 * Draws the picker's buttons: the left one at (centre − 62, 104), labelled by wordBankC[mode −
	 * 1], and the back button at (centre + 61, 217); with mode 0 only the back button is drawn.
	 */
	public final void paintPickerButtons(Graphics g) {
		if (mode == 1) {
			g.drawImage(buttons[leftState], (Display.width >> 1) - 62, 104, Graphics.VCENTER | Graphics.HCENTER);
			g.drawImage(wordBankC[0], (Display.width >> 1) - 62, 104, Graphics.VCENTER | Graphics.HCENTER);
		} else if (mode == 2) {
			g.drawImage(buttons[leftState], (Display.width >> 1) - 62, 104, Graphics.VCENTER | Graphics.HCENTER);
			g.drawImage(wordBankC[1], (Display.width >> 1) - 62, 104, Graphics.VCENTER | Graphics.HCENTER);
		} else if (mode == 3) {
			g.drawImage(buttons[leftState], (Display.width >> 1) - 62, 104, Graphics.VCENTER | Graphics.HCENTER);
			g.drawImage(wordBankC[2], (Display.width >> 1) - 62, 104, Graphics.VCENTER | Graphics.HCENTER);
		}
		g.drawImage(buttons[rightState], (Display.width >> 1) + 61, 217, Graphics.VCENTER | Graphics.HCENTER);
		g.drawImage(rightIcon, (Display.width >> 1) + 61, 217, Graphics.VCENTER | Graphics.HCENTER);
	}

	/**
	 * Press and release only switch the back button between its normal and pressed image.
	 */
	public final void onBackPressed() {
		rightState = 1;
	}

	public final void onBackReleased() {
		rightState = 0;
	}
}
