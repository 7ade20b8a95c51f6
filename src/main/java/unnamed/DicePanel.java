/*
 * Lets a player pick a die value from 1 to 6, then starts a dice shake that lands on that value.
 * Six die images scroll through a three-slot window. cursor (0 to 2) marks the slot, scrollOffset
 * (0 to 3) marks the first die shown, and selectedValue tracks the chosen die index. Left and
 * right actions move these together, and onConfirmed hands the value to the HUD's dice cup.
 */
package unnamed;

import engineModule.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DicePanel extends OptionPanel {
   private Image[] diceImages;
   private BouncingSprite[] arrows;
   private Image remoteImage;
   private String prompt = "请选择骰子点数";
   /**
    * Index of the first visible die, at most totalCount - visibleCount, which is 3 here.
    */
   private int scrollOffset;
   private int visibleCount = 3;
   private int totalCount = 6;
   private int cursor;
   /**
    * Stays equal to scrollOffset + cursor. Each move changes exactly one of those two along with
    * this value, or changes none of them at either end.
    */
   private int selectedValue;
   private Image fingerImage;
   private Tycoon player;

   public DicePanel(Tycoon player) {
      super(Animation.loadImage("/res/module/queding"), Animation.loadImage("/res/module/fanhui"));
      this.player = player;
      this.diceImages = Animation.loadImages("/res/panel/dice/b", 6);
      Image arrowImage = Animation.loadImage("/res/arrow0");
      this.remoteImage = Animation.loadImage("/res/prop/yaokong");
      this.fingerImage = Animation.loadImage("/res/panel/finger");
      this.arrows = new BouncingSprite[2];
      this.arrows[0] = new BouncingSprite(arrowImage, -1, 42, 139, false);
      this.arrows[1] = new BouncingSprite(arrowImage, 1, Display.width - 45, 139, true);
   }

   public final void drawExtras(Graphics graphics) {
      int i;
      for(i = 0; i < this.arrows.length; ++i) {
         this.arrows[i].draw(graphics);
      }

      graphics.drawImage(this.remoteImage, 40, 104, Graphics.TOP | Graphics.LEFT);
      GameUtils.drawOutlinedText(graphics, this.prompt, Display.width >> 1, 107, Graphics.TOP | Graphics.HCENTER, 1602345, 11403197);

      for(i = this.scrollOffset; i < this.scrollOffset + this.visibleCount; ++i) {
         // Slot k of the window is drawn at x = 62 + 43k, so the third visible die sits at x 148.
         graphics.drawImage(this.diceImages[i], 62 + (i - this.scrollOffset) * 43, 142, Graphics.TOP | Graphics.LEFT);
      }

      // The finger sits 21 pixels right of the selected die's left edge, at the same 43-pixel
      // pitch.
      graphics.drawImage(this.fingerImage, 83 + this.cursor * 43, 160, Graphics.TOP | Graphics.LEFT);
   }

   public final void updateSlots() {
      for(int i = 0; i < this.arrows.length; ++i) {
         this.arrows[i].update();
      }

   }

   public final void onLeftAction() {
      // The cursor moves inside the window first, and the window scrolls only once the cursor is
      // at slot 0.
      if(this.cursor > 0) {
         --this.cursor;
      } else if(this.scrollOffset > 0) {
         --this.scrollOffset;
      }

      if(this.selectedValue > 0) {
         --this.selectedValue;
      }

   }

   public final void onRightAction() {
      // Example from the start: three right moves give cursor 2, scrollOffset 1 and selectedValue
      // 3. This shows die indexes 1 to 3 with index 3 marked.
      if(this.cursor < this.visibleCount - 1) {
         ++this.cursor;
      } else if(this.scrollOffset < this.totalCount - this.visibleCount) {
         ++this.scrollOffset;
      }

      if(this.selectedValue < this.totalCount - 1) {
         ++this.selectedValue;
      }

   }

   public final void onConfirmed() {
      // Die faces are 1-based, so selectedValue 3 becomes the value 4.
      byte value = (byte)(this.selectedValue + 1);
      this.player.world.hud.focus = this.player.world.hud.diceCup;
      BottomPanel hud = this.player.world.hud;
      hud.player = player;
      hud.game.updatables.addElement(hud);
      hud.focus = hud.diceCup;
      DiceCup cup = hud.diceCup;

      // every die shows the chosen value
      for(int i = 0; i < cup.diceCount; ++i) {
         cup.dice[i].frameCount = value;
      }

      // The faces are set before the shake starts, and the dice are locked after the shake is
      // started.
      hud.diceCup.startShake();
      hud.diceCup.lockAllDice();
   }
}
