/*
 * Draws the stock button in its slot and, while it has focus, animates its icon and answers keys.
 * reset turns the selected state on, and each key that moves focus away turns it off, so the
 * animation shows only while this button has focus. Bits 8 and 262144 hand focus to the
 * controller's slotOne, and bits 32 and 524288 hand it to slotThree. An OK press only arms the
 * button and shifts it one pixel down-right. The stock trade panel opens on the matching release,
 * and pressed blocks every other key press until then.
 */
package unnamed;

import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The HUD's stock button, between the status and item buttons: it opens the stock market.
 */
public final class StockPanel implements InputHandler {
   /**
    * Top-left corner of the button image. The icon centre and the label position are derived from
    * it.
    */
   private int slotX = 43;
   private int slotY = 285;
   private int iconX;
   private int iconY;
   private Image[] frames;
   private Animation animation;
   private Image icon;
   private BottomPanel controller;
   private boolean selected;
   private int pressOffset;
   private boolean pressed;

   public StockPanel(Image icon, BottomPanel controller) {
      this.icon = icon;
      this.controller = controller;
      // The icon frames are drawn centred, so the centre is the slot corner plus half the button
      // size. For example, a 40×40 button at (43, 285) gives a centre of (63, 305).
      this.iconX = this.slotX + (icon.getWidth() >> 1);
      this.iconY = this.slotY + (icon.getHeight() >> 1);
      // Two frames are loaded, and frames[0] doubles as the still icon when the button is not
      // selected.
      this.frames = Animation.loadImages("/res/panel/stock", 2);
      this.animation = new Animation(this.frames);
      this.animation.setDelay(200);
   }

   public final void paint(Graphics g) {
      // pressOffset is 1 while OK is held, so the button and the icon move together by one pixel.
      g.drawImage(this.icon, this.slotX + this.pressOffset, this.slotY + this.pressOffset, Graphics.TOP | Graphics.LEFT);
      if(this.selected) {
         this.animation.drawAligned(g, this.iconX + this.pressOffset, this.iconY + this.pressOffset, Graphics.VCENTER | Graphics.HCENTER);
      } else {
         g.drawImage(this.frames[0], this.iconX + this.pressOffset, this.iconY + this.pressOffset, Graphics.VCENTER | Graphics.HCENTER);
      }
   }

   public final void tick() {
      // The animation advances on every tick, even when unselected; only paint decides whether it
      // is shown.
      this.animation.update();
   }

   public final void onKeyPressed(int key) {
      // While OK is held, every other press is ignored, so focus cannot leave before the release
      // opens the market.
      if(!this.pressed) {
         switch(key) {
         case 8:
         case 262144:
            // The label is hidden and selected is cleared before focus moves, so only the new
            // slot's reset shows anything.
            this.controller.overlay.hide();
            this.controller.focus = this.controller.slotOne;
            this.controller.focus.reset();
            this.selected = false;
            break;
         case 16:
         case 4096:
         case 32768:
            // The market opens only on release of the same key.
            this.pressed = true;
            this.pressOffset = 1;
            this.controller.overlay.hide();
            break;
         case 32:
         case 524288:
            this.controller.overlay.hide();
            this.controller.focus = this.controller.slotThree;
            this.controller.focus.reset();
            this.selected = false;
            break;
         default:
         }
      }
   }

   /**
    * Called when focus arrives. It hides the hand and shows the label next to the icon.
    */
   public final void reset() {
      this.selected = true;
      this.controller.pointer.visible = false;
      this.controller.pointer.setPosition(this.iconX, this.iconY);
      // The label sits 35 px right of and 30 px above the icon centre.
      this.controller.overlay.show(this.iconX + 35, this.iconY - 30, "股票");
   }

   public final void onKeyReleased(int key) {
      // A release acts only after an OK press here. Any of the three OK bits completes it, not
      // only the one that was pressed.
      if(this.pressed) {
         switch(key) {
         case 16:
         case 4096:
         case 32768:
            this.pressed = false;
            this.pressOffset = 0;
            SceneManager.push(new StockTradePanel(this.controller.game, this.controller.game.stocks, this.controller.player, this.controller.overlay));
         default:
         }
      }
   }
}
