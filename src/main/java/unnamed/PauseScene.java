/*
 * A full-screen pause layer that paints a black background, a frame image at y 87, and two
 * outlined text lines. Any key code in the listed set resumes play. Resuming restarts background
 * music if music is enabled, clears the owner's currentPanel, and removes the pause layer from
 * SceneManager.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;

/**
 * <p>说明: 暂停画面场景</p>
 */
public final class PauseScene extends GameModule {
    private StartScene owner;
    private Image frame;
    /**
     * pauseText and resumeText are drawn at y 131 and y 160, each with its own pair of colour
     * values.
     */
    private String pauseText = "游戏暂停";
    private String resumeText = "按任意键继续";
    
    public PauseScene(StartScene owner) {
        this.owner = owner;
        frame = Animation.loadImage("/res/module/frame");
    }
    
    public void paint(Graphics g) {
        g.setColor(0);
        // The whole screen is filled before the frame is drawn, so nothing from the paused scene
        // shows through.
        g.fillRect(0, 0, Display.width, Display.height);
        g.drawImage(frame, Display.width >> 1, 87, Graphics.TOP | Graphics.HCENTER);
        GameUtils.drawOutlinedText(g, pauseText, Display.width >> 1, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
        GameUtils.drawOutlinedText(g, resumeText, Display.width >> 1, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
    }
    
    public void onKeyPressed(int keyCode) {
        // The listed codes are the powers of two from 1 to 524288, except 16384; that code and any
        // other unlisted value are ignored.
        switch (keyCode) {
            case 1:
            case 2:
            case 4:
            case 8:
            case 16:
            case 32:
            case 64:
            case 128:
            case 256:
            case 512:
            case 1024:
            case 2048:
            case 4096:
            case 8192:
            case 32768:
            case 65536:
            case 131072:
            case 262144:
            case 524288:
                // Music is restarted only when GameUtils.musicOn is set.
                if (GameUtils.musicOn) {
                    BgmPlayer.play(GameUtils.musicPath, -1);
                }
                owner.currentPanel = null;
                SceneManager.setPauseLayer((GameModule) null);
            default:
        }
    }
}
