/*
 * Plays an intro in which two images drop from above the screen to its vertical centre, one after
 * the other, either side of the horizontal centre. update steps through stages: the left image
 * falls, then the right, then a 1.5 second pause, then stage 3 calls onIntroEnd. Subclasses
 * override onIntroEnd and onKeyConfirmed. Once stage is set to 4, the banner blinks every half
 * second and the listed keys call onKeyConfirmed.
 */
package unnamed;

import engineModule.GameModule;
import engineModule.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class IntroScene extends GameModule {
   private Image[] images;
   private int leftX;
   private int leftY = -38;
   private int rightX;
   private int rightY = -38;
   private int centerY;
   private int speed = 20;
   byte stage;
   private long stageTime;
   private Image banner;
   private boolean showBanner;

   public IntroScene(Image[] images) {
      this.images = images;
      this.banner = Animation.loadImage("/res/begin/renyi");
      this.leftX = (Display.width >> 1) - 35;
      this.rightX = (Display.width >> 1) + 35;
      this.centerY = Display.height >> 1;
   }

   public final void paint(Graphics g) {
      g.drawImage(this.images[0], this.leftX, this.leftY, Graphics.VCENTER | Graphics.HCENTER);
      g.drawImage(this.images[1], this.rightX, this.rightY, Graphics.VCENTER | Graphics.HCENTER);
      if(this.showBanner) {
         g.drawImage(this.banner, Display.width >> 1, Display.height - 70, Graphics.TOP | Graphics.HCENTER);
      }

   }

   public final void update() {
      switch(this.stage) {
      case 0:
         // Falling 20 per update from -38, an image can overshoot the centre once before being
         // snapped to it. With a centre of 160, it reaches 162 and is then set to 160.
         if(this.leftY < this.centerY) {
            this.leftY += this.speed;
         } else {
            this.leftY = this.centerY;
            this.stage = 1;
         }
         break;
      case 1:
         if(this.rightY < this.centerY) {
            this.rightY += this.speed;
         } else {
            this.rightY = this.centerY;
            this.stageTime = System.currentTimeMillis();
            this.stage = 2;
         }
         break;
      case 2:
         if(System.currentTimeMillis() - this.stageTime > 1500L) {
            this.stage = 3;
         }
         break;
      case 3:
         // Stage 3 never advances by itself, so onIntroEnd runs on every update until it changes
         // stage.
         this.onIntroEnd();
         break;
      case 4:
         if(System.currentTimeMillis() - this.stageTime > 500L) {
            this.showBanner = !this.showBanner;
            this.stageTime = System.currentTimeMillis();
         }
         break;
      default:
         break;
      }

   }

   public void onIntroEnd() {
   }

   public final void onKeyPressed(int key) {
      if(this.stage == 4) {
         // Only the listed single-bit codes lead to onKeyConfirmed; any other key is ignored.
         switch(key) {
         case 1:
         case 2:
         case 4:
         case 8:
         case 16:
         case 32:
         case 64:
         case 128:
         case 256:
         case 512:
         case 1024:
         case 2048:
         case 4096:
         case 8192:
         case 32768:
         case 65536:
         case 131072:
         case 262144:
         case 524288:
            this.onKeyConfirmed();
         default:
         }
      }
   }

   public void onKeyConfirmed() {
   }
}
