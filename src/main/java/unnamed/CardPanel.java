/*
 * A DiceRollPanel tied to one land tile; onPay passes the paid amount, both tycoons, the tile and
 * the world to a new TradeSequence.
 */
package unnamed;

public final class CardPanel extends DiceRollPanel {
   private LandTile tile;
   public CardPanel(LandTile owner, GameWorld game, Tycoon active, Tycoon target) {
      super(game, active, target, Animation.loadImage("/res/other/heben"), Animation.loadImage("/res/module/carddian"), (byte)1);
      this.tile = owner;
   }

   public final void onPay(int amount) {
      (new TradeSequence()).init(amount, this.me, this.opponent, this.tile, this.world);
   }
}
