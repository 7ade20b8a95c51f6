/*
 * Acts as one key of a NumericKeypad. A confirm press appends digit 0 to the keypad and shows this
 * key's highlight image, with a 0 label, until the release. Four pairs of other key codes move the
 * keypad's selection to fixed indexes. Its position is taken once from the keypad's position at
 * construction, so later keypad moves do not shift it.
 */
package unnamed;

import engineModule.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CursorPanel implements Overlay {
   private NumericKeypad keypad;
   private Animation label;
   private boolean visible;
   private Image image;
   private int posX;
   private int posY;
   private boolean pressed;

   public CursorPanel(NumericKeypad keypad, Animation label, Image image) {
      this.keypad = keypad;
      this.label = label;
      this.image = image;
      this.posX = keypad.posX + 61;
      this.posY = keypad.posY + 60;
   }

   public final void paint(Graphics graphics) {
      if(this.visible) {
         // Resets the clip to the whole screen, so clipping left by earlier drawing cannot cut off
         // the highlight.
         graphics.setClip(0, 0, Display.width, Display.height);
         graphics.drawImage(this.image, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
         // The label shows the digit 0, inset 4 pixels from the image's top-left corner.
         GameUtils.drawNumberRightAligned(graphics, this.label, 0, this.posX + 4, this.posY + 4, 6, Graphics.TOP | Graphics.LEFT);
      }
   }

   public final void onKeyPressed(int key) {
      if(!this.pressed) {
         switch(key) {
         case 2:
         case 65536:
            // These keys only change the keypad's selected index and return, leaving pressed and
            // visible untouched.
            this.keypad.selected = 11;
            return;
         case 8:
         case 262144:
            this.keypad.selected = 9;
            return;
         case 16:
         case 4096:
         case 32768:
            this.pressed = true;
            this.visible = true;
            this.keypad.appendDigit(0);
            break;
         case 32:
         case 524288:
            this.keypad.selected = 14;
            return;
         case 128:
         case 131072:
            this.keypad.selected = 16;
            return;
         default:
         }
      }
   }

   public final void onKeyReleased(int key) {
      if(this.pressed) {
         switch(key) {
         case 16:
         case 4096:
         case 32768:
            this.pressed = false;
            this.visible = false;
         default:
         }
      }
   }

   public final int getX() {
      return this.posX;
   }

   public final int getY() {
      return this.posY;
   }
}
