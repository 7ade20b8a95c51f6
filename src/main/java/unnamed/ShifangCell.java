/*
 * Map cell that draws one fixed image with its top-left corner at the given point, and reports
 * that anchor and the image's size so callers can lay it out.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ShifangCell implements MapCell {
   private Image image = Animation.loadImage("/res/mapcell/shifang");

   public final void paint(Graphics graphics, int x, int y) {
      graphics.drawImage(this.image, x, y, Graphics.TOP | Graphics.LEFT);
   }

   public final int getAnchor() {
      return Graphics.TOP | Graphics.LEFT;
   }

   public final int getWidth() {
      return this.image.getWidth();
   }

   public final int getHeight() {
      return this.image.getHeight();
   }
}
