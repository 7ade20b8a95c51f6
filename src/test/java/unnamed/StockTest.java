/*
 * Plays the stock market through the keypad and checks what each trade leaves behind. It covers
 * buying and selling five shares, each refusal banner, closed-market days, a cash-less computer
 * player's turn with a scripted random source, and MarketPrice.fluctuate's price rules. Trading
 * tests begin from Play.newGame() and reach StockTradePanel through openMarket. After a banner,
 * they call Play.until with the screen they expect to come back to.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;

import engineModule.Phone;
import engineModule.SceneManager;

/** The stock market and the rules of price movement and trading days. */
public class StockTest {
    /** From the keypad's input key: up, up, left to 5, type it, back to input and enter. */
    private static final int[] FIVE = {2, 2, 8, 16, 128, 128, 32, 16};

    /**
     * Focuses the HUD's second slot and presses select. The cast expects that press to open the
     * trade panel.
     */
    private static StockTradePanel openMarket(GameWorld world) throws Exception {
        Play.focus(world, world.hud.slotTwo);
        Phone.press(16);
        return (StockTradePanel) Phone.top();
    }

    private static void type(int[] keys) {
        for (int i = 0; i < keys.length; i++) {
            Phone.press(keys[i]);
        }
    }

    /**
     * Two selects open the detail view and then the keypad, and FIVE buys 5 shares. Key 4096
     * followed by FIVE sells them back. Two backs then return to the game with the HUD as the
     * active controller.
     */
    @Test
    public void sharesAreBoughtAndSoldWithTheKeypadFromTheDetailView() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon human = world.players[0];
        MarketPrice stock = world.stocks[0];
        openMarket(world);
        Phone.press(16);
        Phone.press(16);
        assertTrue(Phone.top() instanceof NumericKeypad);
        type(FIVE);
        assertEquals(5, human.holdings[0]);
        // Cost is 5 * price / 100 in integer arithmetic. At price 1234 that is 6170 / 100 = 61, so
        // money drops to 49939. Selling at the unchanged price adds the same 61 back.
        assertEquals(50000 - 5 * stock.price / 100, human.money);
        assertEquals(9994, stock.shares);
        Phone.press(4096);
        type(FIVE);
        assertEquals(0, human.holdings[0]);
        assertEquals(50000 - 5 * stock.price / 100 + 5 * stock.price / 100, human.money);
        Phone.press(8192);
        Phone.press(8192);
        assertTrue(Phone.top() instanceof MainGame);
        assertSame(world.hud, world.activeController);
    }

    @Test
    public void tradesAreRefusedWithoutSharesCashHoldingsOrAnOpenMarket() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon human = world.players[0];
        openMarket(world);
        Phone.press(16);
        // Shares are set to zero only after the detail view is open, so the check happens at the
        // next select.
        world.stocks[0].shares = 0;
        Phone.press(16);
        assertTrue("该股票存量为0！", Phone.top() instanceof SlideBanner);
        Play.until(StockTradePanel.class);
        world.stocks[0].shares = 100;
        human.money = 0;
        Phone.press(16);
        assertTrue("现金少于单股价格！", Phone.top() instanceof SlideBanner);
        Play.until(StockTradePanel.class);
        Phone.press(4096);
        assertTrue("该股票持有数为0！", Phone.top() instanceof SlideBanner);
        Play.until(StockTradePanel.class);
        human.money = 50000;
        Phone.press(16);
        // Types 5 four times to make 5555, far above the 100 shares now on offer.
        type(new int[] {2, 2, 8, 16, 16, 16, 16, 128, 128, 32, 16});
        assertTrue("over the shares on offer", Phone.top() instanceof SlideBanner);
        Play.until(NumericKeypad.class);
        // Three backs close the keypad and both market screens, so openMarket can start again from
        // the game.
        Phone.press(8192);
        Phone.press(8192);
        Phone.press(8192);

        // With weekday 5, select returns to MainGame instead of opening the market.
        GameUtils.weekday = 5;
        openMarket(world);
        Phone.press(16);
        assertTrue("closed at the weekend: OK leaves", Phone.top() instanceof MainGame);
        GameUtils.weekday = 2;
        // A weekday with marketClosedDays above zero also keeps the market closed.
        world.marketClosedDays = 3;
        openMarket(world);
        Phone.press(16);
        assertTrue("closed after a fault", Phone.top() instanceof MainGame);

        // A computer player without cash takes the buy branch: 50 picks no item, 10 the purchase,
        // then stock 0 and 8 shares.
        world.marketClosedDays = 0;
        Tycoon ai = world.players[1];
        ai.money = 0;
        int held = ai.holdings[0];
        Field random = GameUtils.class.getDeclaredField("random");
        random.setAccessible(true);
        // The real generator is restored in finally even if decideAction throws, so later code
        // draws from it again. Only the no-argument nextInt is scripted, and each listed value is
        // used once, in order.
        synchronized (SceneManager.class) {
            Object real = random.get(null);
            random.set(null, new Random() {
                int[] values = {50, 10, 0, 0};
                int next;

                public int nextInt() {
                    return next < values.length ? values[next++] : super.nextInt();
                }
            });
            try {
                ai.decideAction();
            } finally {
                random.set(null, real);
            }
            assertTrue("no purchase banner", Phone.top() instanceof MainGame);
        }
        // With no cash the buy branch changes nothing: money and holdings stay as they were.
        assertEquals(0, ai.money);
        assertEquals(held, ai.holdings[0]);
    }

    /**
     * Stability 0 makes the price rise and raises stability by 10. Stability 100 makes it fall and
     * lowers stability by 10.
     */
    @Test
    public void stabilityDecidesTheMoveAndDriftsBackOnWeekdaysOnly() {
        MarketPrice stock = new MarketPrice();
        stock.price = 1000;
        stock.stability = 0;
        stock.fluctuate((byte) 0);
        assertTrue(stock.rose && stock.price > 1000);
        assertEquals(10, stock.stability);
        stock.stability = 100;
        int price = stock.price;
        stock.fluctuate((byte) 1);
        assertTrue(!stock.rose && stock.price < price);
        assertEquals(90, stock.stability);
        price = stock.price;
        // Day 5 leaves the price unchanged, and lastPrice then equals priceHistory[4].
        stock.fluctuate((byte) 5);
        assertEquals("weekend: no move", price, stock.price);
        assertEquals(stock.priceHistory[4], stock.lastPrice);
        // Starting from price 1 with stability 100, the fall is clamped, so the price stays at 1.
        stock.price = 1;
        stock.stability = 100;
        stock.fluctuate((byte) 2);
        assertEquals("never below 1", 1, stock.price);
    }
}
