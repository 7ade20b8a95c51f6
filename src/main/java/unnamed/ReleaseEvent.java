/*
 * Police-station map event of code 19 and level 6: entering stores the player and pushes a
 * PoliceStationScreen, and invoke releases the player beside the owner of the Ambush held first in
 * map.objects, then shows a message.
 */
package unnamed;

/**
 * 警局场景的脚本
 */
public final class ReleaseEvent extends MapObject implements ScreenModule,
        Drawable2, Cell {

    // 玩家
    private Tycoon player;

    // 地图
    private GameWorld map;

    private District source;

    /**
     * 构造函数
     */
    public ReleaseEvent(final MapCell c, final int x, final int y,
            final GameWorld map, final District t) {
        super(c, x, y);
        this.map = map;
        this.source = t;
    }

    public final void enter(final Tycoon p, final GameWorld world) {
        this.player = p;
        onVisit();
    }

    /**
     * Handle keys
     * 
     * @param keys
     *            the keys
     */
    public final void loadRow(final int[] keys) {
    }

    /**
     * Trigger on event
     */
    public final void setSlot(final PlayerController p) {
    }

    /**
     * Gets event identity code
     * 
     * @return event identity code
     */
    public final byte getCode() {
        return 19;
    }

    /**
     * Gets priority level
     * 
     * @return priority level
     */
    public final int getLevel() {
        return 6;
    }

    /**
     * 因为通过了警局，所以执行释放
     */
    public final void invoke() {
        // enter must have run first, since player is only set there, and map.objects must hold an
        // Ambush at index 0. The player is placed 65 right of and 70 above the owner's stop point,
        // e.g. stop 100,200 gives 165,130.
        player.daysLeft = 2;
        player.phase = 1;
        Ambush ambush = ((Ambush) map.objects.elementAt(0));
        player.slot = ambush.owner.getIndex();
        player.x = 65 + ambush.owner.getStopX();
        player.y = ambush.owner.getStopY() - 70;
        player.gridX = ambush.dirX;
        player.gridY = ambush.dirY;
        // 显示消息
        new InfoDialog().open(player, "放我出去！", map);
    }

    public final District getOwner() {
        return source;
    }

    /**
     * 打开对话框
     */
    public final void onVisit() {
        engineModule.SceneManager.push(new PoliceStationScreen(player, this));
    }
}
