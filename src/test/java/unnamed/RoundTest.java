/*
 * Plays whole rounds through Play.playUntil and checks the rules applied when each turn starts.
 * playRound waits until the turn has left the human and come back to player 0. The other tests set
 * loan, jail, bankruptcy or money fields on the players first. They then end the human's turn or
 * play on, and check the fields, the modules seen on top in Play.seen, or the screen that finally
 * shows.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import engineModule.Phone;

/**
 * Whole rounds of play, the computer players' turns, the turn start rules (loan, jail, players
 * out), bankruptcy and winning.
 */
public class RoundTest {
    /** Plays until the turn has come round to the human again. */
    private static void playRound(final GameWorld world) throws Exception {
        Play.playUntil(world, new Play.Until() {
            // The flag persists between calls to done, so returning to player 0 only counts once
            // the turn has been away from player 0.
            boolean left;

            boolean done() {
                left |= GameUtils.currentPlayer != 0;
                return left && GameUtils.currentPlayer == 0;
            }
        });
    }

    @Test
    public void roundPassesTurnsInOrderThenAdvancesTheDayAndEveryPriceOnce() throws Exception {
        GameWorld world = Play.newGame();
        byte day = world.clock.dayIndex;
        int[] slots = {world.players[1].slot, world.players[2].slot};
        // Without items no computer player can stop another before it rolls.
        world.players[1].actions.removeAllElements();
        world.players[2].actions.removeAllElements();
        for (int i = 0; i < world.stocks.length; i++) {
            // Zeroing every changeRate means the check of at least 100 after the round proves each
            // stock's price was updated.
            world.stocks[i].changeRate = 0;
        }
        playRound(world);
        // The day index wraps around after 6: from day 6 the round gives 0.
        assertEquals((day + 1) % 7, world.clock.dayIndex);
        assertEquals(world.clock.dayIndex, GameUtils.weekday);
        for (int i = 0; i < world.stocks.length; i++) {
            assertTrue("stock " + i + " moved", world.stocks[i].changeRate >= 100);
        }
        assertTrue("the computer players rolled and walked",
                world.players[1].slot != slots[0] && world.players[2].slot != slots[1]);
    }

    @Test
    public void loanIsRepaidAfter27TurnsAndAPlayerOutIsSkipped() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon ai = world.players[1];
        ai.hasLoan = true;
        ai.loan = 10000;
        // A loan day count of 27 makes the repayment fall due when the next turn of each player
        // starts.
        ai.loanDays = 27;
        Tycoon human = world.players[0];
        human.hasLoan = true;
        human.loan = 5000;
        human.loanDays = 27;
        // A bankrupt player 2 must be skipped, so its slot is compared before and after the round.
        world.players[2].bankrupt = true;
        int slot = world.players[2].slot;
        playRound(world);
        assertFalse("the human's driver repays too", human.hasLoan);
        assertEquals(5000, human.lastRepayment);
        assertFalse(ai.hasLoan);
        assertEquals(0, ai.loan);
        assertEquals(10000, ai.lastRepayment);
        // SlideBanner appears in Play.seen once the repayment banner has been on top.
        assertTrue("the 偿还银行贷款 banner was shown", Play.seen.toString().indexOf("SlideBanner") >= 0);
        assertEquals("the player out never moved", slot, world.players[2].slot);
    }

    @Test
    public void jailedPlayerWaitsOutTheDaysThenThePoliceCarBringsHimBack() throws Exception {
        final GameWorld world = Play.newGame();
        final Tycoon ai = world.players[1];
        ai.phase = 1;
        // One day left: the first turn after this only counts that day down to 0, and release
        // comes on the following turn.
        ai.daysLeft = 1;
        Play.endTurn(world);
        Play.playUntil(world, new Play.Until() {
            boolean done() {
                return GameUtils.currentPlayer == 2;
            }
        });
        assertEquals("还要待1天", 0, ai.daysLeft);
        assertEquals(1, ai.phase);
        Play.playUntil(world, new Play.Until() {
            boolean done() {
                // The ArrivalAnimation on player 1's turn is the point at which the player is
                // brought back.
                return GameUtils.currentPlayer == 1 && Phone.top() instanceof ArrivalAnimation;
            }
        });
        assertEquals("released", 0, ai.phase);
    }

    @Test
    public void bankruptComputerPlayerIsOutAndItsPlotsAreFreed() throws Exception {
        final GameWorld world = Play.newGame();
        Tycoon ai = world.players[1];
        Traveler plot = (Traveler) world.plots.elementAt(0);
        plot.ownerIndex = ai.index;
        // With zero money and a plot owned, the computer player goes bankrupt as its turn starts.
        ai.money = 0;
        Play.endTurn(world);
        Play.until(StationEntryScreen.class);
        assertTrue(ai.bankrupt);
        // Owner index 4 is the freed state that the test checks for.
        assertEquals(4, plot.ownerIndex);
        Play.playUntil(world, new Play.Until() {
            boolean done() {
                return GameUtils.currentPlayer == 2;
            }
        });
        assertTrue("the parting train", Play.seen.toString().indexOf("CarExitScene") >= 0);
    }

    @Test
    public void humanBankruptEndsTheGameAndLastPlayerLeftWins() throws Exception {
        GameWorld world = Play.newGame();
        world.players[1].bankrupt = true;
        world.players[2].bankrupt = true;
        Play.playUntil(world, new Play.Until() {
            boolean done() throws Exception {
                return Phone.top() instanceof MainMenu;
            }
        });
        assertTrue("the win screen led back to the menu", Play.seen.toString().indexOf("CongratsScreen") >= 0);

        world = Play.newGame();
        world.players[0].money = 0;
        // Ending the human's first driver with no money triggers the bankruptcy check for the
        // human.
        world.drivers[0].end();
        Phone.waitFor(StationEntryScreen.class);
        assertTrue(world.players[0].bankrupt);
        Play.playUntil(world, new Play.Until() {
            boolean done() throws Exception {
                return Phone.top() instanceof MainMenu;
            }
        });
    }
}
