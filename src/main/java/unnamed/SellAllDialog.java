/*
 * Dialog that, when its button is activated, sells every positive holding at the map's current
 * prices, zeroes it, and then shows a reply in a TextDialog.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SellAllDialog extends ButtonPanel {
   private String message;
   private Tycoon player;
   private GameWorld map;

   public SellAllDialog(Tycoon player, Image frameImage, Image titleImage, GameWorld map) {
      super(frameImage, titleImage, Animation.loadImage("/res/module/queding"));
      this.player = player;
      this.map = map;
      this.message = "出售手上所有股票";
   }

   public final void paintOverlay(Graphics g) {
      GameUtils.drawOutlinedText(g, this.message, 148, 143, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
   }

   public final void onActivate() {
      for(int index = 0; index < this.player.holdings.length; ++index) {
         if(this.player.holdings[index] > 0) {
            // Integer division drops the remainder: price 250 with 3 shares credits 750 / 100 = 7.
            this.player.money += this.map.stocks[index].price * this.player.holdings[index] / 100;
            this.player.holdings[index] = 0;
         }
      }

      new TextDialog().show(this.player, "哼！抛就抛了！", this.map);
   }
}
