package unnamed;

public interface TileListener {
    /**
     * Called with the road slot of the tile the cursor chose.
     */
    void onTileReached(PlayerController controller);
}
