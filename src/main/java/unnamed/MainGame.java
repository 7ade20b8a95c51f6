package unnamed;

import javax.microedition.lcdui.Graphics;

import engineModule.Display;
import engineModule.GameModule;
import engineModule.SceneManager;

/**
 * A new game: builds the world of the chosen map, places the players and tells the map's opening
 * story, at whose end play starts.
 */
public final class MainGame extends GameModule {
    /** True while the opening story is told, over a black screen. */
    public boolean running;
    public GameWorld world;

    public MainGame() {
        super(new CarScene(true));
    }

    public final void load() {
        TileSource tiles = null;
        GridSource routes = null;
        GridSource2 levels = null;
        switch (GameUtils.mapNumber) {
            case 1: tiles = new TerrainTable(); routes = new MapRouteData(); levels = new PayoutTable(); break;
            case 2: tiles = new RoadTable(); routes = new AltRuleSet(); levels = new LevelTable2(); break;
            case 3: tiles = new MapData(); routes = new MapGraph(); levels = new LevelTable(); break;
        }
        // One lane per company (0 to 6) and per street, whose lane the level table's last column
        // gives.
        int[][] plots = levels.getGrid();
        GameUtils.laneCount = 7;
        for (int i = 0; i < plots.length; i++) {
            if (plots[i][16] >= GameUtils.laneCount) {
                GameUtils.laneCount = (byte) (plots[i][16] + 1);
            }
        }
        GameUtils.currentPlayer = 0;
        this.world = new GameWorld(tiles, routes, levels);
        this.world.initGame();
        int[] slots = new int[this.world.slots.size()];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = i;
        }
        this.world.placeCars(slots);
        this.running = true;
        SceneManager.push(new DialogScene(this));
    }

    public final void paint(Graphics g) {
        if (this.running) {
            g.setColor(0);
            g.fillRect(0, 0, Display.width, Display.height);
        } else {
            this.world.render(g);
        }
    }

    public final void update() {
        this.world.updateActors();
    }

    public final void onKeyPressed(int key) {
        this.world.onKeyPressed(key);
    }

    public final void onKeyReleased(int key) {
        this.world.onKeyReleased(key);
    }
}
