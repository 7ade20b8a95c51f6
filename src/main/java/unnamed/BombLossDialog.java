/*
 * Shows a dialog that reports a random bomb loss and charges it when the button is activated. The
 * constructor fixes the loss once, from randomInRange(500, 2000) capped at the player's money, so
 * the text and the charge match. onActivate then starts a LossSettlement with that same amount.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BombLossDialog extends ButtonPanel {
   private String title;
   private String lossText;
   private int loss;
   private Tycoon player;
   private GameWorld map;

   public BombLossDialog(Tycoon player, Image frameImage, Image titleImage, GameWorld map) {
      super(frameImage, titleImage, Animation.loadImage("/res/module/queding"));
      this.player = player;
      this.map = map;
      this.loss = GameUtils.randomInRange(500, 2000);
      if(this.loss > player.money) {
         this.loss = player.money;
      }

      this.title = "意外遭到炸弹袭击";
      this.lossText = (new StringBuffer("损失")).append(this.loss).append("元").toString();
   }

   public final void paintOverlay(Graphics g) {
      GameUtils.drawOutlinedText(g, this.title, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
      GameUtils.drawOutlinedText(g, this.lossText, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
   }

   public final void onActivate() {
      this.player.money -= this.loss;
      // The loss was capped at the money held when the dialog was built, so this floor only
      // matters if money fell before activation.
      if(this.player.money < 0) {
         this.player.money = 0;
      }

      new LossSettlement().begin(this.player, this.loss, PhraseBank.unluckyPhrase(), this.map);
   }
}
