/*
 * Checks the state of a freshly started game and the path from the menu through the story to the
 * first turn. The first test inspects the world that Play.newGame leaves behind. The second pages
 * the DialogScene story with OK and checks which of the two running flags, the game's or the
 * world's, is set before and after.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import engineModule.Phone;

/** A new game, its opening story and the start of play. */
public class NewGameTest {
    @Test
    public void newGameStartsMapThreeWithThreePlayersAndTheHud() throws Exception {
        GameWorld world = Play.newGame();
        assertEquals(3, GameUtils.mapNumber);
        assertEquals(3, world.players.length);
        for (int i = 0; i < world.players.length; i++) {
            assertEquals(50000, world.players[i].money);
        }
        // There is one stock for each lane.
        assertEquals("one stock per lane", world.lanes.length, world.stocks.length);
        assertSame(world.players[0], world.hud.player);
        assertSame(world.hud.diceCup, world.hud.focus);
    }

    @Test
    public void storyPagesWithOkThenPlayStarts() throws Exception {
        Play.toMenu();
        Phone.press(16);
        MainGame game = (MainGame) Phone.main();
        assertTrue(Phone.top() instanceof DialogScene);
        assertTrue(game.running);
        // While the story runs, the game object runs and the world does not; the flags swap once
        // the BalloonRescue scene is on top.
        assertFalse(game.world.running);
        int pages = 0;
        while (Phone.top() instanceof DialogScene) {
            Phone.press(16);
            pages++;
        }
        assertTrue("each line takes a press to finish and one to turn", pages >= 4);
        assertTrue(Phone.top() instanceof BalloonRescue);
        assertFalse(game.running);
        assertTrue(game.world.running);
        Phone.waitFor(DialogBox.class);
        // Play.field reads the anchor field by reflection; the first turn's dialog is anchored to
        // player 0.
        assertSame("the first player's turn has begun", game.world.players[0], Play.field(Phone.top(), "anchor"));
    }
}
