/*
 * Bottom-panel button that opens the system menu. reset gives it focus: it shows its label
 * overlay, moves the hidden pointer to its centre and animates its icon. Keys 32/524288 and
 * 8/262144 hand focus to the panel's fifth or third slot. A confirm press shifts the icon by one
 * pixel, and the release pushes a SystemMenu.
 */
package unnamed;

import engineModule.SceneManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//系统按钮
public final class SystemMenuButton
implements InputHandler {
    private BottomPanel panel;
    private int posX;
    private int centerX;
    private int posY;
    private int centerY;
    /**
     * True while this button has focus; paint animates the icon only then and otherwise shows
     * registerImg[2].
     */
    private boolean selected;
    //按下时图标的偏移
    private int pressOffset;
    private boolean pressed;
    private Animation registerAnim;
    private Image bgIconBt;
    private Image[] registerImg;

    public SystemMenuButton(int x, int y, Image iconImg, BottomPanel panel) {
        // The position is fixed at (109, 285); centerX and centerY are derived from it and from
        // the icon size.
        posX = 109;
        posY = 285;
        bgIconBt = iconImg;
        this.panel = panel;
        centerX = posX + (bgIconBt.getWidth() >> 1);
        centerY = posY + (bgIconBt.getHeight() >> 1);
        registerImg = Animation.loadImages("/res/panel/xitong", 3);
        registerAnim = new Animation(registerImg);
        registerAnim.setDelay(200);
    }

    public final void paint(Graphics g) {
        g.drawImage(bgIconBt, posX + pressOffset, posY + pressOffset, Graphics.TOP|Graphics.LEFT);
        if(selected) {
            registerAnim.drawAligned(g, centerX + pressOffset, centerY + pressOffset, Graphics.HCENTER|Graphics.VCENTER);
            return;
        } else {
            g.drawImage(registerImg[2], centerX + pressOffset, centerY + pressOffset, Graphics.HCENTER|Graphics.VCENTER);
            return;
        }
    }

    public final void onKeyPressed(int keyCode) {
        if(pressed) {
            return;
        }
        switch(keyCode) {
        case 16: // '\020'
        case 4096: 
        case 32768: 
            // An offset of 1 draws the icon and label one pixel right and down so they look
            // pressed, and pressed blocks further presses until the release.
            pressOffset = 1;
            pressed = true;
            panel.overlay.hide();
            return;

        case 32: // ' '
        case 524288: 
            panel.overlay.hide();
            // Focus moves to slotFive and is reset there, and this button deselects so that paint
            // returns to the static frame.
            panel.focus = panel.slotFive;
            panel.focus.reset();
            selected = false;
            return;

        case 8: // '\b'
        case 262144: 
            panel.overlay.hide();
            panel.focus = panel.slotThree;
            panel.focus.reset();
            selected = false;
            return;
        }
    }

    public final void onKeyReleased(int keyCode) {
        if(!pressed) {
            return;
        }
        switch(keyCode) {
        case 16: // '\020'
        case 4096: 
        case 32768: 
            pressed = false;
            pressOffset = 0;
            systemMenu();
            return;
        }
    }

    public final void tick() {
        registerAnim.update();
    }

    //打开设置界面
    public final void systemMenu() {
        SceneManager.push(new SystemMenu(panel.game, (byte)0, panel.overlay));
    }

    public final void reset() {
        selected = true;
        panel.pointer.visible = false;
        panel.pointer.setPosition(centerX, centerY);
        // The label is placed 35 px right of and 30 px above the icon centre.
        panel.overlay.show(centerX + 35, centerY - 30, "\u7CFB\u7EDF");  //系统
    }
}
