package unnamed;

import engineModule.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A digit key of the numeric keypad that has no class of its own (2, 7 and 9), in the form of the
 * others: it shows its highlight while a confirm key is held and passes the arrow keys on as moves
 * of the keypad's selection, -1 where there is no neighbour.
 */
final class DigitKey implements Overlay {
   private NumericKeypad keypad;
   private Animation label;
   private Image image;
   private int digit;
   private int posX;
   private int posY;
   private int[] neighbours;
   private boolean visible;
   private boolean pressed;

   /** neighbours: the keys above, left, right and below. */
   DigitKey(NumericKeypad keypad, Animation label, Image image, int digit, int offsetX, int offsetY, int[] neighbours) {
      this.keypad = keypad;
      this.label = label;
      this.image = image;
      this.digit = digit;
      // The key's position is fixed relative to the keypad when the key is built.
      this.posX = keypad.posX + offsetX;
      this.posY = keypad.posY + offsetY;
      this.neighbours = neighbours;
   }

   public final void paint(Graphics graphics) {
      if(this.visible) {
         graphics.setClip(0, 0, Display.width, Display.height);
         graphics.drawImage(this.image, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
         GameUtils.drawNumberRightAligned(graphics, this.label, this.digit, this.posX + 4, this.posY + 4, 6, Graphics.TOP | Graphics.LEFT);
      }
   }

   public final void onKeyPressed(int key) {
      // While a confirm key is held, other keys are ignored, so the selection cannot move
      // mid-press.
      if(this.pressed) {
         return;
      }
      int next = -1;
      switch(key) {
      // The number keys 2, 4, 6 and 8 (bits 2, 8, 32, 128) move like the arrows. Key 5 (bit 16)
      // confirms like the left soft key and fire.
      case 2:
      case 65536:
         next = this.neighbours[0];
         break;
      case 8:
      case 262144:
         next = this.neighbours[1];
         break;
      case 32:
      case 524288:
         next = this.neighbours[2];
         break;
      case 128:
      case 131072:
         next = this.neighbours[3];
         break;
      case 16:
      case 4096:
      case 32768:
         this.pressed = true;
         this.visible = true;
         // One digit is appended per press. Holding the key appends nothing more until it is
         // released.
         this.keypad.appendDigit(this.digit);
         return;
      }
      // A -1 neighbour leaves the selection where it is.
      if(next >= 0) {
         this.keypad.selected = next;
      }
   }

   public final void onKeyReleased(int key) {
      // Releasing any confirm key ends the press, not only the one that started it.
      if(this.pressed) {
         switch(key) {
         case 16:
         case 4096:
         case 32768:
            this.pressed = false;
            this.visible = false;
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
