package unnamed;

/**
 * A company listed in a lane: its code names the stock, its level times 100 is the starting price.
 */
public interface Cell {
    byte getCode();
    /**
     * For example, level 3 starts at a price of 300.
     */
    int getLevel();
    /** The player has stopped on the cell: it acts. */
    void onVisit();
}
