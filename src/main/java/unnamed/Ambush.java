package unnamed;

import java.util.Vector;

import engineModule.SceneManager;

/**
 * The prison. A player stopping beside it may pay bail to free every prisoner or, with nobody
 * jailed, pay to have an opponent taken away by the police car; computer players pass.
 */
public final class Ambush extends MapObject implements ScreenModule, AttachListener, Drawable2 {
    /** The road slot beside the prison, and its tile column and row. */
    public PlayerController owner;
    public byte dirX;
    public byte dirY;
    private District district;
    private GameWorld world;
    private Tycoon player;
    private Tycoon target;

    public Ambush(MapCell cell, int x, int y, District district) {
        super(cell, x, y);
        this.district = district;
    }

    public final void enter(Tycoon player, GameWorld world) {
        this.player = player;
        this.world = world;
        // Every player but index 0 passes at once, without a dialog.
        if (player.index != 0) {
            world.advanceTurn();
            return;
        }
        Tycoon[] prisoners = players(true);
        // Bail is offered whenever anyone is jailed. Framing an opponent is offered only with the
        // prison empty.
        if (prisoners.length > 0) {
            SceneManager.push(new BailDialog(player, prisoners, world));
        } else {
            SceneManager.push(new PayFrameDialog(player, world, players(false), this));
        }
    }

    /** The other players still in the game that are, or are not, in prison. */
    private Tycoon[] players(boolean jailed) {
        Vector found = new Vector();
        for (int i = 0; i < this.world.players.length; i++) {
            Tycoon other = this.world.players[i];
            // Phase 1 marks a jailed player, as set in invoke. Bankrupt players are never listed.
            if (other != this.player && !other.bankrupt && (other.phase == 1) == jailed) {
                found.addElement(other);
            }
        }
        // This can be an empty array.
        Tycoon[] result = new Tycoon[found.size()];
        found.copyInto(result);
        return result;
    }

    /** The framed opponent is taken away by the police car. */
    public final void onAttach(Tycoon target) {
        // Kept for invoke, which the car scene calls back once the car is gone.
        this.target = target;
        SceneManager.push(new CarExitScene(target, Animation.loadImage("/res/other/jingche"), this));
    }

    /** The police car has gone: the opponent sits two days beside the prison. */
    public final void invoke() {
        // setSlot must have run first, or owner is null. The target is placed 65 px right of and
        // 70 px above the slot's stop point.
        this.target.daysLeft = 2;
        this.target.phase = 1;
        this.target.slot = this.owner.getIndex();
        this.target.x = this.owner.getStopX() + 65;
        this.target.y = this.owner.getStopY() - 70;
        this.target.gridX = this.dirX;
        this.target.gridY = this.dirY;
        new InfoDialog().open(this.target, "放我出去！", this.world);
    }

    public final void loadRow(int[] keys) {
    }

    public final byte getCode() {
        return 22;
    }

    /**
     * The tile column and row are copied here for invoke to give the jailed player.
     */
    public final void setSlot(PlayerController controller) {
        this.owner = controller;
        this.dirX = controller.getGridX();
        this.dirY = controller.getGridY();
    }

    public final District getOwner() {
        return this.district;
    }
}
