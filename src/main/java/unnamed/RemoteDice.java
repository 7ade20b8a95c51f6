/*
 * An item spent the moment it is used. It leaves the player's action list and its icon is cleared
 * before either branch runs. update loads the icon that paint and getIcon return, and reset clears
 * it again.
 */
package unnamed;

import engineModule.SceneManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Item type 10, price 1500; with index zero it opens the dice panel.
 */
public final class RemoteDice implements Item {
    private Image image;
    private String label = "遥控骰子";

    public final void use(Tycoon player, GameWorld world) {
        this.image = null;
        if (player.index == 0) {
            player.actions.removeElement(this);
            SceneManager.push(new DicePanel(player));
        } else {
            // Nonzero indexes spend the card here and continue with decideAction, and no panel is
            // shown.
            player.actions.removeElement(this);
            player.decideAction();
        }
    }

    public final void paint(Graphics graphics, int x, int y, int depth) {
        if (image != null) {
            graphics.drawImage(image, x, y, Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    public final void update() {
        this.image = Animation.loadImage("/res/prop/yaokong");
    }

    public final void reset() {
        this.image = null;
    }

    public final byte getType() {
        return 10;
    }

    public final String getName() {
        return this.label;
    }

    public final int getPrice() {
        return 1500;
    }

    public final Image getIcon() {
        return this.image;
    }
}
