/*
 * Map cell that draws one fixed image with its bottom-left corner at the given point, and reports
 * that anchor and the image's size so callers can lay it out.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HengdaoCell implements MapCell {
   private Image image = Animation.loadImage("/res/mapcell/hengdao1");

   public final void paint(Graphics graphics, int x, int y) {
      graphics.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.LEFT);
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
