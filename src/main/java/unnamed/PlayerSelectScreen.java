/*
 * Screen for browsing players' finances: a row of overlapping cards sits above a panel that shows
 * the selected player's picture, name, stock value, money and their sum. Key presses move the
 * selection, raising the chosen card and redrawing it on top, while update animates two arrows at
 * the row's ends. Releasing a confirm key pushes null onto the SceneManager and calls restart on
 * the Toast listener.
 */
package unnamed;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PlayerSelectScreen extends GameModule {
    private int arrowPhase;
    /**
     * Pixels the selected card is lifted above the others.
     */
    private int overlap;
    private int frameTick;
    private int centerX;
    private int leftX;
    private int rightX;
    private byte selectedIndex;
    private int bonus;
    private int baseValue;
    private int totalValue;
    /**
     * Index into buttons: 1 while a confirm key is held, 0 otherwise.
     */
    private byte buttonState;
    private Toast listener;
    private GameWorld world;
    private Tycoon[] players;
    private BadgeSprite[] portraits;
    /**
     * Cards in paint order; the last element is drawn last, so it appears on top.
     */
    private Vector portraitOrder;
    private Image frame;
    private Image[] buttons;
    private Image[] jobIcons;
    private Image bar;
    private Image[] playerImages;
    private Image backButton;
    private Image arrow;
    private Animation number1Sheet;
    private Animation number2Sheet;

    public PlayerSelectScreen(Tycoon[] players, GameWorld map, Toast listener) {
        this.overlap = 2;
        this.centerX = 105;
        this.players = players;
        this.world = map;
        this.listener = listener;
        this.frame = Animation.loadImage("/res/module/frame");
        this.backButton = Animation.loadImage("/res/module/fanhui");
        this.buttons = Animation.loadImages("/res/module/button", 2);
        this.jobIcons = new Image[4];
        this.jobIcons[0] = Animation.loadImage("/res/module/xingming");
        this.jobIcons[1] = Animation.loadImage("/res/module/guzhi");
        this.jobIcons[2] = Animation.loadImage("/res/module/wordbankb0");
        this.jobIcons[3] = Animation.loadImage("/res/module/zongzi");
        this.bar = Animation.loadImage("/res/bar1");
        this.playerImages = new Image[players.length];
        for (int i = 0; i < players.length; i++) {
            byte characterId = players[i].characterId;
            Image image = null;
            // Character ids 0 to 3 each pick their picture; any other id leaves a null entry.
            switch (characterId) {
                case 0:
                    image = Animation.loadImage("/res/player/pp0");
                    break;
                case 1:
                    image = Animation.loadImage("/res/player/pp1");
                    break;
                case 2:
                    image = Animation.loadImage("/res/player/pp2");
                    break;
                case 3:
                    image = Animation.loadImage("/res/player/pp3");
                    break;
            }
            this.playerImages[i] = image;
        }
        this.number1Sheet = new Animation(Animation.loadImage("/res/other/number1"), 10, 1);
        this.number2Sheet = new Animation(Animation.loadImage("/res/other/number2"), 10, 1);
        this.arrow = Animation.loadImage("/res/arrow");
        // The row is centred on centerX with the arrows outside it; with 3 players, leftX is 105 -
        // 90/2 = 60 and rightX is 60 + 43 + 108 + (4 % 3 = 1) = 212.
        this.leftX = this.centerX - players.length * 30 / 2;
        this.rightX = this.leftX + 43 + players.length * 36 + 4 % players.length;
        this.portraitOrder = new Vector();
        this.portraits = new BadgeSprite[players.length];
        Image cardBg = Animation.loadImage("/res/toupian");
        Image[] nameImages = Animation.loadImages("/res/player/name", 4);
        for (int i = 0; i < this.portraits.length; i++) {
            // Cards are 36 pixels apart starting at leftX + 13, at y 65; name images are indexed
            // by character id, so ids must be 0 to 3.
            this.portraits[i] = new BadgeSprite(cardBg, nameImages[players[i].characterId], this.leftX + 13 + i * 36, 65);
        }
        // Cards are added in reverse so card 0, the initial selection, is drawn last.
        for (int i = 0; i < this.portraits.length; i++) {
            this.portraitOrder.addElement(this.portraits[this.portraits.length - 1 - i]);
        }
        this.portraits[0].y -= this.overlap;
        this.refreshTotals();
    }

    @Override
    public final void paint(Graphics graphics) {
        for (int i = 0; i < this.portraitOrder.size(); i++) {
            BadgeSprite card = (BadgeSprite) this.portraitOrder.elementAt(i);
            card.draw(graphics);
        }
        graphics.drawImage(this.frame, Display.width >> 1, 87, Graphics.TOP | Graphics.HCENTER);
        graphics.drawImage(this.buttons[this.buttonState], Display.width >> 1, 225, Graphics.VCENTER | Graphics.HCENTER);
        graphics.drawImage(this.backButton, Display.width >> 1, 225, Graphics.VCENTER | Graphics.HCENTER);
        // Four label rows 21 pixels apart, each a bar with an icon.
        for (int i = 0; i < 4; i++) {
            graphics.drawImage(this.bar, 40, 111 + i * 21, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(this.jobIcons[i], 56, 102 + i * 21, Graphics.TOP | Graphics.HCENTER);
        }
        graphics.drawImage(this.playerImages[this.selectedIndex], 160, 99, Graphics.TOP | Graphics.LEFT);
        GameUtils.drawOutlinedText(graphics, this.players[this.selectedIndex].name, 117, 100, Graphics.TOP | Graphics.HCENTER, 4487856, 5373183);
        // Stock value and money use number2Sheet; the total uses number1Sheet.
        GameUtils.drawNumberAligned(graphics, this.number2Sheet, this.bonus, 120, 125, 10, Graphics.TOP | Graphics.HCENTER, 3);
        GameUtils.drawNumberAligned(graphics, this.number2Sheet, this.baseValue, 120, 146, 10, Graphics.TOP | Graphics.HCENTER, 3);
        GameUtils.drawNumberAligned(graphics, this.number1Sheet, this.totalValue, 120, 167, 10, Graphics.TOP | Graphics.HCENTER, 3);
        graphics.setClip(0, 0, Display.width, Display.height);
        // arrowPhase pushes the left arrow left and the right arrow right, by up to 4 pixels.
        graphics.drawImage(this.arrow, this.leftX - 2 - this.arrowPhase, 75, Graphics.TOP | Graphics.LEFT);
        Animation.drawSprite(graphics, this.arrow, this.rightX + this.arrowPhase, 75, 24);
    }

    @Override
    public final void update() {
        // arrowPhase steps once every second update and wraps after 4, so a full swing takes 10
        // updates.
        this.frameTick++;
        if (this.frameTick > 1) {
            this.frameTick = 0;
            this.arrowPhase++;
            if (this.arrowPhase > 4) {
                this.arrowPhase = 0;
            }
        }
    }

    @Override
    public final void onKeyPressed(int keyCode) {
        // Codes 8 and 262144 select the previous card, 32 and 524288 the next, and 16, 4096, 8192
        // and 32768 only show the pressed button until release.
        switch (keyCode) {
            case 8:
            case 262144:
                // No wrap-around: selection stops at the first and last card. The old card is
                // lowered, totals are recomputed for the new index, then the new card is raised
                // and moved to the end of portraitOrder so it paints on top.
                if (this.selectedIndex > 0) {
                    this.portraits[this.selectedIndex].y += this.overlap;
                    this.selectedIndex--;
                    this.refreshTotals();
                    this.portraits[this.selectedIndex].y -= this.overlap;
                    this.portraitOrder.removeElement(this.portraits[this.selectedIndex]);
                    this.portraitOrder.addElement(this.portraits[this.selectedIndex]);
                }
                break;
            case 16:
            case 4096:
            case 8192:
            case 32768:
                this.buttonState = 1;
                break;
            case 32:
            case 524288:
                if (this.selectedIndex < this.portraits.length - 1) {
                    this.portraits[this.selectedIndex].y += this.overlap;
                    this.selectedIndex++;
                    this.refreshTotals();
                    this.portraits[this.selectedIndex].y -= this.overlap;
                    this.portraitOrder.removeElement(this.portraits[this.selectedIndex]);
                    this.portraitOrder.addElement(this.portraits[this.selectedIndex]);
                }
                break;
        }
    }

    @Override
    public final void onKeyReleased(int keyCode) {
        // The confirm action runs on release, not on press, after restoring the unpressed button
        // image.
        switch (keyCode) {
            case 16:
            case 4096:
            case 8192:
            case 32768:
                this.buttonState = 0;
                SceneManager.push(null);
                this.listener.restart();
                break;
        }
    }

    /**
     * Stock value adds holdings[i] * price / 100 for each stock, truncating each term separately:
     * 250 shares at price 12 give 3000 / 100 = 30. The total is money plus that value; holdings
     * must have at least as many entries as world.stocks.
     */
    private void refreshTotals() {
        this.bonus = 0;
        this.baseValue = this.players[this.selectedIndex].money;
        for (int i = 0; i < this.world.stocks.length; i++) {
            this.bonus += this.players[this.selectedIndex].holdings[i] * this.world.stocks[i].price / 100;
        }
        this.totalValue = this.baseValue + this.bonus;
    }
}
