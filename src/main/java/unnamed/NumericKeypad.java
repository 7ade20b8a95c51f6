/*
 * Keeps a small calculator state: the number shown, a pending operand and operator, and a flag
 * that says the next digit starts afresh. The public appendDigit, setOperator, confirmOperation,
 * reset and submit change that state, and each of the 17 keys is built with this keypad so it can
 * reach them. Key events other than back go to the focused key. paint draws the panel, the number,
 * every key, the cursor and, last, the listener's own buttons.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.GameModule;
import engineModule.SceneManager;

/**
 * <p>说明: 数字键盘</p>
 * A calculator-style popup for an amount: ten digits, + - × ÷ and =, clear and the input key.
 * The input key hands the amount and its cost (amount * price / divisor) to the owner's onAmount,
 * unless the amount is over the maximum or the cost over the cash; the back key cancels.
 */
public final class NumericKeypad extends GameModule {
    /**
     * Top-left corner of the panel; the number and the cursor are drawn relative to it.
     */
    public int posX = 70;
    public int posY = 110;
    /** The key that has the focus, 0 to 16. */
    public int selected = 16;
    /**
     * Receives the amount, the back key and the cancel, and draws its buttons over the keypad.
     */
    private Screen listener;
    private int max;
    private int price;
    /**
     * Only read when checkMoney was set by the buying constructor.
     */
    private int money;
    private int divisor;
    private boolean checkMoney;
    private String overMaxMessage;
    /**
     * The number shown and, after submit, the amount handed on.
     */
    private int value;
    private int operand;
    /**
     * 0 means no operation is pending.
     */
    private byte operator;
    /** The next digit starts a new number. */
    private boolean fresh;
    /**
     * Slots 0 to 9 are built with the digit images, 10 to 14 with the operator images, and 15 and
     * 16 without images.
     */
    private Overlay[] keys = new Overlay[17];
    private Image panel;
    private Image cursor;
    private Animation digits;

    /** Buying: the cost must not be over money. */
    public NumericKeypad(Screen listener, int max, int price, int money, int divisor) {
        // Uses the default over-limit message, then turns on the cash check that the other
        // constructors leave off.
        this(listener, max, price, divisor, "数量超出上限！");
        this.money = money;
        this.checkMoney = true;
    }

    public NumericKeypad(Screen listener, int max, int price, int divisor) {
        this(listener, max, price, divisor, "数量超出上限！");
    }

    public NumericKeypad(Screen listener, int max, int price, int divisor, String overMaxMessage) {
        this.listener = listener;
        this.max = max;
        this.price = price;
        this.divisor = divisor;
        this.overMaxMessage = overMaxMessage;
        this.panel = Animation.loadImage("/res/keypad");
        this.cursor = Animation.loadImage("/res/panel/finger");
        this.digits = new Animation(Animation.loadImage("/res/number2"), 10, 1);
        Animation operators = new Animation(Animation.loadImage("/res/operator"), 5, 1);
        Image key = Animation.loadImage("/res/key");
        this.keys[0] = new CursorPanel(this, this.digits, key);
        this.keys[1] = new MenuButton(this, this.digits, key);
        this.keys[2] = new DigitKey(this, this.digits, key, 2, 27, 28, new int[] {-1, 1, 3, 5});
        this.keys[3] = new ActionButton3(this, this.digits, key);
        this.keys[4] = new MenuButton2(this, this.digits, key);
        this.keys[5] = new OptionButton(this, this.digits, key);
        this.keys[6] = new ActionButton(this, this.digits, key);
        this.keys[7] = new DigitKey(this, this.digits, key, 7, 10, 60, new int[] {4, -1, 8, 15});
        this.keys[8] = new PopupOverlay(this, this.digits, key);
        this.keys[9] = new DigitKey(this, this.digits, key, 9, 44, 60, new int[] {6, 8, 0, 16});
        this.keys[10] = new MenuOverlay(this, operators, key);
        this.keys[11] = new ActionButton2(this, operators, key);
        this.keys[12] = new KeyPopup(this, operators, key);
        this.keys[13] = new ActionIcon(this, operators, key);
        this.keys[14] = new ChargeIndicator(this, operators, key);
        this.keys[15] = new ClearSkyEffect(this);
        this.keys[16] = new InputBox(this);
        this.fresh = true;
    }

