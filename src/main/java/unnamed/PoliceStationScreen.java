package unnamed;

import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;

/** Screen shown when a player is detained at the police station. */
public final class PoliceStationScreen extends ButtonPanel
{
    /** Player info. */
    private Tycoon player;
    /** Number of days held. */
    private String subtitle;
    /** Headline text. */
    private String title;
    /** Callback run after the police car animation. */
    private ReleaseEvent callback;

    /** Builds the screen with the police images. */
    public PoliceStationScreen(final Tycoon player, final ReleaseEvent callback) {
        // 依次为背景、说明图像和确认按钮图像。
        super(Animation.loadImage("/res/street/police"), Animation.loadImage("/res/module/jingshu"), Animation.loadImage("/res/module/queding"));
        this.player = player;
        this.callback = callback;
        this.title = "误闯警察局";
        this.subtitle = "拘留2天";
    }

    @Override
    public final void paintOverlay(final Graphics g) {
        // 两行文字都以 x=148 为中心。
        GameUtils.drawOutlinedText(g, this.title, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
        GameUtils.drawOutlinedText(g, this.subtitle, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
    }

    /**
     * 确认后播放警车离场动画，结束后由 callback 继续处理拘留。
     */
    @Override
    public final void onActivate() {
        SceneManager.push(new CarExitScene(this.player, Animation.loadImage("/res/other/jingche"), this.callback));
    }
}
