/*
 * An item of type 7 priced 500 whose use changes no game state. Player index 0 sees a message
 * through a ConfirmDialogTask, with false passed. Other players go straight to decideAction.
 * update loads the image and reset clears it. paint draws it bottom-centred only while it is
 * loaded, and getIcon returns null before update.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ShieldProp implements Item {

    private Image image;
    private String name;

    {
        name = "\u62a4\u76fe";
    }

    public final void use(Tycoon player, GameWorld world) {
        if (player.index == 0) {
            new ConfirmDialogTask().start(player, "\u73b0\u5728\u6ca1\u6709\u5371\u9669\u5462\uff01", false);
            return;
        }
        player.decideAction();
    }

    public final void update() {
        image = Animation.loadImage("/res/prop/hudun");
    }

    public final void reset() {
        image = null;
    }

    public final void paint(Graphics g, int x, int y, int icons) {
        if (image != null) {
            g.drawImage(image, x, y, Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    public final byte getType() {
        return 7;
    }

    public final String getName() {
        return name;
    }

    public final int getPrice() {
        return 500;
    }

    public final Image getIcon() {
        return image;
    }
}
