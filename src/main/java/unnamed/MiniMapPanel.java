/*
 * Mini-map button in the bottom panel. It draws the map image with an animated marker while
 * focused and the marker's first frame otherwise. Two key pairs hide the overlay and move focus to
 * slotFour or the dice cup. A select press pushes the button in by a pixel, and its release opens
 * a MapView scene. reset is called when focus arrives: it starts the animated marker, hides the
 * panel pointer and shows a label beside the map's centre.
 */
package unnamed;

import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MiniMapPanel implements InputHandler
{
    private int x, y, centerX, centerY;

    /**
     * visible is true from reset until focus moves away. opened is set from a select press until
     * its release and blocks other presses meanwhile.
     */
    private boolean visible, opened;

    private Image mapImage;

    private Image[] frames;

    private Animation animation;

    private BottomPanel panel;

    /**
     * 1 while select is held, which draws everything one pixel down and right so the button looks
     * pressed.
     */
    private int offset;

    /**
     * The x and y arguments are ignored; the panel is fixed at (142, 285) and its centre comes
     * from the map image's size.
     */
    public MiniMapPanel(int x, int y, Image map, BottomPanel panel)
    {
        this.mapImage = map;
        this.panel = panel;

        this.x = 142;
        this.y = 285;
        centerX = this.x + (map.getWidth() >> 1);
        centerY = this.y + (map.getHeight() >> 1);

        frames = Animation.loadImages("/res/panel/smallmap", 3);

        animation = new Animation(frames);
        animation.setDelay(100);
    }

    public final void paint(Graphics g)
    {
        g.drawImage(mapImage, x + offset, y + offset, Graphics.TOP
                | Graphics.LEFT);

        if (visible) {
            animation.drawAligned(g, x + 2 + offset, centerY + offset,
                    Graphics.VCENTER | Graphics.LEFT);
        } else {
            g.drawImage(frames[0], x + 2 + offset, centerY + offset,
                    Graphics.VCENTER | Graphics.LEFT);
        }
    }

    public final void tick()
    {
        animation.update();
    }

    public final void onKeyPressed(int key)
    {
        if (opened) {
            return;
        }

        switch (key)
        {
        case 8:
        case 262144:
            panel.overlay.hide();
            panel.focus = panel.slotFour;
            panel.focus.reset();
            visible = false;
            break;

            // This case returns instead of breaking; both end the method.
            case 32:
            case 524288:
                panel.overlay.hide();
                panel.focus = panel.diceCup;
                panel.focus.reset();
                visible = false;
                return;

        case 16:
        case 4096:
        case 32768:
            opened = true;
            offset = 1;
            panel.overlay.hide();
            break;

        }
    }

    public final void onKeyReleased(int key)
    {
        if (!opened) {
            return;
        }

        switch (key)
        {
        case 16:
        case 4096:
        case 32768:
            // open runs only after a select press was taken, because releases are ignored while
            // opened is false.
            opened = false;
            offset = 0;
            open();
            break;
        }
    }

    public final void open()
    {
        SceneManager.push(new MapView(panel, panel.overlay));
    }

    public final void reset() {
        visible = true;
        panel.pointer.visible = false;
        panel.pointer.setPosition(centerX, centerY);
        panel.overlay.show(centerX + 35, centerY - 30, "地图");
    }

}
