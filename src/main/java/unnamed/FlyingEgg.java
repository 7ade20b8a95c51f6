/*
 * Drops an egg prop onto its owner: it starts above the owner and falls 10 pixels per update. Once
 * it reaches the owner's y, it leaves the overlay list and pushes a ShieldEncounter that receives
 * this egg. onCollision then applies the outcome: a three-day penalty with phase 2 and a result
 * message, or a banner when a shield blocks it. The bounds form a 16-by-46 box ending at the egg's
 * bottom point.
 */
package unnamed;

import engineModule.Display;
import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FlyingEgg extends engineModule.GameModule implements CollisionListener, BoundedDrawable {
   private int posX;
   private int posY;
   private int speed = 10;
   private Tycoon owner;
   private Tycoon rival;
   private GameWorld game;
   private Image eggImage;

   public FlyingEgg(Tycoon owner, Tycoon enemy, GameWorld game) {
      this.owner = owner;
      this.rival = enemy;
      this.game = game;
      owner.setDepthFront();
      this.eggImage = Animation.loadImage("/res/prop/feidan1");
      this.posX = owner.x;
      // Starts half a screen plus 30 pixels above the owner; on a 320-pixel display that is 190
      // pixels, so 19 updates bring posY to owner.y and the 20th ends the fall.
      this.posY = owner.y - (Display.height >> 1) - 30;
      game.overlays.addElement(this);
   }

   public final int getY() {
      return this.posY + 60;
   }

   public final void draw(Graphics graphics, int offsetX, int offsetY) {
      graphics.drawImage(this.eggImage, this.posX - offsetX, this.posY - offsetY, Graphics.BOTTOM | Graphics.HCENTER);
   }

   public final void update() {
      if(this.posY < this.owner.y) {
         this.posY += this.speed;
      } else {
         this.game.overlays.removeElement(this);
         SceneManager.push(null);
         SceneManager.push(new ShieldEncounter(this.owner, this.rival, this.game, this));
      }

   }

   public final void onCollision(Tycoon victim, Tycoon attacker, GameWorld world, boolean shielded) {
      if(!shielded) {
         victim.daysLeft = 3;
         victim.phase = 2;
         (new ShowResultTask()).start(victim, attacker, "是谁这么缺德啊！", "我什么都不知道！", world);
      } else {
         SceneManager.push(new SlideBanner("触发了护盾", new ChainedTask(victim, attacker, "没事，我有护盾！", "可惜，算你命大！")));
      }
   }

   public final int getLeft() {
      return this.posX - 8;
   }

   public final int getTop() {
      return this.posY - 46;
   }

   public final int getRight() {
      return this.posX + 8;
   }

   public final int getBottom() {
      return this.posY;
   }
}
