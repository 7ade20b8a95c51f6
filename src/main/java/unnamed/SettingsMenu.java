/*
 * Draws a frame, the music and volume lines at y 110 and 140, and a finger cursor that moves 30 px
 * per row. Key handling writes the shared GameUtils music and volume settings directly and passes
 * each change to BgmPlayer right away.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;

/**
 * <p>说明: 游戏设置</p>
 * Up and down choose music or volume; OK turns the music on or off, left and right change the
 * volume by 10; back closes the settings.
 */
public final class SettingsMenu extends GameModule {
    private Image frame;
    private Image cursor;
    /**
     * 0 is the music row and 1 the volume row.
     */
    private int selected;

    public SettingsMenu() {
        this.frame = Animation.loadImage("/res/module/kuang2");
        this.cursor = Animation.loadImage("/res/panel/finger");
    }

    public final void paint(Graphics g) {
        g.drawImage(this.frame, Display.width >> 1, 50, Graphics.TOP | Graphics.HCENTER);
        GameUtils.drawOutlinedText(g, GameUtils.musicOn ? "音乐：开" : "音乐：关", Display.width >> 1, 110, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
        GameUtils.drawOutlinedText(g, "音量：" + GameUtils.volume, Display.width >> 1, 140, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
        g.drawImage(this.cursor, (Display.width >> 1) - 70, 110 + this.selected * 30, Graphics.TOP | Graphics.LEFT);
    }

    public final void onKeyPressed(int key) {
        switch (key) {
            case 2:
            case 65536:
            case 128:
            case 131072:
                // With two rows, 1 − selected just switches rows, so up and down do the same
                // thing.
                this.selected = 1 - this.selected;
                break;
            case 16:
            case 4096:
            case 32768:
                // OK has no effect on the volume row.
                if (this.selected == 0) {
                    GameUtils.musicOn = !GameUtils.musicOn;
                    if (GameUtils.musicOn) {
                        // Turning music back on starts stage music 0.
                        GameUtils.setStageMusic(0);
                    } else {
                        BgmPlayer.stop();
                    }
                }
                break;
            case 8:
            case 262144:
                changeVolume(-10);
                break;
            case 32:
            case 524288:
                changeVolume(10);
                break;
            case 8192:
                // Closes the settings.
                SceneManager.push(null);
                break;
        }
    }

    private void changeVolume(int step) {
        // Left and right only act on the volume row.
        if (this.selected == 1) {
            // The volume is clamped to 0..100: 95 + 10 gives 100, and 5 − 10 gives 0.
            GameUtils.volume = Math.max(0, Math.min(100, GameUtils.volume + step));
            BgmPlayer.setVolume(GameUtils.volume);
        }
    }
}
