package unnamed;

import java.util.Vector;

/**
 * 行人
 */
public final class Walker extends MapObject implements Animatable,
        PlayerController {

    // 脚本
    private ScreenModule script;

    private Tycoon player;

    private GameWorld map;

    private int hp;

    private int mp;

    // 运动路线
    private byte[] route;

    // 角色的皮肤
    private byte appearanceA;

    // 角色的皮肤
    private byte appearanceB;

    private byte dirY;

    private byte dirX;

    private Action event;

    private Vector pending;

    private District task;

    /**
     * class constructor
     * 
     * @param c
     *            GameWorld cell
     * @param x
     *            x position
     * @param y
     *            y position
     * @param map
     *            the map
     * @param pending
     *            list of attached objects
     * @param t
     *            the district
     */
    public Walker(final MapCell c, final int x, final int y,
            final GameWorld map, final Vector pending, final District t, final byte vx,
            final byte dx, final byte dy) {
        super(c, x, y);
        this.map = map;
        this.pending = pending;
        this.task = t;
        // The stop point is the tile origin plus 46 on each axis. moveToward steers the player to
        // this point.
        this.hp = x + 46;
        this.mp = y + 46;
        this.appearanceA = vx;
        this.appearanceB = dx;
        this.dirX = dy;
    }

    /**
     * 更新
     */
    public final void update() {
        // Nothing happens until an attached player reaches the stop point. What follows runs in
        // order: record the script, run an equipped event that acts on passing players, pass the
        // player on if waitTicks remain, end the turn if there is no script, run an equipped event
        // that acts on stopping players in place of the script, otherwise start the script.
        if (player != null) {
            if (player.moveToward(hp, mp)) {
                if (script != null) {
                    map.messenger.setArea(script.getCode());
                    player.bodyHeight = script.getCode();
                    player.title = map.messenger.getAreaName();
                } else {
                    System.out.println("aa  " + dirY);
                    System.out.println(task.col + "  " + task.row);
                }
                // 执行挂件
                if (event != null) {
                    if (event.isBlocking()) {
                        event.trigger(player, map, this);
                        return;
                    }
                }
                {
                    // A positive waitTicks hands the player to the controller at
                    // map.slots[player.speed]. It also removes this walker from the update list,
                    // so it stays idle until the next attach.
                    if (player.waitTicks > 0) {
                        player.waitTicks--;
                        detach(player);
                        // 交给路线上的下一个控制者
                        PlayerController c = (PlayerController) map.slots
                                .elementAt(player.speed);
                        c.attach(player);
                        this.player = null;
                        // 从运行表中删除
                        map.updatables.removeElement(this);
                        return;
                    }
                    if (script == null) {
                        // 触发下一回合
                        map.advanceTurn();
                        map.menu.finish();
                        map.updatables.removeElement(this);
                        return;
                    }
                    if (event != null && event.isBlocking() == false) {
                        event.trigger(player, map, this);
                        return;
                    }
                }
                start();
                reset();
            }
        }
    }

    /**
     * 附着角色
     * 
     * @param p
     *            the player
     */
    public final void attach(final Tycoon p) {
        map.updatables.addElement(this);
        refresh(p);
    }

    public final void refresh(final Tycoon p) {
        player = p;
        pending.addElement(p);
        p.gridX = appearanceA;
        p.gridY = appearanceB;
        p.dirY = dirY;
        // The next slot is whichever of the route's two entries is not the direction the player
        // came from. route must hold at least two bytes, set by loadData before attach.
        p.speed = p.dirX == route[0] ? route[1] : route[0];
    }

    /**
     * Get the x position
     * 
     * @return the x position
     */
    public final int getHp() {
        return hp;
    }

    /**
     * Get the y position
     * 
     * @return the y position
     */
    public final int getMp() {
        return mp;
    }

    /**
     * remove a player
     * 
     * @param p
     *            the player
     */
    public final void detach(final Tycoon p) {
        // The player's incoming direction is recorded as this walker's dirY. refresh uses it to
        // choose the outgoing route entry.
        p.dirX = dirY;
        pending.removeElement(p);
    }

    /**
     * Get player action
     * 
     * @return player action
     */
    public final byte getState() {
        return appearanceA;
    }

    public final byte getMode() {
        return appearanceB;
    }

    /**
     * Set player action
     * 
     * @param dirY
     *            action
     */
    public final void setMode(final byte dirY) {
        this.dirY = dirY;
    }

    public final byte getDirection() {
        return dirY;
    }

    public final void setModule(final ScreenModule screen) {
        this.script = screen;
        screen.onEvent(this);
    }

    /**
     * load extra data
     * 
     * @param data
     *            extra data
     */
    public final void loadData(final byte[] data) {
        this.route = data;
    }

    public final byte[] saveData() {
        return route;
    }

    public final byte getPhase() {
        return dirX;
    }

    public final void reset() {
        script.enter(player, map);
    }

    /**
     * @param item
     *            wearing equipment
     */
    public final void setEquipment(final Action item) {
        this.event = item;
        pending.addElement(item);
    }

    /**
     * Execute
     */
    public final void start() {
        // The player's position and appearance are copied into GameUtils statics before the view
        // refreshes.
        map.updatables.removeElement(this);
        map.menu.finish();
        GameUtils.gold = player.x;
        GameUtils.day = player.y;
        GameUtils.lastSave = player.gridX;
        GameUtils.loadFlag = player.gridY;
        map.refreshView();
    }

    /**
     * stop event
     */
    public final void stop() {
        pending.removeElement(event);
        event = null;
    }

    public final ScreenModule getModule() {
        return script;
    }

    public final Action getEquipment() {
        return event;
    }
}
