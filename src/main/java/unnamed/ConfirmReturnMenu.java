/*
 * An option panel built with two loaded button images. drawExtras draws a fixed message in black,
 * centred on the screen and 35 pixels below the frame top. onConfirmed replaces the current scene
 * with a new MainMenu and then requests garbage collection.
 */
package unnamed;

import engineModule.Display;
import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;

public final class ConfirmReturnMenu extends OptionPanel {

    private String confirmText;
    {
        confirmText = "\u786e\u8ba4\u8fd4\u56de\u4e3b\u83dc\u5355";
    }

    public ConfirmReturnMenu() {
        super(Animation.loadImage("/res/module/queding"), Animation.loadImage("/res/module/fanhui"));
    }

    public final void drawExtras(Graphics g) {
        g.setColor(0);
        PixelFont.drawString(g, confirmText, Display.width >> 1, frameY + 35, Graphics.TOP | Graphics.HCENTER);
    }

    public final void onConfirmed() {
        SceneManager.setScene(new MainMenu());
        System.gc();
    }
}
