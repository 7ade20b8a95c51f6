package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The in-game HUD along the bottom of the screen. Left and right move the focus along its parts:
 * status, stock, items, system, map, dice cup and the scroll bar. While the human player's turn
 * waits for input it is the world's active key handler and updates the part in focus.
 */
public final class BottomPanel implements Animatable, ButtonHandler {
    public GameWorld game;
    public Tycoon player;
    /** The part that has the focus. */
    public InputHandler focus;
    public StatusPanel slotOne;
    public StockPanel slotTwo;
    public ItemPanel slotThree;
    public SystemMenuButton slotFour;
    public MiniMapPanel slotFive;
    public DiceCup diceCup;
    public SliderPanel slider;
    /** The pointing hand over the part in focus. */
    public FingerPointer pointer;
    /** The label of the part in focus. */
    public Toast overlay;

    public BottomPanel(GameWorld game) {
        this.game = game;
        this.pointer = new FingerPointer();
        this.overlay = new Toast();
        Image slot = Animation.loadImage("/res/panel/slot");
        this.slotOne = new StatusPanel(10, 285, slot, this);
        this.slotTwo = new StockPanel(slot, this);
        this.slotThree = new ItemPanel(76, 285, slot, this);
        this.slotFour = new SystemMenuButton(109, 285, slot, this);
        this.slotFive = new MiniMapPanel(142, 285, slot, this);
        this.diceCup = new DiceCup(182, 266, this);
        this.slider = new SliderPanel(this);
        // The focus starts on the dice cup, as it does again in attach.
        this.focus = this.diceCup;
    }

    /** Hands the HUD to the human player for a turn, with the focus on the dice cup. */
    public final void attach(Tycoon player) {
        this.player = player;
        // A player in a car rolls two dice, any other player one.
        if (player.inCar) {
            this.diceCup.setTwoDice();
        } else {
            this.diceCup.setOneDie();
        }
        // From here on the panel is updated each frame and receives the world's keys.
        this.game.updatables.addElement(this);
        this.game.activeController = this;
        this.focus = this.diceCup;
        this.diceCup.reset();
    }

    /**
     * The pointer and the label are painted last, so they lie over the parts.
     */
    public final void paint(Graphics g) {
        this.slotOne.paint(g);
        this.slotTwo.paint(g);
        this.slotThree.paint(g);
        this.slotFour.paint(g);
        this.slotFive.paint(g);
        this.diceCup.paint(g);
        this.slider.paint(g);
        this.pointer.paint(g);
        this.overlay.paint(g);
    }

    public final void update() {
        // Only the part in focus is ticked. The others stay still until focused.
        this.focus.tick();
        this.overlay.update();
    }

    public final void onPress(int key) {
        this.focus.onKeyPressed(key);
    }

    public final void onRelease(int key) {
        this.focus.onKeyReleased(key);
    }
}
