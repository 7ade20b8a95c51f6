/*
 * A save-slot screen built on GameModule. The constructor checks stores "a0" to "a2" once and, for
 * each slot that has records, loads its date and time strings through GameUtils. paint draws the
 * frame, two buttons, three slot boxes and a cursor over selectedSlot. Keys move selectedSlot
 * between 0 and 2 or call onConfirm and onBack, which do nothing here, so subclasses supply the
 * actions. slotUsed and the slot texts are public for those subclasses.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import engineModule.Display;
import engineModule.GameModule;

public class RecordMenuPanel extends GameModule
{

    public RecordMenuPanel()
    {
        // Fixed layout values: frameCenterY is the top of the frame image and buttonY is the
        // vertical centre of both buttons.
        frameCenterY = 87;
        buttonY = 225;
        tabIndex = 0;
        selectedSlot = 0;
        emptyText = "\u65E0\u8BB0\u5F55";
        slotUsed = new boolean[3];
        frameImage = Animation.loadImage("/res/module/frame");
        buttonImages = Animation.loadImages("/res/module/button", 2);
        confirmImage = Animation.loadImage("/res/module/queding");
        backImage = Animation.loadImage("/res/module/fanhui");
        slotImage = Animation.loadImage("/res/xitong/a2");
        cursorImage = Animation.loadImage("/res/panel/finger");
        slotTitles = new String[3];
        slotSubtitles = new String[3];
        // The store name "a" + i matches the keys GameUtils uses for slot i, so slot indices line
        // up with saveGame and loadGame.
        for(int i = 0; i < slotUsed.length; i++)
            if(RecordStoreUtil.hasRecords((new StringBuffer("a")).append(i).toString()))
            {
                slotTitles[i] = GameUtils.loadSaveDate(i);
                slotSubtitles[i] = GameUtils.loadSaveTime(i);
                // The slot state is read only here, so a save made while this panel exists does
                // not show until a new panel is built.
                slotUsed[i] = true;
            } else
            {
                slotUsed[i] = false;
            }

    }

    public final void paint(Graphics graphics)
    {
        // Display.width >> 1 is half the screen width; the two buttons sit 35 pixels either side
        // of it.
        graphics.drawImage(frameImage, Display.width >> 1, frameCenterY, Graphics.TOP | Graphics.HCENTER);
        graphics.drawImage(buttonImages[0], (Display.width >> 1) - 35, buttonY, Graphics.VCENTER | Graphics.HCENTER);
        graphics.drawImage(confirmImage, (Display.width >> 1) - 35, buttonY, Graphics.VCENTER | Graphics.HCENTER);
        graphics.drawImage(buttonImages[0], (Display.width >> 1) + 35, buttonY, Graphics.VCENTER | Graphics.HCENTER);
        graphics.drawImage(backImage, (Display.width >> 1) + 35, buttonY, Graphics.VCENTER | Graphics.HCENTER);
        graphics.setColor(0);
        for(int i = 0; i < 3; i++)
        {
            // Slot boxes are centred at 65, 121 and 177, 56 pixels apart; the text is centred 3
            // pixels left of each box.
            graphics.drawImage(slotImage, 65 + i * 56, 105, Graphics.TOP | Graphics.HCENTER);
            if(slotUsed[i])
            {
                PixelFont.drawString(graphics, slotTitles[i], 62 + i * 56, 150, Graphics.TOP | Graphics.HCENTER);
                PixelFont.drawString(graphics, slotSubtitles[i], 62 + i * 56, 170, Graphics.TOP | Graphics.HCENTER);
                continue;
            }
            // Empty slots show one line at 160, midway between the two lines of a used slot at 150
            // and 170.
            PixelFont.drawString(graphics, emptyText, 62 + i * 56, 160, Graphics.TOP | Graphics.HCENTER);
        }

        // The cursor's top-left corner sits at the centre of the selected slot's box.
        graphics.drawImage(cursorImage, 65 + selectedSlot * 56, 125, Graphics.TOP | Graphics.LEFT);
    }

    public final void onKeyPressed(int i)
    {
        switch(i)
        {
        case 8: // '\b'
        case 262144: 
            // Moving left stops at slot 0 and moving right stops at slot 2; at either end the key
            // does nothing.
            if(selectedSlot > 0)
            {
                selectedSlot--;
                return;
            }
            break;

        case 16: // '\020'
        case 4096: 
        case 32768: 
            // Selection stays as it is; the subclass override decides what confirming the current
            // slot does.
            onConfirm();
            return;

        case 32: // ' '
        case 524288: 
            if(selectedSlot < 2)
            {
                selectedSlot++;
                return;
            }
            break;

        case 8192: 
            onBack();
            break;
        }
    }

    public final void onKeyReleased(int i)
    {
    }

    public void onConfirm()
    {
    }

    public void onBack()
    {
    }

    private Image frameImage;
    private Image confirmImage;
    private Image backImage;
    private Image slotImage;
    private Image buttonImages[];
    public byte tabIndex;
    public byte tabCount;
    private int frameCenterY;
    private int buttonY;
    public String slotTitles[];
    public String slotSubtitles[];
    private String emptyText;
    public boolean slotUsed[];
    private Image cursorImage;
    public int selectedSlot;
}
