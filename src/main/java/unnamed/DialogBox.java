/*
 * Speech bubble that waits for its anchor Tycoon to reach its target, then shows paged text above
 * it. A state machine drives it: state 0 waits for the walk and paints nothing, 1 checks whether
 * the pager reports the text finished, 2 closes after 1.5 s, and 3 waits for confirm keys to page
 * on. Closing calls SceneManager.push(null) and then the owner Task's run, which hands control
 * back to the sequence that opened the dialog.
 */
package unnamed;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DialogBox
extends GameModule {
    private Tycoon anchor;
    private Task owner;
    private byte state;

    /**
     * Offsets of the text inside the bubble, chosen in initialize so that short text is centred.
     */
    private int textX, textY;
    private TextPager textBox;
    private int x;
    private int y;
    private long startTime;
    private Image frame;
    private Image arrow;
    private Image face;
    private boolean taskMode;

    private int lines;

    public DialogBox(Task owner, Tycoon anchor, String text) {
        initialize(owner, anchor, text);
        taskMode = false;
    }

    public DialogBox(Task owner, Tycoon anchor, String text, Image image) {
        face = image;
        initialize(owner, anchor, text);
        taskMode = true;
    }

    private void initialize(Task owner, Tycoon anchor, String text) {
        this.owner = owner;
        this.anchor = anchor;
        // The bubble sits 25 px left of and 130 px above the anchor, in screen coordinates after
        // the world view offset is subtracted.
        x = anchor.x - 25 - anchor.world.viewX;
        y = anchor.y - 130 - anchor.world.viewY;

        if(text.length() * Display.charWidth < 80) {
            // Centres text narrower than 80 px: 4 chars at charWidth 12 give 48 px, so textX = 13
            // + (80 - 48) / 2 = 29.
            textX = 13 + (80 - text.length() * Display.charWidth)/ 2;
        }
        else
        {
            textX = 13;
        }

        textBox = new TextPager(text, anchor.x + textX, 15, 80, 40);
        lines = textBox.lineTotal + 1;

        if(lines * Display.lineHeight < 40) {
            // Same centring vertically in the 40 px area: 2 lines at lineHeight 14 give 28 px, so
            // textY = 15 + 6 = 21.
            textY = 15 + (40 - lines * Display.lineHeight)/ 2;
        }
        else
        {
            textY = 15;
        }

        frame = Animation.loadImage("/res/dialog");
        arrow = Animation.loadImage("/res/other/arrowdialog");
        textBox.checkFinished();
    }

    public final void paint(Graphics g) {
        switch(state) {
        case 1: 
        case 2: 
            g.drawImage(frame, x, y, Graphics.TOP|Graphics.LEFT);
            g.setColor(0x00ff0000);
            textBox.draw(g);
            if(taskMode) {
                g.drawImage(face, x + 29, y + 71, Graphics.TOP|Graphics.LEFT);
            }
            break;

        case 3: 
            g.drawImage(frame, x, y, Graphics.TOP|Graphics.LEFT);
            g.setColor(0x00ff0000);
            textBox.draw(g);
            g.drawImage(arrow, x + 47, y + 54, Graphics.TOP|Graphics.LEFT);
            if(taskMode) {
                g.drawImage(face, x + 29, y + 71, Graphics.TOP|Graphics.LEFT);
            }
            break;

        case 0: 
        default:
            return;
        }
    }

    public final void update() {
        switch(state) {
        //等待对象移动到指定位置
        case 0: 
            if(anchor.walkToTarget()) {
                // The position is recomputed here because the anchor has moved since initialize,
                // and the pager origin is only set to the bubble's position at this point.
                x = anchor.x - 25 - anchor.world.viewX;
                y = anchor.y - 130 - anchor.world.viewY;
                textBox.originX = x + textX;
                textBox.originY = y + textY;
                state = 1;
            }
            break;

        case 1: 
            if(textBox.finished) {
                startTime = System.currentTimeMillis();
                //文字已显示完,稍后自动关闭
                state = 2;
            } else {
                //等待按键翻页
                state = 3;
            }
            break;

        case 2: 
            // Auto-close delay for text that needed no paging.
            if(System.currentTimeMillis() - startTime > 1500L) {
                SceneManager.push(null);
                owner.run();
            }
            break;
        }
    }

    public final void onKeyPressed(int keyCode) {
        if(state != 3) {
            return;
        }
        textBox.onKey(keyCode);
        switch(keyCode) {
        case 16: // '\020'
        case 4096: 
        case 32768: 
            textBox.advance();
            if(!textBox.scrolling) {
                SceneManager.push(null);
                owner.run();
            }
            break;
        }
    }
}
