/*
 * Holds a fixed map of 82 numbered cells as three lookup tables, all built in the constructor and
 * never changed afterwards by this class. The neighbour table links each cell to two others, the
 * coordinate table places each cell on a grid, and the group table holds a list of three-byte rows
 * for each of 33 group numbers. Callers reach the tables only through the three getters, which
 * hand back the stored arrays themselves rather than copies, so every caller of one instance
 * shares the same data.
 */
package unnamed;

/**
 * Nothing here checks that the neighbour table and the coordinate table have the same length, so
 * both must keep 82 rows in step: a cell number taken from one table is used as an index into the
 * other.
 */
public final class MapGraph implements GridSource
{
	/** Two neighbour cell indices for each cell. */
	private byte[][] adjacency;
	/** Array of cell coordinates. Index is the cell number. */
	private byte[][] cellCoords;
	/** Maps group index to its rows of three bytes. */
	private byte[][][] groupTable;

	/**
	 * Each new instance builds its own copy of all three tables, so separate instances do not
	 * share arrays, but callers of one instance do.
	 */
	public MapGraph() {
        // Links are mutual and form one closed loop through all 82 cells: cell 0 lists 1 and 9,
        // cell 1 lists 0 and 2, cell 9 lists 0 and 14, and following the links from 0 visits 1 to
        // 8, then 10, 15, 19 and so on, returning to 0 through 14 and 9. The order of the two
        // entries in a row is not fixed: row 11 lists 16 before 12, while row 12 lists 11 first.
        // Any new cell must also be added to the row of each of its neighbours to keep the links
        // mutual. Values must stay within 0..127, because a byte array initializer only accepts
        // constants that fit in a byte.
        adjacency = new byte[][] {
/* 00 */  new byte[] { 1, 9},
/* 01 */  new byte[] { 0, 2}, new byte[] { 1, 3}, new byte[] { 2, 4},
/* 04 */  new byte[] { 3, 5}, new byte[] { 4, 6}, new byte[] { 5, 7},
/* 07 */  new byte[] { 6, 8}, new byte[] { 7, 10}, new byte[] { 0, 14},
/* 10 */  new byte[] { 8, 15}, new byte[] {16, 12}, new byte[] {11, 13},
/* 13 */  new byte[] {12, 17}, new byte[] { 9, 18}, new byte[] {10, 19},
/* 16 */  new byte[] {11, 20}, new byte[] {13, 21}, new byte[] {14, 22},
/* 19 */  new byte[] {15, 27}, new byte[] {16, 30}, new byte[] {17, 31},
/* 22 */  new byte[] {18, 23}, new byte[] {22, 24}, new byte[] {23, 25},
/* 25 */  new byte[] {24, 26}, new byte[] {25, 32}, new byte[] {19, 28},
/* 28 */  new byte[] {27, 29}, new byte[] {28, 30}, new byte[] {29, 20},
/* 31 */  new byte[] {21, 33}, new byte[] {26, 34}, new byte[] {31, 35},
/* 34 */  new byte[] {32, 36}, new byte[] {33, 41}, new byte[] {34, 42},
/* 37 */  new byte[] {43, 38}, new byte[] {37, 39}, new byte[] {38, 40},
/* 40 */  new byte[] {39, 44}, new byte[] {35, 45}, new byte[] {36, 49},
/* 43 */  new byte[] {37, 50}, new byte[] {40, 51}, new byte[] {41, 52},
/* 46 */  new byte[] {53, 47}, new byte[] {46, 48}, new byte[] {47, 49},
/* 49 */  new byte[] {48, 42}, new byte[] {43, 54}, new byte[] {44, 55},
/* 52 */  new byte[] {45, 59}, new byte[] {46, 60}, new byte[] {50, 61},
/* 55 */  new byte[] {51, 56}, new byte[] {55, 57}, new byte[] {56, 58},
/* 58 */  new byte[] {57, 59}, new byte[] {58, 52}, new byte[] {53, 68},
/* 61 */  new byte[] {54, 62}, new byte[] {61, 63}, new byte[] {62, 64},
/* 64 */  new byte[] {63, 65}, new byte[] {64, 66}, new byte[] {65, 67},
/* 67 */  new byte[] {66, 69}, new byte[] {60, 70}, new byte[] {67, 81},
/* 70 */  new byte[] {68, 71}, new byte[] {70, 72}, new byte[] {71, 73},
/* 73 */  new byte[] {72, 74}, new byte[] {73, 75}, new byte[] {74, 76},
/* 76 */  new byte[] {75, 77}, new byte[] {76, 78}, new byte[] {77, 79},
/* 79 */  new byte[] {78, 80}, new byte[] {79, 81}, new byte[] {80, 69},
		};

		// The row index is the same cell number used by the neighbour table. In the listed data,
		// linked cells sit on touching squares. For example, cell 0 at (3, 3) has neighbours 1 at
		// (4, 2) and 9 at (2, 4), each one step away on both axes or on one. In the listed data,
		// the first value ranges from 2 to 17 and the second from 2 to 17.
		cellCoords = new byte[][] {
/* 00 */  new byte[] { 3, 3},
/* 01 */  new byte[] { 4, 2}, new byte[] { 5, 2}, new byte[] { 6, 2},
/* 04 */  new byte[] { 7, 2}, new byte[] { 8, 2}, new byte[] { 9, 2},
/* 07 */  new byte[] {10, 2}, new byte[] {11, 3}, new byte[] { 2, 4},
/* 10 */  new byte[] {10, 4}, new byte[] {14, 4}, new byte[] {15, 3},
/* 13 */  new byte[] {16, 4}, new byte[] { 2, 5}, new byte[] {10, 5},
/* 16 */  new byte[] {15, 5}, new byte[] {17, 5}, new byte[] { 2, 6},
/* 19 */  new byte[] {10, 6}, new byte[] {13, 6}, new byte[] {17, 6},
/* 22 */  new byte[] { 3, 7}, new byte[] { 4, 6}, new byte[] { 5, 6},
/* 25 */  new byte[] { 6, 6}, new byte[] { 7, 7}, new byte[] {11, 7},
/* 28 */  new byte[] {12, 8}, new byte[] {13, 8}, new byte[] {14, 7},
/* 31 */  new byte[] {17, 7}, new byte[] { 6, 8}, new byte[] {17, 8},
/* 34 */  new byte[] { 6, 9}, new byte[] {17, 9}, new byte[] { 6,10},
/* 37 */  new byte[] { 9,10}, new byte[] {10, 9}, new byte[] {11, 9},
/* 40 */  new byte[] {12,10}, new byte[] {17,10}, new byte[] { 6,11},
/* 43 */  new byte[] { 8,11}, new byte[] {11,11}, new byte[] {17,11},
/* 46 */  new byte[] { 4,12}, new byte[] { 5,13}, new byte[] { 6,13},
/* 49 */  new byte[] { 7,12}, new byte[] { 8,12}, new byte[] {11,12},
/* 52 */  new byte[] {17,12}, new byte[] { 3,13}, new byte[] { 8,13},
/* 55 */  new byte[] {12,13}, new byte[] {13,12}, new byte[] {14,12},
/* 58 */  new byte[] {15,12}, new byte[] {16,13}, new byte[] { 3,14},
/* 61 */  new byte[] { 9,14}, new byte[] {10,15}, new byte[] {11,15},
/* 64 */  new byte[] {12,15}, new byte[] {13,15}, new byte[] {14,15},
/* 67 */  new byte[] {15,14}, new byte[] { 3,15}, new byte[] {16,15},
/* 70 */  new byte[] { 4,16}, new byte[] { 5,17}, new byte[] { 6,17},
/* 73 */  new byte[] { 7,17}, new byte[] { 8,17}, new byte[] { 9,17},
/* 76 */  new byte[] {10,17}, new byte[] {11,17}, new byte[] {12,17},
/* 79 */  new byte[] {13,17}, new byte[] {14,17}, new byte[] {15,16},
		};

		// Groups are numbered by position from 0 to 32, as the trailing comments show, and each
		// holds between one and nine rows of exactly three bytes. Groups 0 and 19 hold a single
		// row, and most other groups begin with the row {1, 0, 0}; group 20 has it second. Several
		// groups repeat the same rows, such as 21, 22 and 24, which differ only in the first byte
		// of their last row. Adding or removing a group shifts the number of every later group, so
		// callers that pass a group number would then reach a different list.
		groupTable = new byte[][][] {
			// 00
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
			},
			// 01
			new byte[][] {
/* 00 */  new byte[] { 10, 13, 56},
/* 01 */  new byte[] {  9, 43,108},
/* 02 */  new byte[] {  3, 64, 32},
/* 03 */  new byte[] { 27, 64, 80},
			},
			// 02
			new byte[][] {
/* 00 */  new byte[] { 10, 74,104},
/* 01 */  new byte[] {  4, 32,107},
/* 02 */  new byte[] {  4, 80, 88},
/* 03 */  new byte[] { 27, 64, 80},
			},
			// 03
			new byte[][] {
/* 00 */  new byte[] { 10,101, 86},
/* 01 */  new byte[] {  4, 52, 23},
/* 02 */  new byte[] {  3, 46,113},
/* 03 */  new byte[] { 27, 64, 80},
			},
			// 04
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] { 12, 15, 64},
/* 02 */  new byte[] { 12, 40, 36},
/* 03 */  new byte[] {  4, 31, 79},
/* 04 */  new byte[] { 13, 53,101},
			},
			// 05
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] { 12, 56,114},
/* 02 */  new byte[] {  4, 52, 45},
/* 03 */  new byte[] {  4, 87, 79},
/* 04 */  new byte[] { 14,  8, 87},
			},
			// 06
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] {  3, 45, 91},
/* 02 */  new byte[] { 10, 42, 75},
/* 03 */  new byte[] { 10, 80, 89},
/* 04 */  new byte[] { 10, 85, 80},
/* 05 */  new byte[] {  9, 28, 84},
/* 06 */  new byte[] { 13, 15, 64},
/* 07 */  new byte[] { 13, 52, 74},
			},
			// 07
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] { 12, 32, 64},
/* 02 */  new byte[] { 12, 55, 88},
/* 03 */  new byte[] { 10, 52, 70},
/* 04 */  new byte[] {  9, 67,103},
			},
			// 08
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] {  4, 29, 88},
/* 02 */  new byte[] { 13,  0, 77},
/* 03 */  new byte[] { 13, 59, 98},
/* 04 */  new byte[] { 14, 16, 64},
			},
			// 09
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] { 15,  5,101},
/* 02 */  new byte[] { 10, 44, 30},
/* 03 */  new byte[] {  9,100, 80},
/* 04 */  new byte[] { 13, 46,119},
			},
			// 10
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] { 13,  7, 78},
/* 02 */  new byte[] { 13, 39, 46},
/* 03 */  new byte[] { 13, 39,101},
/* 04 */  new byte[] { 13, 71, 78},
			},
			// 11
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] {  3, 25, 52},
/* 02 */  new byte[] {  4, 79, 55},
/* 03 */  new byte[] { 10, 79,109},
/* 04 */  new byte[] { 20, 32,107},
/* 05 */  new byte[] { 16, 59, 92},
			},
			// 12
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] { 13, 12, 57},
/* 02 */  new byte[] {  4, 64,106},
/* 03 */  new byte[] { 20, 32,107},
/* 04 */  new byte[] { 17, 59, 95},
			},
			// 13
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] {  5, 22, 22},
/* 02 */  new byte[] { 18, 15, 15},
/* 03 */  new byte[] { 18, 41, 41},
/* 04 */  new byte[] {  9, 22, 64},
/* 05 */  new byte[] {  9, 51, 28},
/* 06 */  new byte[] {  9, 91, 77},
/* 07 */  new byte[] {  3, 54,113},
			},
			// 14
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] {  5, 22, 22},
/* 02 */  new byte[] { 18, 15, 15},
/* 03 */  new byte[] { 18, 41, 41},
/* 04 */  new byte[] {  9, 58, 22},
/* 05 */  new byte[] {  9, 51,108},
/* 06 */  new byte[] {  3, 30, 47},
/* 07 */  new byte[] {  4, 79, 83},
			},
			// 15
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] {  5, 22, 22},
/* 02 */  new byte[] { 18, 15, 15},
/* 03 */  new byte[] { 18, 41, 41},
/* 04 */  new byte[] {  9, 15, 64},
/* 05 */  new byte[] {  4,  0, 64},
/* 06 */  new byte[] {  4, 16, 53},
/* 07 */  new byte[] {  4, 40, 30},
/* 08 */  new byte[] { 13, 41,122},
			},
			// 16
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] {  6, 22, 22},
/* 02 */  new byte[] { 19, 16, 41},
/* 03 */  new byte[] { 19, 42, 15},
/* 04 */  new byte[] {  9, 14, 64},
/* 05 */  new byte[] {  4, 95, 77},
/* 06 */  new byte[] { 13, 41,122},
			},
			// 17
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] {  6, 22, 22},
/* 02 */  new byte[] { 19, 16, 41},
/* 03 */  new byte[] { 19, 42, 15},
/* 04 */  new byte[] {  3, 24, 75},
/* 05 */  new byte[] {  4, 44,120},
/* 06 */  new byte[] { 13, 86, 74},
			},
			// 18
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] {  6, 22, 22},
/* 02 */  new byte[] { 19, 16, 41},
/* 03 */  new byte[] { 19, 42, 15},
/* 04 */  new byte[] {  3, 93, 64},
/* 05 */  new byte[] { 10, 34, 79},
/* 06 */  new byte[] { 10, 52,119},
			},
			// 19
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
			},
			// 20
			new byte[][] {
/* 00 */  new byte[] { 7, 12, 15},
/* 01 */  new byte[] { 1,  0,  0},
			},
			// 21
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] {  3, 25, 52},
/* 02 */  new byte[] {  4, 79, 55},
/* 03 */  new byte[] { 10, 38,100},
/* 04 */  new byte[] { 10, 79,109},
/* 05 */  new byte[] { 20, 32,107},
/* 06 */  new byte[] { 21, 59, 92},
			},
			// 22
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] {  3, 25, 52},
/* 02 */  new byte[] {  4, 79, 55},
/* 03 */  new byte[] { 10, 38,100},
/* 04 */  new byte[] { 10, 79,109},
/* 05 */  new byte[] { 20, 32,107},
/* 06 */  new byte[] { 22, 59, 92},
			},
			// 23
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] { 13, 12, 57},
/* 02 */  new byte[] {  4, 64,106},
/* 03 */  new byte[] { 20, 32,107},
/* 04 */  new byte[] { 23, 59, 95},
			},
			// 24
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] {  3, 25, 52},
/* 02 */  new byte[] {  4, 79, 55},
/* 03 */  new byte[] { 10, 38,100},
/* 04 */  new byte[] { 10, 79,109},
/* 05 */  new byte[] { 20, 32,107},
/* 06 */  new byte[] { 24, 59, 92},
			},
			// 25
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] { 13, 12, 57},
/* 02 */  new byte[] {  4, 64,106},
/* 03 */  new byte[] { 20, 32,107},
/* 04 */  new byte[] { 25, 59, 95},
			},
			// 26
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] { 13, 12, 57},
/* 02 */  new byte[] {  4, 64,106},
/* 03 */  new byte[] { 20, 32,107},
/* 04 */  new byte[] { 26, 59, 95},
			},
			// 27
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] { 28, 12, 15},
			},
			// 28
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] { 29, 12, 15},
			},
			// 29
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] { 30, 12, 15},
			},
			// 30
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] { 31, 12, 15},
			},
			// 31
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] { 32, 12, 15},
			},
			// 32
			new byte[][] {
/* 00 */  new byte[] {  1,  0,  0},
/* 01 */  new byte[] { 33, 12, 15},
			}
		};
	}

	/* (non-Javadoc)
	 * @see unnamed.GridSource#getRawGrid()
	 */
	public final byte[][] getRawGrid() {
		// Returns the neighbour table itself, so a caller that writes into a row changes the links
		// seen by every later caller.
		return adjacency;
	}

	/* (non-Javadoc)
	 * @see unnamed.GridSource#getGridOf(byte)
	 */
	public final byte[][] getGridOf(byte theGroup) {
		// The group number indexes the table directly with no range check. A byte can hold
		// -128..127, but only 0..32 are valid here: any other value throws
		// ArrayIndexOutOfBoundsException. The returned row list is the stored one, not a copy.
		return groupTable[theGroup];
	}

	/* (non-Javadoc)
	 * @see unnamed.GridSource#getGrid()
	 */
	public final byte[][] getGrid() {
		// Returns the coordinate table itself, so changes made by a caller affect every later
		// caller of this instance.
		return cellCoords;
	}
}
