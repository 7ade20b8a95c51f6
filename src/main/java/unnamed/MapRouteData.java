/*
 * Holds three fixed byte tables built once in the constructor and handed out through the
 * GridSource getters. getRawGrid returns a 96-row list of linked indices, getGrid returns 96
 * two-byte pairs, and getGridOf returns one of 33 groups of three-byte rows. The first two tables
 * both have 96 rows, so an index valid in one is valid in the other. This class never changes the
 * tables after construction, but the getters return the stored arrays themselves, so a caller
 * writing into them alters the data every later caller sees.
 */
package unnamed;

public final class MapRouteData implements GridSource {
    /**
     * Adjacency rows: row i lists the indices linked to i, each in 0..95.
     */
    private byte[][] patternTable;
    /**
     * 96 pairs lined up by row with patternTable; both values of every pair lie in 1..18.
     */
    private byte[][] graphTable;
    /**
     * 33 groups, each a list of rows of exactly three bytes.
     */
    private byte[][][] patternRows;

    public MapRouteData() {
        // Links are mutual: row 0 lists 9 and 1, and rows 9 and 1 each list 0 back. Each row has
        // two or three entries, kept in the order written rather than sorted.
        byte[][] links = new byte[96][];
        links[0] = new byte[]{9, 1};
        // A fresh byte array is zero-filled, so setting only slot 1 gives {0, 2}: row 1 links to 0
        // and 2.
        byte[] entry = new byte[2];
        entry[1] = 2;
        links[1] = entry;
        links[2] = new byte[]{1, 3};
        links[3] = new byte[]{2, 4};
        // Row 4 is the first with three links: from 0 the chain runs 0, 1, 2, 3, 4, where both 10
        // and 5 lead on. Rows 4, 36, 39, 42, 57, 63, 68 and 91 are the only three-link rows.
        links[4] = new byte[]{3, 10, 5};
        links[5] = new byte[]{4, 6};
        links[6] = new byte[]{5, 7};
        links[7] = new byte[]{6, 8};
        links[8] = new byte[]{7, 11};
        // entry is rebound to a new array here, so row 1 keeps its own {0, 2} while this one
        // becomes {0, 16} for row 9.
        entry = new byte[2];
        entry[1] = 16;
        links[9] = entry;
        links[10] = new byte[]{4, 17};
        links[11] = new byte[]{8, 18};
        links[12] = new byte[]{19, 13};
        links[13] = new byte[]{12, 14};
        links[14] = new byte[]{13, 15};
        links[15] = new byte[]{14, 16};
        // Row 16 links back to 9, closing the run 9, 16, 15, 14, 13, 12.
        links[16] = new byte[]{15, 9};
        links[17] = new byte[]{10, 20};
        links[18] = new byte[]{11, 21};
        links[19] = new byte[]{12, 25};
        links[20] = new byte[]{17, 26};
        links[21] = new byte[]{18, 22};
        links[22] = new byte[]{21, 23};
        links[23] = new byte[]{22, 24};
        links[24] = new byte[]{23, 27};
        links[25] = new byte[]{19, 28};
        links[26] = new byte[]{20, 31};
        links[27] = new byte[]{24, 32};
        links[28] = new byte[]{25, 33};
        links[29] = new byte[]{34, 30};
        links[30] = new byte[]{29, 31};
        links[31] = new byte[]{26, 30};
        links[32] = new byte[]{27, 35};
        links[33] = new byte[]{36, 28};
        links[34] = new byte[]{29, 42};
        links[35] = new byte[]{32, 43};
        links[36] = new byte[]{33, 44, 37};
        links[37] = new byte[]{36, 38};
        links[38] = new byte[]{37, 39};
        links[39] = new byte[]{38, 45, 40};
        links[40] = new byte[]{39, 41};
        links[41] = new byte[]{40, 42};
        // Row 42 lists 34 as a second link and 34 lists 42 back, joining this run to the 29, 30,
        // 31 side.
        links[42] = new byte[]{41, 34, 46};
        links[43] = new byte[]{35, 47};
        links[44] = new byte[]{36, 48};
        links[45] = new byte[]{39, 49};
        links[46] = new byte[]{42, 50};
        links[47] = new byte[]{43, 51};
        links[48] = new byte[]{44, 52};
        links[49] = new byte[]{45, 53};
        links[50] = new byte[]{46, 54};
        links[51] = new byte[]{47, 63};
        links[52] = new byte[]{48, 64};
        links[53] = new byte[]{49, 65};
        links[54] = new byte[]{50, 55};
        links[55] = new byte[]{54, 56};
        links[56] = new byte[]{55, 57};
        links[57] = new byte[]{56, 66, 58};
        links[58] = new byte[]{57, 59};
        links[59] = new byte[]{58, 60};
        links[60] = new byte[]{59, 61};
        links[61] = new byte[]{60, 62};
        links[62] = new byte[]{61, 63};
        links[63] = new byte[]{62, 51, 67};
        links[64] = new byte[]{52, 68};
        links[65] = new byte[]{53, 71};
        links[66] = new byte[]{57, 72};
        links[67] = new byte[]{63, 73};
        links[68] = new byte[]{64, 74, 69};
        links[69] = new byte[]{68, 70};
        links[70] = new byte[]{69, 71};
        links[71] = new byte[]{70, 65};
        links[72] = new byte[]{66, 75};
        links[73] = new byte[]{67, 78};
        links[74] = new byte[]{68, 79};
        links[75] = new byte[]{72, 80};
        links[76] = new byte[]{81, 77};
        links[77] = new byte[]{76, 78};
        links[78] = new byte[]{77, 73};
        links[79] = new byte[]{74, 82};
        links[80] = new byte[]{75, 91};
        links[81] = new byte[]{76, 95};
        links[82] = new byte[]{79, 83};
        links[83] = new byte[]{82, 84};
        links[84] = new byte[]{83, 85};
        links[85] = new byte[]{84, 86};
        links[86] = new byte[]{85, 87};
        links[87] = new byte[]{86, 88};
        links[88] = new byte[]{87, 89};
        links[89] = new byte[]{88, 90};
        links[90] = new byte[]{89, 91};
        links[91] = new byte[]{90, 80, 92};
        links[92] = new byte[]{91, 93};
        links[93] = new byte[]{92, 94};
        links[94] = new byte[]{93, 95};
        // Last row: 95 links to 94 and 81, and 81 lists 95 back. Every row has at least two
        // distinct links, so a walk that never returns along the link it came from always has a
        // next index.
        links[95] = new byte[]{94, 81};
        // Every index here is under 96, inside the byte range; a value above 127 would need a cast
        // and would then turn negative.
        this.patternTable = links;
        entry = new byte[22];
        entry[1] = 4;
        entry[2] = 8;
        entry[3] = 12;
        entry[4] = 16;
        entry[5] = 21;
        entry[6] = 24;
        entry[7] = 29;
        entry[8] = 31;
        entry[9] = 36;
        entry[10] = 39;
        entry[11] = 42;
        entry[12] = 54;
        entry[13] = 57;
        entry[14] = 63;
        entry[15] = 68;
        entry[16] = 71;
        entry[17] = 76;
        entry[18] = 78;
        entry[19] = 82;
        entry[20] = 91;
        entry[21] = 95;
        // links is rebound to a new 96-row array, so the one already stored in patternTable is
        // untouched. Row i here lines up with row i of patternTable: index 0 pairs with {6, 2} and
        // index 95 with {15, 17}.
        links = new byte[][]{new byte[]{6, 2}, new byte[]{7, 1}, new byte[]{8, 1}, new byte[]{9, 1}, new byte[]{10, 2}, new byte[]{11, 1}, new byte[]{12, 1}, new byte[]{13, 1}, new byte[]{14, 2}, new byte[]{7, 3}, new byte[]{11, 3}, new byte[]{13, 3}, new byte[]{2, 4}, new byte[]{3, 3}, new byte[]{4, 3}, new byte[]{5, 3}, new byte[]{6, 4}, new byte[]{11, 4}, new byte[]{13, 4}, new byte[]{1, 5}, new byte[]{11, 5}, new byte[]{14, 5}, new byte[]{15, 4}, new byte[]{16, 4}, new byte[]{17, 5}, new byte[]{1, 6}, new byte[]{11, 6}, new byte[]{18, 6}, new byte[]{1, 7}, new byte[]{8, 7}, new byte[]{9, 6}, new byte[]{10, 7}, new byte[]{18, 7}, new byte[]{1, 8}, new byte[]{9, 8}, new byte[]{18, 8}, new byte[]{2, 9}, new byte[]{3, 8}, new byte[]{4, 8}, new byte[]{5, 9}, new byte[]{6, 8}, new byte[]{7, 8}, new byte[]{8, 9}, new byte[]{18, 9}, new byte[]{1, 10}, new byte[]{6, 10}, new byte[]{7, 10}, new byte[]{18, 10}, new byte[]{1, 11}, new byte[]{6, 11}, new byte[]{7, 11}, new byte[]{18, 11}, new byte[]{1, 12}, new byte[]{6, 12}, new byte[]{8, 12}, new byte[]{9, 11}, new byte[]{10, 11}, new byte[]{11, 12}, new byte[]{12, 11}, new byte[]{13, 11}, new byte[]{14, 11}, new byte[]{15, 11}, new byte[]{16, 11}, new byte[]{17, 12}, new byte[]{1, 13}, new byte[]{6, 13}, new byte[]{10, 13}, new byte[]{18, 13}, new byte[]{2, 14}, new byte[]{3, 13}, new byte[]{4, 13}, new byte[]{5, 14}, new byte[]{10, 14}, new byte[]{18, 14}, new byte[]{1, 15}, new byte[]{10, 15}, new byte[]{15, 15}, new byte[]{16, 14}, new byte[]{17, 15}, new byte[]{1, 16}, new byte[]{12, 16}, new byte[]{16, 16}, new byte[]{2, 17}, new byte[]{3, 18}, new byte[]{4, 18}, new byte[]{5, 18}, new byte[]{6, 16}, new byte[]{7, 18}, new byte[]{8, 18}, new byte[]{9, 18}, new byte[]{10, 16}, new byte[]{11, 17}, new byte[]{12, 18}, new byte[]{13, 18}, new byte[]{14, 18}, new byte[]{15, 17}};
        this.graphTable = links;
        // Each row is its own array, so rows with equal contents in different groups are still
        // separate, and editing one group's row leaves the others unchanged.
        byte[][][] patterns = new byte[33][][];
        byte[][] rows = new byte[1][];
        // A zero-filled three-byte row with only the first byte set, giving {42, 0, 0}; most
        // groups start with such a row.
        byte[] baseRow = new byte[3];
        baseRow[0] = 42;
        rows[0] = baseRow;
        patterns[0] = rows;
        // Groups 1, 2 and 3 have no {42, 0, 0} row, and group 20 holds it second, so callers can't
        // assume row 0 is that row.
        byte[][] group = new byte[1][];
        group[0] = new byte[]{27, 64, 80};
        patterns[1] = group;
        group = new byte[2][];
        group[0] = new byte[]{44, 12, 64};
        group[1] = new byte[]{27, 64, 80};
        patterns[2] = group;
        group = new byte[2][];
        group[0] = new byte[]{45, 64, 117};
        group[1] = new byte[]{27, 64, 80};
        patterns[3] = group;
        // Groups range from one row (groups 0, 1 and 19) to eight (group 13), so callers must read
        // each group's length rather than assume one.
        rows = new byte[6][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        rows[0] = baseRow;
        rows[1] = new byte[]{46, 21, 80};
        rows[2] = new byte[]{46, 40, 61};
        rows[3] = new byte[]{46, 59, 42};
        rows[4] = new byte[]{47, 45, 110};
        rows[5] = new byte[]{48, 81, 86};
        patterns[4] = rows;
        rows = new byte[6][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        rows[0] = baseRow;
        rows[1] = new byte[]{46, 43, 114};
        rows[2] = new byte[]{46, 63, 94};
        rows[3] = new byte[]{46, 83, 79};
        rows[4] = new byte[]{49, 21, 83};
        rows[5] = new byte[]{49, 49, 57};
        patterns[5] = rows;
        group = new byte[3][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        group[0] = baseRow;
        group[1] = new byte[]{46, 88, 65};
        group[2] = new byte[]{50, 30, 103};
        patterns[6] = group;
        group = new byte[2][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        group[0] = baseRow;
        group[1] = new byte[]{51, 17, 115};
        patterns[7] = group;
        rows = new byte[6][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        rows[0] = baseRow;
        rows[1] = new byte[]{52, 15, 75};
        rows[2] = new byte[]{52, 42, 48};
        rows[3] = new byte[]{13, 11, 73};
        rows[4] = new byte[]{13, 38, 46};
        rows[5] = new byte[]{53, 54, 115};
        patterns[8] = rows;
        rows = new byte[4][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        rows[0] = baseRow;
        rows[1] = new byte[]{54, 14, 64};
        rows[2] = new byte[]{2, 34, 71};
        rows[3] = new byte[]{44, 54, 90};
        patterns[9] = rows;
        rows = new byte[5][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        rows[0] = baseRow;
        rows[1] = new byte[]{54, 14, 64};
        rows[2] = new byte[]{2, 34, 71};
        rows[3] = new byte[]{44, 91, 67};
        rows[4] = new byte[]{55, 37, 99};
        patterns[10] = rows;
        group = new byte[3][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        group[0] = baseRow;
        // Groups 11, 12, 21 and 24 share their first two rows and differ only in the first byte of
        // the last row: 16, 17, 21 and 24.
        group[1] = new byte[]{53, 25, 64};
        group[2] = new byte[]{16, 83, 99};
        patterns[11] = group;
        group = new byte[3][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        group[0] = baseRow;
        group[1] = new byte[]{53, 25, 64};
        group[2] = new byte[]{17, 83, 99};
        patterns[12] = group;
        rows = new byte[8][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        rows[0] = baseRow;
        // Groups 13, 14 and 15 share {5, 22, 22}, {18, 15, 15} and {18, 41, 41}.
        rows[1] = new byte[]{5, 22, 22};
        rows[2] = new byte[]{60, 55, 72};
        rows[3] = new byte[]{18, 15, 15};
        rows[4] = new byte[]{18, 41, 41};
        rows[5] = new byte[]{58, 52, 35};
        rows[6] = new byte[]{44, 25, 72};
        rows[7] = new byte[]{55, 48, 112};
        patterns[13] = rows;
        rows = new byte[6][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        rows[0] = baseRow;
        rows[1] = new byte[]{5, 22, 22};
        rows[2] = new byte[]{18, 15, 15};
        rows[3] = new byte[]{18, 41, 41};
        rows[4] = new byte[]{56, 26, 63};
        rows[5] = new byte[]{45, 64, 104};
        patterns[14] = rows;
        rows = new byte[6][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        rows[0] = baseRow;
        rows[1] = new byte[]{5, 22, 22};
        rows[2] = new byte[]{18, 15, 15};
        rows[3] = new byte[]{18, 41, 41};
        rows[4] = new byte[]{54, 85, 76};
        rows[5] = new byte[]{53, 7, 77};
        patterns[15] = rows;
        rows = new byte[6][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        rows[0] = baseRow;
        // Groups 16, 17 and 18 share {6, 22, 22}, {19, 16, 41} and {19, 42, 15}; group 18 is group
        // 16 without its final row.
        rows[1] = new byte[]{6, 22, 22};
        rows[2] = new byte[]{19, 16, 41};
        rows[3] = new byte[]{19, 42, 15};
        rows[4] = new byte[]{54, 21, 79};
        rows[5] = new byte[]{57, 79, 77};
        patterns[16] = rows;
        rows = new byte[7][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        rows[0] = baseRow;
        rows[1] = new byte[]{6, 22, 22};
        rows[2] = new byte[]{61, 65, 90};
        rows[3] = new byte[]{19, 16, 41};
        rows[4] = new byte[]{19, 42, 15};
        rows[5] = new byte[]{58, 81, 56};
        rows[6] = new byte[]{59, 48, 48};
        patterns[17] = rows;
        rows = new byte[5][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        rows[0] = baseRow;
        rows[1] = new byte[]{6, 22, 22};
        rows[2] = new byte[]{19, 16, 41};
        rows[3] = new byte[]{19, 42, 15};
        rows[4] = new byte[]{54, 21, 79};
        patterns[18] = rows;
        rows = new byte[1][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        rows[0] = baseRow;
        patterns[19] = rows;
        group = new byte[2][];
        group[0] = new byte[]{7, 12, 15};
        baseRow = new byte[3];
        baseRow[0] = 42;
        group[1] = baseRow;
        patterns[20] = group;
        rows = new byte[3][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        rows[0] = baseRow;
        rows[1] = new byte[]{53, 25, 64};
        rows[2] = new byte[]{21, 83, 99};
        patterns[21] = rows;
        // Groups 22, 23, 25 and 26 repeat the same first four rows, and the last row's first byte
        // equals the group index, for example {23, 50, 90} in group 23.
        group = new byte[5][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        group[0] = baseRow;
        group[1] = new byte[]{52, 50, 51};
        group[2] = new byte[]{13, 46, 49};
        group[3] = new byte[]{45, 66, 109};
        group[4] = new byte[]{22, 50, 90};
        patterns[22] = group;
        group = new byte[5][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        group[0] = baseRow;
        group[1] = new byte[]{52, 50, 51};
        group[2] = new byte[]{13, 46, 49};
        group[3] = new byte[]{45, 66, 109};
        group[4] = new byte[]{23, 50, 90};
        patterns[23] = group;
        group = new byte[3][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        group[0] = baseRow;
        group[1] = new byte[]{53, 25, 64};
        group[2] = new byte[]{24, 83, 99};
        patterns[24] = group;
        rows = new byte[5][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        rows[0] = baseRow;
        rows[1] = new byte[]{52, 50, 51};
        rows[2] = new byte[]{13, 46, 49};
        rows[3] = new byte[]{45, 66, 109};
        rows[4] = new byte[]{25, 50, 90};
        patterns[25] = rows;
        rows = new byte[5][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        rows[0] = baseRow;
        rows[1] = new byte[]{52, 50, 51};
        rows[2] = new byte[]{13, 46, 49};
        rows[3] = new byte[]{45, 66, 109};
        rows[4] = new byte[]{26, 50, 90};
        patterns[26] = rows;
        // Groups 27 to 32 each hold {42, 0, 0} plus one row whose first byte is the group index
        // plus one, for example {28, 12, 15} in group 27.
        group = new byte[2][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        group[0] = baseRow;
        group[1] = new byte[]{28, 12, 15};
        patterns[27] = group;
        group = new byte[2][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        group[0] = baseRow;
        group[1] = new byte[]{29, 12, 15};
        patterns[28] = group;
        group = new byte[2][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        group[0] = baseRow;
        group[1] = new byte[]{30, 12, 15};
        patterns[29] = group;
        group = new byte[2][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        group[0] = baseRow;
        group[1] = new byte[]{31, 12, 15};
        patterns[30] = group;
        group = new byte[2][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        group[0] = baseRow;
        group[1] = new byte[]{32, 12, 15};
        patterns[31] = group;
        group = new byte[2][];
        baseRow = new byte[3];
        baseRow[0] = 42;
        group[0] = baseRow;
        group[1] = new byte[]{33, 12, 15};
        patterns[32] = group;
        this.patternRows = patterns;
    }

    /**
     * index must be 0..32; anything else, including a negative byte, throws
     * ArrayIndexOutOfBoundsException. The stored group is returned, not a copy.
     */
    public final byte[][] getGridOf(byte index) {
        return this.patternRows[index];
    }

    /**
     * Returns the same array on every call; its 96 pairs line up with the rows of getRawGrid.
     */
    public final byte[][] getGrid() {
        return this.graphTable;
    }

    /**
     * The indices linked to index i are getRawGrid()[i].
     */
    public final byte[][] getRawGrid() {
        return this.patternTable;
    }
}
