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
    public Tycoon currentCharacter;
    /** The part that has the focus. */
    public InputHandler currentState;
    public StatusPanel slotOne;
    public StockPanel slotTwo;
    public ItemPanel slotThree;
    public SystemMenuButton slotFour;
    public MiniMapPanel slotFive;
    public DiceCup actionBar;
    public SliderPanel infoBar;
    /** The pointing hand over the part in focus. */
    public FingerPointer hud;
    /** The label of the part in focus. */
    public Toast overlay;

    public BottomPanel(GameWorld game) {
        this.game = game;
        this.hud = new FingerPointer();
        this.overlay = new Toast();
        Image slot = Animation.loadImage("/res/panel/slot");
        this.slotOne = new StatusPanel(10, 285, slot, this);
        this.slotTwo = new StockPanel(slot, this);
        this.slotThree = new ItemPanel(76, 285, slot, this);
        this.slotFour = new SystemMenuButton(109, 285, slot, this);
        this.slotFive = new MiniMapPanel(142, 285, slot, this);
        this.actionBar = new DiceCup(182, 266, this);
        this.infoBar = new SliderPanel(this);
        this.currentState = this.actionBar;
    }

    /** Hands the HUD to the human player for a turn, with the focus on the dice cup. */
    public final void attach(Tycoon player) {
        this.currentCharacter = player;
        if (player.returning) {
            this.actionBar.setTwoDice();
        } else {
            this.actionBar.setOneDie();
        }
        this.game.updatables.addElement(this);
        this.game.activeController = this;
        this.currentState = this.actionBar;
        this.actionBar.reset();
    }

    public final void paint(Graphics g) {
        this.slotOne.paint(g);
        this.slotTwo.paint(g);
        this.slotThree.paint(g);
        this.slotFour.paint(g);
        this.slotFive.paint(g);
        this.actionBar.paint(g);
        this.infoBar.paint(g);
        this.hud.paint(g);
        this.overlay.paint(g);
    }

    public final void update() {
        this.currentState.tick();
        this.overlay.update();
    }

    public final void onPress(int key) {
        this.currentState.onKeyPressed(key);
    }

    public final void onRelease(int key) {
        this.currentState.onKeyReleased(key);
    }
}
