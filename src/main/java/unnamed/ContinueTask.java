/*
 * Resumes play for a player. Index 0 gets the HUD attached. Any other player has its area name
 * looked up from its area code and then picks its next action.
 */
package unnamed;

public final class ContinueTask implements Task
{
    private Tycoon player;

    private GameWorld game;

    public ContinueTask(Tycoon player, GameWorld game) {
        this.player = player;
        this.game = game;
    }
    
    public final void run()
    {
        if (player.index == 0) {
            game.hud.attach(player);
        } else {
            game.names.setArea(player.areaCode);
            player.areaName = game.names.getAreaName();
            player.decideAction();
        }
    }
}
