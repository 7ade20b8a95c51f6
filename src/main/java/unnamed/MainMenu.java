/*
 * Start screen with a blinking prompt followed by a seven-entry menu. GameUtils.soundEnabled acts
 * as the prompt flag: while it is set, update blinks the prompt and paint hides the menu. The
 * first key press clears it, and later keys move the wrapping highlight or run the chosen entry.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;

// 主菜单：游戏起始界面
public final class MainMenu extends GameModule {
    public final void load() {
        heroImage = Animation.loadImage("/res/begin/renyi"); // “按任意键”
        bgImage = Animation.loadImage("/res/begin/bg");
        titleImage = Animation.loadImage("/res/begin/word");
        barImage = Animation.loadImage("/res/begin/tiao");
        GameUtils.setStageMusic(0);  // 播放首页音乐
    }

    public final void paint(Graphics g) {
        g.drawImage(bgImage, 0, 0, Graphics.TOP | Graphics.LEFT); // 背景图 TOP | LEFT
        if (blinking) g.drawImage(heroImage, Display.width >> 1, Display.height - 50, Graphics.TOP | Graphics.HCENTER); // “按任意键” TOP | HCENTER
        if (!GameUtils.soundEnabled) {
            // 绘制菜单（选中条+文字）
            g.drawImage(barImage, Display.width - barImage.getWidth(), (Display.height - 157) + selected * 20, Graphics.TOP | Graphics.LEFT);
            g.drawImage(titleImage, Display.width - 94, Display.height - 160, Graphics.TOP | Graphics.LEFT);
        }
    }

    public final void update() {
        if (GameUtils.soundEnabled) {
            // 闪烁
            if ((System.currentTimeMillis() - blinkTime) > 500) {
                blinking = !blinking;
                blinkTime = System.currentTimeMillis();
            }
        }
    }

    // 按键监听
    public final void onKeyPressed(int keyCode) {
        // 在“按任意键”画面时，按键进入菜单，并复位闪烁状态
        if (GameUtils.soundEnabled) {
            GameUtils.soundEnabled = false;
            // Clearing blinking here keeps the prompt image hidden once the menu shows, because
            // update no longer toggles it.
            blinking = false;
            return;
        }

        switch (keyCode) {
		// The up and down keys move the highlight with wrap-around: going up from entry 0 reaches
		// 6, and going down from 6 reaches 0.
		case 2:
		case 65536:
			if (selected > 0)  --selected;
            else selected = menuItems.length - 1;
			break;
		case 128:
		case 131072:
			if (selected < menuItems.length - 1) ++selected;
            else selected = 0;
			break;
        case 16:
        case 4096:
        case 32768:
            // 选中菜单进行操作
            if (GameUtils.soundEnabled) return;
            switch (selected) {
            case 0: 
                // 开始游戏
                GameUtils.newGame = true;
                GameUtils.debugMode = false;
                GameUtils.mode = 2;
                GameUtils.playerCount = 3;
                GameUtils.hasSave = false; // 重置存档标志
                GameUtils.mapNumber = 3;
                GameUtils.stage = 2;
                SceneManager.setScene(new MainGame());
                System.gc();    // 垃圾回收
                break;
            case 1: 
                // 继续游戏
                GameUtils.newGame = false;
                GameUtils.debugMode = false;
                GameUtils.mode = 0;
                GameUtils.stage = 2;
                SceneManager.push(new ItemUseHandler());
                break;
            case 2: 
                // 更多游戏（打开网页）
                try { Display.platformRequest("http://portal.example/gamecms/go/jpgd"); } catch(Exception err) { System.out.println("platformRequest error " + err.toString()); }
                // Exit runs whether or not the platform request succeeded, since any exception is
                // caught and only logged.
                Display.exit();
                break;
            case 3: SceneManager.push(new SettingsMenu());break;
            case 4: SceneManager.push(new HelpPage());break;
            case 5: SceneManager.push(new AboutScreen());break;
            // Entry 6 pushes PromoScreen and then falls through to the default case, which does
            // nothing.
            case 6: SceneManager.push(new PromoScreen()); // 退出游戏
            default: break;
            }
            break;
        }
    }

    private Image bgImage;  // 背景
    private Image heroImage;    // “按任意键”图标
    private String[] menuItems = {"开始游戏", "继续游戏", "更多游戏", "游戏设置", "游戏帮助", "游戏关于", "退出游戏"};  // 菜单选项
    private Image titleImage;   // 菜单文字图
    private Image barImage; // 菜单选中条图
    private int selected;   // 菜单当前选项索引
    private boolean blinking;   // 是否闪烁
    private long blinkTime; // 闪烁时机
}
