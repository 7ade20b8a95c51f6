package unnamed;

import javax.microedition.lcdui.Graphics;

import engineModule.GameModule;

// 游戏主界面类，管理游戏世界和渲染
public final class GameScreen extends GameModule {

	private GameWorld board;
	private int mode;

	// 构造函数，初始化游戏模块并设置模式
	public GameScreen(int num) {
		super(new CarScene(true));
		this.mode = num;
	}

    // 按地图创建游戏世界，载入存档并恢复各项状态
    public final void load() {
        switch (GameUtils.mapNumber) {
            case 1: this.board = new GameWorld(new TerrainTable(), new MapRouteData(), new PayoutTable()); break;
            case 2: this.board = new GameWorld(new RoadTable(), new AltRuleSet(), new LevelTable2()); break;
            case 3: this.board = new GameWorld(new MapData(), new MapGraph(), new LevelTable()); break;
        }
        this.board.initGame();
        this.board.running = true;
        try {
            // A failed load is only logged, so the game continues with the state from initGame.
            GameUtils.loadGame(this.mode, this.board.pickups, this.board.cars, this.board.carStats, this.board.clock);
        } catch (Exception e) { System.out.println("load error"); }
        GameWorld b = this.board;
        PlayerController slot;
        // Only the first playerCount players are placed back on their board slots, and those with
        // status 1 are skipped.
        for (int i = 0; i < GameUtils.playerCount; i++) {
            if (b.cars[i].phase != 1) {
                slot = (PlayerController)b.slots.elementAt(b.cars[i].slot);
                slot.refresh(b.cars[i]);
            }
        }
        // Global counters are restored from fields of the first car, which the save uses to hold
        // them.
        GameUtils.focusX = b.cars[0].x;
        GameUtils.focusY = b.cars[0].y;
        GameUtils.focusGridX = b.cars[0].gridX;
        GameUtils.focusGridY = b.cars[0].gridY;
        GameUtils.weekday = b.clock.dayIndex;
        b.refreshView();
        b.snapToRoad();
        // Characters and street and company names are rebuilt after loading because only their
        // codes come from the save.
        for (int i = 0; i < b.cars.length; i++) {
            b.cars[i].loadCharacter(b.cars[i].characterId);
            b.cars[i].areaName = b.messenger.lookupStreetName(b.cars[i].areaCode);
        }
        for (int i = 0; i < b.carStats.length; i++) b.carStats[i].name = b.messenger.lookupCompanyName(b.carStats[i].tier);
        b.messenger.setArea(b.cars[0].areaCode);
        b.hud.attach(b.cars[0]);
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
