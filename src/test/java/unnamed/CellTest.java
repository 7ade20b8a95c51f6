/*
 * Plays a landing on each kind of map cell through the real game. The Play helpers start a fresh
 * world, put a player on a cell, and wait for a given module or for the turn to pass; Phone
 * presses the keys. Each case starts a new game, because the previous one leaves players and cells
 * changed. The assertions take 50000 as every player's starting money. Following the tests' own
 * notes, bit 2 is up, 128 down, 8 left, 32 right and 16 OK.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import engineModule.Phone;

/** Landing on each kind of cell, as the human and as a computer player. */
public class CellTest {
    @Test
    public void plotIsBoughtThenBuiltOnThenChargesTollToOthers() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon human = world.players[0];
        // This slot index is reused in the fresh games below, which assumes the board layout is
        // the same in every new game.
        int at = Play.slotOf(world, Traveler.class);
        Traveler plot = (Traveler) Play.moduleAt(world, at);
        Play.landOn(world, human, at);
        // For the human, an unowned plot opens the purchase panel; OK buys it, so the owner
        // becomes index 0.
        Play.until(PurchasePanel.class);
        Phone.press(16);
        assertEquals(0, plot.ownerIndex);
        assertTrue("paid for it", human.money < 50000);

        world = Play.newGame();
        human = world.players[0];
        plot = (Traveler) Play.moduleAt(world, at);
        // Once the human owns it, the same plot offers a house through PurchaseScreen instead.
        plot.ownerIndex = 0;
        Play.landOn(world, human, at);
        Play.until(PurchaseScreen.class);
        Phone.press(16);
        assertEquals(1, plot.houseLevel);
        assertTrue("paid for the house", human.money < 50000);

