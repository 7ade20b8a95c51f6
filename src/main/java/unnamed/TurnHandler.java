package unnamed;

import engineModule.SceneManager;

/**
 * Runs one player's turn: it updates the countdowns, waits for the walk to finish, then moves on
 * to the next phase.
 */
public final class TurnHandler implements Animatable, Lifecycle {
   private GameWorld world;
   private Tycoon player;

   public TurnHandler(Tycoon player, GameWorld world) {
      this.player = player;
      this.world = world;
   }

   public final void begin() {
      this.player.setDepthFront();
      // A player who is out skips straight to the next turn.
      if(this.player.moving) {
         this.world.advanceTurn();
      } else {
         if(this.player.turnState > 0) {
            --this.player.turnState;
         }

         // the loan is paid back after 27 turns
         if(this.player.active) {
            ++this.player.reserveC;
            // The interest is charged when loanDays reaches 28. Money is floored at 0, and the
            // amount is kept in lastInterest for the banner.
            if(this.player.reserveC > 27) {
               this.player.money -= this.player.reserveB;
               if(this.player.money < 0) {
                  this.player.money = 0;
               }

               this.player.ready = true;
               this.player.reserveD = this.player.reserveB;
               this.player.reserveB = 0;
               this.player.reserveC = 0;
               this.player.active = false;
            }
         }

         this.world.updatables.addElement(this);
      }
   }

   public final void update() {
      // This runs every update until the walk finishes, and then it removes itself.
      if(this.player.walkToTarget()) {
         this.world.updatables.removeElement(this);
         this.world.messenger.setArea(this.player.bodyHeight);
         int finished = 0;

         for(int i = 0; i < this.world.cars.length; ++i) {
            if(this.world.cars[i].moving) {
               ++finished;
            }
         }

         // the game ends when at most one player is left
         if(finished >= this.world.cars.length - 1) {
            SceneManager.push(new CongratsScreen());
         } else if(this.player.ready) {
            this.player.ready = false;
            SceneManager.push(new SlideBanner((new StringBuffer("偿还银行贷款")).append(this.player.reserveD).toString(), new ReturnHandler(this), Animation.loadImage("/res/frameword4")));
         } else {
            this.end();
         }
      }
   }

   /**
    * Dispatches on phase only while money is positive. A player with zero or less is sent to the
    * station screen.
    */
   public final void end() {
      if(this.player.money > 0) {
         switch(this.player.phase) {
         case 0:
            this.world.messenger.setArea(this.player.bodyHeight);
            this.player.title = this.world.messenger.getAreaName();
            this.player.drawMode = 5;
            (new ChoiceHandler()).start(this.player, PhraseBank.newStartPhrase(), this.world);
            return;
         case 1:
            this.world.messenger.setArea((byte)22);
            // Each turn spent waiting reduces restDays by one. Once it reaches 0, phase and
            // moveSteps reset before the player continues.
            if(this.player.pending > 0) {
               (new InfoDialog()).open(this.player, (new StringBuffer("还要待")).append(this.player.pending).append("天！").toString(), this.world);
               --this.player.pending;
               return;
            }

            this.player.pending = 0;
            this.player.phase = 0;
            this.player.drawMode = 0;
            SceneManager.push(new ArrivalAnimation(this.player, Animation.loadImage("/res/other/jingche"), this.world, (byte)0));
            return;
         case 2:
            this.world.messenger.setArea(this.player.bodyHeight);
            this.player.title = this.world.messenger.getAreaName();
            if(this.player.pending > 0) {
               (new TextDialog()).show(this.player, (new StringBuffer("还要休息")).append(this.player.pending).append("天！").toString(), this.world);
               --this.player.pending;
               return;
            }

            this.player.pending = 0;
            this.player.phase = 0;
            this.player.drawMode = 0;
            (new ChoiceHandler()).start(this.player, "总算能动了！", this.world);
            break;
         default:
            return;
         }

      } else {
         SceneManager.push(new StationEntryScreen(this.player, this.world));
      }
   }
}
