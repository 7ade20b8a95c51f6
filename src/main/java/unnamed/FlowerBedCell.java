package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A static flower bed tile drawn with its bottom-left corner at the given point.
 */
public final class FlowerBedCell implements MapCell {
   private Image image = Animation.loadImage("/res/mapcell/huatan3");

   public final void paint(Graphics g, int x, int y) {
      g.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.LEFT);
   }

   public final int getAnchor() {
      return Graphics.BOTTOM | Graphics.LEFT;
   }

   public final int getWidth() {
      return this.image.getWidth();
   }

   public final int getHeight() {
      return this.image.getHeight();
   }
}
