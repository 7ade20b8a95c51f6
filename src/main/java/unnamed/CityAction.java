/*
 * Runs a board square tied to holdings[0]. When a player arrives, enter stores them and onVisit
 * recomputes control through updateAction. It then offers or auto-buys a stake, or collects a
 * dice-based toll for the controlling player. actionType holds that player's index, or 4 when
 * nobody controls the square.
 */
package unnamed;

import engineModule.SceneManager;

public final class CityAction extends MapObject implements ScreenModule, Cell, GameStateListener {
   private byte actionType;
   private GameWorld game;
   private District panel;
   private Tycoon target;

   public CityAction(MapCell cell, int x, int y, GameWorld game, District panel) {
      super(cell, x, y);
      this.actionType = 4;
      this.game = game;
      this.panel = panel;
   }

   public final void enter(Tycoon player, GameWorld game) {
      this.target = player;
      this.game = game;
      this.onVisit();
   }

   public final void onExit(Tycoon player) {
      // A computer player with more than 5000 pays 5000 for 1000 of holdings[0], and control is
      // then recomputed. With 5000 or less, the turn simply passes.
      if(player.money > 5000) {
         player.money -= 5000;
         player.holdings[0] += 1000;
         this.updateAction(player);
         SceneManager.push(new SlideBanner("购买了梦露水厂的股份", new StepTask2(player, this.game, "我要做大股东！"), Animation.loadImage("/res/frameword4")));
      } else {
         this.game.advanceTurn();
      }

   }

   public final void onEnter(Tycoon player) {
      SceneManager.push(new StockPurchaseDialog(player, this, this.game));
   }

   public final void loadRow(int[] keys) {
   }

   public final void setSlot(PlayerController controller) {
   }

   public final byte getCode() {
      return (byte)15;
   }

   public final int getLevel() {
      return 5;
   }

   /**
    * On a tie with the leader from rankLeader(0), the visitor takes control if they hold any. A
    * leader who is bankrupt or holds nothing leaves actionType at 4.
    */
   public final void updateAction(Tycoon player) {
      byte leader = this.game.rankLeader((byte)0);
      if(player.holdings[0] >= this.game.players[leader].holdings[0]) {
         if(player.holdings[0] > 0) {
            this.actionType = player.index;
         } else {
            this.actionType = 4;
         }
      } else if(this.game.players[leader].holdings[0] > 0 && !this.game.players[leader].bankrupt) {
         this.actionType = this.game.players[leader].index;
      } else {
         this.actionType = 4;
      }

   }

   public final District getOwner() {
      return this.panel;
   }

   public final void onVisit() {
      this.updateAction(this.target);
      Tycoon visitor;
      // Index 0 gets the purchase dialog, while other players decide at once through onExit.
      if(this.actionType == 4 || this.actionType == this.target.index) {
         visitor = this.target;
         if(visitor.index != 0) {
            this.onExit(visitor);
            return;
         }

         this.onEnter(visitor);
      } else if(this.game.players[this.actionType].daysLeft == 0 && this.target.disguiseDays == 0) {
         visitor = this.target;
         if(visitor.index != 0) {
            // The toll is 100 per pip of two dice, from 200 to 1200, capped at the visitor's
            // money. A roll of 3 and 5 costs 800, or all 650 if that is all they have.
            int roll = GameUtils.randomInRange(1, 6) + GameUtils.randomInRange(1, 6);
            int toll = roll * 100;
            if(toll > visitor.money) {
               toll = visitor.money;
            }

            visitor.money -= toll;
            this.game.players[this.actionType].money += toll;
            (new TradeSequence()).init(toll, visitor, this.game.players[this.actionType], this, this.game);
         } else {
            SceneManager.push(new CardMenu(this, this.game, visitor, this.game.players[this.actionType]));
         }
      } else if(this.game.players[this.actionType].daysLeft != 0) {
         (new StepTask()).init(this.target, this.game.players[this.actionType], this, PhraseBank.waitPhrase(), PhraseBank.payPhrase(), this.game);
      } else if(this.target.disguiseDays != 0) {
         (new StepTask()).init(this.target, this.game.players[this.actionType], this, PhraseBank.transformPhrase(), PhraseBank.recognizePhrase(), this.game);
      }

   }
}
