/*
 * Draws a fate tile bottom-centred at the given point, with a two-frame animation 11 pixels right
 * of it and 54 above, using a delay of 300.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FateCell implements MapCell {
   private Image image = Animation.loadImage("/res/mapcell/fate");
   private Animation animation = new Animation(Animation.loadImages("/res/mapcell/fate", 2));

   public FateCell() {
      this.animation.setDelay(300);
   }

   public final void paint(Graphics g, int x, int y) {
      g.drawImage(this.image, x, y, Graphics.BOTTOM | Graphics.HCENTER);
      this.animation.drawAligned(g, x + 11, y - 54, Graphics.BOTTOM | Graphics.HCENTER);
      // The animation advances inside paint, so it runs only while the cell is drawn.
      this.animation.update();
   }

   public final int getAnchor() {
      return Graphics.BOTTOM | Graphics.HCENTER;
   }

   public final int getWidth() {
      return this.image.getWidth();
   }

   public final int getHeight() {
      return this.image.getHeight();
   }
}
