/*
 * Panel whose two text lines are fixed when it is built. When activated, it may add an item and
 * then hands over to a TextDialog, where the player says a lucky line.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Result panel that gives the player a random item, if fewer than six are held.
 */
public final class LuckDialog extends ButtonPanel {
   private String titleText;
   private String detailText;
   private Tycoon player;
   private GameWorld world;

   public LuckDialog(Tycoon player, Image sideImage, Image rightImage, GameWorld world) {
      super(sideImage, rightImage, Animation.loadImage("/res/module/queding"));
      this.player = player;
      this.world = world;
      this.titleText = "好运降临";
      this.detailText = "获得一个道具";
   }

   public final void paintOverlay(Graphics graphics) {
      GameUtils.drawOutlinedText(graphics, this.titleText, 148, 131, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);
      GameUtils.drawOutlinedText(graphics, this.detailText, 148, 160, Graphics.TOP | Graphics.HCENTER, 10576934, 16693764);
   }

   public final void onActivate() {
      // With six or more actions held, nothing is added, but the player still speaks, so the panel
      // ends the same way either way.
      if(this.player.actions.size() < 6) {
         // The item type is drawn from 1 to 14 and the new module is appended to the player's
         // actions.
         GameUtils.addModuleOfType(GameUtils.randomInRange(1, 14), this.player.actions);
      }
      (new TextDialog()).show(this.player, PhraseBank.luckyPhrase(), this.world);
   }
}
