/*
 * Tests the item bag and each item's effect, driven from the HUD. The use helper empties the
 * human's bag, puts one item in it, focuses the bag button and presses OK twice, so the item in
 * the first cell is used. Targeted items are checked through helpers that set up the targets: one
 * opponent standing on the human, or none near at all. Tile cards are placed with a cursor that
 * tries a fixed path of moves until a tile is accepted. Some card checks call Item.use directly
 * while holding the SceneManager lock, so that no frame runs between the calls.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import engineModule.Phone;
import engineModule.SceneManager;

/** The item bag and the fourteen items, used from the HUD. */
public class ItemTest {
    /** Makes the item the only one held, opens the bag and uses it. */
    private static void use(GameWorld world, Item item) throws Exception {
        // Emptying the bag first makes the given item the only cell, so the second OK press picks
        // exactly that item.
        Tycoon human = world.players[0];
        human.actions.removeAllElements();
        human.actions.addElement(item);
        Play.focus(world, world.hud.slotThree);
        Phone.press(16);
        assertTrue(Phone.top() instanceof ItemGridPanel);
        Phone.press(16);
    }

    /** Puts the opponent next to the human and jails the third player. */
    private static Tycoon oneTargetNearby(GameWorld world) {
        // Phase 1 is the jailed phase set elsewhere in these tests; it keeps player 2 from being
        // offered as a target, and player 1 stands on the human's exact spot.
        world.players[2].phase = 1;
        world.players[1].x = world.players[0].x;
        world.players[1].y = world.players[0].y;
        return world.players[1];
    }

    private static PlayerController slotWith(GameWorld world, Class equipment) {
        for (int i = 0; i < world.slots.size(); i++) {
            PlayerController slot = (PlayerController) world.slots.elementAt(i);
            // isInstance is false for a null equipment, so slots with nothing placed are skipped;
            // the method returns null only when no slot carries the class.
            if (equipment.isInstance(slot.getEquipment())) {
                return slot;
            }
        }
        return null;
    }

    /** Moves the cursor over the tiles until OK picks a free road tile. */
    private static void pickTile() throws Exception {
        MoveCursor cursor = (MoveCursor) Play.until(MoveCursor.class);
        int[] moves = {32, 128, 8, 8, 2, 2, 32, 32};
        for (int i = 0; i < moves.length; i++) {
            // Up to 200 frames are spent waiting for the cursor's state to return to 0 before each
            // OK press.
            for (int f = 0; f < 200 && ((Byte) Play.field(cursor, "state")).intValue() != 0; f++) {
                Phone.frames(1);
            }
            Phone.press(16);
            // A state of 2 after OK means the tile was accepted. A refused tile costs one move
            // from the list, so at most eight tiles are tried.
            if (((Byte) Play.field(cursor, "state")).intValue() == 2) {
                return;
            }
            Phone.press(moves[i]);
        }
        fail("no free tile in reach");
    }

