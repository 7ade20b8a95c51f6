/*
 * Runs one player's turn from start to finish. begin skips a bankrupt player by advancing the turn
 * at once. Otherwise it ticks the disguise and loan counters, repays the loan when it is due, and
 * registers the handler in the world's updatables. update waits each frame until walkToTarget
 * reports arrival, then unregisters the handler and either ends the game, shows a loan repayment
 * banner with a ReturnHandler, or calls end. end branches on the player's money and phase to pick
 * the next dialog or screen.
 */
package unnamed;

import engineModule.SceneManager;

public final class TurnHandler implements Animatable, Lifecycle {
   private GameWorld world;
   private Tycoon player;

   public TurnHandler(Tycoon player, GameWorld world) {
      this.player = player;
      this.world = world;
   }

   public final void begin() {
      this.player.setDepthFront();
      if(this.player.bankrupt) {
         this.world.advanceTurn();
      } else {
         // The check keeps disguiseDays from going below 0.
         if(this.player.disguiseDays > 0) {
            --this.player.disguiseDays;
         }

         // the loan is paid back after 27 turns
         if(this.player.hasLoan) {
            ++this.player.loanDays;
            // The loan is repaid when loanDays reaches 28. Money is floored at 0, and the
            // amount is kept in lastRepayment for the banner.
            if(this.player.loanDays > 27) {
               // Example: money 300 and a loan of 500 leave -200. This is floored to 0, while
               // lastRepayment records 500.
               this.player.money -= this.player.loan;
               if(this.player.money < 0) {
                  this.player.money = 0;
               }

               this.player.loanRepaid = true;
               this.player.lastRepayment = this.player.loan;
               this.player.loan = 0;
               this.player.loanDays = 0;
               this.player.hasLoan = false;
            }
         }

         // Only players who are not bankrupt are registered, so update runs only for them.
         this.world.updatables.addElement(this);
      }
   }

   public final void update() {
      if(this.player.walkToTarget()) {
         // The handler is removed first, so later frames do not repeat the arrival handling.
         this.world.updatables.removeElement(this);
         this.world.names.setArea(this.player.areaCode);
         int finished = 0;

         for(int i = 0; i < this.world.players.length; ++i) {
            if(this.world.players[i].bankrupt) {
               ++finished;
            }
         }

         // the game ends when at most one player is left
         if(finished >= this.world.players.length - 1) {
            SceneManager.push(new CongratsScreen());
         } else if(this.player.loanRepaid) {
            // The flag is cleared before the banner is pushed, so each repayment produces one
            // banner.
            this.player.loanRepaid = false;
            SceneManager.push(new SlideBanner((new StringBuffer("偿还银行贷款")).append(this.player.lastRepayment).toString(), new ReturnHandler(this), Animation.loadImage("/res/frameword4")));
         } else {
            this.end();
         }
      }
   }

   public final void end() {
      // A player whose money is 0 or less skips the phase logic and goes to the station entry
      // screen.
      if(this.player.money > 0) {
         switch(this.player.phase) {
         case 0:
            this.world.names.setArea(this.player.areaCode);
            this.player.areaName = this.world.names.getAreaName();
            this.player.drawMode = 5;
            (new ChoiceHandler()).start(this.player, PhraseBank.newStartPhrase(), this.world);
            return;
         case 1:
            // Phase 1 sets area 22 rather than the player's own area code.
            this.world.names.setArea((byte)22);
            // Each turn spent waiting reduces daysLeft by one. Once it reaches 0, phase and
            // drawMode reset before the player continues.
            if(this.player.daysLeft > 0) {
               (new InfoDialog()).open(this.player, (new StringBuffer("还要待")).append(this.player.daysLeft).append("天！").toString(), this.world);
               --this.player.daysLeft;
               return;
            }

            this.player.daysLeft = 0;
            this.player.phase = 0;
            this.player.drawMode = 0;
            // Once the wait is over, phase 1 plays an arrival animation instead of starting a
            // choice.
            SceneManager.push(new ArrivalAnimation(this.player, Animation.loadImage("/res/other/jingche"), this.world, (byte)0));
            return;
         case 2:
            this.world.names.setArea(this.player.areaCode);
            this.player.areaName = this.world.names.getAreaName();
            // Example: daysLeft 2 shows a message with 2, then a message with 1 on the next turn,
            // and on the third turn the player is free.
            if(this.player.daysLeft > 0) {
               (new TextDialog()).show(this.player, (new StringBuffer("还要休息")).append(this.player.daysLeft).append("天！").toString(), this.world);
               --this.player.daysLeft;
               return;
            }

            this.player.daysLeft = 0;
            this.player.phase = 0;
            this.player.drawMode = 0;
            (new ChoiceHandler()).start(this.player, "总算能动了！", this.world);
            break;
         // Any other phase value does nothing.
         default:
            return;
         }

      } else {
         SceneManager.push(new StationEntryScreen(this.player, this.world));
      }
   }
}
