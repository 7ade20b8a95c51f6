/*
 * A two-step task that shows a message and then applies the station's equipment action. The first
 * run moves to phase 1 and passes this task to showDialog along with the message. A later run
 * triggers the action if it exists and is not blocking; otherwise it calls finish. Mode 0 resumes
 * the player as ContinueTask does, and any other mode sends the player back and advances the turn.
 */
package unnamed;

public final class DialogStep implements Task
{
    private Tycoon player;
    
    private String message;
    
    private byte phase;
    
    private Action action;

    private GameWorld game;
    
    private PlayerController station;
    
    private byte mode;

    public DialogStep(Tycoon player, GameWorld game, PlayerController station, String message, byte mode) {
        this.player = player;
        this.game = game;
        this.station = station;
        this.message = message;
        this.mode = mode;
        // Read once at construction; it may be null, and run handles that case.
        action = station.getEquipment();
        phase = 0;
    }
    
    public final void run()
    {
        switch (phase)
        {
        case 0:
            phase = 1;
            player.setDepthFront();
            player.showDialog(this, message);
            break;

        case 1:
            if (action != null)
            {
                // A non-blocking action is triggered and finish is not called from here.
                if (!action.isBlocking()) {
                    action.trigger(player, game, station);
                } else {
                    finish();
                }
            }
            else
            {
                finish();
            }
            break;
        }
    }
    
    private void finish()
    {
        if (mode == 0)
        {                            
            if (player.index == 0) {
                game.hud.attach(player);
            } else {
                game.names.setArea(player.areaCode);
                player.areaName = game.names.getAreaName();
                player.decideAction();
            }
        }
        else
        {
            player.setDepthBack();
            game.advanceTurn();
        }
    }
}