    /**
     * The first digit after an operator, =, reset or construction replaces the number instead of
     * extending it.
     */
    public final void appendDigit(int digit) {
        if (this.fresh) {
            this.value = 0;
            this.fresh = false;
        }
        // Digits are only added while the value is below 10000000, so it stops at eight digits:
        // 9999999 becomes 99999999, and the next digit is ignored.
        if (this.value < 10000000) {
            this.value = this.value * 10 + digit;
        }
    }

    /** 1 +, 2 -, 3 ×, 4 ÷: the number shown becomes the first operand. */
    public final void setOperator(byte operator) {
        // A pending operation is settled first, so keys chain left to right: 2 + 3 × shows 5, and
        // 5 becomes the new operand.
        confirmOperation();
        this.operand = this.value;
        this.operator = operator;
    }

    /** =: applies the operator; a result below 0 or a division by 0 gives 0. */
    public final void confirmOperation() {
        // With operator 0 no case matches, and the value stays as it is.
        switch (this.operator) {
            case 1: this.value = this.operand + this.value; break;
            case 2: this.value = this.operand - this.value; break;
            case 3: this.value = this.operand * this.value; break;
            // Integer division truncates, so 7 ÷ 2 gives 3.
            case 4: this.value = this.value == 0 ? 0 : this.operand / this.value; break;
        }
        // For example, 3 − 5 gives −2, which is shown as 0.
        if (this.value < 0) {
            this.value = 0;
        }
        this.operator = 0;
        // The result stays on screen but is replaced by the next digit typed.
        this.fresh = true;
    }

    public final void reset() {
        this.value = 0;
        this.operand = 0;
        this.operator = 0;
        this.fresh = true;
    }

    public final void submit() {
        confirmOperation();
        // Integer arithmetic truncates: an amount of 20 at price 150 with divisor 100 costs
        // 20*150/100 = 30.
        int cost = this.value * this.price / this.divisor;
        // The over-limit check comes before the cash check; in both cases the keypad stays open
        // and only a banner appears.
        if (this.value > this.max) {
            SceneManager.push(new SlideBanner(this.overMaxMessage, 110, Animation.loadImage("/res/frameword4")));
        } else if (this.checkMoney && cost > this.money) {
            SceneManager.push(new SlideBanner("现金不足", 110, Animation.loadImage("/res/frameword4")));
        } else {
            // The keypad is closed before the listener's onAmount runs.
            SceneManager.push(null);
            this.listener.onAmount(this.value, cost);
        }
    }

    public final void paint(Graphics g) {
        g.drawImage(this.panel, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
        GameUtils.drawNumberRightAligned(g, this.digits, this.value, this.posX + 88, this.posY + 10, 6, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < this.keys.length; i++) {
            this.keys[i].paint(g);
        }
        // The cursor is drawn after the keys so it sits on top, 8 px in from the focused key's
        // corner.
        g.drawImage(this.cursor, this.keys[this.selected].getX() + 8, this.keys[this.selected].getY() + 8, Graphics.TOP | Graphics.LEFT);
        this.listener.paintPickerButtons(g);
    }

    public final void onKeyPressed(int key) {
        // On press, the back key only tells the listener; closing happens on release.
        if (key == 8192) {
            this.listener.onBackPressed();
        } else {
            this.keys[this.selected].onKeyPressed(key);
        }
    }

    public final void onKeyReleased(int key) {
        // On release of back, the listener is told, the keypad closes, and then onCancel runs.
        if (key == 8192) {
            this.listener.onBackReleased();
            SceneManager.push(null);
            this.listener.onCancel();
        } else {
            this.keys[this.selected].onKeyReleased(key);
        }
    }
}
