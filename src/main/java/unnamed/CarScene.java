package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.Display;
import engineModule.GameModule;

/**
 * The loading screen shown while a game module builds its world: a car on a black screen, with
 * the loading progress as a bar under it when asked for.
 */
public final class CarScene extends GameModule {
    private Image car;
    private boolean showProgress;

    public CarScene(boolean showProgress) {
        this.showProgress = showProgress;
        this.car = Animation.loadImage("/res/prop/car0");
    }

    public final void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Display.width, Display.height);
        // The car stands with its bottom on the screen centre.
        g.drawImage(this.car, Display.width >> 1, Display.height >> 1, Graphics.BOTTOM | Graphics.HCENTER);
        if (this.showProgress) {
            g.setColor(0xFFFFFF);
            // The bar is 200 px at 100 percent. For example, a progress of 50 gives 100 px, 10 px
            // below the car.
            g.fillRect(20, (Display.height >> 1) + 10, (Display.width - 40) * GameUtils.loadProgress / 100, 4);
        }
    }
}
