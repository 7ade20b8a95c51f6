package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * One tile of the map. Each {cellId, dx, dy} row of its tile group becomes a map object at
 * (baseX + dx, baseY + dy): the road slot of a road tile, the module a player stopping beside the
 * tile enters, or a plain decoration.
 */
public final class District {
	/** The three soils under the plots of tile groups 1, 2 and 3. */
	private static final byte[] PLOT_SOILS = { 0, 43, 36, 8 };

	/** The module of this tile, or null. */
	public ScreenModule module;
	public int baseX;
	public int baseY;
	/** Ground drawn first, without culling. */
	public Vector buildings = new Vector();
	/** Drawn over the ground, culled one by one. */
	public Vector houses = new Vector();
	/** Drawn last, sorted by y together with the players. */
	public Vector objects = new Vector();
	/** The road slot of a road tile, or null. */
	public PlayerController slot;
	/** The plot of a plot tile, or null. */
	public Traveler plot;
	public byte col;
	public byte row;

	/**
	 * Road slots are appended to world.slots in construction order; the seven company modules go
	 * into lanes 0 to 6 by code (water, power, item shop, police, station, park, bank).
	 */
	public District(TileFactory tileFactory, byte[][] rows, int baseX, int baseY,
			GameWorld world, byte col, byte row, Vector[] lanes, Vector worldObjects,
			Vector stations, Vector plots) {
		this.baseX = baseX;
		this.baseY = baseY;
		this.col = col;
		this.row = row;
		// Each row is {cellId, dx, dy} in bytes, so an offset lies in -128..127.
		for (int i = 0; i < rows.length; i++) {
			int id = rows[i][0];
			int x = baseX + rows[i][1];
			int y = baseY + rows[i][2];
			MapCell cell = tileFactory.getCell(id);
			switch (id) {
			case 5:
			case 6:
				// The two straight roads: phase 1 and 2 tell their orientation.
				addSlot(world, new Walker(cell, x, y, world, objects, this, col, row, (byte) (id - 4)));
				break;
			case 7:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
				addSlot(world, new Carrier(cell, x, y, world, objects, this, col, row));
				// Ids 28 and 32 both open the park and both go to lane 5. The shop and
				// random-event tiles join no lane.
				if (id == 28 || id == 32) {
					module = new ParkSceneLauncher(this);
					lanes[5].addElement(module);
				} else if (id == 29) {
					module = new ShopPurchase(this);
				} else if (id == 31) {
					module = new RandomEventTrigger(this);
				} else if (id == 33) {
					module = new PauseCheck(this);
					lanes[6].addElement(module);
				}
				break;
			case 27:
				// The soil comes from this tile's group on the world map. The plot's palette sits
				// 64 px right of the tile's origin.
				Palette palette = new Palette(tileFactory.getCell(PLOT_SOILS[world.mapData.getTiles()[row][col]]),
						baseX + 64, baseY);
				houses.addElement(palette);
				plot = new Traveler(tileFactory.getHelper(), baseX, baseY, this, palette, lanes);
				module = plot;
				objects.addElement(plot);
				plots.addElement(plot);
				break;
			case 16:
				Building box = new Building(cell, x, y, this);
				module = box;
				objects.addElement(box);
				break;
			case 17:
				TrainStage station = new TrainStage(cell, x, y, world, this);
				stations.addElement(station);
				lanes[4].addElement(station);
				addModule(station, cell);
				break;
			case 21:
				FateMarker fate = new FateMarker(cell, x, y, this);
				module = fate;
				objects.addElement(fate);
				break;
			case 22:
				ItemShop shop = new ItemShop(cell, x, y, this);
				lanes[2].addElement(shop);
				addModule(shop, cell);
				break;
			case 23:
				Ambush prison = new Ambush(cell, x, y, this);
				worldObjects.addElement(prison);
				addModule(prison, cell);
				break;
			case 24:
				ReleaseEvent police = new ReleaseEvent(cell, x, y, world, this);
				lanes[3].addElement(police);
				addModule(police, cell);
				break;
			case 25:
				CityAction water = new CityAction(cell, x, y, world, this);
				lanes[0].addElement(water);
				addModule(water, cell);
				break;
			case 26:
				LandTile power = new LandTile(cell, x, y, world, this);
				lanes[1].addElement(power);
				addModule(power, cell);
				break;
			default:
				// Any other id is a plain decoration, with no module.
				add(new MapObject(cell, x, y), cell);
			}
		}
	}

	/**
	 * world.slots follows construction order. Road slots go into buildings, so they are drawn as
	 * unculled ground.
	 */
	private void addSlot(GameWorld world, PlayerController slot) {
		this.slot = slot;
		world.slots.addElement(slot);
		buildings.addElement(slot);
	}

	private void addModule(MapObject module, MapCell cell) {
		// The cast needs every object passed here to implement ScreenModule. If a tile has several
		// module rows, the last one stays.
		this.module = (ScreenModule) module;
		add(module, cell);
	}

	/** Top-left anchored cells lie on the ground; the others stand up and sort by y. */
	private void add(BoundedDrawable object, MapCell cell) {
		// Only an anchor exactly TOP | LEFT counts as ground. Any other anchor is drawn among the
		// y-sorted objects.
		if (cell.getAnchor() == (Graphics.TOP | Graphics.LEFT)) {
			buildings.addElement(object);
		} else {
			objects.addElement(object);
		}
	}
}
