package unnamed;

/**
 * Continues the current player's turn, as in DialogStep mode 0.
 */
public final class ContinueTask implements Task
{
    private Player2 player;

    private GameMap game;

    public ContinueTask(Player2 player, GameMap game) {
        this.player = player;
        this.game = game;
    }
    
    public final void run()
    {
        if (player.pending == 0) {
            game.hud.showPlayerTurn(player);
        } else {
            game.messenger.setRoute(player.route);
            player.destination = game.messenger.next();
            player.decideAction();
        }
    }
}
