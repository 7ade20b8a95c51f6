/*
 * Turns numeric map cell ids into MapCell objects, creating each kind lazily and keeping it in a
 * Hashtable under a string key. Later requests for the same id return that same object, so one
 * instance is shared by all map positions with that id. Ids without a case, such as 0, 11 and 27,
 * return null. The two images loaded in the constructor go to the road and roadside tile types,
 * and getHelper exposes the one SpriteSheet built alongside them.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public final class TileFactory {
    /**
     * Loaded once and passed to the four road and roadside tile constructors in getCell.
     */
    private Image roadImage, lubianImage;
    private SpriteSheet helper;
    /**
     * Maps string keys to MapCell instances; entries are never removed here, so every tile kind
     * once requested lives as long as the factory.
     */
    private Hashtable cache;   //缓存曾用过的地图格子,用于再用的时候避免初始化,消除初始化影响

    public TileFactory() {
        // Loaded before any getCell call, so the road and roadside cases always receive these
        // images.
        roadImage = Animation.loadImage("/res/mapcell/road");
        lubianImage = Animation.loadImage("/res/mapcell/lubian");
        helper = new SpriteSheet();
        // Starts empty; getCell fills it on demand.
        cache = new Hashtable();
    }

    //获得一个格子对象
    public final MapCell getCell(int cellId) {
        // Stays null when cellId matches no case, so a null result means an unknown id.
        MapCell cell = null;
        // Every case follows the same steps: it creates the cell under its key only if absent,
        // then reads it back from the cache. The check limits construction to the first request
        // per key.
        switch(cellId) {
        case 30: // '\036'
            // Example: the first getCell(30) stores a new ShifangCell under 'shifang' and returns
            // it; later calls skip construction and return that same object.
            if(!cache.containsKey("shifang")) {
                cache.put("shifang", new ShifangCell());
            }
            cell = (MapCell)cache.get("shifang");
            break;

        case 35: // '#'
            if(!cache.containsKey("wood")) {
                cache.put("wood", new WoodCell());
            }
            cell = (MapCell)cache.get("wood");
            break;

        case 38: // '&'
            if(!cache.containsKey("jinzita")) {
                // The key 'jinzita' holds a StoneCell, separate from the StoneOneTile and
                // StoneTwoTile kept under 'stone1' and 'stone2'.
                cache.put("jinzita", new StoneCell());
            }
            cell = (MapCell)cache.get("jinzita");
            break;

        case 31: // '\037'
            if(!cache.containsKey("jihui")) {
                cache.put("jihui", new JihuiCell());
            }
            cell = (MapCell)cache.get("jihui");
            break;

        case 33: // '!'
            if(!cache.containsKey("bank")) {
                // Id 33 stores a BankTile under 'bank'; like most entries it is built with no
                // arguments, unlike the four image-based road tiles.
                cache.put("bank", new BankTile());
            }
            cell = (MapCell)cache.get("bank");
            break;

        case 50: // '2'
            if(!cache.containsKey("dasha")) {
                cache.put("dasha", new DashaCell());
            }
            cell = (MapCell)cache.get("dasha");
            break;

        case 1: // '\001'
            // Id 1 and id 40 are different cells: a GrassCell under 'grass' here and a GrassTile
            // under 'caodi' further down.
            if(!cache.containsKey("grass")) {
                cache.put("grass", new GrassCell());
            }
            cell = (MapCell)cache.get("grass");
            break;

        case 2: // '\002'
            if(!cache.containsKey("huatan")) {
                // 'huatan', 'huatan2' and 'huatan3' hold three different classes: FlowerTile2,
                // FlowerBedTile and FlowerBedCell.
                cache.put("huatan", new FlowerTile2());
            }
            cell = (MapCell)cache.get("huatan");
            break;

        case 3: // '\003'
            if(!cache.containsKey("stone1")) {
                cache.put("stone1", new StoneOneTile());
            }
            cell = (MapCell)cache.get("stone1");
            break;

        case 4: // '\004'
            if(!cache.containsKey("caodui3")) {
                // Ids 4, 10 and 9 give 'caodui3', 'caodui2' and 'caodui1', backed by CaoduiCell,
                // CaoduiCell2 and ImageTile.
                cache.put("caodui3", new CaoduiCell());
            }
            cell = (MapCell)cache.get("caodui3");
            break;

        case 12: // '\f'
            if(!cache.containsKey("stone2")) {
                cache.put("stone2", new StoneTwoTile());
            }
            cell = (MapCell)cache.get("stone2");
            break;

        case 13: // '\r'
            if(!cache.containsKey("tree1")) {
                // 'tree1' holds a TreeTile while 'tree2' holds a TreeCell, and 'tree3' further
                // down holds a TreeTile2; only the key suffix keeps them apart.
                cache.put("tree1", new TreeTile());
            }
            cell = (MapCell)cache.get("tree1");
            break;

        case 14: // '\016'
            if(!cache.containsKey("tree2")) {
                cache.put("tree2", new TreeCell());
            }
            cell = (MapCell)cache.get("tree2");
            break;

        case 15: // '\017'
            if(!cache.containsKey("lake")) {
                cache.put("lake", new LakeCell());
            }
            cell = (MapCell)cache.get("lake");
            break;

        case 16: // '\020'
            if(!cache.containsKey("box")) {
                cache.put("box", new BoxTile());
            }
            cell = (MapCell)cache.get("box");
            break;

        case 17: // '\021'
            if(!cache.containsKey("station")) {
                // Id 17 caches a StationCell under 'station'; id 56 later caches a separate
                // ChezhanCell under 'chezhan'.
                cache.put("station", new StationCell());
            }
            cell = (MapCell)cache.get("station");
            break;

        case 8: // '\b'
            if(!cache.containsKey("soil3")) {
                // Soil ids 8, 34, 43 and 36 map to 'soil3', 'soil', 'soil1' and 'soil2', each a
                // different class.
                cache.put("soil3", new SoilTile3());
            }
            cell = (MapCell)cache.get("soil3");
            break;

        case 34: // '\"'
            if(!cache.containsKey("soil")) {
                cache.put("soil", new SoilTile());
            }
            cell = (MapCell)cache.get("soil");
            break;

        case 10: // '\n'
            if(!cache.containsKey("caodui2")) {
                cache.put("caodui2", new CaoduiCell2());
            }
            cell = (MapCell)cache.get("caodui2");
            break;

        case 37: // '%'
            if(!cache.containsKey("kushu")) {
                cache.put("kushu", new DeadTreeTile());
            }
            cell = (MapCell)cache.get("kushu");
            break;

        case 24: // '\030'
            if(!cache.containsKey("kotwalee")) {
                // Id 24 caches an AnimatedTile; because it is shared, any state it keeps is common
                // to every position with id 24.
                cache.put("kotwalee", new AnimatedTile());
            }
            cell = (MapCell)cache.get("kotwalee");
            break;

        case 46: // '.'
            if(!cache.containsKey("dasha2")) {
                // 'dasha' (id 50) and 'dasha2' (id 46) are separate kinds, DashaCell and
                // MansionTile.
                cache.put("dasha2", new MansionTile());
            }
            cell = (MapCell)cache.get("dasha2");
            break;

        case 20: // '\024'
            if(!cache.containsKey("zhuandi")) {
                cache.put("zhuandi", new BrickTile());
            }
            cell = (MapCell)cache.get("zhuandi");
            break;

        case 52: // '4'
            if(!cache.containsKey("jietu")) {
                cache.put("jietu", new JietuCell());
            }
            cell = (MapCell)cache.get("jietu");
            break;

        case 41: // ')'
            if(!cache.containsKey("flower2")) {
                cache.put("flower2", new FlowerTile());
            }
            cell = (MapCell)cache.get("flower2");
            break;

        case 49: // '1'
            if(!cache.containsKey("jianzhu3")) {
                // Building ids 49, 48 and 47 map to 'jianzhu3', 'jianzhu2' and 'jianzhu1', with
                // BuildingCell, BuildingTile and BuildingCell2.
                cache.put("jianzhu3", new BuildingCell());
            }
            cell = (MapCell)cache.get("jianzhu3");
            break;

        case 51: // '3'
            if(!cache.containsKey("yiyuan")) {
                cache.put("yiyuan", new Yard());
            }
            cell = (MapCell)cache.get("yiyuan");
            break;

        case 23: // '\027'
            if(!cache.containsKey("prison")) {
                // Id 23 caches a PrisonTile; id 22 just below caches a ShopSign under 'shop', and
                // id 29 caches a ShoppingCell under 'gouwu'.
                cache.put("prison", new PrisonTile());
            }
            cell = (MapCell)cache.get("prison");
            break;

        case 28: // '\034'
        // Ids 28 and 32 fall through to the same case, so both get the single ParkCell stored
        // under 'park'.
        case 32: // ' '
            if(!cache.containsKey("park")) {
                cache.put("park", new ParkCell());
            }
            cell = (MapCell)cache.get("park");
            break;

        case 22: // '\026'
            if(!cache.containsKey("shop")) {
                cache.put("shop", new ShopSign());
            }
            cell = (MapCell)cache.get("shop");
            break;

        case 5: // '\005'
            if(!cache.containsKey("roadRL")) {
                // Ids 5 and 6 both wrap roadImage, as a DoubleImageTile under 'roadRL' and a
                // DoubleImageTile2 under 'roadLR'; id 7 adds the separate RoadWanCell.
                cache.put("roadRL", new DoubleImageTile(roadImage));
            }
            cell = (MapCell)cache.get("roadRL");
            break;

        case 42: // '*'
            if(!cache.containsKey("city")) {
                cache.put("city", new CityCell());
            }
            cell = (MapCell)cache.get("city");
            break;

        case 43: // '+'
            if(!cache.containsKey("soil1")) {
                cache.put("soil1", new SoilCell());
            }
            cell = (MapCell)cache.get("soil1");
            break;

        case 9: // '\t'
            if(!cache.containsKey("caodui1")) {
                cache.put("caodui1", new ImageTile());
            }
            cell = (MapCell)cache.get("caodui1");
            break;

        case 6: // '\006'
            if(!cache.containsKey("roadLR")) {
                cache.put("roadLR", new DoubleImageTile2(roadImage));
            }
            cell = (MapCell)cache.get("roadLR");
            break;

        case 7: // '\007'
            if(!cache.containsKey("roadWan")) {
                cache.put("roadWan", new RoadWanCell());
            }
            cell = (MapCell)cache.get("roadWan");
            break;

        case 18: // '\022'
            if(!cache.containsKey("lubianRL")) {
                // Ids 18 and 19 both wrap lubianImage, as a PairedTile under 'lubianRL' and a
                // LargeTile under 'lubianLR'.
                cache.put("lubianRL", new PairedTile(lubianImage));
            }
            cell = (MapCell)cache.get("lubianRL");
            break;

        case 19: // '\023'
            if(!cache.containsKey("lubianLR")) {
                cache.put("lubianLR", new LargeTile(lubianImage));
            }
            cell = (MapCell)cache.get("lubianLR");
            break;

        case 45: // '-'
            if(!cache.containsKey("langan")) {
                cache.put("langan", new RailingTile());
            }
            cell = (MapCell)cache.get("langan");
            break;

        case 48: // '0'
            if(!cache.containsKey("jianzhu2")) {
                cache.put("jianzhu2", new BuildingTile());
            }
            cell = (MapCell)cache.get("jianzhu2");
            break;

        case 39: // '\''
            if(!cache.containsKey("tree3")) {
                cache.put("tree3", new TreeTile2());
            }
            cell = (MapCell)cache.get("tree3");
            break;

        case 47: // '/'
            if(!cache.containsKey("jianzhu1")) {
                cache.put("jianzhu1", new BuildingCell2());
            }
            cell = (MapCell)cache.get("jianzhu1");
            break;

        case 21: // '\025'
            if(!cache.containsKey("fate")) {
                cache.put("fate", new FateCell());
            }
            cell = (MapCell)cache.get("fate");
            break;

        case 36: // '$'
            if(!cache.containsKey("soil2")) {
                cache.put("soil2", new SoilTile2());
            }
            cell = (MapCell)cache.get("soil2");
            break;

        case 40: // '('
            if(!cache.containsKey("caodi")) {
                cache.put("caodi", new GrassTile());
            }
            cell = (MapCell)cache.get("caodi");
            break;

        case 25: // '\031'
            if(!cache.containsKey("shuichang")) {
                // Id 25 caches a WaterCell under 'shuichang', and id 15 caches a separate LakeCell
                // under 'lake'.
                cache.put("shuichang", new WaterCell());
            }
            cell = (MapCell)cache.get("shuichang");
            break;

        case 44: // ','
            if(!cache.containsKey("xiang")) {
                // Key 'xiang' caches a MapCellSprite, and 'yisan' (id 55) caches a MapCellTile.
                cache.put("xiang", new MapCellSprite());
            }
            cell = (MapCell)cache.get("xiang");
            break;

        case 53: // '5'
            if(!cache.containsKey("huatan2")) {
                cache.put("huatan2", new FlowerBedTile());
            }
            cell = (MapCell)cache.get("huatan2");
            break;

        case 54: // '6'
            if(!cache.containsKey("ludeng")) {
                cache.put("ludeng", new StreetLampCell());
            }
            cell = (MapCell)cache.get("ludeng");
            break;

        case 29: // '\035'
            if(!cache.containsKey("gouwu")) {
                cache.put("gouwu", new ShoppingCell());
            }
            cell = (MapCell)cache.get("gouwu");
            break;

        case 55: // '7'
            if(!cache.containsKey("yisan")) {
                cache.put("yisan", new MapCellTile());
            }
            cell = (MapCell)cache.get("yisan");
            break;

        case 56: // '8'
            if(!cache.containsKey("chezhan")) {
                cache.put("chezhan", new ChezhanCell());
            }
            cell = (MapCell)cache.get("chezhan");
            break;

        case 57: // '9'
            if(!cache.containsKey("lupai")) {
                // Ids 57 and 58 give 'lupai' (SignTile) and 'jiaodeng' (TrafficLightCell), with id
                // 54's 'ludeng' as a StreetLampCell just above.
                cache.put("lupai", new SignTile());
            }
            cell = (MapCell)cache.get("lupai");
            break;

        case 58: // ':'
            if(!cache.containsKey("jiaodeng")) {
                cache.put("jiaodeng", new TrafficLightCell());
            }
            cell = (MapCell)cache.get("jiaodeng");
            break;

        case 59: // ';'
            if(!cache.containsKey("huatan3")) {
                cache.put("huatan3", new FlowerBedCell());
            }
            cell = (MapCell)cache.get("huatan3");
            break;

        case 60: // '<'
            // Ids 60 and 61 give two separate cells, HengdaoCell and HengdaoCell2.
            if(!cache.containsKey("hengdao1")) {
                cache.put("hengdao1", new HengdaoCell());
            }
            cell = (MapCell)cache.get("hengdao1");
            break;

        case 61: // '='
            if(!cache.containsKey("hengdao2")) {
                cache.put("hengdao2", new HengdaoCell2());
            }
            cell = (MapCell)cache.get("hengdao2");
            break;

        case 26: // '\032'
            if(!cache.containsKey("dianchang")) {
                // Id 26, the last case, caches a Factory under 'dianchang'; its place out of
                // numeric order in the switch does not affect lookup.
                cache.put("dianchang", new Factory());
            }
            cell = (MapCell)cache.get("dianchang");
            break;
        }
        // Returns the cached instance or null; the caller receives the shared object.
        return cell;
    }

    //获得SpriteSheet帮助器
    public final SpriteSheet getHelper() {
        // Returns the same SpriteSheet on every call, created once in the constructor.
        return helper;
    }
}
