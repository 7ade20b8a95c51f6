/*
 * Draws a framed dialog panel with a two-state button, and lets subclasses add overlay drawing and
 * an activation action. A press of one of three key codes shows the pressed button image. The
 * matching release restores the image, pushes null to SceneManager and then calls onActivate, so a
 * subclass action runs after that push. The pressed flag pairs each release with an earlier press,
 * so a stray release is ignored.
 */
package unnamed;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ButtonPanel extends GameModule {
   public Image frameImage = Animation.loadImage("/res/module/frame");
   public Image overlayImage;
   public Image[] buttonImages;
   public Image sideImage;
   public Image rightImage;
   /**
    * Indexes buttonImages, which is loaded with a count of 2: 0 shows the released image and 1
    * shows the held one.
    */
   byte imageIndex;
   private boolean pressed;

   public ButtonPanel(Image sideImage, Image rightImage, Image overlayImage) {
      this.overlayImage = overlayImage;
      this.buttonImages = Animation.loadImages("/res/module/button", 2);
      this.sideImage = sideImage;
      this.rightImage = rightImage;
   }

   public final void paint(Graphics graphics) {
      this.paintButtons(graphics);
      // The overlay hook runs after the buttons, so subclass text lands on top of the frame.
      this.paintOverlay(graphics);
   }

   public final void onKeyPressed(int key) {
      if(!this.pressed) {
         switch(key) {
         case 16:
         case 4096:
         case 32768:
            // Further press events while the key is held are ignored until a release clears this
            // flag.
            this.pressed = true;
            this.imageIndex = 1;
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
            this.imageIndex = 0;
            SceneManager.push(null);
            this.onActivate();
         default:
         }
      }
   }

   public void onActivate() {
   }

   /**
    * The button frame and the overlay share one centre point, so the overlay sits on
    * top of the button.
    */
   public void paintButtons(Graphics graphics) {
      graphics.drawImage(this.frameImage, Display.width >> 1, 87, Graphics.TOP | Graphics.HCENTER);
      graphics.drawImage(this.sideImage, 58, 140, Graphics.VCENTER | Graphics.HCENTER);
      graphics.drawImage(this.rightImage, 148, 105, Graphics.TOP | Graphics.HCENTER);
      // The button and the overlay image share the same centre point, so the overlay covers the
      // button face.
      graphics.drawImage(this.buttonImages[this.imageIndex], Display.width >> 1, 225, Graphics.VCENTER | Graphics.HCENTER);
      graphics.drawImage(this.overlayImage, Display.width >> 1, 225, Graphics.VCENTER | Graphics.HCENTER);
   }

   public void paintOverlay(Graphics graphics) {
   }
}