    @Test
    public void bagUsesTheChosenItemAndBackClosesIt() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon human = world.players[0];
        use(world, new DisguiseProp());
        // The disguise lasts three turns and the card is removed from the bag as it is used.
        assertEquals("disguised for three turns", 3, human.disguiseDays);
        assertEquals(0, human.actions.size());
        Play.untilHud(world);
        human.actions.addElement(new ShieldProp());
        // The bag button keeps the focus after the item is used, so OK opens the bag again; back
        // closes it and the shield stays unused, leaving one item.
        Phone.press(16);
        Phone.press(8192);
        assertTrue(Phone.top() instanceof MainGame);
        assertEquals(1, human.actions.size());
    }

    @Test
    public void missileHitsForThreeDaysUnlessAShieldStopsIt() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon target = oneTargetNearby(world);
        // With an empty bag the target has no shield, so the missile hits: phase 2 for 3 days.
        target.actions.removeAllElements();
        use(world, new FeidanItem());
        Play.until(PlayerPickPage.class);
        Phone.press(16);
        Play.until(ShieldEncounter.class);
        Play.until(DialogBox.class);
        assertEquals(2, target.phase);
        assertEquals(3, target.daysLeft);

        world = Play.newGame();
        target = oneTargetNearby(world);
        target.actions.removeAllElements();
        target.actions.addElement(new ShieldProp());
        use(world, new FeidanItem());
        Play.until(PlayerPickPage.class);
        Phone.press(16);
        Play.until(ShieldEncounter.class);
        Play.until(DialogBox.class);
        // The shield is the target's only item; it is used up and the phase stays 0.
        assertEquals("the shield is used up", 0, target.actions.size());
        assertEquals(0, target.phase);
    }

    @Test
    public void mineAndRoadblockArePlacedWithTheCursorAndTheMineHitsWhoStops() throws Exception {
        GameWorld world;
        PlayerController mined;
        do {
            // A road slot without a module ends the turn before its mine can go off: place anew.
            world = Play.newGame();
            use(world, new MineItem());
            pickTile();
            mined = slotWith(world, Landmine.class);
            // The first cursor pick must have placed a Landmine on some slot.
            assertNotNull(mined);
        } while (mined.getModule() == null);
        Play.untilHud(world);
        use(world, new RoadblockProp());
        pickTile();
        assertNotNull(slotWith(world, Lantern.class));

        Tycoon ai = world.players[1];
        // Emptying the computer player's bag means no shield can stop the mine.
        ai.actions.removeAllElements();
        int at = world.slots.indexOf(mined);
        Play.landOn(world, ai, at);
        Play.until(ShieldEncounter.class);
        Play.until(DialogBox.class);
        assertEquals(2, ai.phase);
        assertEquals(3, ai.daysLeft);
        // The mine sets phase 2 for 3 days on the player who stops there, and the slot's equipment
        // is cleared.
        assertNull("the mine is gone", mined.getEquipment());
    }

    /** Uses the hand while the opponents stand on their far start slots: nobody is offered. */
    private static void nobodyNear(GameWorld world, Item hand) throws Exception {
        use(world, hand);
        assertTrue("周围没有人呢！", Phone.top() instanceof DialogBox);
        assertTrue("the card is kept", world.players[0].actions.contains(hand));
        // Both balances stay at the starting 50000, so nothing was taken.
        assertEquals(50000, world.players[1].money);
        assertEquals(50000, world.players[0].money);
        Play.untilHud(world);
    }

    @Test
    public void blackHandStealsATenthAndWhiteHandAnItemOnlyFromSomeoneNear() throws Exception {
        GameWorld world = Play.newGame();
        nobodyNear(world, new BlackHandItem());
        Tycoon victim = oneTargetNearby(world);
        // Two 30-by-50 players 40 px apart still overlap.
        victim.x += 40;
        use(world, new BlackHandItem());
        Play.until(PlayerPickPage.class);
        Phone.press(16);
        // A tenth of 50000 is 5000, so the victim drops to 45000 and the human rises to 55000.
        assertEquals(45000, victim.money);
        assertEquals(55000, world.players[0].money);

        world = Play.newGame();
        nobodyNear(world, new WhiteHandProp());
        victim = oneTargetNearby(world);
        int items = victim.actions.size();
        use(world, new WhiteHandProp());
        Play.until(PlayerPickPage.class);
        Phone.press(16);
        assertEquals(items - 1, victim.actions.size());
        // The hand was the human's only item and is used up, so the one item left is the one taken
        // from the victim.
        assertEquals(1, world.players[0].actions.size());
    }

    @Test
    public void buildAndDemolishCardsChangeTheCurrentPlotOrRefuse() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon human = world.players[0];
        // The test takes the first road slot whose module is a Traveler plot.
        int at = Play.slotOf(world, Traveler.class);
        Traveler plot = (Traveler) Play.moduleAt(world, at);
        synchronized (SceneManager.class) {
            human.slot = (byte) at;
            Item card = new HouseCard();
            human.actions.addElement(card);
            card.use(human, world);
            // While the plot has no owner the card is refused and stays in the bag.
            assertTrue("地块还没有主人", human.actions.contains(card));
            // Owner 0 is the human's index, so the next use builds level 1 and uses up the card.
            plot.ownerIndex = 0;
            card.use(human, world);
            assertEquals(1, plot.houseLevel);
            assertFalse(human.actions.contains(card));
            Item demolish = new DemolishCard();
            human.actions.addElement(demolish);
            demolish.use(human, world);
            assertEquals(0, plot.houseLevel);
            // A second demolish on the flat plot is refused, and the card stays in the bag.
            human.actions.addElement(demolish);
            demolish.use(human, world);
            assertEquals("已经是平地", 0, plot.houseLevel);
            assertTrue(human.actions.contains(demolish));

            Tycoon ai = world.players[1];
            ai.slot = (byte) at;
            ai.actions.removeAllElements();
            ai.actions.addElement(card);
            // The card is refused on a plot owned by someone else: the level stays 0 and the card
            // is kept.
            card.use(ai, world);
            assertEquals("no house on another player's plot", 0, plot.houseLevel);
            assertTrue(ai.actions.contains(card));

            // Beside the shifang corner the road slot has no module.
            int bare = 0;
            // The loop stops at the first slot index whose module is null.
            while (Play.moduleAt(world, bare) != null) {
                bare++;
            }
            human.slot = (byte) bare;
            human.actions.addElement(card);
            card.use(human, world);
            demolish.use(human, world);
            assertTrue("不是可以使用的地方", human.actions.contains(card) && human.actions.contains(demolish));
        }
    }

    @Test
    public void redAndBlackCardsRaiseAndLowerTheChosenStock() throws Exception {
        GameWorld world = Play.newGame();
        // Starting from rose == false makes the red card's effect visible; OK in the stock panel
        // picks stock 0.
        world.stocks[0].rose = false;
        use(world, new RedCardItem());
        Play.until(StockTradePanel.class);
        Phone.press(16);
        assertTrue(world.stocks[0].rose);
        Play.untilHud(world);
        use(world, new BlackCardItem());
        Play.until(StockTradePanel.class);
        Phone.press(16);
        assertFalse(world.stocks[0].rose);
    }

    @Test
    public void remoteDiceWalksTheChosenNumberAndTheCarRollsTwoDice() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon human = world.players[0];
        use(world, new CarProp());
        Play.untilHud(world);
        // The car sets inCar and gives the HUD's cup two dice.
        assertTrue(human.inCar);
        assertEquals(2, world.hud.diceCup.diceCount);

        use(world, new RemoteDice());
        Play.until(DicePanel.class);
        // Two right presses move the dial two steps on and OK confirms; the assertion shows the
        // chosen value is 3.
        Phone.press(32);
        Phone.press(32);
        Phone.press(16);
        int shown = 0;
        for (int i = 0; i < world.hud.diceCup.diceCount; i++) {
            shown += world.hud.diceCup.dice[i].frameCount;
        }
        assertEquals("each of the two dice shows the chosen 3", 6, shown);
    }

    @Test
    public void stayMakesTheCurrentCellActAgain() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon human = world.players[0];
        // The human is put on the PauseCheck slot; the stop sign makes that slot act again, which
        // opens the bank.
        human.slot = (byte) Play.slotOf(world, PauseCheck.class);
        use(world, new StopSignEffect());
        assertTrue("the bank opens again", Phone.top() instanceof BankPanel);
    }
}
