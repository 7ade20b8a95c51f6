/*
 * A GameModule base for a panel with two buttons placed 35 px either side of the screen centre at
 * y 237. Each button is drawn as a state image taken from buttonImages[leftChoice] or
 * buttonImages[rightChoice], with a caption overlay on top. A key press sets one choice to 1 and
 * sets pressed. The matching release resets that choice to 0 and clears pressed. Until that
 * release, pressed blocks every further press. Subclasses draw their own content through
 * drawExtra, which paint calls last.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.Display;
import engineModule.GameModule;

/**
 * <p>说明: 选择菜单</p>
 */
public class ChoiceMenu extends GameModule {
    private Image panelImage;
    private Image leftOverlay;
    private Image rightOverlay;
    private Image[] buttonImages;
    /**
     * leftChoice and rightChoice index buttonImages, which holds two images, so only 0 and 1 are
     * valid.
     */
    public byte leftChoice;
    public byte rightChoice;
    private boolean pressed;
    
    public ChoiceMenu(Image leftOverlay, Image rightOverlay) {
        panelImage = Animation.loadImage("/res/module/kuang2");
        buttonImages = Animation.loadImages("/res/module/button", 2);
        this.leftOverlay = leftOverlay;
        this.rightOverlay = rightOverlay;
    }
    
    public void paint(Graphics g) {
        // The panel's top edge sits at y 50, centred horizontally; the buttons and overlays are
        // centred on their points.
        g.drawImage(panelImage, Display.width >> 1, 50, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(buttonImages[leftChoice], (Display.width >> 1) - 35, 237, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(leftOverlay, (Display.width >> 1) - 35, 237, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(buttonImages[rightChoice], (Display.width >> 1) + 35, 237, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(rightOverlay, (Display.width >> 1) + 35, 237, Graphics.VCENTER | Graphics.HCENTER);
        drawExtra(g);
    }
    
    public void onKeyPressed(int keyCode) {
        if (pressed) {
            return;
        }
        // Codes 2, 8, 32, 128 and their paired codes are consumed without effect; only the
        // 16/4096/32768 group and 8192 change state.
        switch (keyCode) {
            case 2:
            case 65536:
                return;
            case 8:
            case 262144:
                return;
            case 16:
            case 4096:
            case 32768:
                pressed = true;
                leftChoice = 1;
                return;
            case 32:
            case 524288:
                return;
            case 128:
            case 131072:
                return;
            case 8192:
                pressed = true;
                rightChoice = 1;
            default:
        }
    }
    
    public void onKeyReleased(int keyCode) {
        // Releases that arrive with no active press are ignored, so a stray release cannot reset a
        // choice image.
        if (!pressed) {
            return;
        }
        switch (keyCode) {
            case 16:
            case 4096:
            case 32768:
                pressed = false;
                leftChoice = 0;
                return;
            case 8192:
                pressed = false;
                rightChoice = 0;
            default:
        }
    }
    
    /**
     * Empty hook, called at the end of paint, so anything drawn here appears above both buttons.
     */
    public void drawExtra(Graphics g) {
    }
}
