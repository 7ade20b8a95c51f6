/*
 * A panel where the current player rolls two dice to set a payment owed to an opponent. A phase
 * byte drives it. In phase 0 a prompt blinks every 500 ms until a confirm key press starts both
 * dice. Phase 1 waits for both dice to stop and sums them, phase 2 holds for half a second, and
 * phase 3 slides the dice left. Phase 4 shows the amount with a button. Releasing a confirm key in
 * phase 4 moves money from me to opponent, calls SceneManager.push(null) and then onPay, which a
 * subclass can override.
 */
package unnamed;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DiceRollPanel extends GameModule {

    Tycoon me;
    Tycoon opponent;
    GameWorld world;
    private Image background;
    private Image portrait;
    private Image ownerIcon;
    private Image shareIcon;
    private Image barImage;
    private Image frameImage;
    private Image nameImage;
    private Animation numberFont;
    /**
     * Index into opponent.holdings whose value paint right-aligns next to the share icon.
     */
    private byte playerIndex;
    private DiceAnimation[] dice;
    private Image[] diceFaces;
    private Image[] diceDots;
    private FingerPointer cursor;
    private boolean blinkOn;
    private String message;
    private long lastBlinkTime;
    private byte phase;
    private int total;
    private Image[] buttons;
    private Image confirmButton;
    private byte selected;
    /**
     * The amount owed per pip: a dice total of 8 means 800 owed.
     */
    private int multiplier;
    /**
     * Set by a confirm key press and cleared by its release. A second press before the release is
     * ignored, and a release with no prior press does nothing.
     */
    private boolean busy;

    {
        message = "\u8bf7\u70b9\u9ab0\u5b50\u51b3\u5b9a\u91d1\u989d\uff01";
        multiplier = 100;
    }

    public DiceRollPanel(GameWorld world, Tycoon me, Tycoon opponent, Image bg, Image avatar, byte pos) {
        this.world = world;
        this.me = me;
        this.opponent = opponent;
        background = bg;
        portrait = avatar;
        playerIndex = pos;
        nameImage = Animation.loadImage(new StringBuffer().append("/res/player/name").append(opponent.characterId).toString());
        numberFont = new Animation(Animation.loadImage("/res/other/number2"), 10, 1);
        frameImage = Animation.loadImage("/res/module/kuang2");
        barImage = Animation.loadImage("/res/bar1");
        shareIcon = Animation.loadImage("/res/other/gufen");
        ownerIcon = Animation.loadImage("/res/other/suoyouren");
        diceFaces = Animation.loadImages("/res/panel/dice/a", 10);
        diceDots = Animation.loadImages("/res/panel/dice/b", 6);
        buttons = Animation.loadImages("/res/module/button", 2);
        confirmButton = Animation.loadImage("/res/module/queding");
        dice = new DiceAnimation[2];
        dice[0] = new DiceAnimation(diceFaces, diceDots, 115, 182);
        dice[1] = new DiceAnimation(diceFaces, diceDots, 135, 187);
        cursor = new FingerPointer();
        cursor.x = 143;
        cursor.y = 181;
        cursor.visible = true;
    }

    public final void paint(Graphics g) {
        g.drawImage(frameImage, Display.width >> 1, 65, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(background, Display.width >> 1, 80, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(barImage, 85, 129, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(barImage, 85, 156, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(ownerIcon, 99, 126, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(shareIcon, 99, 152, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(portrait, 35, 102, Graphics.TOP | Graphics.LEFT);
        g.drawImage(nameImage, 152, 126, Graphics.BOTTOM | Graphics.LEFT);
        GameUtils.drawNumberAligned(g, numberFont, opponent.holdings[playerIndex], 172, 154, 11, Graphics.BOTTOM | Graphics.RIGHT, 3);
        // Resets the clip to the full screen, so the dice, cursor and text are not cut by whatever
        // clip the earlier drawing left.
        g.setClip(0, 0, Display.width, Display.height);
        dice[0].draw(g);
        dice[1].draw(g);
        cursor.paint(g);
        if (blinkOn) {
            GameUtils.drawOutlinedText(g, message, Display.width >> 1, 205, Graphics.TOP | Graphics.HCENTER, 0x187329, 0xadffbd);
        }
        if (phase == 4) {
            GameUtils.drawOutlinedText(g, message, 110, 180, Graphics.TOP | Graphics.LEFT, 0x187329, 0xadffbd);
            // The button background comes from selected: 1 while a key is held in phase 4,
            // otherwise 0. The confirm label is drawn on top at the same centre.
            g.drawImage(buttons[selected], Display.width >> 1, 252, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(confirmButton, Display.width >> 1, 252, Graphics.VCENTER | Graphics.HCENTER);
        }
    }

    public final void update() {
        switch (phase) {
            case 0:
                // Toggles blinkOn only after more than 500 ms since the last toggle, so the prompt
                // is on for about half a second and off for about half a second.
                if (System.currentTimeMillis() - 500L <= lastBlinkTime) {
                    return;
                }
                blinkOn = !blinkOn;
                lastBlinkTime = System.currentTimeMillis();
                return;
            case 1:
                for (int i = 0; i < 2; i++) {
                    dice[i].update();
                }
                // A die counts as stopped once its phase reaches 2. The total is the sum of both
                // results, e.g. 3 and 5 give 8. lastBlinkTime is reused as the start time of the
                // phase 2 pause.
                if (dice[0].phase == 2 && dice[1].phase == 2) {
                    total = dice[0].result + dice[1].result;
                    lastBlinkTime = System.currentTimeMillis();
                    phase = 2;
                    return;
                }
                return;
            case 2:
                if (System.currentTimeMillis() - lastBlinkTime <= 500L) {
                    return;
                }
                phase = 3;
                return;
            case 3:
                // Moves both dice 4 pixels per update until the first die's x is 48 or less.
                // Starting from 115, that takes 17 updates (115 - 68 = 47).
                if (dice[0].x > 48) {
                    for (int i = 0; i < dice.length; i++) {
                        dice[i].x -= 4;
                    }
                    return;
                }
                // The message carries total * multiplier, e.g. a total of 8 gives 800.
                message = new StringBuffer().append("\u9700\u652f\u4ed8").append(total * multiplier).append("\u5143").toString();
                phase = 4;
                return;
            default:
        }
    }

    public final void onKeyPressed(int key) {
        if (busy) {
            return;
        }
        switch (key) {
            case 16:
            case 4096:
            case 32768:
                busy = true;
                // Only phase 0 starts the roll. In phase 4 the press just highlights the button,
                // and in any other phase it only sets busy.
                if (phase == 0) {
                    for (int index = 0; index < 2; index++) {
                        dice[index].roll();
                    }
                    blinkOn = false;
                    cursor.visible = false;
                    phase = 1;
                    return;
                }
                if (phase == 4) {
                    selected = 1;
                    return;
                }
        }
    }

    public final void onKeyReleased(int key) {
        if (!busy) {
            return;
        }
        int i;
        switch (key) {
            case 16:
            case 4096:
            case 32768:
                busy = false;
                if (phase == 4) {
                    i = 0;
                    selected = 0;
                    // The test is strict. When money equals the amount owed, the else branch also
                    // pays it all and leaves 0. When money is short, the opponent gets only what
                    // is left: with 500 on hand and 800 owed, the opponent gains 500, me drops to
                    // 0 and 500 goes to onPay.
                    if (me.money > total * multiplier) {
                        me.money -= total * multiplier;
                        opponent.money += total * multiplier;
                        i = total * multiplier;
                    } else {
                        opponent.money += me.money;
                        i = me.money;
                        me.money = 0;
                    }
                    // push(null) runs before onPay, and the money has already moved by the time
                    // any override runs.
                    SceneManager.push(null);
                    onPay(i);
                    return;
                }
                return;
        }
    }

    /**
     * A hook that receives the amount actually paid, which is below total * multiplier when money
     * ran short; it does nothing here.
     */
    public void onPay(int amount) {
    }
}