        world = Play.newGame();
        human = world.players[0];
        plot = (Traveler) Play.moduleAt(world, at);
        plot.ownerIndex = 0;
        Tycoon ai = world.players[1];
        // A computer player needs no key press; its turn plays out on its own.
        Play.landOn(world, ai, at);
        Play.untilTurnPassed(world, 0);
        assertTrue("the visitor pays the toll", ai.money < 50000);
        // The whole toll moves from the visitor to the owner. For example, a toll of 600 leaves
        // 49400 and 50600.
        assertEquals("to the owner", 50000 - ai.money, human.money - 50000);
    }

    @Test
    public void noTollWhenTheOwnerIsJailedOrTheVisitorDisguisedAndNoPurchaseWithoutCash() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon human = world.players[0];
        int at = Play.slotOf(world, Traveler.class);
        Traveler plot = (Traveler) Play.moduleAt(world, at);
        plot.ownerIndex = 1;
        // With one jail day left on the owner, the test expects no toll.
        world.players[1].daysLeft = 1;
        int money = human.money;
        Play.landOn(world, human, at);
        Play.untilTurnPassed(world, 0);
        assertEquals("owner in jail", money, human.money);

        world = Play.newGame();
        human = world.players[0];
        plot = (Traveler) Play.moduleAt(world, at);
        plot.ownerIndex = 1;
        // Two disguise days on the visitor also skip the toll.
        human.disguiseDays = 2;
        money = human.money;
        Play.landOn(world, human, at);
        Play.untilTurnPassed(world, 0);
        assertEquals("visitor disguised", money, human.money);

        world = Play.newGame();
        human = world.players[0];
        // 1000 shares of company 1 make player 1 the owner of the LandTile cell, the power plant
        // in this test.
        world.players[1].holdings[1] = 1000;
        human.disguiseDays = 2;
        money = human.money;
        Play.landOn(world, human, Play.slotOf(world, LandTile.class));
        Play.untilTurnPassed(world, 0);
        assertEquals("visitor disguised at the power plant", money, human.money);

        world = Play.newGame();
        human = world.players[0];
        plot = (Traveler) Play.moduleAt(world, at);
        // With only 10 money, OK buys nothing; ownerIndex stays 4, which the test treats as
        // unowned.
        human.money = 10;
        Play.landOn(world, human, at);
        Play.until(PurchasePanel.class);
        Phone.press(16);
        assertEquals("穷得没钱买了！", 4, plot.ownerIndex);
        assertEquals(10, human.money);
    }

    @Test
    public void waterPlantSharesAreBoughtWithTheKeypad() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon human = world.players[0];
        int money = human.money;
        // The CityAction cell offers water plant shares; OK opens the numeric keypad for the
        // count.
        Play.landOn(world, human, Play.slotOf(world, CityAction.class));
        Play.until(StockPurchaseDialog.class);
        Phone.press(16);
        assertTrue(Phone.top() instanceof NumericKeypad);
        // From the input key: up, up, left to 5; type it; down, down, right back to input.
        int[] keys = {2, 2, 8, 16, 128, 128, 32, 16};
        for (int i = 0; i < keys.length; i++) {
            Phone.press(keys[i]);
        }
        assertEquals(5, human.holdings[0]);
        assertEquals("5 shares at 5", money - 25, human.money);
    }

    @Test
    public void anotherPlayersCompanyChargesTwoDiceTimesHundred() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon human = world.players[0];
        Tycoon owner = world.players[1];
        owner.holdings[1] = 1000;
        int money = human.money;
        int ownerMoney = owner.money;
        Play.landOn(world, human, Play.slotOf(world, LandTile.class));
        DiceRollPanel panel = (DiceRollPanel) Play.until(DiceRollPanel.class);
        Phone.press(16);
        // Frames run until the private phase field reads 4; only then is message read, through
        // reflection.
        while (((Byte) Play.field(panel, "phase")).intValue() != 4) {
            Phone.frames(1);
        }
        String shown = (String) Play.field(panel, "message");
        Play.untilTurnPassed(world, 0);
        int paid = money - human.money;
        // Two dice give 2 to 12, times 100, so the charge is 200 to 1200 in steps of 100. For
        // example, a 3 and a 4 charge 700.
        assertTrue(paid >= 200 && paid <= 1200 && paid % 100 == 0);
        assertEquals(paid, owner.money - ownerMoney);
        assertEquals("the panel shows what is paid", "需支付" + paid + "元", shown);
    }

    @Test
    public void shopSellsAnItemOnlyBelowSixItems() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon human = world.players[0];
        // Emptying the item list first makes a single purchase show as size 1.
        human.actions.removeAllElements();
        Play.landOn(world, human, Play.slotOf(world, ItemShop.class));
        Play.until(ShopPanel.class);
        Phone.press(16);
        assertEquals(1, human.actions.size());

        world = Play.newGame();
        human = world.players[0];
        // The assertion expects six after this add, so a new game starts the human with five
        // items.
        human.actions.addElement(new ShieldProp());
        int money = human.money;
        Play.landOn(world, human, Play.slotOf(world, ItemShop.class));
        Play.until(ShopPanel.class);
        Phone.press(16);
        assertEquals("six items: nothing is bought", 6, human.actions.size());
        assertEquals(money, human.money);
    }

    @Test
    public void bankWithdrawsDepositsAndLendsOncePerMonthWithinTheLimit() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon human = world.players[0];
        // PauseCheck is the bank cell here. Down then OK opens the keypad for row 1.
        Play.landOn(world, human, Play.slotOf(world, PauseCheck.class));
        BankPanel bank = (BankPanel) Play.until(BankPanel.class);
        // Row 1 (deposit): from the input key up, up, left to 5, type it, back to input.
        int[] five = {2, 2, 8, 16, 128, 128, 32, 16};
        Phone.press(128);
        Phone.press(16);
        for (int i = 0; i < five.length; i++) {
            Phone.press(five[i]);
        }
        assertEquals(5, human.deposit);
        // 50000 minus the 5 that was deposited.
        assertEquals(49995, human.money);
        // Up then OK returns to row 0, where entering 5 takes the deposit back out.
        Phone.press(2);
        Phone.press(16);
        for (int i = 0; i < five.length; i++) {
            Phone.press(five[i]);
        }
        assertEquals("withdrawn", 0, human.deposit);
        // Two downs reach row 2, the loan, where 5 is borrowed.
        Phone.press(128);
        Phone.press(128);
        Phone.press(16);
        for (int i = 0; i < five.length; i++) {
            Phone.press(five[i]);
        }
        assertTrue(human.hasLoan);
        assertEquals(5, human.loan);
        // A second loan in the same month shows a banner instead of the keypad.
        Phone.press(16);
        assertTrue("每月只能贷一次", Phone.top() instanceof SlideBanner);
        Play.until(BankPanel.class);
        // Once the banner has gone and the bank panel is back, 8192 leaves it and the turn passes
        // to player 1.
        Phone.press(8192);
        assertEquals(1, GameUtils.currentPlayer);
    }

    @Test
    public void loanOverTenThousandIsRefused() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon human = world.players[0];
        Play.landOn(world, human, Play.slotOf(world, PauseCheck.class));
        Play.until(BankPanel.class);
        Phone.press(128);
        Phone.press(128);
        Phone.press(16);
        // 5, ×, 9999... is long: type 5 then multiply by 5 five times gives 15625.
        int[] five = {2, 2, 8, 16};
        for (int i = 0; i < five.length; i++) {
            Phone.press(five[i]);
        }
        for (int n = 0; n < 5; n++) {
            Phone.press(32);
            Phone.press(32);
            Phone.press(32);
            Phone.press(16);   // × (cell 2, the key right of 6)
            Phone.press(8);
            Phone.press(8);
            Phone.press(16);   // 5
        }
        // Down, down, right and OK submit 15625 on the input key; that is over 10000, so the loan
        // is refused.
        Phone.press(128);
        Phone.press(128);
        Phone.press(32);
        Phone.press(16);
        assertTrue("贷款额度超限", Phone.top() instanceof SlideBanner);
        assertFalse(human.hasLoan);
        assertEquals(0, human.loan);
    }

    @Test
    public void fateCardActsAndPassesTheTurn() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon human = world.players[0];
        int money = human.money;
        int at = Play.slotOf(world, FateMarker.class);
        FateMarker marker = (FateMarker) Play.moduleAt(world, at);
        // fateIndex selects the outcome from the table below: 0 adds 1000, 1 takes 1000, and 2
        // costs nothing but sets phase 2.
        byte kind = marker.fateIndex;
        Play.landOn(world, human, at);
        Play.until(FateCardScene.class);
        Play.untilTurnPassed(world, 0);
        int[] change = {1000, -1000, 0};
        assertEquals(money + change[kind], human.money);
        assertEquals(kind == 2 ? 2 : 0, human.phase);
        assertTrue(marker.visible);
    }

    @Test
    public void policeStationJailsTwoDaysAndTheTrainTakesToAnotherStation() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon human = world.players[0];
        // OK on the police station screen jails the human; phase 1 with two days left is the state
        // the test checks.
        Play.landOn(world, human, Play.slotOf(world, ReleaseEvent.class));
        Play.until(PoliceStationScreen.class);
        Phone.press(16);
        Play.until(CarExitScene.class);
        Play.untilTurnPassed(world, 0);
        assertEquals(1, human.phase);
        assertEquals(2, human.daysLeft);

        world = Play.newGame();
        Tycoon ai = world.players[1];
        // A computer player landing on a train station pays 500 and is moved to a different
        // TrainStage slot.
        int station = Play.slotOf(world, TrainStage.class);
        int money = ai.money;
        Play.landOn(world, ai, station);
        Play.until(CarExitScene.class);
        Play.until(ArrivalAnimation.class);
        assertEquals(money - 500, ai.money);
        assertTrue(Play.moduleAt(world, ai.slot) instanceof TrainStage);
        assertNotSame("another station", world.slots.elementAt(station), world.slots.elementAt(ai.slot));
    }

    @Test
    public void prisonBailFreesPrisonersAndFramingJailsAnOpponent() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon human = world.players[0];
        int prison = Play.slotOf(world, Ambush.class);
        // With nobody jailed, the prison offers framing. OK twice, on the dialog and then on the
        // player picker, jails one opponent for 500.
        Play.landOn(world, human, prison);
        Play.until(PayFrameDialog.class);
        Phone.press(16);
        Play.until(PlayerPickPage.class);
        Phone.press(16);
        Play.until(CarExitScene.class);
        Play.until(DialogBox.class);
        // The test does not fix which opponent the picker chooses first, so it accepts either
        // player 1 or player 2.
        Tycoon framed = world.players[1].phase == 1 ? world.players[1] : world.players[2];
        assertEquals(1, framed.phase);
        assertEquals(2, framed.daysLeft);
        assertEquals(50000 - 500, human.money);

        world = Play.newGame();
        human = world.players[0];
        // With player 2 jailed, the prison offers bail instead; paying it costs 100 and sets
        // daysLeft to 0.
        world.players[2].phase = 1;
        world.players[2].daysLeft = 2;
        Play.landOn(world, human, prison);
        Play.until(BailDialog.class);
        Phone.press(16);
        assertEquals(0, world.players[2].daysLeft);
        assertEquals(50000 - 100, human.money);
    }

    @Test
    public void giftBoxGivesAnItemOrAMine() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon human = world.players[0];
        int items = human.actions.size();
        Play.landOn(world, human, Play.slotOf(world, Building.class));
        Play.until(RewardScene.class);
        Play.untilTurnPassed(world, 0);
        // Either outcome passes: one more item, or phase 2 with three days left.
        assertTrue("an item, or the mine's three days of rest",
                human.actions.size() == items + 1 || (human.phase == 2 && human.daysLeft == 3));
    }
}
