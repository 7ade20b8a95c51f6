/*
 * Builds the board for the map chosen in GameUtils.mapNumber, restores the saved game in the slot
 * given at construction, and then forwards each frame's paint, update and key events to that
 * board. load must run before paint, update or either key handler, because board stays null until
 * then. After the save is read, the first player's position and the clock's day are copied into
 * GameUtils globals, and the view is refreshed and snapped to a road. Names for players and stocks
 * are then looked up in the board's name table.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import engineModule.GameModule;

// 游戏主界面类，管理游戏世界和渲染
public final class GameScreen extends GameModule {

	private GameWorld board;
	private int slot;

	// 构造函数，初始化游戏模块并记下存档位
	public GameScreen(int slot) {
		super(new CarScene(true));
		this.slot = slot;
	}

    // 按地图创建游戏世界，载入存档并恢复各项状态
    public final void load() {
        // A mapNumber outside 1 to 3 leaves board null, so the initGame call below throws a
        // NullPointerException.
        switch (GameUtils.mapNumber) {
            case 1: this.board = new GameWorld(new TerrainTable(), new MapRouteData(), new PayoutTable()); break;
            case 2: this.board = new GameWorld(new RoadTable(), new AltRuleSet(), new LevelTable2()); break;
            case 3: this.board = new GameWorld(new MapData(), new MapGraph(), new LevelTable()); break;
        }
        this.board.initGame();
        this.board.running = true;
        // A failed load is only logged. The board keeps the state initGame gave it, and the
        // restoring steps below still run on that state.
        try {
            GameUtils.loadGame(this.slot, this.board.plots, this.board.players, this.board.stocks, this.board.clock);
        } catch (Exception e) { System.out.println("load error"); }
        PlayerController slot;
        // Only the first playerCount players are placed back on their board slots, and those with
        // status 1 are skipped.
        for (int i = 0; i < GameUtils.playerCount; i++) {
            if (this.board.players[i].phase != 1) {
                // The player's slot field indexes the board's slots vector, so it must be below
                // slots.size() or elementAt throws.
                slot = (PlayerController)this.board.slots.elementAt(this.board.players[i].slot);
                slot.refresh(this.board.players[i]);
            }
        }
        // Global counters are restored from fields of the first player, which the save uses to hold
        // them.
        GameUtils.focusX = this.board.players[0].x;
        GameUtils.focusY = this.board.players[0].y;
        GameUtils.focusGridX = this.board.players[0].gridX;
        GameUtils.focusGridY = this.board.players[0].gridY;
        GameUtils.weekday = this.board.clock.dayIndex;
        this.board.refreshView();
        this.board.snapToRoad();
        // Unlike the placement loop above, this pass covers every entry in players, not only the
        // first playerCount, and it covers skipped players too.
        for (int i = 0; i < this.board.players.length; i++) {
            this.board.players[i].loadCharacter(this.board.players[i].characterId);
            this.board.players[i].areaName = this.board.names.lookupStreetName(this.board.players[i].areaCode);
        }
        for (int i = 0; i < this.board.stocks.length; i++) this.board.stocks[i].name = this.board.names.lookupCompanyName(this.board.stocks[i].companyCode);
        // The name table's area is taken from the first player, the same player whose position was
        // copied into the focus globals.
        this.board.names.setArea(this.board.players[0].areaCode);
        this.board.hud.attach(this.board.players[0]);
    }

	// 绘制游戏世界，调用GameWorld的渲染方法
	public final void paint(Graphics g) {
		this.board.render(g);
	}

	// 更新游戏世界，调用GameWorld的更新方法
	public final void update() {
		this.board.updateActors();
	}

	// 处理按键按下事件
	public final void onKeyPressed(int key) {
		this.board.onKeyPressed(key);
	}

	// 处理按键释放事件
	public final void onKeyReleased(int key) {
		this.board.onKeyReleased(key);
	}
}
