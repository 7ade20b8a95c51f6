/*
 * Holds an isometric city map and its camera. The constructor lays District tiles out as a
 * diamond, wires the PlayerController slots from the grid data and centres the focus; initGame
 * then builds players, their turn drivers, the HUD pieces and one MarketPrice per lane. The focus
 * kept in GameUtils drives refreshView, which rebuilds the visible sprite lists that render draws
 * back to front, while snapToRoad keeps the focus tile in step with the focus pixel. updateActors
 * ticks all updatables while running, keys go to activeController, and advanceTurn rotates players
 * and, after each round, moves the calendar and prices.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import engineModule.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameWorld {
	/**
	 * Top-left corner of the visible area in map pixels, set by refreshView and passed to every
	 * draw call.
	 */
	public int viewX;
	public int viewY;
	private int zeroOffset = 0;
	private int viewWidth = Display.width;
	private int viewHeight = Display.height;
	public int tileWidth = 128;
	public int tileHeight = 128;
	private int mapWidth;
	private int mapHeight;
	public int cols;
	public int rows;
	/**
	 * Scratch row and column used by snapToRoad's neighbour checks.
	 */
	private byte candidateCol;
	private byte candidateRow;
	private int originX;
	/**
	 * Tile window scanned by refreshView: the min bounds are inclusive, the max bounds exclusive,
	 * and both are clamped to the grid.
	 */
	private int maxCol;
	private int maxRow;
	private int minCol;
	private int minRow;
	/**
	 * Tiles scanned past the focus tile on the positive side; the negative side uses a fixed 3.
	 */
	private int margin;
	private TileFactory tileContext;
	public Vector updatables;
	public Vector slots;
	public District[][] tiles;
	/**
	 * Visible-sprite lists rebuilt by refreshView; sortedSprites is render's scratch copy of
	 * overlays ordered by y.
	 */
	private Vector groundSprites;
	private Vector houses;
	public Vector stations;
	public Vector plots;
	public Vector overlays;
	private Vector sortedSprites;
	public Vector objects;
	public Tycoon[] players;
	public Lifecycle[] drivers;
	public ButtonHandler activeController;
	public ButtonHandler playerController;
	/**
	 * Cleared on the first running update so the stage music is started only once.
	 */
	private boolean started = true;
	public BottomPanel hud;
	public DiceRollAnimation diceRoll;
	public ArrowIndicator turnArrow;
	public WeatherWidget clock;
	public StreetScene names;
	public TileSource mapData;
	public Vector[] lanes;
	public PhraseBank phrases;
	public MarketPrice[] stocks;
	/**
	 * Cycles 0 to 7, one step per full round of turns.
	 */
	private byte frameCount;
	public byte marketClosedDays;
	public boolean running;
	/**
	 * Half the map size: the centre lines that isOutsideBounds tests against.
	 */
	private int halfWidth;
	private int halfHeight;

	public GameWorld(TileSource mapData, GridSource grids,
			GridSource2 tileGrid) {
		GameUtils.stationCount = 0;
		this.mapData = mapData;
		byte[][] mapCols = mapData.getTiles();
		byte[][] gridCols = grids.getRawGrid();
		byte[][] gridRows = grids.getGrid();
		this.cols = mapCols[0].length;
		this.rows = mapCols.length;
		// Both extents come to (cols + rows) * 64 with 128-pixel tiles; cols 10 and rows 8 give
		// 1152 by 1152, so the diamond sits in a square.
		this.mapWidth = this.cols * (this.tileWidth >> 1)
				+ this.rows * (this.tileWidth >> 1);
		this.mapHeight = this.rows * (this.tileHeight >> 1)
				+ this.cols * (this.tileHeight >> 1);
		// Puts column 0 of row 0 at the top of the diamond, so that the last row starts at the left
		// edge: 8*64 - 64 = 448 in the example above.
		this.originX = this.rows * (this.tileWidth >> 1) - (this.tileWidth >> 1);
		this.margin = 4;
		this.halfWidth = this.mapWidth >> 1;
		this.halfHeight = this.mapHeight >> 1;
		this.tileContext = new TileFactory();
		GameUtils.loadProgress = 10;
		this.slots = new Vector();
		this.updatables = new Vector();
		this.groundSprites = new Vector();
		this.houses = new Vector();
		this.overlays = new Vector();
		this.sortedSprites = new Vector();
		this.plots = new Vector();
		// lanes.length comes from GameUtils.laneCount; later code uses this length for one
		// MarketPrice per lane.
		this.lanes = new Vector[GameUtils.laneCount];
		for (int i = 0; i < this.lanes.length; i++) {
			this.lanes[i] = new Vector();
		}
		GameUtils.loadProgress = 20;
		this.stations = new Vector();
		this.objects = new Vector();
		this.tiles = new District[mapCols.length][mapCols[0].length];
		// Tile (r, c) sits at x = originX + (c - r) * 64 and y = (r + c) * 64; with 8 rows, (0, 0)
		// lands at (448, 0) and (7, 0) at (0, 448). The counters are bytes, so rows and cols must
		// stay below 128.
		for (byte r = 0; r < this.rows; r = (byte) (r + 1)) {
			for (byte c = 0; c < this.cols; c = (byte) (c + 1)) {
				this.tiles[r][c] = new District(this.tileContext,
						grids.getGridOf(mapCols[r][c]), this.originX + c
								* (this.tileWidth >> 1) - r
								* (this.tileWidth >> 1), r
								* (this.tileHeight >> 1) + c
								* (this.tileHeight >> 1), this, c, r, this.lanes,
						this.objects, this.stations, this.plots);
			}
		}
		loadTileData(tileGrid);
		GameUtils.loadProgress = 30;
		this.playerController = new EmptyKeyListener();
		this.activeController = this.playerController;
		this.names = new StreetScene();
		// Slot i takes its route from row i of the raw grid and its module from the tile at column
		// gridRows[i][0], row gridRows[i][1]; when that tile has no module the indices are printed
		// and the slot gets none.
		for (byte i = 0; i < this.slots.size(); i = (byte) (i + 1)) {
			PlayerController pc = (PlayerController) this.slots.elementAt(i);
			pc.setRoute(gridCols[i]);
			pc.setIndex(i);
			if (this.tiles[gridRows[i][1]][gridRows[i][0]].module != null) {
				pc.setModule(this.tiles[gridRows[i][1]][gridRows[i][0]].module);
			} else
				System.out
						.println(new StringBuffer().append("bb  ").append(i)
								.append("  ").append(gridRows[i][0]).append("  ")
								.append(gridRows[i][1]).toString());
		}
		GameUtils.loadProgress = 40;
		// focusX/focusY hold the camera focus point in map pixels, and focusGridX/focusGridY hold the focus
		// tile column/row; they start at the map centre.
		GameUtils.focusX = this.mapWidth >> 1;
		GameUtils.focusY = (this.mapHeight >> 1) - 13;
		GameUtils.focusGridX = (byte) (this.cols >> 1);
		GameUtils.focusGridY = (byte) (this.rows >> 1);
		// Snapping before refreshView lets the visible window use the corrected focus tile.
		snapToRoad();
		refreshView();
	}

	public final void initGame() {
		this.turnArrow = new ArrowIndicator(this);
		this.players = new Tycoon[GameUtils.playerCount];
		Image[] smokeImages = Animation.loadImages("/res/prop/smokecar", 5);
		Image[] carImages = Animation.loadImages("/res/prop/car", 8);
		// GameUtils.turn is raised in steps alongside loadProgress as each part is built, reaching
		// 100 at the end.
		GameUtils.turn = 10;
		for (byte i = 0; i < this.players.length; i = (byte) (i + 1)) {
			this.players[i] = new Tycoon(i, this, i, this.lanes.length,
					carImages, smokeImages, this.turnArrow);
		}
		this.drivers = new Lifecycle[GameUtils.playerCount];
		// Index 0 is skipped here and filled with a TurnHandler below; every other player gets a
		// LoanRepayment driver.
		for (int i = 1; i < this.drivers.length; i++) {
			this.drivers[i] = new LoanRepayment(this.players[i], this);
		}
		this.drivers[0] = new TurnHandler(this.players[0], this);
		GameUtils.turn = 30;
		GameUtils.loadProgress = 50;
		this.hud = new BottomPanel(this);
		GameUtils.turn = 40;
		this.diceRoll = new DiceRollAnimation(this);
		GameUtils.turn = 50;
		GameUtils.loadProgress = 60;
		this.clock = new WeatherWidget();
		GameUtils.turn = 60;
		GameUtils.loadProgress = 70;
		this.phrases = new PhraseBank();
		GameUtils.turn = 70;
		GameUtils.loadProgress = 80;
		// On a new game every lane must hold at least one Cell, since element 0 anchors its stock;
		// the price is level * 100 plus randomInRange(1, 99), so a level-3 anchor starts at 300
		// plus that roll, then fluctuate runs for days 0 to 4. Otherwise these entries stay as
		// constructed here.
		this.stocks = new MarketPrice[this.lanes.length];
		for (int laneIdx = 0; laneIdx < this.lanes.length; laneIdx++) {
			this.stocks[laneIdx] = new MarketPrice();
			if (GameUtils.newGame) {
				Cell anchor = (Cell) this.lanes[laneIdx].elementAt(0);
				this.stocks[laneIdx].name = this.names
						.lookupCompanyName(anchor.getCode());
				this.stocks[laneIdx].companyCode = anchor.getCode();
				this.stocks[laneIdx].rarity = 4;
				this.stocks[laneIdx].price = anchor.getLevel() * 100
						+ GameUtils.randomInRange(1, 99);
				this.stocks[laneIdx].shares = 9999;
				for (byte dayIdx = 0; dayIdx < 5; dayIdx = (byte) (dayIdx + 1)) {
					this.stocks[laneIdx].fluctuate(dayIdx);
				}
			}
		}
		// A new game starts on day index 2; a loaded one instead shows the turn arrow in state 1.
		if (GameUtils.newGame) {
			this.names.setArea((byte) 25);
			GameUtils.weekday = 2;
			clock.dayIndex = 2;
			this.clock.update();
		} else {
			this.turnArrow.active = true;
			this.turnArrow.state = 1;
		}
		GameUtils.loadProgress = 100;
		GameUtils.turn = 100;
		refreshView();
		// Uses the tile under the current player to choose the names area, falling back to 25
		// when that tile has no module.
		if (this.tiles[this.players[GameUtils.currentPlayer].gridY][this.players[GameUtils.currentPlayer].gridX].module != null) {
			this.names.setArea(this.tiles[this.players[GameUtils.currentPlayer].gridY][this.players[GameUtils.currentPlayer].gridX].module
					.getCode());
		} else {
			this.names.setArea((byte) 25);
		}
	}

	/**
	 * Places each player on a distinct slot from slotIndices, at that slot's stop and facing the
	 * stop of the player's nextSlot.
	 */
	public final void placeCars(int[] slotIndices) {
		Vector chosen = new Vector();
		int slot = 0;
		byte[] spawnPosition = null;
		for (int playerIdx = 0; playerIdx < GameUtils.playerCount; playerIdx++) {
			// Rejection sampling: slotIndices needs at least playerCount distinct values or this
			// loop never ends.
			do
				slot = GameUtils.randomInRange(0, slotIndices.length - 1);
			while (containsSlot(chosen, slotIndices[slot]));
			PlayerController pc = (PlayerController) this.slots.elementAt(slotIndices[slot]);
			spawnPosition = pc.getRoute();
			// previousSlot is a random entry of the slot's route; nextSlot is read only after
			// pc.refresh(player), so it reflects what that call leaves.
			this.players[playerIdx].previousSlot = spawnPosition[GameUtils.randomInRange(0,
					spawnPosition.length - 1)];
			this.players[playerIdx].x = pc.getStopX();
			// depth follows y so the player sorts correctly once drawn.
			this.players[playerIdx].depth = this.players[playerIdx].y = pc.getStopY();
			pc.refresh(this.players[playerIdx]);
			PlayerController nextPc = (PlayerController) this.slots
					.elementAt(this.players[playerIdx].nextSlot);
			this.players[playerIdx].facing = GameUtils.getDirection(pc.getStopX(),
					pc.getStopY(), nextPc.getStopX(), nextPc.getStopY());
		}
		// refreshView runs before snapToRoad here, so the window is built from the focus tile as
		// it stood before snapping.
		refreshView();
		snapToRoad();
	}

	/**
	 * Tests and records in one step: returns true if slot is already in placed, otherwise appends
	 * it as a String and returns false, so each value is accepted once.
	 */
	private static boolean containsSlot(Vector placed, int slot) {
		for (int i = 0; i < placed.size(); i++) {
			if (Integer.parseInt((String) placed.elementAt(i)) == slot) {
				return true;
			}
		}
		placed.addElement(String.valueOf(slot));
		return false;
	}

	public final void render(Graphics g) {
		// Clears to black, then draws buildings, houses and y-sorted overlays in that order, so
		// later layers cover earlier ones.
		g.setClip(0, 0, Display.width, Display.height);
		g.setColor(0);
		g.fillRect(0, 0, Display.width, Display.height);
		Enumeration enumeration = this.groundSprites.elements();
		while (enumeration.hasMoreElements()) {
			((BoundedDrawable) enumeration.nextElement()).draw(g, this.viewX, this.viewY);
		}
		enumeration = this.houses.elements();
		while (enumeration.hasMoreElements()) {
			((BoundedDrawable) enumeration.nextElement()).draw(g, this.viewX, this.viewY);
		}
		this.sortedSprites.removeAllElements();
		if (this.overlays.size() > 0) {
			this.sortedSprites.addElement(this.overlays.elementAt(0));
		}
		// insertion sort by y using binary search
		for (int i = 1; i < this.overlays.size(); i++) {
			BoundedDrawable sprite = (BoundedDrawable) this.overlays.elementAt(i);
			int low = 0;
			int high = this.sortedSprites.size() - 1;
			int mid = 0;
			int insert = 0;
			// low + high >> 1 parses as (low + high) >> 1. insert keeps the last comparison: 1
			// means place at mid, 0 means after it. Equal y goes right, so ties keep overlay
			// order; y 20 into [10, 20, 30] probes 20, then 30, and lands at index 2.
			while (low <= high) {
				mid = low + high >> 1;
				BoundedDrawable other = (BoundedDrawable) this.sortedSprites
						.elementAt(mid);
				if (sprite.getY() < other.getY()) {
					high = mid - 1;
					insert = 1;
				} else {
					low = mid + 1;
					insert = 0;
				}
			}
			if (insert != 0) {
				this.sortedSprites.insertElementAt(this.overlays.elementAt(i),
						mid);
			} else {
				this.sortedSprites.insertElementAt(this.overlays.elementAt(i),
						mid + 1);
			}
		}
		enumeration = this.sortedSprites.elements();
		while (enumeration.hasMoreElements()) {
			((BoundedDrawable) enumeration.nextElement()).draw(g, this.viewX,
					this.viewY);
		}
		// The HUD pieces draw only while running; the clip is reset before names.draw so a clip
		// left by earlier painting does not cut it off.
		if (this.running) {
			this.clock.draw(g);
			this.hud.paint(g);
			this.diceRoll.paint(g);
			g.setClip(0, 0, Display.width, Display.height);
			this.names.draw(g);
		}
	}

	public final void updateActors() {
		if (this.running) {
			if (this.started) {
				this.started = false;
				GameUtils.setStageMusic(GameUtils.mapNumber);
			}
			Enumeration enumeration = this.updatables.elements();
			while (enumeration.hasMoreElements()) {
				((Animatable) enumeration.nextElement()).update();
			}
			return;
		}
	}

	/**
	 * Input goes to whichever handler activeController holds; replacing that field redirects every
	 * key.
	 */
	public final void onKeyPressed(int i) {
		this.activeController.onPress(i);
	}

	public final void onKeyReleased(int i) {
		this.activeController.onRelease(i);
	}

	/**
	 * True when any of the four corners of the view rectangle falls outside the map diamond.
	 */
	public final boolean isCarBlocked() {
		if (isOutsideBounds(this.viewX, this.viewY)) {
			return true;
		}
		if (isOutsideBounds(this.viewX + this.viewWidth, this.viewY)) {
			return true;
		}
		if (isOutsideBounds(this.viewX, this.viewY + this.viewHeight)) {
			return true;
		}
		if (isOutsideBounds(this.viewX + this.viewWidth, this.viewY
				+ this.viewHeight)) {
			return true;
		}
		return false;
	}

	/**
	 * A point above the centre line on the left half is outside when x + y < halfHeight; with half
	 * 576, (100, 200) gives 300 < 576 and is outside. The other quadrants mirror this against
	 * mapWidth, and the second block repeats the test with the axes swapped, deciding differently
	 * only when mapWidth and mapHeight differ. Points exactly on an edge count as inside.
	 */
	private boolean isOutsideBounds(int x, int y) {
		if (y < this.halfHeight) {
			if (x < this.halfWidth) {
				if (x < this.halfHeight - y) {
					return true;
				}
			} else if (x > this.mapWidth - (this.halfHeight - y)) {
				return true;
			}
		} else if (x < this.halfWidth) {
			if (x < y - this.halfHeight) {
				return true;
			}
		} else if (x > this.mapWidth - (y - this.halfHeight)) {
			return true;
		}
		if (x < this.halfWidth) {
			if (y < this.halfHeight) {
				if (y < this.halfWidth - x) {
					return true;
				}
			} else if (y > this.mapHeight - (this.halfWidth - x)) {
				return true;
			}
		} else if (y < this.halfHeight) {
			if (y < x - this.halfWidth) {
				return true;
			}
		} else if (y > this.mapHeight - (x - this.halfWidth)) {
			return true;
		}
		return false;
	}

	public final void refreshView() {
		// Centres the view on the focus and clamps it to the map; with a 240-wide view and focusX
		// 576, viewX becomes 456. The vertical target is lifted a further 20 pixels.
		this.viewX = GameUtils.focusX - (this.viewWidth >> 1);
		if (this.viewX < 0) {
			this.viewX = 0;
		} else if (this.viewX > this.mapWidth - this.viewWidth) {
			this.viewX = this.mapWidth - this.viewWidth;
		}
		this.viewY = GameUtils.focusY - (this.viewHeight >> 1) - 20;
		if (this.viewY < 0) {
			this.viewY = 0;
		} else if (this.viewY > this.mapHeight - this.viewHeight) {
			this.viewY = this.mapHeight - this.viewHeight;
		}
		// The visible lists are rebuilt from scratch here and render never calls this, so it must
		// run again after the focus moves.
		this.groundSprites.removeAllElements();
		this.houses.removeAllElements();
		this.overlays.removeAllElements();
		// The window spans focus - 3 up to focus + margin exclusive, so focus column 5 scans
		// columns 2 to 8.
		this.minCol = GameUtils.focusGridX - 3;
		this.minRow = GameUtils.focusGridY - 3;
		if (this.minCol < 0) {
			this.minCol = 0;
		}
		if (this.minRow < 0) {
			this.minRow = 0;
		}
		this.maxCol = GameUtils.focusGridX + this.margin;
		this.maxRow = GameUtils.focusGridY + this.margin;
		if (this.maxCol > this.cols) {
			this.maxCol = this.cols;
		}
		if (this.maxRow > this.rows) {
			this.maxRow = this.rows;
		}
		for (int r = this.minRow; r < this.maxRow; r++) {
			for (int c = this.minCol; c < this.maxCol; c++) {
				// Every building of an overlapping tile is kept, while houses and objects are kept
				// only when their own bounds meet the view.
				if (GameUtils.rectsOverlap(this.tiles[r][c].baseX,
						this.tiles[r][c].baseY, this.tiles[r][c].baseX
								+ this.tileWidth, this.tiles[r][c].baseY
								+ this.tileHeight, this.viewX, this.viewY,
						this.viewX + this.viewWidth, this.viewY + this.viewHeight)) {
					int i;
					for (i = 0; i < this.tiles[r][c].buildings.size(); i++) {
						this.groundSprites
								.addElement(this.tiles[r][c].buildings
										.elementAt(i));
					}
					for (i = 0; i < this.tiles[r][c].houses.size(); i++) {
						BoundedDrawable dr = (BoundedDrawable) this.tiles[r][c].houses
								.elementAt(i);
						if (GameUtils.rectsOverlap(dr.getLeft(), dr.getTop(), dr
								.getRight(), dr.getBottom(), this.viewX,
								this.viewY, this.viewX + this.viewWidth,
								this.viewY + this.viewHeight)) {
							this.houses.addElement(dr);
						}
					}
					for (i = 0; i < this.tiles[r][c].objects.size(); i++) {
						BoundedDrawable dr = (BoundedDrawable) this.tiles[r][c].objects
								.elementAt(i);
						if (GameUtils.rectsOverlap(dr.getLeft(), dr.getTop(), dr
								.getRight(), dr.getBottom(), this.viewX,
								this.viewY, this.viewX + this.viewWidth,
								this.viewY + this.viewHeight)) {
							this.overlays.addElement(dr);
						}
					}
				}
			}
		}
	}

	/**
	 * If the focus pixel is outside the current tile's bounding box, tries the row above, the row
	 * below, then the columns left and right, adopting the first whose box holds the pixel.
	 * Neighbours off the grid fall back to the current index, and when none match the focus tile
	 * is unchanged, so it moves at most one step per call.
	 */
	public final void snapToRoad() {
		if (GameUtils.rectsOverlap(GameUtils.focusX, GameUtils.focusY,
				GameUtils.focusX + 1, GameUtils.focusY + 1,
				this.tiles[GameUtils.focusGridY][GameUtils.focusGridX].baseX,
				this.tiles[GameUtils.focusGridY][GameUtils.focusGridX].baseY,
				this.tiles[GameUtils.focusGridY][GameUtils.focusGridX].baseX
						+ this.tileWidth,
				this.tiles[GameUtils.focusGridY][GameUtils.focusGridX].baseY
						+ this.tileHeight)) {
			return;
		}
		this.candidateRow = (byte) (GameUtils.focusGridY - 1);
		if (this.candidateRow < 0) {
			this.candidateRow = GameUtils.focusGridY;
		}
		if (GameUtils.rectsOverlap(GameUtils.focusX, GameUtils.focusY,
				GameUtils.focusX + 1, GameUtils.focusY + 1,
				this.tiles[this.candidateRow][GameUtils.focusGridX].baseX,
				this.tiles[this.candidateRow][GameUtils.focusGridX].baseY,
				this.tiles[this.candidateRow][GameUtils.focusGridX].baseX
						+ this.tileWidth,
				this.tiles[this.candidateRow][GameUtils.focusGridX].baseY
						+ this.tileHeight)) {
			GameUtils.focusGridY = this.candidateRow;
			return;
		}
		this.candidateRow = (byte) (GameUtils.focusGridY + 1);
		if (this.candidateRow >= this.rows) {
			this.candidateRow = GameUtils.focusGridY;
		}
		if (GameUtils.rectsOverlap(GameUtils.focusX, GameUtils.focusY,
				GameUtils.focusX + 1, GameUtils.focusY + 1,
				this.tiles[this.candidateRow][GameUtils.focusGridX].baseX,
				this.tiles[this.candidateRow][GameUtils.focusGridX].baseY,
				this.tiles[this.candidateRow][GameUtils.focusGridX].baseX
						+ this.tileWidth,
				this.tiles[this.candidateRow][GameUtils.focusGridX].baseY
						+ this.tileHeight)) {
			GameUtils.focusGridY = this.candidateRow;
			return;
		}
		this.candidateCol = (byte) (GameUtils.focusGridX - 1);
		if (this.candidateCol < 0) {
			this.candidateCol = GameUtils.focusGridX;
		}
		if (GameUtils.rectsOverlap(GameUtils.focusX, GameUtils.focusY,
				GameUtils.focusX + 1, GameUtils.focusY + 1,
				this.tiles[GameUtils.focusGridY][this.candidateCol].baseX,
				this.tiles[GameUtils.focusGridY][this.candidateCol].baseY,
				this.tiles[GameUtils.focusGridY][this.candidateCol].baseX
						+ this.tileWidth,
				this.tiles[GameUtils.focusGridY][this.candidateCol].baseY
						+ this.tileHeight)) {
			GameUtils.focusGridX = this.candidateCol;
			return;
		}
		this.candidateCol = (byte) (GameUtils.focusGridX + 1);
		if (this.candidateCol >= this.cols) {
			this.candidateCol = GameUtils.focusGridX;
		}
		if (GameUtils.rectsOverlap(GameUtils.focusX, GameUtils.focusY,
				GameUtils.focusX + 1, GameUtils.focusY + 1,
				this.tiles[GameUtils.focusGridY][this.candidateCol].baseX,
				this.tiles[GameUtils.focusGridY][this.candidateCol].baseY,
				this.tiles[GameUtils.focusGridY][this.candidateCol].baseX
						+ this.tileWidth,
				this.tiles[GameUtils.focusGridY][this.candidateCol].baseY
						+ this.tileHeight)) {
			GameUtils.focusGridX = this.candidateCol;
			return;
		}
	}

	/**
	 * Ends the current turn: hides that player's smoke, moves to the next player and starts its
	 * driver with the turn arrow turned off.
	 */
	public final void advanceTurn() {
		(this.players[GameUtils.currentPlayer]).smoke.visible = false;
		// Turn order wraps after the last player; each full round advances the calendar.
		if (GameUtils.currentPlayer < this.players.length - 1) {
			GameUtils.currentPlayer++;
		} else {
			GameUtils.currentPlayer = 0;
			clock.dayIndex = (byte) (clock.dayIndex + 1);
			// dayIndex runs 0 to 6 and each wrap moves todayIndex through 0 to 5. clock.update
			// runs before weatherIndex is re-rolled from 0 to 4 and before weekday copies
			// dayIndex, which then feeds every stock's fluctuate.
			if (clock.dayIndex > 6) {
				clock.dayIndex = 0;
				clock.todayIndex = (byte) (clock.todayIndex + 1);
				if (clock.todayIndex > 5) {
					clock.todayIndex = 0;
				}
			}
			clock.update();
			clock.weatherIndex = (byte) GameUtils.randomInRange(0, 4);
			GameUtils.weekday = this.clock.dayIndex;
			for (int i = 0; i < this.stocks.length; i++) {
				this.stocks[i].fluctuate(GameUtils.weekday);
			}
			this.frameCount = (byte) (this.frameCount + 1);
			if (this.frameCount > 7) {
				this.frameCount = 0;
			}
			// marketClosedDays counts down by one per round and stops at 0.
			if (this.marketClosedDays > 0) {
				this.marketClosedDays = (byte) (this.marketClosedDays - 1);
			}
		}
		this.turnArrow.active = false;
		this.drivers[GameUtils.currentPlayer].begin();
	}

	/**
	 * Each grid row is [column, row, ...]; the whole row goes to that tile's module, and rows
	 * landing on a tile with no module are printed and skipped.
	 */
	private void loadTileData(GridSource2 tileData) {
		int[][] positions = tileData.getGrid();
		for (int i = 0; i < positions.length; i++) {
			if (this.tiles[positions[i][1]][positions[i][0]].module != null) {
				this.tiles[positions[i][1]][positions[i][0]].module
						.loadRow(positions[i]);
			} else {
				System.out.println(new StringBuffer().append("aa ")
						.append(positions[i][0]).append("  ")
						.append(positions[i][1]).toString());
			}
		}
	}

	/**
	 * Returns the index of the player with the largest holdings[field]; on a tie the earlier player in
	 * players wins.
	 */
	public final byte rankLeader(byte field) {
		Tycoon temp = null;
		// Sorts a copy, so players keeps its order; only sorted[0] is read, and the result is that
		// player's index field rather than its array position.
		Tycoon[] sorted = new Tycoon[this.players.length];
		int i;
		for (i = 0; i < sorted.length; i++) {
			sorted[i] = this.players[i];
		}
		for (i = 0; i < sorted.length; i++) {
			for (int j = i + 1; j < sorted.length; j++) {
				if (sorted[i].holdings[field] < sorted[j].holdings[field]) {
					temp = sorted[i];
					sorted[i] = sorted[j];
					sorted[j] = temp;
				}
			}
		}
		byte result;
		return result = (sorted[0]).index;
	}
}
