/*
 * Puts a player in front and shows a question dialog with this object passed as its Task; run then
 * hands player 0 to the HUD, while any other player decides by itself.
 */
package unnamed;

public final class ChoiceHandler implements Task {
    private Tycoon player;
    private GameWorld world;

    public final void start(Tycoon player, String question, GameWorld map) {
        this.world = map;
        this.player = player;
        player.setDepthFront();
        player.showDialog(this, question);
    }

    @Override
    public final void run() {
        // The human (index 0) gets the HUD for input; the others choose by themselves.
        if (this.player.index == 0) {
            this.world.hud.attach(this.player);
            return;
        }
        // The area name is set from the player's area code before the player decides.
        this.world.names.setArea(this.player.areaCode);
        this.player.areaName = this.world.names.getAreaName();
        this.player.decideAction();
    }
}
