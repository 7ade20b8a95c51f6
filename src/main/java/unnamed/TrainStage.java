/*
 * A train station on the map. Each station gets a stopIndex from a running static counter when it
 * is built, and the PlayerController set through setSlot gives its stop position. A visit charges
 * 500, by screen for a human or automatically for a computer player. invoke moves the player to a
 * random other station, copying that station's slot index, stop point and grid cell, and then
 * starts a LevelLoader with the train image.
 */
package unnamed;

import engineModule.SceneManager;

/**
 * 火车站
 */
public final class TrainStage extends MapObject implements ScreenModule, Drawable2, Cell {

    private PlayerController slot;
    private byte stopIndex;
    private Tycoon player;
    private GameWorld world;
    private District street;

    public TrainStage(final MapCell cell, final int x, final int y, final GameWorld world, final District street) {
        super(cell, x, y);
        this.world = world;
        // Numbers come from the static GameUtils.stationCount, which is not reset here, so
        // stations keep counting on from whatever value it already holds.
        this.stopIndex = GameUtils.stationCount;
        ++GameUtils.stationCount;
        this.street = street;
    }
    
    @Override
    public final void enter(final Tycoon player, final GameWorld world) {
        this.player = player;
        this.world = world;
        this.onVisit();
    }
    
    @Override
    public final void loadRow(final int[] array) {
    }
    
    @Override
    public final void setSlot(final PlayerController slot) {
        this.slot = slot;
    }

    @Override
    public final byte getCode() {
        return 21;
    }
    
    @Override
    public final int getLevel() {
        return 6;
    }
    
    @Override
    public final void invoke() {
        // 如果 stations 中只有当前车站，循环永远不会结束；其中的元素必须都是 TrainStage。
        int index;
        TrainStage trainStage;
        //随机选一个其他车站作为目的地
        do {
            // For example, with three stations numbered 0, 1 and 2 and this one being 1, the draw
            // repeats until it picks station 0 or station 2.
            index = GameUtils.randomInRange(0, this.world.stations.size() - 1);
        } while ((trainStage = (TrainStage) this.world.stations.elementAt(index)).stopIndex == this.stopIndex);
        // 玩家的位置和格子取自目的车站的 PlayerController，该格子必须已由 setSlot 设置。
        this.player.slot = trainStage.slot.getIndex();
        this.player.x = trainStage.slot.getStopX();
        this.player.y = trainStage.slot.getStopY();
        this.player.gridX = trainStage.slot.getGridX();
        this.player.gridY = trainStage.slot.getGridY();
        // The player's fields are updated before LevelLoader starts, so it sees the destination
        // position.
        new LevelLoader().start(this.player, Animation.loadImage("/res/other/train"), this.world);
    }

    @Override
    public final District getOwner() {
        return this.street;
    }

    /**
     * 玩家到站：人类玩家弹出购票界面；其他玩家钱多于 500 时自动乘车，否则结束回合。
     */
    @Override
    public final void onVisit()
    {
        // index 为 0 表示人类玩家，需要弹出购票界面让玩家选择。
        if (this.player.index == 0) {
            
            SceneManager.push(new TicketPurchaseScreen(this.player, this.world, this));
            
            return;
        }

        // Here the money must exceed 500, so a computer player holding exactly 500 does not ride,
        // although a human with the same amount may.
        if (this.player.money > 500) {
            this.player.money -= 500;
            
            SceneManager.push(new CarExitScene(this.player, Animation.loadImage("/res/other/train"), this));
            return;
        }
        // A computer player who cannot pay simply ends the turn.
        this.world.advanceTurn();
    }

}
