/*
 * Plays the human's HUD through simulated key presses and checks the results in the world's
 * fields. Each test starts from Play.newGame, which leaves the HUD waiting with the dice cup in
 * focus. The first test walks the ring of HUD parts and opens each view. The second pans the map
 * view and then snaps the focus tile to a point. The last two roll the cup and count the player's
 * hops, once freely and once against a roadblock on the next slot.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import engineModule.Phone;
import engineModule.SceneManager;

/** The HUD ring, rolling and walking, landing, and the three views it opens. */
public class HudTest {
    @Test
    public void leftAndRightWalkTheRingAndOkOpensEachView() throws Exception {
        GameWorld world = Play.newGame();
        BottomPanel hud = world.hud;
        Phone.press(32);
        // From the dice cup, one press to the right lands on the slider, which is the ring's right
        // end.
        assertSame(hud.slider, hud.focus);
        Phone.press(8);
        assertSame(hud.diceCup, hud.focus);
        // Left presses from the dice cup reach the five slots in this order, and each slot opens
        // the class at the same index in opens.
        InputHandler[] ring = {hud.slotFive, hud.slotFour, hud.slotThree, hud.slotTwo, hud.slotOne};
        Class[] opens = {MapView.class, SystemMenu.class, ItemGridPanel.class, StockTradePanel.class, PlayerSelectScreen.class};
        for (int i = 0; i < ring.length; i++) {
            Phone.press(8);
            assertSame(ring[i], hud.focus);
            Phone.press(16);
            // The class name doubles as the failure message, so a wrong view names the slot that
            // opened it.
            assertTrue(opens[i].getName(), opens[i].isInstance(Phone.top()));
            Phone.press(8192);
            // Back must both bring MainGame to the top and hand control to the HUD again;
            // otherwise the next left press in the loop would not move the HUD focus.
            assertTrue("back returns to the HUD from " + opens[i].getName(), Phone.top() instanceof MainGame);
            assertSame(hud, world.activeController);
        }
        // After the loop the focus is on slotOne, and one more left press leaves it there, so the
        // ring stops at its left end instead of wrapping.
        Phone.press(8);
        assertSame("the status button is the left end", hud.slotOne, hud.focus);
        // Six right presses cover the whole ring from slotOne: slotTwo, slotThree, slotFour,
        // slotFive, diceCup, slider.
        for (int i = 0; i < 6; i++) {
            Phone.press(32);
        }
        assertSame(hud.slider, hud.focus);
    }

    @Test
    public void scrollViewPansAndSnapsBackToThePlayer() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon player = world.players[0];
        // With the slider in focus, holding up pans the view instead of moving the HUD focus.
        Phone.press(32);
        for (int i = 0; i < 5; i++) {
            Phone.hold(2);
        }
        assertTrue("up pans the view away", GameUtils.focusX != player.x || GameUtils.focusY != player.y);
        Phone.release(2);
        // The loop allows up to 200 frames for the view to glide back to the player, and stops as
        // soon as both focus coordinates match.
        for (int i = 0; i < 200 && (GameUtils.focusX != player.x || GameUtils.focusY != player.y); i++) {
            Phone.frames(1);
        }
        assertEquals(player.x, GameUtils.focusX);
        assertEquals(player.y, GameUtils.focusY);
        Phone.press(8);
        assertSame(world.hud.diceCup, world.hud.focus);
        // Holding the SceneManager lock keeps frames from running while the focus fields are set
        // and read, the same way Play reads conditions between two frames.
        synchronized (SceneManager.class) {
            // A point above tile (1, 1)'s box and inside the box of the tile one row up.
            District from = world.tiles[1][1];
            GameUtils.focusGridY = 1;
            GameUtils.focusGridX = 1;
            // The point lies one tile width right of tile (1, 1)'s base and 32 px above it, so
            // snapToRoad should move the focus row from 1 to 0.
            GameUtils.focusX = from.baseX + world.tileWidth;
            GameUtils.focusY = from.baseY - 32;
            world.snapToRoad();
            assertEquals("the focus tile, around which the view is drawn, follows the point", 0, GameUtils.focusGridY);
        }
    }

    @Test
    public void releasingOkRollsAndThePlayerWalksTheNumberShown() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon player = world.players[0];
        Phone.hold(16);
        // Holding OK, before any release, sets GameUtils.paused while the cup shakes.
        assertTrue("pressing shakes the cup", GameUtils.paused);
        Phone.release(16);
        // The roll is over once paused clears; the loop waits at most 500 frames for that.
        for (int i = 0; i < 500 && GameUtils.paused; i++) {
            Phone.frames(1);
        }
        int shown = 0;
        // The shown number is the sum of each die's frameCount; a new game has one die, so the sum
        // must be between 1 and 6.
        for (int i = 0; i < world.hud.diceCup.diceCount; i++) {
            shown += world.hud.diceCup.dice[i].frameCount;
        }
        assertTrue(shown >= 1 && shown <= 6);
        int hops = 0;
        int slot = player.slot;
        // The loop counts each change of player.slot as one hop. It stops when the turn passes, a
        // popup opens, 2000 frames go by, or the hop count goes past the shown number, so an
        // overrun is still counted and fails the assertion.
        for (int i = 0; i < 2000 && GameUtils.currentPlayer == 0 && Phone.popups() == 0 && hops <= shown; i++) {
            Phone.frames(1);
            if (player.slot != slot) {
                hops++;
                slot = player.slot;
            }
        }
        assertEquals(shown, hops);
    }

    @Test
    public void roadblockOnTheWayStopsThePlayerThereAndItsCellActs() throws Exception {
        GameWorld world = Play.newGame();
        Tycoon player = world.players[0];
        PlayerController next = (PlayerController) world.slots.elementAt(player.nextSlot);
        // The Lantern is placed at the next slot's stop point, so the first hop ends on it.
        Lantern block = new Lantern((byte) 0, next.getStopX(), next.getStopY());
        next.setEquipment(block);
        player.inCar = true;
        // Being in a car gives two dice, and attaching the player to the HUD again makes the cup
        // roll both; the minimum of 2 steps proves the block, not the roll, stopped the walk.
        world.hud.attach(player);
        Phone.hold(16);
        Phone.release(16);
        Play.playUntil(world, new Play.Until() {
            boolean done() {
                return GameUtils.currentPlayer != 0 || Phone.popups() > 0;
            }
        });
        assertSame("two dice give at least 2 steps, the block stops the first", next, world.slots.elementAt(player.slot));
        assertNull("the roadblock is used up", next.getEquipment());
        assertEquals(0, player.stepsLeft);
    }
}
