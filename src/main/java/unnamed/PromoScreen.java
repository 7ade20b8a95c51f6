package unnamed;

import engineModule.Display;
import engineModule.GameModule;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PromoScreen extends GameModule
{

    private String[] menuItems;

    private String exitLabel;

    private String okLabel;

    private Image logo;

    public PromoScreen() {
        menuItems = new String[] {
            "更多精彩游戏", "尽在游戏频道", "wap.portal.example"
        };
        okLabel = "确认";
        exitLabel = "退出";

        logo = Animation.loadImage("/res/last");
    }

    public final void paint(Graphics g)
    {
        g.setColor(0x000000);
        g.fillRect(0, 0, Display.width, Display.height);
        g.drawImage(logo, Display.width >> 1, 0, Graphics.TOP | Graphics.HCENTER);

        g.setColor(0xffffff);

        for (int i = 0; i < menuItems.length; i++) {
            g.drawString(menuItems[i], Display.width >> 1, 30 + i * 25, Graphics.TOP | Graphics.HCENTER);
        }

        // The labels sit in the bottom corners.
        g.drawString(okLabel, 10, Display.height - 10, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString(exitLabel, Display.width - 10, Display.height - 10, Graphics.BOTTOM | Graphics.RIGHT);
    }

    public final void onKeyPressed(int key)
    {
        switch (key) {
        case 16:
        case 4096:
        case 32768:

            // The exception is caught so that Display.exit still runs after a failed request.
            try {
                Display.platformRequest("http://games.portal.example/gamecms/go/jpgd");
            } catch (Exception e) {
                System.out.println(
                    new StringBuffer().append("platformRequest error ").append(
                        e.toString()).toString());
            }

            Display.exit();
            break;

        case 8192:
            Display.exit();
            break;
        }
    }
}
