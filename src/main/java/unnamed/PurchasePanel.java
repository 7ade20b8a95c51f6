/*
 * Offers a player the chance to buy a plot. drawExtras lays out the plot name and price over fixed
 * images, confirming tries the purchase, and the right-hand release advances the turn. A
 * successful purchase takes the price from the player's money, adds one to their plot count, marks
 * the estate with the player's index and colour, and shows a lucky phrase. Otherwise a text dialog
 * is shown instead. The full constructor replaces the default title and price with the values it
 * is given.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PurchasePanel extends OptionPanel {
   private Image maidiImage;
   private Image daishouImage;
   private Image dipiImage;
   private Image priceImage;
   private Image barImage;
   private Animation numberFont;
   private int price;
   private String title;
   private Traveler estate;
   private Tycoon player;
   private GameWorld world;

   /**
    * This constructor sets no estate, player or world, so it only supports drawing.
    */
   public PurchasePanel() {
      super(Animation.loadImage("/res/module/goumai"), Animation.loadImage("/res/module/fanhui"));
      this.price = 12345;
      this.title = "维纳斯大街";
      this.dipiImage = Animation.loadImage("/res/module/dipi");
      this.priceImage = Animation.loadImage("/res/module/jiage");
      this.barImage = Animation.loadImage("/res/bar1");
      this.maidiImage = Animation.loadImage("/res/module/maidi");
      this.daishouImage = Animation.loadImage("/res/module/daishou");
      this.numberFont = new Animation(Animation.loadImage("/res/other/number1"), 10, 1);
   }

   public PurchasePanel(Traveler estate, Tycoon player, String title, int price, GameWorld world) {
      super(Animation.loadImage("/res/module/goumai"), Animation.loadImage("/res/module/fanhui"));
      this.price = 12345;
      this.title = "维纳斯大街";
      this.estate = estate;
      this.player = player;
      this.title = title;
      this.price = price;
      this.world = world;
      this.dipiImage = Animation.loadImage("/res/module/dipi");
      this.priceImage = Animation.loadImage("/res/module/jiage");
      this.barImage = Animation.loadImage("/res/bar1");
      this.numberFont = new Animation(Animation.loadImage("/res/other/number1"), 10, 1);
      this.maidiImage = Animation.loadImage("/res/module/maidi");
      this.daishouImage = Animation.loadImage("/res/module/daishou");
   }

   public final void drawExtras(Graphics graphics) {
      graphics.drawImage(this.daishouImage, 58, 145, Graphics.VCENTER | Graphics.HCENTER);
      graphics.drawImage(this.maidiImage, 148, 104, Graphics.TOP | Graphics.HCENTER);
      graphics.drawImage(this.barImage, 148, 137, Graphics.TOP | Graphics.HCENTER);
      graphics.drawImage(this.barImage, 148, 164, Graphics.TOP | Graphics.HCENTER);
      graphics.drawImage(this.dipiImage, 105, 139, Graphics.VCENTER | Graphics.HCENTER);
      graphics.drawImage(this.priceImage, 105, 160, Graphics.TOP | Graphics.HCENTER);
      // The title is centred at x 166, on the upper of the two bars drawn above.
      GameUtils.drawOutlinedText(graphics, this.title, 166, 131, Graphics.TOP | Graphics.HCENTER, 14378076, 16777215);
      // The price is drawn as padded digits from numberFont, a strip of 10 frames, centred at x
      // 188.
      GameUtils.drawPaddedNumber(graphics, this.numberFont, this.price, 188, 161, 11, Graphics.TOP | Graphics.HCENTER);
   }

   public final void onConfirmed() {
      // Money equal to the price is enough: 500 money buys a 500 plot and leaves 0.
      if(this.player.money >= this.price) {
         this.player.money -= this.price;
         ++this.player.plotCount;
         // Ownership and colour both come from player.index, so the estate shows its owner's
         // colour.
         this.estate.ownerIndex = this.player.index;
         this.estate.applyColor(this.player.index);
         (new TextDialog()).show(this.player, PhraseBank.luckyPhrase(), this.world);
      } else {
         (new TextDialog()).show(this.player, "穷得没钱买了！", this.world);
      }

   }

   public final void onRightRelease() {
      // This action buys nothing and hands the turn on to the world.
      this.player.world.advanceTurn();
   }
}
