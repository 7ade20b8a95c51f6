/*
 * A modal stock market screen with two stages. Stage 0 lists the stocks five rows at a time with a
 * scroll thumb. Its confirm either opens stage 1 for the selected stock (mode 0) or, in modes 1
 * and 2, forces that stock's stability to 0 or 100, reruns its fluctuation and consumes the
 * pending action. Stage 1 shows the stock's figures and a price line, and its buy and sell buttons
 * push a NumericKeypad that reports back through onAmount or onCancel. Key presses only set busy
 * and highlight a button; the matching release performs the action.
 */
package unnamed;

import engineModule.Display;
import engineModule.SceneManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class StockTradePanel extends engineModule.GameModule implements Screen {
   private Image frameImage;
   private Image backImage;
   private Image buyImage;
   private Image[] buttonImages;
   /**
    * Frame indices into buttonImages for the left, right and middle buttons: 1 while the button is
    * held, 0 otherwise.
    */
   private byte leftButtonFrame;
   private byte rightButtonFrame;
   private byte midButtonFrame;
   /**
    * Stocks shown by this panel; player.holdings is indexed in parallel with this array.
    */
   private MarketPrice[] stocks;
   private Tycoon player;
   private GameWorld world;
   /**
    * 0 is the stock list, 1 the detail and chart view for selectedIndex.
    */
   private byte stage = 0;
   /**
    * 0 opens the trading view on confirm, while 1 and 2 apply a one-off stability change to the
    * chosen stock; the first constructor always uses 0.
    */
   private byte mode;
   private Image nameLabel;
   private Image priceLabel;
   private Image currentLabel;
   private Image holdingLabel;
   private Image volumeLabel;
   private Image changeLabel;
   private Animation redDigits;
   private Animation greenDigits;
   private Animation smallDigits;
   private Image redPoint;
   private Image greenPoint;
   private Image smallPoint;
   private Image riseMark;
   private Image fallMark;
   private Image shareImage;
   private Image share0Image;
   private Image barFrame;
   private Image bar;
   private Image point1Image;
   private Image arrowUpImage;
   private Image arrowRightImage;
   /**
    * Row of the highlight inside the visible window, from 0 to visibleCount - 1.
    */
   private byte scrollIndex;
   private byte visibleCount = 5;
   /**
    * Index into stocks of the chosen row; the up and down moves keep it equal to firstVisible +
    * scrollIndex.
    */
   private byte selectedIndex;
   /**
    * Index of the stock drawn in the top row.
    */
   private byte firstVisible;
   /**
    * Y of the row highlight: 99 plus 22 per step of scrollIndex, so the fourth row (scrollIndex 3)
    * sits at 165.
    */
   private int buyY;
   /**
    * Offset of the scroll thumb below the bar's top at y 103.
    */
   private int sliderY;
   /**
    * Set in loadImages to the bar image height less 14, and used as the thumb's travel when
    * sliderY is computed.
    */
   private int barLength;
   /**
    * Labels for the five tick marks on the chart's x axis.
    */
   private char[] numeralChars = new char[]{'一', '二', '三', '四', '五'};
   /**
    * Pixel height passed to scaleValue when a price offset is turned into a chart y.
    */
   private int chartHeight = 50;
   /**
    * Price span for the chart, set to 46% of the stock's priceHistory[0] when stage 1 opens.
    */
   private int chartScale;
   /**
    * Screen y of each chart point, filled by confirmAction.
    */
   private int[] barYs;
   /**
    * Raw prices shown as the label at the chart cursor.
    */
   private int[] chartValues;
   /**
    * Chart point whose value is labelled; the left and right keys in stage 1 move it within
    * chartValues.
    */
   private byte chartCursor;
   /**
    * Action entry removed from player.actions once a mode 1 or 2 confirm is applied.
    */
   private Item pendingEntry;
   /**
    * Chooses the branch in onAmount: false adds bought shares, true removes sold ones.
    */
   private boolean sellMode;
   private Image xiushiImage;
   private Image confirmImage;
   private Image sellImage;
   /**
    * 0 while no keypad is open, 1 during a buy, 2 during a sell; stage 1 shows its own buttons
    * only at 0.
    */
   private byte tradeState;
   /**
    * Restarted when the panel is closed with back from stage 0; the second constructor leaves it
    * null.
    */
   private Toast onClose;
   /**
    * Set by a handled key press and cleared by its release; while set, further presses are
    * ignored.
    */
   private boolean busy;
   /**
    * Opens the panel for ordinary trading in mode 0, with a toast to restart on close.
    */
   public StockTradePanel(GameWorld game, MarketPrice[] stocks, Tycoon player, Toast returnTo) {
      this.stocks = stocks;
      this.player = player;
      this.world = game;
      this.onClose = returnTo;
      this.mode = 0;
      this.loadImages();
   }

   /**
    * Opens the panel in the given mode for a pending action entry; no toast is restarted on close.
    */
   public StockTradePanel(GameWorld game, MarketPrice[] stocks, Tycoon player, Item event, byte mode) {
      this.stocks = stocks;
      this.player = player;
      this.world = game;
      this.pendingEntry = event;
      this.mode = mode;
      this.loadImages();
   }

   /**
    * Loads all artwork and sets up the derived layout values; it runs in both constructors because
    * paint and the key handlers rely on the arrays and barLength created here.
    */
   private void loadImages() {
      this.frameImage = Animation.loadImage("/res/module/kuang2");
      this.buttonImages = Animation.loadImages("/res/module/button", 2);
      this.confirmImage = Animation.loadImage("/res/module/queding");
      this.sellImage = Animation.loadImage("/res/module/maichu");
      this.backImage = Animation.loadImage("/res/module/fanhui");
      this.buyImage = Animation.loadImage("/res/module/goumai");
      this.nameLabel = Animation.loadImage("/res/module/mingcheng");
      this.priceLabel = Animation.loadImage("/res/module/jiage");
      this.currentLabel = Animation.loadImage("/res/module/xianjia");
      this.holdingLabel = Animation.loadImage("/res/module/chiyou");
      this.changeLabel = Animation.loadImage("/res/module/zhangdie");
      this.volumeLabel = Animation.loadImage("/res/module/cunliang");
      this.redDigits = new Animation(Animation.loadImage("/res/other/number1"), 10, 1);
      this.greenDigits = new Animation(Animation.loadImage("/res/other/number2"), 10, 1);
      this.smallDigits = new Animation(Animation.loadImage("/res/other/number3"), 10, 1);
      this.redPoint = Animation.loadImage("/res/other/pointred");
      this.greenPoint = Animation.loadImage("/res/other/pointgreen");
      this.smallPoint = Animation.loadImage("/res/other/pointsmall");
      this.riseMark = Animation.loadImage("/res/other/zhang");
      this.fallMark = Animation.loadImage("/res/other/jiang");
      this.shareImage = Animation.loadImage("/res/panel/share");
      this.share0Image = Animation.loadImage("/res/panel/share0");
      this.bar = Animation.loadImage("/res/other/bar");
      this.barFrame = Animation.loadImage("/res/bar1");
      this.point1Image = Animation.loadImage("/res/other/point1");
      this.arrowUpImage = Animation.loadImage("/res/other/arrowup");
      this.arrowRightImage = Animation.loadImage("/res/other/arrowright");
      this.barLength = this.bar.getHeight() - 14;
      // 99 is the y of the first list row, matching scrollIndex 0.
      this.buyY = 99;
      // Six slots: barYs[0] is the opening point and barYs[day+1] the close for each day, so weekday
      // must stay at most 4.
      this.barYs = new int[6];
      // One chart value per elapsed tick, 0..weekday inclusive, so the right-arrow limit follows how
      // far the game has run.
      this.chartValues = new int[GameUtils.weekday + 1];
      this.xiushiImage = Animation.loadImage("/res/module/xiushi");
   }

   public final void paint(Graphics graphics) {
      graphics.drawImage(this.frameImage, Display.width >> 1, 50, Graphics.TOP | Graphics.HCENTER);
      switch(this.stage) {
         case 0:
            graphics.drawImage(this.buttonImages[this.leftButtonFrame], (Display.width >> 1) - 35, 237, Graphics.VCENTER | Graphics.HCENTER);
            graphics.drawImage(this.confirmImage, (Display.width >> 1) - 35, 237, Graphics.VCENTER | Graphics.HCENTER);
            graphics.drawImage(this.buttonImages[this.rightButtonFrame], (Display.width >> 1) + 35, 237, Graphics.VCENTER | Graphics.HCENTER);
            graphics.drawImage(this.backImage, (Display.width >> 1) + 35, 237, Graphics.VCENTER | Graphics.HCENTER);
            graphics.drawImage(this.nameLabel, 65, 75, Graphics.VCENTER | Graphics.HCENTER);
            graphics.drawImage(this.priceLabel, 135, 75, Graphics.VCENTER | Graphics.HCENTER);
            graphics.drawImage(this.shareImage, 190, 75, Graphics.VCENTER | Graphics.HCENTER);
            graphics.drawImage(this.share0Image, 190, 75, Graphics.VCENTER | Graphics.HCENTER);
            // The list and trading only show while weekday is under 5 and the market is not closed;
            // otherwise only the closed notice is drawn.
            if(GameUtils.weekday < 5 && this.world.marketClosedDays == 0) {
               graphics.drawImage(this.barFrame, 40, this.buyY, Graphics.TOP | Graphics.LEFT);

               // Draws five consecutive stocks from firstVisible, so the stocks array needs at
               // least visibleCount entries. Each row sits 22 pixels below the last, so the third
               // row's price is drawn at y 96 + 44 = 140.
               for(int row = this.firstVisible; row < this.firstVisible + this.visibleCount; ++row) {
                  // Rising stocks use red digits and the rise mark, all others green digits and
                  // the fall mark.
                  if(this.stocks[row].rose) {
                     GameUtils.drawDecimal(graphics, this.redDigits, this.redPoint, this.stocks[row].price, 135, 96 + (row - this.firstVisible) * 22, 10, 7, 10, Graphics.TOP | Graphics.HCENTER, 3);
                     graphics.setClip(0, 0, Display.width, Display.height);
                     graphics.drawImage(this.riseMark, 171, 101 + (row - this.firstVisible) * 22, Graphics.TOP | Graphics.LEFT);
                  } else {
                     GameUtils.drawDecimal(graphics, this.greenDigits, this.greenPoint, this.stocks[row].price, 135, 96 + (row - this.firstVisible) * 22, 10, 7, 10, Graphics.TOP | Graphics.HCENTER, 3);
                     graphics.setClip(0, 0, Display.width, Display.height);
                     graphics.drawImage(this.fallMark, 171, 101 + (row - this.firstVisible) * 22, Graphics.TOP | Graphics.LEFT);
                  }

                  GameUtils.drawOutlinedText(graphics, this.stocks[row].name, 65, 95 + (row - this.firstVisible) * 22, Graphics.TOP | Graphics.HCENTER, 3539946, 16777182);
               }

               // The scroll bar and its thumb, placed sliderY below the bar's top.
               graphics.drawImage(this.bar, 195, 103, Graphics.TOP | Graphics.HCENTER);
               graphics.drawImage(this.point1Image, 195, 103 + this.sliderY, Graphics.TOP | Graphics.HCENTER);
               break;
            }

            // Reached only while trading is closed. The open branch breaks out after the scroll
            // bar and this one returns after the notice, so each path draws only one of the two.
            graphics.drawImage(this.xiushiImage, Display.width >> 1, 110, Graphics.TOP | Graphics.HCENTER);
            return;
         case 1:
            // The three action buttons are hidden while a keypad is open (tradeState 1 or 2); sell
            // is on the left, buy in the middle and back on the right.
            if(this.tradeState == 0) {
               graphics.drawImage(this.buttonImages[this.leftButtonFrame], (Display.width >> 1) - 55, 237, Graphics.VCENTER | Graphics.HCENTER);
               graphics.drawImage(this.sellImage, (Display.width >> 1) - 55, 237, Graphics.VCENTER | Graphics.HCENTER);
               graphics.drawImage(this.buttonImages[this.rightButtonFrame], (Display.width >> 1) + 55, 237, Graphics.VCENTER | Graphics.HCENTER);
               graphics.drawImage(this.backImage, (Display.width >> 1) + 55, 237, Graphics.VCENTER | Graphics.HCENTER);
               graphics.drawImage(this.buttonImages[this.midButtonFrame], Display.width >> 1, 237, Graphics.VCENTER | Graphics.HCENTER);
               graphics.drawImage(this.buyImage, Display.width >> 1, 237, Graphics.VCENTER | Graphics.HCENTER);
            }

            graphics.drawImage(this.nameLabel, 30, 63, Graphics.TOP | Graphics.LEFT);
            GameUtils.drawOutlinedText(graphics, this.stocks[this.selectedIndex].name, 72, 63, Graphics.TOP | Graphics.LEFT, 3539946, 16777182);
            graphics.drawImage(this.currentLabel, 30, 86, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(this.changeLabel, 120, 86, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(this.holdingLabel, 30, 109, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(this.volumeLabel, 120, 109, Graphics.TOP | Graphics.LEFT);
            if(this.stocks[this.selectedIndex].rose) {
               GameUtils.drawDecimal(graphics, this.redDigits, this.redPoint, this.stocks[this.selectedIndex].price, 91, 87, 10, 7, 10, Graphics.TOP | Graphics.HCENTER, 3);
               GameUtils.drawDecimal(graphics, this.redDigits, this.redPoint, this.stocks[this.selectedIndex].changeRate, 175, 87, 10, 7, 10, Graphics.TOP | Graphics.HCENTER, 3);
               // Holdings come from the player at the same index as the selected stock.
               GameUtils.drawNumberAligned(graphics, this.redDigits, this.player.holdings[this.selectedIndex], 91, 110, 10, Graphics.TOP | Graphics.HCENTER, 3);
               GameUtils.drawNumberAligned(graphics, this.redDigits, this.stocks[this.selectedIndex].shares, 180, 110, 10, Graphics.TOP | Graphics.HCENTER, 3);
               graphics.setClip(0, 0, Display.width, Display.height);
               graphics.drawImage(this.riseMark, 200, 93, Graphics.TOP | Graphics.LEFT);
            } else {
               GameUtils.drawDecimal(graphics, this.greenDigits, this.greenPoint, this.stocks[this.selectedIndex].price, 91, 87, 10, 7, 10, Graphics.TOP | Graphics.HCENTER, 3);
               GameUtils.drawDecimal(graphics, this.greenDigits, this.greenPoint, this.stocks[this.selectedIndex].changeRate, 175, 87, 10, 7, 10, Graphics.TOP | Graphics.HCENTER, 3);
               GameUtils.drawNumberAligned(graphics, this.greenDigits, this.player.holdings[this.selectedIndex], 91, 110, 10, Graphics.TOP | Graphics.HCENTER, 3);
               GameUtils.drawNumberAligned(graphics, this.greenDigits, this.stocks[this.selectedIndex].shares, 180, 110, 10, Graphics.TOP | Graphics.HCENTER, 3);
               graphics.setClip(0, 0, Display.width, Display.height);
               graphics.drawImage(this.fallMark, 200, 93, Graphics.TOP | Graphics.LEFT);
            }


            // Seven bands 19 pixels tall start 10 pixels apart, so each overlaps the next;
            // together they cover y 130 to 209 in two alternating colours.
            for(int stripe = 0; stripe < 7; ++stripe) {
               if(stripe % 2 == 0) {
                  graphics.setColor(15792382);
               } else {
                  graphics.setColor(14673646);
               }

               graphics.fillRect(29, 130 + stripe * 10, 181, 19);
            }

            // Axes: the x axis runs along y 190 and the y axis along x 40, each capped with an
            // arrow image.
            graphics.setColor(0);
            graphics.drawLine(29, 190, 209, 190);
            graphics.drawLine(40, 130, 40, 205);
            graphics.drawImage(this.arrowRightImage, 209, 190, Graphics.VCENTER | Graphics.RIGHT);
            graphics.drawImage(this.arrowUpImage, 40, 130, Graphics.TOP | Graphics.HCENTER);

            // Tick marks at x 70, 100 and so on up to 190, labelled from numeralChars.
            for(int tick = 0; tick < 5; ++tick) {
               graphics.drawLine(70 + tick * 30, 187, 70 + tick * 30, 190);
               PixelFont.drawString(graphics, String.valueOf(this.numeralChars[tick]), 70 + tick * 30, 192, Graphics.TOP | Graphics.HCENTER);
            }

            graphics.setColor(16711680);

            // Segment day joins barYs[day] at x 40 + 30 * day to barYs[day + 1] 30 pixels to the
            // right. The starting point therefore sits on the y axis and each later point lines up
            // with a tick mark; with weekday 2, three segments reach x 130.
            for(int day = 0; day <= GameUtils.weekday; ++day) {
               graphics.drawLine(40 + day * 30, this.barYs[day], 40 + (day + 1) * 30, this.barYs[day + 1]);
            }

            // Labels the cursor's point with chartValues[chartCursor], drawn 7 pixels above
            // barYs[chartCursor + 1], the point at the same x.
            GameUtils.drawDecimal(graphics, this.smallDigits, this.smallPoint, this.chartValues[this.chartCursor], 40 + (this.chartCursor + 1) * 30, this.barYs[this.chartCursor + 1] - 7, 4, 2, 4, Graphics.TOP | Graphics.HCENTER, 3);
         default:
      }
   }

   public final void onKeyPressed(int keyCode) {
      if(this.busy) {
         return;
      }

      switch(keyCode) {
      // Moves the row selection up. The highlight climbs within the window first, and the window
      // only scrolls once the highlight is on the top row; selectedIndex follows in both cases and
      // stops at 0.
      case 2:
      case 65536:
         switch(this.stage) {
         case 0:
            if(this.scrollIndex > 0) {
               --this.scrollIndex;
               this.buyY = 99 + this.scrollIndex * 22;
            } else if(this.firstVisible > 0) {
               --this.firstVisible;
            }

            if(this.selectedIndex > 0) {
               --this.selectedIndex;
               this.sliderY = GameUtils.scaleValue(this.barLength, this.stocks.length, this.selectedIndex, 10000);
            }
         default:
            return;
         }
      case 8:
      // In stage 1 this steps the chart cursor one point left, stopping at 0; stage 0 ignores it.
      case 262144:
         switch(this.stage) {
         case 1:
            if(this.chartCursor > 0) {
               --this.chartCursor;
            }
         }

         return;
      case 16:
      // Arms the confirm action: the left (confirm) button highlights in stage 0 and the middle
      // (buy) button in stage 1, and the work happens on release.
      case 32768:
         this.busy = true;
         switch(this.stage) {
         case 0:
            this.leftButtonFrame = 1;
            break;
         case 1:
            this.midButtonFrame = 1;
         }

         return;
      case 32:
      // Steps the chart cursor right, up to the last filled chart value.
      case 524288:
         switch(this.stage) {
         case 1:
            if(this.chartCursor < this.chartValues.length - 1) {
               ++this.chartCursor;
            }
         }

         return;
      case 128:
      // Moves the row selection down, mirroring the upward case: the highlight reaches the bottom
      // row first, then the window scrolls while stocks remain past it. With 8 stocks,
      // firstVisible stops at 3.
      case 131072:
         switch(this.stage) {
         case 0:
            if(this.scrollIndex < this.visibleCount - 1) {
               ++this.scrollIndex;
               this.buyY = 99 + this.scrollIndex * 22;
            } else if(this.firstVisible + this.visibleCount < this.stocks.length) {
               ++this.firstVisible;
            }

            if(this.selectedIndex < this.stocks.length - 1) {
               ++this.selectedIndex;
               // The thumb is recomputed as in the upward move, but from selectedIndex + 1.
               this.sliderY = GameUtils.scaleValue(this.barLength, this.stocks.length, this.selectedIndex + 1, 10000);
            }
         default:
            return;
         }
      // Arms the left button in either stage: confirm in stage 0, sell in stage 1.
      case 4096:
         this.busy = true;
         this.leftButtonFrame = 1;
         return;
      case 8192:
         // Arms the back button.
         this.busy = true;
         this.rightButtonFrame = 1;
      default:
      }
   }

   /**
    * Performs the action armed by the matching press and clears busy.
    */
   public final void onKeyReleased(int keyCode) {
      if(!this.busy) {
         return;
      }

      switch(keyCode) {
      case 16:
      case 32768:
         this.busy = false;
         switch(this.stage) {
         case 0:
            this.leftButtonFrame = 0;
            this.confirmAction();
            break;
         case 1:
            this.midButtonFrame = 0;
            // Buying needs shares left in the stock and enough cash for one share, with the cost
            // taken as price / 100; at a price of 1250 the player needs 12 or more.
            if(this.stocks[this.selectedIndex].shares > 0 && this.player.money >= this.stocks[this.selectedIndex].price / 100) {
               this.sellMode = false;
               this.tradeState = 1;
               // tradeState 1 marks a buy so the keypad draws the buy button and onAmount adds to
               // holdings.
               SceneManager.push(new NumericKeypad(this, this.stocks[this.selectedIndex].shares, this.stocks[this.selectedIndex].price, this.player.money, 100));
            } else if(this.stocks[this.selectedIndex].shares <= 0) {
               // Reached when the stock has no shares; the cash banner below only shows when
               // shares remain but cash falls short.
               SceneManager.push(new SlideBanner("该股票存量为0！", 110, Animation.loadImage("/res/frameword4")));
            } else if(this.player.money < this.stocks[this.selectedIndex].price / 100) {
               SceneManager.push(new SlideBanner("现金少于单股价格！", 110, Animation.loadImage("/res/frameword4")));
            }
         }
         break;
      case 4096:
         // The same confirm path as the first key group in stage 0; in stage 1 confirmAction opens
         // the sell keypad instead.
         this.busy = false;
         this.leftButtonFrame = 0;
         this.confirmAction();
         break;
      case 8192:
         this.busy = false;
         this.rightButtonFrame = 0;
         // Back from stage 0 pushes null and restarts the toast given to the first constructor;
         // back from stage 1 returns to the list without pushing anything.
         switch(this.stage) {
         case 0:
            SceneManager.push(null);
            if(this.onClose != null) {
               this.onClose.restart();
            }
            break;
         case 1:
            this.stage = 0;
         }
      }

   }

   public final void onTick() {
   }

   /**
    * Handles the confirm or left button for the current stage.
    */
   private void confirmAction() {
      switch(this.stage) {
      case 0:
         if(GameUtils.weekday < 5 && this.world.marketClosedDays == 0) {
            // Mode 0 plots the selected stock, with the vertical range anchored on
            // priceHistory[0]: the floor is 80% of it and the span 46%. A first price of 1000
            // gives a floor of 800 and a span of 460, and a price of 1030 then has an offset of
            // 230. Prices below the floor clamp to offset 0.
            if(this.mode == 0) {
               this.chartScale = this.stocks[this.selectedIndex].priceHistory[0] * 46 / 100;
               int floor = this.stocks[this.selectedIndex].priceHistory[0] * 80 / 100;
               int offset = this.stocks[this.selectedIndex].lastPrice - floor;
               System.out.println(new StringBuffer("gugu  ").append(this.stocks[this.selectedIndex].lastPrice).toString());
               if(offset < 0) {
                  offset = 0;
               }

               // The first point comes from lastPrice and the rest from priceHistory, each
               // measured upward from y 189.
               this.barYs[0] = 189 - GameUtils.scaleValue(this.chartHeight, this.chartScale, offset, 10000);

               for(int day = 0; day <= GameUtils.weekday; ++day) {
                  offset = this.stocks[this.selectedIndex].priceHistory[day] - floor;
                  if(offset < 0) {
                     offset = 0;
                  }

                  this.barYs[day + 1] = 189 - GameUtils.scaleValue(this.chartHeight, this.chartScale, offset, 10000);
               }

               // chartValues keep the raw prices, so the cursor label shows them unscaled.
               for(int day = 0; day <= GameUtils.weekday; ++day) {
                  this.chartValues[day] = this.stocks[this.selectedIndex].priceHistory[day];
               }

               // The cursor starts on the newest point.
               this.chartCursor = GameUtils.weekday;
               this.stage = 1;
               return;
            }

            // Mode 1 sets stability to 0 and mode 2 sets it to 100 before fluctuate runs for the
            // current weekday; the pending entry is then removed and a dialog reports the result.
            if(this.mode == 1) {
               SceneManager.push(null);
               this.stocks[this.selectedIndex].stability = 0;
               this.stocks[this.selectedIndex].fluctuate(GameUtils.weekday);
               this.player.actions.removeElement(this.pendingEntry);
               (new ConfirmDialogTask()).start(this.player, "成为黑马！", false);
               return;
            }

            if(this.mode == 2) {
               SceneManager.push(null);
               this.stocks[this.selectedIndex].stability = 100;
               this.stocks[this.selectedIndex].fluctuate(GameUtils.weekday);
               this.player.actions.removeElement(this.pendingEntry);
               (new ConfirmDialogTask()).start(this.player, "跌到谷底！", false);
               return;
            }
            // A mode other than 0, 1 or 2 leaves the panel unchanged.
            break;
         }

         // Confirm while trading is closed just dismisses the this.
         SceneManager.push(null);
         return;
      case 1:
         // Clears the middle highlight set by the press.
         this.midButtonFrame = 0;
         // Selling needs holdings above zero; tradeState 2 makes the keypad show the sell button
         // and onAmount subtract.
         if(this.player.holdings[this.selectedIndex] > 0) {
            this.sellMode = true;
            this.tradeState = 2;
            SceneManager.push(new NumericKeypad(this, this.player.holdings[this.selectedIndex], this.stocks[this.selectedIndex].price, 100));
            return;
         }

         // With no holdings a banner is shown instead and no keypad opens.
         SceneManager.push(new SlideBanner("该股票持有数为0！", 110, Animation.loadImage("/res/frameword4")));
      }

   }

   /**
    * Keypad callback with the chosen share count and its cost. A buy of 5 shares costing 60 takes
    * the player from 200 to 140 cash, adds 5 to holdings and takes 5 from the stock's shares. A
    * sell changes only the player's holdings and cash.
    */
   public final void onAmount(int shares, int cost) {
      if(!this.sellMode) {
         this.player.holdings[this.selectedIndex] += shares;
         this.player.money -= cost;
         this.stocks[this.selectedIndex].shares -= shares;
      } else {
         this.player.holdings[this.selectedIndex] -= shares;
         this.player.money += cost;
      }

      // Back to tradeState 0 so stage 1 shows its buttons again.
      this.tradeState = 0;
   }

   /**
    * The keypad closed without a trade; this restores the stage 1 buttons.
    */
   public final void onCancel() {
      this.tradeState = 0;
   }

   /**
    * Draws the trade button at y 104 and back at y 217. Buy is drawn for tradeState 1 with the
    * left frame and sell for 2 with the middle frame; nothing is drawn when no trade is under way.
    */
   public final void paintPickerButtons(Graphics graphics) {
      if(this.tradeState == 1) {
         graphics.drawImage(this.buttonImages[this.leftButtonFrame], (Display.width >> 1) - 62, 104, Graphics.VCENTER | Graphics.HCENTER);
         graphics.drawImage(this.buyImage, (Display.width >> 1) - 62, 104, Graphics.VCENTER | Graphics.HCENTER);
         graphics.drawImage(this.buttonImages[this.rightButtonFrame], (Display.width >> 1) + 61, 217, Graphics.VCENTER | Graphics.HCENTER);
         graphics.drawImage(this.backImage, (Display.width >> 1) + 61, 217, Graphics.VCENTER | Graphics.HCENTER);
      } else if(this.tradeState == 2) {
         graphics.drawImage(this.buttonImages[this.midButtonFrame], (Display.width >> 1) - 62, 104, Graphics.VCENTER | Graphics.HCENTER);
         graphics.drawImage(this.sellImage, (Display.width >> 1) - 62, 104, Graphics.VCENTER | Graphics.HCENTER);
         graphics.drawImage(this.buttonImages[this.rightButtonFrame], (Display.width >> 1) + 61, 217, Graphics.VCENTER | Graphics.HCENTER);
         graphics.drawImage(this.backImage, (Display.width >> 1) + 61, 217, Graphics.VCENTER | Graphics.HCENTER);
      }

   }

   /**
    * Highlights the back button drawn by paintPickerButtons; onBackReleased clears it.
    */
   public final void onBackPressed() {
      this.rightButtonFrame = 1;
   }

   public final void onBackReleased() {
      this.rightButtonFrame = 0;
   }
}
