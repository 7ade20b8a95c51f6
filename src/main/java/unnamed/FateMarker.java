/*
 * A map tile that draws its cell plus one of three fate images and, when a player enters, pushes a
 * FateCardScene that is given this marker. The image is picked at random once, at construction.
 * Bounds are centred horizontally on x and rise from y by the cell's height.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FateMarker implements ScreenModule, BoundedDrawable {
   private District owner;
   private int x;
   private int y;
   private MapCell cell;
   private Image[] images;
   public byte fateIndex;
   public boolean visible = true;
   private Tycoon player;
   private GameWorld map;

   public FateMarker(MapCell cell, int x, int y, District owner) {
      this.cell = cell;
      this.x = x;
      this.y = y;
      this.owner = owner;
      this.images = new Image[3];
      this.images[0] = Animation.loadImage("/res/other/fate0");
      this.images[1] = Animation.loadImage("/res/other/fate3");
      this.images[2] = Animation.loadImage("/res/other/fate6");
      // The result indexes the three-entry images array in draw, so it must stay within 0..2.
      this.fateIndex = (byte)GameUtils.randomInRange(0, 2);
   }

   public final void enter(Tycoon player, GameWorld map) {
      this.player = player;
      this.map = map;
      this.queueEffect();
   }

   public final void draw(Graphics g, int viewX, int viewY) {
      this.cell.paint(g, this.x - viewX, this.y - viewY);
      if(this.visible) {
         g.drawImage(this.images[this.fateIndex], this.x - viewX - 11, this.y - viewY - 54, Graphics.VCENTER | Graphics.HCENTER);
      }

   }

   public final int getY() {
      return this.y;
   }

   public final byte getCode() {
      return (byte)18;
   }

   public final void loadRow(int[] keys) {
   }

   public final void setSlot(PlayerController source) {
   }

   public final District getOwner() {
      return this.owner;
   }

   /**
    * Uses half the cell width with >> 1, so an odd width such as 31 gives 15 on each side.
    */
   public final int getLeft() {
      return this.x - (this.cell.getWidth() >> 1);
   }

   public final int getTop() {
      return this.y - this.cell.getHeight();
   }

   public final int getRight() {
      return this.x + (this.cell.getWidth() >> 1);
   }

   public final int getBottom() {
      return this.y;
   }

   /**
    * Relies on enter having set map; if called earlier, map is null and this throws. The scene's
    * position uses the same -11/-54 offsets as the image in draw.
    */
   public final void queueEffect() {
      engineModule.SceneManager.push(new FateCardScene(this.map, this.player, this.x - this.map.viewX - 11, this.y - this.map.viewY - 54, this));
   }
}
