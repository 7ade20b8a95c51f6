/*
 * use toggles player.inCar and switches the HUD dice cup between two dice and one die, then hands
 * control to a follow-up. Player index 0 gets a ConfirmDialogTask message. Any other player gets a
 * SlideBanner, chained to a MessageTask when boarding or to a WalkAction when leaving. update
 * loads both images and reset drops them, so paint draws nothing and getIcon returns null until
 * update has run.
 */
package unnamed;

import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Toggle item of type 14, price 2500; each use boards or leaves the car, recorded in
 * player.inCar.
 */
public final class CarProp implements Item {

    private Image carImage;
    private Image rideImage;
    private String name;

    {
        name = "\u6c7d\u8f66";
    }

    /**
     * Tells paint whether to draw the second image. Only the index-0 branch of use sets or clears
     * it, so another player's use leaves it unchanged.
     */
    private boolean riding;

    public final void use(Tycoon player, GameWorld world) {
        if (player.index == 0) {
            if (!player.inCar) {
                player.inCar = true;
                riding = true;
                world.hud.diceCup.setTwoDice();
                new ConfirmDialogTask().start(player, "\u4ee5\u8f66\u4ee3\u6b65\uff01", true);
                return;
            }
            player.inCar = false;
            riding = false;
            world.hud.diceCup.setOneDie();
            // Picks one of two leaving messages at random.
            if (GameUtils.randomInRange(0, 100) < 50) {
                new ConfirmDialogTask().start(player, "\u4e0b\u8f66\u8d70\u8d70\u4e5f\u4e0d\u9519\uff01", true);
                return;
            }
            new ConfirmDialogTask().start(player, "\u4e0b\u8f66\u6563\u6b65\uff01", true);
            return;
        }
        if (!player.inCar) {
            player.inCar = true;
            world.hud.diceCup.setTwoDice();
            SceneManager.push(new SlideBanner("\u4f7f\u7528\u9053\u5177\u6c7d\u8f66", new MessageTask(player, "\u4ee5\u8f66\u4ee3\u6b65\uff01", true)));
            return;
        }
        player.inCar = false;
        world.hud.diceCup.setOneDie();
        SceneManager.push(new SlideBanner("\u6536\u56de\u9053\u5177\u6c7d\u8f66", new WalkAction(player, world)));
    }

    public final String getName() {
        return name;
    }

    public final int getPrice() {
        return 2500;
    }

    public final byte getType() {
        return 14;
    }

    public final void update() {
        carImage = Animation.loadImage("/res/prop/car");
        rideImage = Animation.loadImage("/res/prop/shiyong");
    }

    public final void reset() {
        carImage = null;
        rideImage = null;
    }

    public final void paint(Graphics g, int x, int y, int icons) {
        if (carImage != null) {
            g.drawImage(carImage, x, y, Graphics.BOTTOM | Graphics.HCENTER);
            if (riding) {
                // The second image is drawn 10 pixels below the car's anchor, and only while
                // riding is set.
                g.drawImage(rideImage, x, y + 10, Graphics.BOTTOM | Graphics.HCENTER);
            }
        }
    }

    public final Image getIcon() {
        return carImage;
    }
}
