/*
 * Simulates one die bouncing inside a circular area of the dice cup. setup places it and derives
 * the circle from the area rectangle, and launch gives it a random heading and energy 4. Each
 * update then moves it along that heading, turns it away from dice of another group and back from
 * the circle's edge, and lets decay lower the energy until it rests on its last face. draw adds
 * the world's phase to both axes, showing the animation while rolling and a still face otherwise.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Bouncer {
   private int posX;
   public int posY;
   private int width = 30;
   private int height = 30;
   private int hitRadiusX = 7;
   private int hitRadiusY = 7;
   private Image[] images;
   private Animation animation;
   /**
    * Set from outside; decay uses frameCount - 1 as the resting face index into images.
    */
   public byte frameCount;
   private byte frameIndex;
   private byte group;
   /**
    * 0 after setup, 1 while rolling after launch, 2 once decay has stopped it.
    */
   public byte state;
   private int angle;
   private int radiusSq;
   private int centerX;
   private int centerY;
   private int energy;
   public boolean touched;
   private byte hitTicks;
   private boolean moving;
   private DiceCup world;

   public Bouncer(Image[] animationFrames, Image[] faceImages, DiceCup world, byte group) {
      this.images = faceImages;
      this.animation = new Animation(animationFrames);
      this.world = world;
      this.group = group;
   }

   public final void draw(Graphics g) {
      if(this.state == 1) {
         this.animation.drawAligned(g, this.posX + this.world.phase, this.posY + this.world.phase, Graphics.VCENTER | Graphics.HCENTER);
      } else {
         g.drawImage(this.images[this.frameIndex], this.posX + this.world.phase, this.posY + this.world.phase, Graphics.VCENTER | Graphics.HCENTER);
      }

   }

   public final void update() {
      if(this.state == 1) {
         this.animation.update();
         if(this.moving) {
            // energy is passed as the length to scaledCos and scaledSin, so it acts as the step
            // size.
            this.posX += TrigTable.scaledCos(this.angle, this.energy);
            this.posY += TrigTable.scaledSin(this.angle, this.energy);

            // For each die of another group, a 14 by 14 box is tested corner by corner against the
            // other die's box. The first corner found inside picks a heading in the quadrant
            // leading away; for example, the top-left corner inside gives 0 to 90. Later dice in
            // the loop can overwrite that choice.
            for(int i = 0; i < this.world.diceCount; ++i) {
               if(this.world.dice[i].group != this.group) {
                  if(GameUtils.pointInRect(this.posX - this.hitRadiusX, this.posY - this.hitRadiusY, this.world.dice[i].posX - this.hitRadiusX, this.world.dice[i].posY - this.hitRadiusY, this.world.dice[i].posX + this.hitRadiusX, this.world.dice[i].posY + this.hitRadiusY)) {
                     this.angle = GameUtils.randomInRange(0, 90);
                  } else if(GameUtils.pointInRect(this.posX + this.hitRadiusX, this.posY - this.hitRadiusY, this.world.dice[i].posX - this.hitRadiusX, this.world.dice[i].posY - this.hitRadiusY, this.world.dice[i].posX + this.hitRadiusX, this.world.dice[i].posY + this.hitRadiusY)) {
                     this.angle = GameUtils.randomInRange(90, 180);
                  } else if(GameUtils.pointInRect(this.posX - this.hitRadiusX, this.posY + this.hitRadiusY, this.world.dice[i].posX - this.hitRadiusX, this.world.dice[i].posY - this.hitRadiusY, this.world.dice[i].posX + this.hitRadiusX, this.world.dice[i].posY + this.hitRadiusY)) {
                     this.angle = GameUtils.randomInRange(270, 360);
                  } else if(GameUtils.pointInRect(this.posX + this.hitRadiusX, this.posY + this.hitRadiusY, this.world.dice[i].posX - this.hitRadiusX, this.world.dice[i].posY - this.hitRadiusY, this.world.dice[i].posX + this.hitRadiusX, this.world.dice[i].posY + this.hitRadiusY)) {
                     this.angle = GameUtils.randomInRange(180, 270);
                  }
               }
            }

            // a corner leaving the circular area turns the die back inward and slows it down
            if(!this.isInRange(this.posX - (this.width >> 1), this.posY - (this.height >> 1))) {
               this.angle = GameUtils.randomInRange(0, 90);
               this.decay();
               // Returning here means decay runs at most once per update, even when several
               // corners are outside.
               return;
            }

            if(!this.isInRange(this.posX + (this.width >> 1), this.posY - (this.height >> 1))) {
               this.angle = GameUtils.randomInRange(90, 180);
               this.decay();
               return;
            }

            if(!this.isInRange(this.posX - (this.width >> 1), this.posY + (this.height >> 1))) {
               this.angle = GameUtils.randomInRange(270, 360);
               this.decay();
               return;
            }

            if(!this.isInRange(this.posX + (this.width >> 1), this.posY + (this.height >> 1))) {
               this.angle = GameUtils.randomInRange(180, 270);
               this.decay();
            }
         }
      }

   }

   /**
    * A strict squared-distance test with no square root. With radiusSq 2601, a point 50 across and
    * 10 down gives 2500 + 100 = 2600, which is inside.
    */
   private boolean isInRange(int x, int y) {
      int dx = Math.abs(this.centerX - x);
      int dy = Math.abs(this.centerY - y);
      dx *= dx;
      dy *= dy;
      return dx + dy < this.radiusSq;
   }

   public final void launch() {
      this.angle = GameUtils.randomInRange(0, 360);
      this.state = 1;
      this.energy = 4;
      this.touched = false;
      this.hitTicks = 0;
      this.moving = true;
   }

   /**
    * Energy only falls while touched is true, and then only on every second wall hit. Starting
    * from 4, hits 2, 4 and 6 bring it to 3, 2 and 1, and at 1 the die stops. While touched stays
    * false it keeps bouncing.
    */
   private void decay() {
      if(this.touched && this.energy > 0) {
         ++this.hitTicks;
         if(this.hitTicks > 1) {
            --this.energy;
            this.hitTicks = 0;
         }
      }

      if(this.energy <= 1) {
         this.state = 2;
         this.moving = false;
         this.frameIndex = (byte)(this.frameCount - 1);
      }

   }

   /**
    * The radius is half the larger side plus one, centred on the area. A 100 by 80 area at (10,
    * 20) gives radius 51, radiusSq 2601 and centre (60, 60).
    */
   public final void setup(int posX, int posY, int areaX, int areaY, int areaWidth, int areaHeight) {
      this.posX = posX;
      this.posY = posY;
      this.frameIndex = (byte)GameUtils.randomInRange(0, 5);
      this.touched = false;
      this.state = 0;
      this.moving = false;
      int radius = Math.max(areaWidth, areaHeight) / 2 + 1;
      this.radiusSq = radius * radius;
      this.centerX = areaX + (areaWidth >> 1);
      this.centerY = areaY + (areaHeight >> 1);
   }
}
