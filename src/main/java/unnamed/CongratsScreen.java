/*
 * Shows a tutorial-complete panel with two outlined text lines; confirming installs a new MainMenu
 * as the scene.
 */
package unnamed;

import engineModule.SceneManager;

import javax.microedition.lcdui.Graphics;

//恭喜通过教学关卡
public final class CongratsScreen
extends ButtonPanel {
    private String congratsLine1;
    private String congratsLine2;

    public CongratsScreen() {
        super(Animation.loadImage("/res/module/icopark"),
              Animation.loadImage("/res/module/wordpark"),
              Animation.loadImage("/res/module/queding"));
        congratsLine1 = "\u606D\u559C\u901A\u8FC7\u6559\u5B66\u5173\u5361";  //恭喜通过教学关卡
        congratsLine2 = "\u6309\u4E2D\u952E\u8FD4\u56DE\u4E3B\u83DC\u5355"; //按中键返回主菜单
    }

    public final void paintOverlay(Graphics g) {
        GameUtils.drawOutlinedText(g,
                                   congratsLine1, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
        GameUtils.drawOutlinedText(g, congratsLine2, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
    }

    public final void onActivate() {
        // setScene installs a fresh MainMenu, and System.gc afterwards requests garbage collection
        // so that screens no longer referenced can be reclaimed.
        SceneManager.setScene(new MainMenu());
        System.gc();
    }
}
