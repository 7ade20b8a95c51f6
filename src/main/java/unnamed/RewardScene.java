/*
 * Plays the reward for a building. The reward image moves from the building's screen point along a
 * shrinking, turning radius around the player's point. For a mine, it then hands over to a
 * ShieldEncounter; otherwise it stores a random item and slides a caption across the screen. The
 * constructor converts both positions to screen coordinates and picks the reward, update advances
 * phases 0 to 4, and the last phase restores the building before a TextDialog.
 */
package unnamed;

import engineModule.GameModule;
import engineModule.SceneManager;
import engineModule.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class RewardScene extends GameModule {
   private Building owner;
   /**
    * 0 wait, 1 flight, 2 banner in, 3 hold, 4 banner out.
    */
   private byte phase;
   /**
    * 0 for a mine, 1 for an item.
    */
   private byte mode;
   private long startTime;
   private int currentX;
   private int currentY;
   private int startX;
   private int startY;
   private int bannerX;
   private int bannerY;
   private Tycoon player;
   private GameWorld game;
   private Image itemImage;
   private Item item;
   private boolean inventoryFull;
   private Image frameImage;
   private String caption;
   private int angle;
   private int distance;

   public RewardScene(Building owner, Tycoon player, GameWorld game) {
      this.owner = owner;
      this.player = player;
      this.game = game;
      this.currentX = owner.getX() - game.viewX;
      // The 54 and 40 offsets move the points up from the building's and the player's positions.
      this.currentY = owner.getY() - game.viewY - 54;
      this.startX = player.x - game.viewX;
      this.startY = player.y - game.viewY - 40;
      this.distance = GameUtils.distance(this.startX, this.startY, this.currentX, this.currentY);
      this.angle = TrigTable.angleBetween(this.startX, this.startY, this.currentX, this.currentY);
      owner.frameIndex = 0;
      owner.loadFrames();
      this.owner.visible = false;
      // one time in ten the reward is a mine instead of an item
      if(GameUtils.randomInRange(0, 100) < 10) {
         this.itemImage = Animation.loadImage("/res/prop/dilei1");
         this.mode = 0;
      } else {
         Item newItem;
         // Each kind from 1 to 14 maps to one item class; the default case repeats case 14 for any
         // other value.
         int kind = GameUtils.randomInRange(1, 14);
         switch(kind) {
         case 1:
            newItem = new BlackHandItem();
            break;
         case 2:
            newItem = new RoadblockProp();
            break;
         case 3:
            newItem = new FeidanItem();
            break;
         case 4:
            newItem = new MineItem();
            break;
         case 5:
            newItem = new HouseCard();
            break;
         case 6:
            newItem = new DemolishCard();
            break;
         case 7:
            newItem = new ShieldProp();
            break;
         case 8:
            newItem = new RedCardItem();
            break;
         case 9:
            newItem = new BlackCardItem();
            break;
         case 10:
            newItem = new RemoteDice();
            break;
         case 11:
            newItem = new DisguiseProp();
            break;
         case 12:
            newItem = new WhiteHandProp();
            break;
         case 13:
            newItem = new StopSignEffect();
            break;
         case 14:
            newItem = new CarProp();
            break;
         default:
            newItem = new CarProp();
         }

         this.item = newItem;
         // update loads the item's icon, which itemImage needs before phase 1 draws it.
         this.item.update();
         this.itemImage = this.item.getIcon();
         this.frameImage = Animation.loadImage("/res/frameword3");
         this.caption = (new StringBuffer("获得")).append(this.item.getName()).toString();
         this.mode = 1;
      }

      this.startTime = System.currentTimeMillis();
   }

   public final void paint(Graphics g) {
      if(this.phase == 1) {
         g.drawImage(this.itemImage, this.currentX, this.currentY, Graphics.VCENTER | Graphics.HCENTER);
      } else if(this.phase > 1) {
         g.drawImage(this.frameImage, this.bannerX, this.bannerY, Graphics.TOP | Graphics.HCENTER);
         g.setColor(0);
         PixelFont.drawString(g, this.caption, this.bannerX, this.bannerY + 3, Graphics.TOP | Graphics.HCENTER);
      }

   }

   public final void update() {
      switch(this.phase) {
      case 0:
         if(System.currentTimeMillis() - this.startTime > 100L) {
            this.owner.frameIndex = 1;
            this.phase = 1;
         }
         break;
      case 1:
         if(this.distance > 0) {
            // Each update cuts the radius by 8 and turns 4 degrees, wrapping below 0 to 360. A
            // distance of 100 takes 13 updates and ends at -4, so the next update ends the flight.
            this.distance -= 8;
            this.angle -= 4;
            if(this.angle < 0) {
               this.angle = 360;
            }

            this.currentX = this.startX + TrigTable.scaledCos(this.angle, this.distance);
            this.currentY = this.startY + TrigTable.scaledSin(this.angle, this.distance);
         } else {
            if(this.mode == 0) {
               SceneManager.push((GameModule) null);
               SceneManager.push(new ShieldEncounter(this.owner, this.player, this.game));
               break;
            }

            // At most six actions are kept. With six already held, the item is not added, and
            // inventoryFull selects the full-inventory line at the end.
            if(this.player.actions.size() < 6) {
               this.inventoryFull = false;
               this.player.actions.addElement(this.item);
            } else {
               this.inventoryFull = true;
            }

            this.bannerX = -50;
            this.bannerY = 70;
            this.phase = 2;
         }
         break;
      case 2:
         // The banner slides in at 20 per update from x -50 and snaps to the screen centre. In
         // phase 4 it slides on until its x reaches width + 50.
         if(this.bannerX + 20 < Display.width >> 1) {
            this.bannerX += 20;
         } else {
            this.bannerX = Display.width >> 1;
            this.startTime = System.currentTimeMillis();
            this.phase = 3;
         }
         break;
      case 3:
         if(System.currentTimeMillis() - this.startTime > 1000L) {
            this.phase = 4;
         }
         break;
      case 4:
         if(this.bannerX < Display.width + 50) {
            this.bannerX += 20;
            break;
         }

         // This phase is reached only in item mode, since mine mode leaves in phase 1. item.reset
         // drops the icon loaded earlier.
         this.item.reset();
         this.owner.visible = true;
         this.owner.releaseFrames();
         SceneManager.push((GameModule) null);
         if(this.inventoryFull) {
            (new TextDialog()).show(this.player, "道具已满，只能扔掉！", this.game);
         } else {
            (new TextDialog()).show(this.player, PhraseBank.joyPhrase(), this.game);
         }
         break;
      default:
         break;
      }

   }
}
