/*
 * Supplies a two-dimensional int grid to callers.
 */
package unnamed;

public interface GridSource2 {
   int[][] getGrid();
}
