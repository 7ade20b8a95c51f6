package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A static lamp tile drawn with its bottom centre at the given point (anchor 36).
 */
public final class StreetLampCell implements MapCell {
   private Image image = Animation.loadImage("/res/mapcell/ludeng");

   public final void paint(Graphics g, int x, int y) {
      g.drawImage(this.image, x, y, 36);
   }

   public final int getAnchor() {
      return 36;
   }

   public final int getWidth() {
      return this.image.getWidth();
   }

   public final int getHeight() {
      return this.image.getHeight();
   }
}
