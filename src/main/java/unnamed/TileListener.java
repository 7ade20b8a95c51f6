package unnamed;

public interface TileListener {
    /**
     * Called with the primary controller of the tile the cursor chose.
     */
    void onTileReached(PlayerController controller);
}
