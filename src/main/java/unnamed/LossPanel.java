/*
 * A ButtonPanel with a confirm button that shows two outlined text lines. Activating it clears the
 * player's pending actions and then shows a text dialog.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LossPanel extends ButtonPanel {
   private String titleText;
   private String detailText;
   private Tycoon player;
   private GameWorld world;

   public LossPanel(Tycoon player, Image sideImage, Image rightImage, GameWorld world) {
      super(sideImage, rightImage, Animation.loadImage("/res/module/queding"));
      this.player = player;
      this.world = world;
      this.titleText = "路上犯困";
      this.detailText = "遗失所有道具";
   }

   /**
    * Both lines are centred on x 148, and the detail line sits 29 pixels below the
    * title.
    */
   public final void paintOverlay(Graphics graphics) {
      GameUtils.drawOutlinedText(graphics, this.titleText, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
      GameUtils.drawOutlinedText(graphics, this.detailText, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
   }

   public final void onActivate() {
      // The actions are cleared first, so the dialog opens with the player's action list already
      // empty.
      this.player.actions.removeAllElements();
      (new TextDialog()).show(this.player, "太不幸了！", this.world);
   }
}
