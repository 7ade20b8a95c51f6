/*
 * Shows the about screen: a framed credits text with a scroll bar, a title image and one back
 * button. Up and down keys move the credit box's first visible line and reposition the bar's
 * slider to match. Pressing a confirm key shows the pressed button image, and releasing it calls
 * SceneManager.push(null). The active flag links the two key handlers: presses are ignored while
 * the button is held, and releases are ignored otherwise.
 */
package unnamed;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//关于界面
public final class AboutScreen
extends GameModule {
    private Image frameImage;
    private Image backLabel;
    private Image[] buttonImages;
    private Image aboutTitle;
    private Image barImage;
    private Image pointImage;
    /**
     * Index into buttonImages: 0 normally, 1 while a confirm key is held.
     */
    private byte buttonState;
    private int startY;   //标题图片y坐标
    private int dy;     //滚动条滑块的偏移
    private int fh;
    private TextBox creditBox;
    private String credits;
    private int scrollLines;
    private int X;
    private int Y;
    private int textLeft;
    private int textTop;
    private int textWidth;
    private int textHeight;
    /**
     * True between a confirm key press and its release; onKeyPressed returns early while it is
     * set.
     */
    private boolean active;


    public AboutScreen() {
        startY = 91;
        dy = 0;
        textLeft = 41;
        textTop = 110;
        textWidth = 140;
        textHeight = 120;
        // The credit entries are joined with '$' characters into one string, which is handed to
        // the TextBox.
        credits = "\u5E94\u7528\u540D\u79F0:\u7F8E\u5973\u5927\u5BCC\u7FC1-\u68A6\u5E7B\u4E4B\u65C5"
            +"$\u793A\u4F8B\u53D1\u884C\u5546\u72EC\u5BB6\u53D1\u884C"
            +"$\u5BA2\u670D\u7535\u8BDD\uFF1A12345678"
            +"$\u5BA2\u670D\u4FE1\u7BB1\uFF1Aservice@publisher.example"
            +"$\u5F00\u53D1\u5546\uFF1A"
            +"$\u793A\u4F8B\u5F00\u53D1\u5DE5\u4F5C\u5BA4";

        frameImage = Animation.loadImage("/res/module/kuang2");
        backLabel = Animation.loadImage("/res/module/fanhui");
        buttonImages = Animation.loadImages("/res/module/button", 2);
        aboutTitle = Animation.loadImage("/res/xitong/about");
        barImage = Animation.loadImage("/res/other/bar");
        pointImage = Animation.loadImage("/res/other/point1");
        //滚动条高度-滑块高度,即滑块最大可移动距离
        fh = barImage.getHeight() - pointImage.getHeight();
        // The scroll bar is centred 45 px in from the right edge with its top at y 113; the slider
        // is drawn at Y + dy.
        X = Display.width - 45;
        Y = 113;
        creditBox = new TextBox(credits, textLeft, textTop, textWidth, textHeight);
    }

    public final void paint(Graphics g) {
        g.drawImage(frameImage, Display.width >> 1, 67, Graphics.TOP|Graphics.HCENTER);
        g.drawImage(buttonImages[buttonState], Display.width >> 1, 262, Graphics.VCENTER|Graphics.HCENTER);
        g.drawImage(backLabel, Display.width >> 1, 262, Graphics.VCENTER|Graphics.HCENTER);
        g.drawImage(aboutTitle, Display.width >> 1, startY, Graphics.VCENTER|Graphics.HCENTER);
        g.drawImage(barImage, X, Y, Graphics.TOP|Graphics.HCENTER);
        // The slider follows dy, which stays 0 until the first up or down key.
        g.drawImage(pointImage, X, Y + dy, Graphics.TOP|Graphics.HCENTER);
        g.setColor(0);
        creditBox.draw(g);
    }

    public final void onKeyPressed(int keyCode) {
        if(active) {
            return;
        }
        switch(keyCode) {
        case 2: // '\002'
        case 65536: 
            Display.onKey(keyCode);
            if(creditBox.firstLine > 0) {
                creditBox.firstLine--;
            }
            break;

        case 16: // '\020'
        case 4096: 
        case 8192: 
        case 32768: 
            active = true;
            buttonState = 1;
            break;

        case 128: 
        case 131072: 
            Display.onKey(keyCode);
            // The test lets firstLine go one past lineCount: at firstLine == lineCount it still
            // increments to lineCount + 1.
            if(creditBox.firstLine <= creditBox.lineCount) {
                creditBox.firstLine++;
            }
            break;
        }
        // This second pass recomputes the slider offset after the first pass has changed
        // firstLine, so it must run second for dy to reflect the new line.
        switch(keyCode) {
        case 2: // '\002'
        case 65536: 
            Display.onKey(keyCode);
            scrollLines = creditBox.lineCount;  //可滚动行数
            // Clamping keeps the second scaleValue argument, scrollLines + 1, at least 1.
            if(scrollLines < 0) {
                scrollLines = 0;
            }
            //计算滚动条滑块Y坐标
            dy = GameUtils.scaleValue(fh, scrollLines + 1, creditBox.firstLine, 100000);
            break;

        case 128: 
        case 131072: 
            Display.onKey(keyCode);
            scrollLines = creditBox.lineCount;
            if(scrollLines < 0) {
                scrollLines = 0;
            }
            dy = GameUtils.scaleValue(fh, scrollLines + 1, creditBox.firstLine, 100000);
            break;
        }
    }

    //释放按钮
    public final void onKeyReleased(int keyCode) {
        if(!active) {
            return;
        }
        switch(keyCode) {
        case 16: // '\020'
        case 4096: 
        case 8192: 
        case 32768: 
            active = false;
            buttonState = 0;
            SceneManager.push(null);
            return;
        }
    }

}
