package unnamed;

import java.util.Vector;

/**
 * 行人
 */
public final class Walker extends MapObject implements Animatable,
        PlayerController {

    // 脚本
    private ScreenModule module;

    private Tycoon player;

    private GameWorld map;

    private int stopX;

    private int stopY;

    // 运动路线
    private byte[] route;

    // 格子的列
    private byte gridX;

    // 格子的行
    private byte gridY;

    private byte index;

    private byte orientation;

    private Action equipment;

    private Vector pending;

    private District district;

    /**
     * class constructor
     * 
     * @param c
     *            the map cell
     * @param x
     *            x position
     * @param y
     *            y position
     * @param map
     *            the map
     * @param pending
     *            list of attached objects
     * @param district
     *            the district
     */
    public Walker(final MapCell c, final int x, final int y,
            final GameWorld map, final Vector pending, final District district, final byte gridX,
            final byte gridY, final byte orientation) {
        super(c, x, y);
        this.map = map;
        this.pending = pending;
        this.district = district;
        // The stop point is the tile origin plus 46 on each axis. moveToward steers the player to
        // this point.
        this.stopX = x + 46;
        this.stopY = y + 46;
        this.gridX = gridX;
        this.gridY = gridY;
        this.orientation = orientation;
    }

    /**
     * 更新
     */
    public final void update() {
        // Nothing happens until an attached player reaches the stop point. What follows runs in
        // order: record the script, run an equipped event that acts on passing players, pass the
        // player on if stepsLeft remain, end the turn if there is no script, run an equipped event
        // that acts on stopping players in place of the script, otherwise start the script.
        if (player != null) {
            if (player.moveToward(stopX, stopY)) {
                if (module != null) {
                    map.names.setArea(module.getCode());
                    player.areaCode = module.getCode();
                    player.areaName = map.names.getAreaName();
                } else {
                    System.out.println("aa  " + index);
                    System.out.println(district.col + "  " + district.row);
                }
                // 执行挂件
                if (equipment != null) {
                    if (equipment.isBlocking()) {
                        equipment.trigger(player, map, this);
                        return;
                    }
                }
                {
                    // A positive stepsLeft hands the player to the controller at
                    // map.slots[player.nextSlot]. It also removes this walker from the update list,
                    // so it stays idle until the next attach.
                    if (player.stepsLeft > 0) {
                        player.stepsLeft--;
                        detach(player);
                        // 交给路线上的下一个控制者
                        PlayerController c = (PlayerController) map.slots
                                .elementAt(player.nextSlot);
                        c.attach(player);
                        this.player = null;
                        // 从运行表中删除
                        map.updatables.removeElement(this);
                        return;
                    }
                    if (module == null) {
                        // 触发下一回合
                        map.advanceTurn();
                        map.diceRoll.finish();
                        map.updatables.removeElement(this);
                        return;
                    }
                    if (equipment != null && equipment.isBlocking() == false) {
                        equipment.trigger(player, map, this);
                        return;
                    }
                }
                start();
                enterModule();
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
        p.gridX = gridX;
        p.gridY = gridY;
        p.slot = index;
        // The next slot is whichever of the route's two entries is not the direction the player
        // came from. route must hold at least two bytes, set by setRoute before attach.
        p.nextSlot = p.previousSlot == route[0] ? route[1] : route[0];
    }

    /**
     * Get the x position
     * 
     * @return the x position
     */
    public final int getStopX() {
        return stopX;
    }

    /**
     * Get the y position
     * 
     * @return the y position
     */
    public final int getStopY() {
        return stopY;
    }

    /**
     * remove a player
     * 
     * @param p
     *            the player
     */
    public final void detach(final Tycoon p) {
        // This walker's index is recorded as the player's previous slot. refresh uses it to choose
        // the outgoing route entry.
        p.previousSlot = index;
        pending.removeElement(p);
    }

    public final byte getGridX() {
        return gridX;
    }

    public final byte getGridY() {
        return gridY;
    }

    public final void setIndex(final byte index) {
        this.index = index;
    }

    public final byte getIndex() {
        return index;
    }

    public final void setModule(final ScreenModule module) {
        this.module = module;
        module.setSlot(this);
    }

    public final void setRoute(final byte[] route) {
        this.route = route;
    }

    public final byte[] getRoute() {
        return route;
    }

    public final byte getOrientation() {
        return orientation;
    }

    public final void enterModule() {
        module.enter(player, map);
    }

    /**
     * @param item
     *            wearing equipment
     */
    public final void setEquipment(final Action item) {
        this.equipment = item;
        pending.addElement(item);
    }

    /**
     * Execute
     */
    public final void start() {
        // The player's position and appearance are copied into GameUtils statics before the view
        // refreshes.
        map.updatables.removeElement(this);
        map.diceRoll.finish();
        GameUtils.focusX = player.x;
        GameUtils.focusY = player.y;
        GameUtils.focusGridX = player.gridX;
        GameUtils.focusGridY = player.gridY;
        map.refreshView();
    }

    /**
     * stop event
     */
    public final void clearEquipment() {
        pending.removeElement(equipment);
        equipment = null;
    }

    public final ScreenModule getModule() {
        return module;
    }

    public final Action getEquipment() {
        return equipment;
    }
}
