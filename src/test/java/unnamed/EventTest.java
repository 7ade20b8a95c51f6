/*
 * Checks the chance and park cells, then the effect of each event dialog on its own. The cell
 * tests land the human on the cell, wait for the ButtonPanel, then wait for the turn to pass. The
 * event tests build a dialog directly, push it as the game would, press OK once and check the
 * world.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import engineModule.GameModule;
import engineModule.Phone;
import engineModule.SceneManager;

/** The chance and park cells, and the rules of their events. */
public class EventTest {
    private static void landAndPlayOut(Class cell) throws Exception {
        final GameWorld world = Play.newGame();
        Play.landOn(world, world.players[0], Play.slotOf(world, cell));
        // Reaching the ButtonPanel and then the next turn is all that the two cell tests check.
        Play.until(ButtonPanel.class);
        Play.untilTurnPassed(world, 0);
    }

    @Test
    public void chanceCellOpensAnEventThatPassesTheTurn() throws Exception {
        landAndPlayOut(RandomEventTrigger.class);
    }

    @Test
    public void parkCellOpensAnEventThatPassesTheTurn() throws Exception {
        landAndPlayOut(ParkSceneLauncher.class);
    }

    /** Shows the event as the game does and presses OK on it. */
    private static void confirm(GameModule event) {
        synchronized (SceneManager.class) {
            // The push is made under the scene lock, so no frame runs between the push and the
            // press.
            SceneManager.push(event);
        }
        Phone.press(16);
    }

    @Test
    public void chanceEventsRaiseLandAndMoveStocks() throws Exception {
        GameWorld world = Play.newGame();
        // The same image fills both picture arguments; these tests look only at the world.
        Image street = Animation.loadImage("/res/street/jihui");
        Traveler plot = (Traveler) world.plots.elementAt(0);
        int multiplier = plot.multiplier;
        confirm(new PriceRiseHint(street, street, world));
        // The price rise event adds 30 to the first plot's multiplier.
        assertEquals(multiplier + 30, plot.multiplier);

        world = Play.newGame();
        int[] prices = {world.stocks[0].price, world.stocks[1].price};
        confirm(new PollutionPenalty(street, street, world));
        // Pollution lowers the prices of both of the first two stocks.
        assertTrue(world.stocks[0].price < prices[0] && world.stocks[1].price < prices[1]);

        world = Play.newGame();
        int rose = 0;
        for (int i = 0; i < world.stocks.length; i++) {
            // Clearing every rose flag first means exactly one set flag afterwards shows that
            // exactly one stock rose; the fall test below does the reverse.
            world.stocks[i].rose = false;
        }
        confirm(new RaiseDialog(street, street, world));
        for (int i = 0; i < world.stocks.length; i++) {
            rose += world.stocks[i].rose ? 1 : 0;
        }
        assertEquals("one stock rises", 1, rose);

        world = Play.newGame();
        for (int i = 0; i < world.stocks.length; i++) {
            world.stocks[i].rose = true;
        }
        confirm(new LowerDialog(street, street, world));
        int fell = 0;
        for (int i = 0; i < world.stocks.length; i++) {
            fell += world.stocks[i].rose ? 0 : 1;
        }
        assertEquals("one stock falls", 1, fell);
    }

    @Test
    public void parkEventsCompensateGiveLuckAndReleaseTheLoan() throws Exception {
        GameWorld world = Play.newGame();
        Image park = Animation.loadImage("/res/street/park");
        Tycoon human = world.players[0];
        // With 700 in hand, the human pays the first other player 500, pays the next one the
        // remaining 200, and ends at 0.
        human.money = 700;
        confirm(new CompensateDialog((byte) 0, park, park, world));
        assertEquals(0, human.money);
        assertEquals("the first gets 500", 50500, world.players[1].money);
        assertEquals("the next what is left", 50200, world.players[2].money);

        world = Play.newGame();
        human = world.players[0];
        int items = human.actions.size();
        confirm(new LuckDialog(human, park, park, world));
        assertEquals(items + 1, human.actions.size());

        world = Play.newGame();
        human = world.players[0];
        // An active loan with days left is expected to be cleared completely.
        human.hasLoan = true;
        human.loan = 3000;
        human.loanDays = 5;
        confirm(new ReleaseScene(human, park, park, world));
        assertFalse(human.hasLoan);
        assertEquals(0, human.loan);
    }
}
