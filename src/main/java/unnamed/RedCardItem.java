/*
 * An item of type 8, priced 1000, that sets a stock's stability to 0 and makes it fluctuate. Its
 * icon is loaded by update and dropped by reset or by use, so paint draws nothing until update has
 * run.
 */
package unnamed;

import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class RedCardItem implements Item {
   private Image icon;
   private String label = "红卡";

   /**
    * The human player (index 0) picks a target in a trade panel. Other players act at once on the
    * first stock they hold.
    */
   public final void use(Tycoon player, GameWorld game) {
      if(player.index == 0) {
         SceneManager.push(new StockTradePanel(game, game.stocks, player, this, (byte)1));
      } else {
         // If nothing is held, target stays 0 and stock 0 is the one changed.
         int target = 0;

         for(int i = 0; i < player.holdings.length; ++i) {
            if(player.holdings[i] > 0) {
               target = i;
               break;
            }
         }

         // fluctuate is called immediately with the current weekday, after stability is cleared.
         game.stocks[target].stability = 0;
         game.stocks[target].fluctuate(GameUtils.weekday);
         this.icon = null;
         // The item removes itself from the player's actions once used.
         player.actions.removeElement(this);
         SceneManager.push(new SlideBanner("使用道具红卡", new MessageTask(player, "成为黑马！", false)));
      }
   }

   public final void paint(Graphics g, int x, int y, int unused) {
      if(this.icon != null) {
         g.drawImage(this.icon, x, y, Graphics.BOTTOM | Graphics.HCENTER);
      }

   }

   public final void update() {
      this.icon = Animation.loadImage("/res/prop/hongka");
   }

   public final void reset() {
      this.icon = null;
   }

   public final byte getType() {
      return (byte)8;
   }

   public final String getName() {
      return this.label;
   }

   public final int getPrice() {
      return 1000;
   }

   public final Image getIcon() {
      return this.icon;
   }
}
