/*
 * Item of type 13 costing 1000 whose icon image is loaded by update and dropped by reset or use.
 * Using it removes it from the player's actions, then the human player enters the current slot's
 * module, if there is one, and any other player decides its next action.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class StopSignEffect implements Item {
    private Image image;
    private String tag = "停滞";

    @Override
    public final void use(Tycoon player, GameWorld map) {
        this.image = null;
        player.actions.removeElement(this);
        if (player.index == 0) {
            PlayerController cell = (PlayerController) map.slots.elementAt(player.slot);
            if (cell.getModule() != null) {
                cell.getModule().enter(player, map);
                return;
            }
        } else {
            player.decideAction();
        }
    }

    @Override
    public final int getPrice() {
        return 1000;
    }

    @Override
    public final String getName() {
        return tag;
    }

    @Override
    public final byte getType() {
        return 13;
    }

    @Override
    public final void update() {
        this.image = Animation.loadImage("/res/prop/tingzhi");
    }

    @Override
    public final void reset() {
        this.image = null;
    }

    @Override
    public final void paint(Graphics gc, int x, int y, int activeNum) {
        // Nothing is drawn until update has loaded the image.
        if (this.image != null) {
            gc.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    @Override
    public final Image getIcon() {
        return this.image;
    }
}
