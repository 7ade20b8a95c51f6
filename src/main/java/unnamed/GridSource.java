package unnamed;

/**
 * One map's road graph and tile groups.
 */
public interface GridSource {
    /** The road links, one row per road tile. */
    byte[][] getRawGrid();
    /** The {cellId, dx, dy} rows that make up a tile of this group. */
    byte[][] getGridOf(byte group);
    /** Per road tile, the position of the tile whose module acts there. */
    byte[][] getGrid();
}
