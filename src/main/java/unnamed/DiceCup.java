/*
 * Shows the dice bottle with one or two dice and turns a roll into board movement. Key presses
 * either move focus to another BottomPanel control or, for the roll keys, pause the game and lock
 * the cup until release, when each die gets a random face. tick then advances every active die
 * and, once all have settled, sums their faces, starts the walk for the owner panel's player and
 * hands input back to the player controller. The dice array and diceCount are public state, and
 * each Bouncer receives this cup in its constructor.
 */
package unnamed;

import engineModule.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DiceCup implements InputHandler {
   /**
    * Top-left corner of the bottle image; the dice setup, the pointer position and the bottle
    * offset are all measured from here.
    */
   private int originX = 182;
   private int originY = 266;
   private Image bottleFrameImage;
   private Image bottleImage;
   private BottomPanel owner;
   /**
    * Ten rolling frames and six face images, shared by all three Bouncers.
    */
   private Image[] rollFaces;
   private Image[] sideFaces;
   public Bouncer[] dice;
   /**
    * Number of dice in play, set to 1 or 2 by setOneDie and setTwoDice; every loop over the dice
    * stops here.
    */
   public int diceCount;
   /**
    * Dice that have reported state 2 since the last launch; tick compares it with diceCount to
    * find the end of a roll.
    */
   private int settledCount;
   private Bouncer swapTemp;
   /**
    * Pixel offset added to the bottle's drawing position: 1 while a roll key is held or a shake
    * runs, 0 otherwise.
    */
   public int phase;
   private boolean shaking;
   private int shakeTicks;
   /**
    * Set by a roll-key press and cleared by its release; while set, other key presses are ignored.
    */
   private boolean locked;
   /**
    * Loads the images, creates three Bouncers with their index and starts in one-die mode; the
    * panel is kept for its focus, pointer and player.
    */
   public DiceCup(int originX, int originY, BottomPanel panel) {
      this.owner = panel;
      this.bottleImage = Animation.loadImage("/res/panel/bottle");
      this.bottleFrameImage = Animation.loadImage("/res/panel/bottleframe");
      this.rollFaces = Animation.loadImages("/res/panel/dice/a", 10);
      this.sideFaces = Animation.loadImages("/res/panel/dice/b", 6);
      this.dice = new Bouncer[3];

      for(byte index = 0; index < this.dice.length; ++index) {
         this.dice[index] = new Bouncer(this.rollFaces, this.sideFaces, this, index);
      }

      this.setOneDie();
   }

   public final void paint(Graphics graphics) {
      graphics.drawImage(this.bottleFrameImage, Display.width, Display.height, Graphics.BOTTOM | Graphics.RIGHT);
      graphics.drawImage(this.bottleImage, this.originX + this.phase, this.originY + this.phase, Graphics.TOP | Graphics.LEFT);

      int outer;
      int inner;
      // sort dice by vertical position so lower ones are drawn on top
      for(outer = 0; outer < this.diceCount; ++outer) {
         for(inner = this.diceCount - 1; inner > outer; --inner) {
            if(this.dice[outer].posY > this.dice[inner].posY) {
               this.swapTemp = this.dice[outer];
               this.dice[outer] = this.dice[inner];
               this.dice[inner] = this.swapTemp;
            }
         }
      }

      // Because the sort swaps entries of the public dice array, an index does not stay tied to
      // the same Bouncer from frame to frame.
      for(outer = 0; outer < this.diceCount; ++outer) {
         this.dice[outer].draw(graphics);
      }

   }

   public final void tick() {
      for(int index = 0; index < this.diceCount; ++index) {
         this.dice[index].update();
         // A die reporting state 2 is counted once and moved to state 3, so later ticks do not
         // count it again.
         if(this.dice[index].state == 2) {
            ++this.settledCount;
            this.dice[index].state = 3;
         }
      }

      // All active dice have settled; their frameCount values, set by rollAll, are the faces, so
      // dice showing 4 and 6 give a total of 10.
      if(this.settledCount == this.diceCount) {
         int total = 0;

         for(int index = 0; index < this.diceCount; ++index) {
            total += this.dice[index].frameCount;
         }

         // Clears the pause set by the roll key and starts the roll display with the total. It
         // then gives control to playerController and removes the owner panel from updatables so
         // it no longer ticks.
         this.settledCount = 0;
         GameUtils.paused = false;
         Tycoon character = this.owner.player;
         character.world.diceRoll.start(total);
         // stepsLeft is one less than the steps, so a total of 7 waits 6 ticks.
         character.stepsLeft = total - 1;
         this.owner.game.activeController = this.owner.game.playerController;
         this.owner.game.updatables.removeElement(this.owner);
         this.owner.pointer.visible = false;
      }

      // The shake from startShake ends once shakeTicks passes 3, so phase drops back to 0 on the
      // fourth tick.
      if(this.shaking) {
         ++this.shakeTicks;
         if(this.shakeTicks > 3) {
            this.shakeTicks = 0;
            this.phase = 0;
            this.shaking = false;
         }
      }

   }

   public final void onKeyPressed(int keyCode) {
      // Nothing responds while the game is paused, which lasts from a roll until all dice settle,
      // or while a roll key is held.
      if(GameUtils.paused) {
         return;
      }

      if(this.locked) {
         return;
      }

      switch(keyCode) {
      // Clears every die's state and passes focus to the panel's slotFive control.
      case 8:
      case 262144:
         for(int index = 0; index < this.diceCount; ++index) {
            this.dice[index].state = 0;
         }

         this.owner.focus = this.owner.slotFive;
         this.owner.focus.reset();
         return;
      case 16:
      // A roll key only arms the cup: it pauses the game and nudges the bottle, and the roll
      // happens on release.
      case 4096:
      case 32768:
         this.locked = true;
         GameUtils.paused = true;
         this.phase = 1;
         return;
      case 32:
      // Clears the dice state, gives focus to the slider and starts its cursor.
      case 524288:
         for(int index = 0; index < this.diceCount; ++index) {
            this.dice[index].state = 0;
         }

         this.owner.focus = this.owner.slider;
         this.owner.focus.reset();
         this.owner.slider.cursor.start();
      default:
      }
   }

   /**
    * Only acts while a roll key has locked the cup. Releasing it draws new faces and marks each
    * die touched, while GameUtils.paused stays set until tick finds every die settled.
    */
   public final void onKeyReleased(int keyCode) {
      if(!this.locked) {
         return;
      }

      switch(keyCode) {
      case 16:
      case 4096:
      case 32768:
         this.locked = false;
         this.rollAll();

         for(int index = 0; index < this.diceCount; ++index) {
            this.dice[index].touched = true;
         }

         this.phase = 0;
         return;
      default:
      }
   }

   /**
    * Re-arms the cup for a new roll: clears the settle count, shows the unpressed finger pointer
    * at the bottle's centre (half its width and height from the origin) and launches each active
    * die.
    */
   public final void reset() {
      this.settledCount = 0;
      FingerPointer pointer = this.owner.pointer;
      pointer.visible = true;
      this.owner.pointer.pressed = false;
      this.owner.pointer.setPosition(this.originX + (this.bottleImage.getWidth() >> 1), this.originY + (this.bottleImage.getHeight() >> 1));

      for(int index = 0; index < this.diceCount; ++index) {
         this.dice[index].launch();
      }

   }

   /**
    * Launches the dice as reset does, but leaves the pointer alone and starts the short bottle
    * shake that tick counts down.
    */
   public final void startShake() {
      this.settledCount = 0;

      for(int index = 0; index < this.diceCount; ++index) {
         this.dice[index].launch();
      }

      this.phase = 1;
      this.shakeTicks = 0;
      this.shaking = true;
   }

   /**
    * Marks each active die as touched, as a roll-key release does, but without drawing new faces.
    */
   public final void lockAllDice() {
      for(int index = 0; index < this.diceCount; ++index) {
         this.dice[index].touched = true;
      }

   }

   /**
    * Single-die mode: die 0 is set up at 210,291 together with the bottle's origin and size.
    */
   public final void setOneDie() {
      this.diceCount = 1;
      this.dice[0].setup(210, 291, this.originX, this.originY, this.bottleImage.getWidth(), this.bottleImage.getHeight());
   }

   /**
    * Two-die mode, with the dice at 200,299 and 215,284 against the same bottle bounds.
    */
   public final void setTwoDice() {
      this.diceCount = 2;
      this.dice[0].setup(200, 299, this.originX, this.originY, this.bottleImage.getWidth(), this.bottleImage.getHeight());
      this.dice[1].setup(215, 284, this.originX, this.originY, this.bottleImage.getWidth(), this.bottleImage.getHeight());
   }

   /**
    * Gives each active die a face from GameUtils.randomInRange(1, 6); tick later adds these
    * frameCount values together to get the roll total.
    */
   public final void rollAll() {
      for(int index = 0; index < this.diceCount; ++index) {
         this.dice[index].frameCount = (byte)GameUtils.randomInRange(1, 6);
      }

   }
}
