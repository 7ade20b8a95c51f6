/*
 * Builds three fixed byte tables in the constructor and hands them out through three accessors.
 * getRawGrid returns the 103-row link table, getGrid returns 103 two-byte rows, and getGridOf
 * returns one of 33 groups of three-byte rows by index. The fields are assigned only in the
 * constructor, so the accessors can be called in any order. Each accessor returns the stored
 * arrays themselves, so a write by any caller changes what later calls see.
 */
package unnamed;

public final class AltRuleSet implements GridSource {
   /**
    * 103 rows for indices 0..102, each listing other indices in that same range. getRawGrid
    * returns it as is.
    */
   private byte[][] adjacency;
   /**
    * 103 rows of exactly two bytes, the same row count as adjacency, so an index valid in one
    * table is valid in the other. Every byte here lies between 1 and 18. getGrid returns it as is.
    */
   private byte[][] weights;
   /**
    * 33 groups for indices 0..32, read by getGridOf. Each group is a list of three-byte rows, from
    * one row (groups 0 and 19) to eight rows (group 16).
    */
   private byte[][][] rules;

   public AltRuleSet() {
      // Each of the 103 slots gets a row below; a slot left unset would stay null and fail when a
      // reader indexes into it.
      byte[][] links = new byte[103][];
      // Rows 0, 1 and 13 are filled by writing into a zero-filled array rather than by a literal.
      // The byte that is not written keeps Java's default 0, so row 1 ends as {0, 2} and row 13 as
      // {0, 17}.
      byte[] pair = new byte[2];
      pair[0] = 13;
      pair[1] = 1;
      links[0] = pair;
      // A new array is needed before reuse: the table keeps the reference, so writing into the old
      // array again would overwrite row 0.
      pair = new byte[2];
      pair[1] = 2;
      links[1] = pair;
      links[2] = new byte[]{1, 3};
      links[3] = new byte[]{2, 4};
      links[4] = new byte[]{3, 5};
      links[5] = new byte[]{4, 14};
      links[6] = new byte[]{15, 7};
      links[7] = new byte[]{6, 8};
      links[8] = new byte[]{7, 9};
      links[9] = new byte[]{8, 10};
      links[10] = new byte[]{9, 11};
      links[11] = new byte[]{10, 12};
      links[12] = new byte[]{11, 16};
      pair = new byte[2];
      pair[1] = 17;
      links[13] = pair;
      links[14] = new byte[]{5, 18};
      links[15] = new byte[]{6, 19};
      links[16] = new byte[]{12, 22};
      links[17] = new byte[]{13, 23};
      links[18] = new byte[]{14, 24};
      links[19] = new byte[]{15, 25};
      links[20] = new byte[]{26, 21};
      links[21] = new byte[]{20, 22};
      links[22] = new byte[]{21, 16};
      links[23] = new byte[]{17, 27};
      links[24] = new byte[]{18, 28};
      links[25] = new byte[]{19, 32};
      links[26] = new byte[]{20, 36};
      links[27] = new byte[]{23, 37};
      // Most rows hold two entries, but rows 28, 48, 49, 59, 63 and 84 hold three and row 32 holds
      // four. Code reading this table has to go by each row's length.
      links[28] = new byte[]{24, 38, 29};
      links[29] = new byte[]{28, 30};
      links[30] = new byte[]{29, 31};
      links[31] = new byte[]{30, 32};
      // Row 32 lists 31, 25, 39 and 33, and each of those rows lists 32 in turn; for example, row
      // 39 is {32, 42} and row 25 is {19, 32}.
      links[32] = new byte[]{31, 25, 39, 33};
      links[33] = new byte[]{32, 34};
      links[34] = new byte[]{33, 35};
      links[35] = new byte[]{34, 36};
      links[36] = new byte[]{35, 26};
      links[37] = new byte[]{27, 40};
      links[38] = new byte[]{28, 41};
      links[39] = new byte[]{32, 42};
      links[40] = new byte[]{37, 43};
      links[41] = new byte[]{38, 48};
      links[42] = new byte[]{39, 49};
      links[43] = new byte[]{40, 44};
      links[44] = new byte[]{43, 45};
      links[45] = new byte[]{44, 46};
      links[46] = new byte[]{45, 47};
      links[47] = new byte[]{46, 48};
      links[48] = new byte[]{47, 41, 56};
      links[49] = new byte[]{42, 57, 50};
      links[50] = new byte[]{49, 51};
      links[51] = new byte[]{50, 52};
      links[52] = new byte[]{51, 53};
      links[53] = new byte[]{52, 54};
      links[54] = new byte[]{53, 55};
      links[55] = new byte[]{54, 58};
      links[56] = new byte[]{48, 59};
      links[57] = new byte[]{49, 63};
      links[58] = new byte[]{55, 64};
      links[59] = new byte[]{56, 65, 60};
      links[60] = new byte[]{59, 61};
      links[61] = new byte[]{60, 62};
      links[62] = new byte[]{61, 63};
      links[63] = new byte[]{62, 57, 66};
      links[64] = new byte[]{58, 67};
      links[65] = new byte[]{59, 71};
      links[66] = new byte[]{63, 72};
      links[67] = new byte[]{64, 73};
      links[68] = new byte[]{74, 69};
      links[69] = new byte[]{68, 70};
      links[70] = new byte[]{69, 71};
      links[71] = new byte[]{70, 65};
      links[72] = new byte[]{66, 75};
      links[73] = new byte[]{67, 78};
      links[74] = new byte[]{68, 81};
      links[75] = new byte[]{72, 84};
      links[76] = new byte[]{87, 77};
      links[77] = new byte[]{76, 78};
      links[78] = new byte[]{77, 73};
      links[79] = new byte[]{88, 80};
      links[80] = new byte[]{79, 81};
      links[81] = new byte[]{80, 74};
      links[82] = new byte[]{89, 83};
      links[83] = new byte[]{82, 84};
      links[84] = new byte[]{83, 75, 85};
      links[85] = new byte[]{84, 86};
      links[86] = new byte[]{85, 90};
      links[87] = new byte[]{76, 91};
      links[88] = new byte[]{79, 92};
      links[89] = new byte[]{82, 99};
      links[90] = new byte[]{86, 100};
      links[91] = new byte[]{87, 102};
      links[92] = new byte[]{88, 93};
      links[93] = new byte[]{92, 94};
      links[94] = new byte[]{93, 95};
      links[95] = new byte[]{94, 96};
      links[96] = new byte[]{95, 97};
      links[97] = new byte[]{96, 98};
      links[98] = new byte[]{97, 99};
      links[99] = new byte[]{98, 89};
      links[100] = new byte[]{90, 101};
      links[101] = new byte[]{100, 102};
      links[102] = new byte[]{101, 91};
      this.adjacency = links;
      // built here but never stored or read
      byte[] offsets = new byte[28];
      offsets[1] = 5;
      offsets[2] = 6;
      offsets[3] = 12;
      offsets[4] = 20;
      offsets[5] = 22;
      offsets[6] = 28;
      offsets[7] = 32;
      offsets[8] = 36;
      offsets[9] = 43;
      offsets[10] = 48;
      offsets[11] = 49;
      offsets[12] = 55;
      offsets[13] = 59;
      offsets[14] = 63;
      offsets[15] = 68;
      offsets[16] = 71;
      offsets[17] = 76;
      offsets[18] = 78;
      offsets[19] = 79;
      offsets[20] = 81;
      offsets[21] = 82;
      offsets[22] = 84;
      offsets[23] = 86;
      offsets[24] = 92;
      offsets[25] = 99;
      offsets[26] = 100;
      offsets[27] = 102;
      // One two-byte row per index 0..102, for example row 0 is {2, 2} and row 102 is {15, 17}.
      // Entries are signed bytes, so a literal above 127 would not compile here without a cast.
      this.weights = new byte[][]{{2, 2}, {3, 1}, {4, 1}, {5, 1}, {6, 1}, {7, 2}, {11, 2}, {12, 1}, {13, 1}, {14, 1}, {15, 1}, {16, 1}, {17, 2}, {1, 3}, {8, 3}, {10, 3}, {18, 3}, {1, 4}, {6, 4}, {10, 4}, {15, 4}, {16, 5}, {17, 4}, {1, 5}, {6, 5}, {10, 5}, {14, 5}, {1, 6}, {7, 6}, {8, 7}, {9, 7}, {10, 7}, {11, 6}, {12, 5}, {13, 7}, {14, 7}, {15, 6}, {1, 7}, {6, 7}, {12, 7}, {1, 8}, {8, 8}, {10, 8}, {2, 9}, {3, 8}, {4, 8}, {5, 8}, {6, 8}, {7, 9}, {11, 9}, {12, 8}, {13, 8}, {14, 8}, {15, 8}, {16, 8}, {17, 9}, {6, 10}, {12, 10}, {16, 10}, {7, 11}, {8, 10}, {9, 10}, {10, 10}, {11, 11}, {16, 11}, {6, 12}, {12, 12}, {16, 12}, {4, 13}, {5, 12}, {6, 14}, {7, 13}, {12, 13}, {16, 13}, {5, 14}, {12, 14}, {15, 14}, {16, 15}, {17, 14}, {2, 15}, {3, 14}, {4, 15}, {9, 15}, {10, 14}, {11, 15}, {12, 16}, {13, 15}, {14, 15}, {1, 16}, {10, 16}, {14, 16}, {16, 16}, {2, 17}, {3, 16}, {4, 16}, {5, 16}, {6, 16}, {7, 16}, {8, 16}, {9, 17}, {13, 17}, {14, 18}, {15, 17}};
      // 33 slots, one per group index that getGridOf accepts.
      byte[][][] table = new byte[33][][];
      // Only byte 0 is written, so this row is {34, 0, 0}. Most groups start with such a row, each
      // built as its own array; groups 1 to 3 have none, and group 20 has it last.
      byte[][] group = new byte[1][];
      byte[] rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      table[0] = group;
      // All three of groups 1 to 3 end with {27, 64, 80}, each as a separate literal array.
      table[1] = new byte[][]{{4, 72, 105}, {3, 17, 87}, {27, 64, 80}};
      table[2] = new byte[][]{{3, 52, 117}, {27, 64, 80}};
      table[3] = new byte[][]{{4, 43, 114}, {35, 49, 22}, {27, 64, 80}};
      group = new byte[5][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{3, 38, 107};
      group[2] = new byte[]{12, 40, 49};
      group[3] = new byte[]{12, 25, 74};
      group[4] = new byte[]{12, 53, 92};
      table[4] = group;
      group = new byte[4][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{12, 56, 98};
      group[2] = new byte[]{12, 67, 80};
      group[3] = new byte[]{37, 27, 64};
      table[5] = group;
      group = new byte[3][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{38, 24, 87};
      group[2] = new byte[]{3, 72, 88};
      table[6] = group;
      group = new byte[4][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{15, 16, 87};
      group[2] = new byte[]{39, 47, 110};
      group[3] = new byte[]{35, 101, 60};
      table[7] = group;
      group = new byte[6][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      // Only bytes 0 and 2 are set, so the middle byte stays 0 and this row is {40, 0, 112}. Group
      // 10 uses the same pattern to give {40, 0, 92} and {4, 0, 79}.
      rule = new byte[3];
      rule[0] = 40;
      rule[2] = 112;
      group[1] = rule;
      group[2] = new byte[]{13, 12, 89};
      group[3] = new byte[]{12, 64, 82};
      group[4] = new byte[]{41, 76, 103};
      group[5] = new byte[]{4, 43, 127};
      table[8] = group;
      group = new byte[7][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{40, 21, 87};
      group[2] = new byte[]{39, 31, 82};
      group[3] = new byte[]{39, 36, 61};
      group[4] = new byte[]{39, 52, 72};
      group[5] = new byte[]{3, 47, 102};
      group[6] = new byte[]{4, 4, 73};
      table[9] = group;
      group = new byte[6][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      rule = new byte[3];
      rule[0] = 40;
      rule[2] = 92;
      group[1] = rule;
      group[2] = new byte[]{13, 38, 116};
      group[3] = new byte[]{13, 64, 75};
      rule = new byte[3];
      rule[0] = 4;
      rule[2] = 79;
      group[4] = rule;
      group[5] = new byte[]{41, 34, 41};
      table[10] = group;
      group = new byte[5][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{20, 26, 98};
      group[2] = new byte[]{3, 13, 75};
      group[3] = new byte[]{4, 89, 89};
      group[4] = new byte[]{16, 59, 94};
      table[11] = group;
      group = new byte[6][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{40, 16, 99};
      group[2] = new byte[]{20, 26, 98};
      group[3] = new byte[]{41, 8, 72};
      group[4] = new byte[]{12, 32, 110};
      group[5] = new byte[]{17, 59, 94};
      table[12] = group;
      group = new byte[6][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      // Groups 13 to 15 repeat the same three rows after their first row, and groups 16 to 18
      // share another three. Each repeat is a new array, so editing one group's row leaves the
      // matching rows in other groups unchanged.
      group[1] = new byte[]{5, 22, 22};
      group[2] = new byte[]{18, 15, 15};
      group[3] = new byte[]{18, 41, 41};
      group[4] = new byte[]{35, 14, 67};
      group[5] = new byte[]{3, 87, 86};
      table[13] = group;
      group = new byte[7][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{5, 22, 22};
      group[2] = new byte[]{18, 15, 15};
      group[3] = new byte[]{18, 41, 41};
      group[4] = new byte[]{12, 71, 95};
      group[5] = new byte[]{10, 6, 70};
      group[6] = new byte[]{4, 10, 56};
      table[14] = group;
      group = new byte[6][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{5, 22, 22};
      group[2] = new byte[]{18, 15, 15};
      group[3] = new byte[]{18, 41, 41};
      group[4] = new byte[]{37, 47, 106};
      group[5] = new byte[]{3, 51, 32};
      table[15] = group;
      group = new byte[8][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{6, 22, 22};
      group[2] = new byte[]{19, 16, 41};
      group[3] = new byte[]{19, 42, 15};
      group[4] = new byte[]{13, 25, 122};
      group[5] = new byte[]{35, 5, 72};
      group[6] = new byte[]{10, 70, 36};
      group[7] = new byte[]{4, 88, 55};
      table[16] = group;
      group = new byte[5][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{6, 22, 22};
      group[2] = new byte[]{19, 16, 41};
      group[3] = new byte[]{19, 42, 15};
      group[4] = new byte[]{3, 42, 104};
      table[17] = group;
      group = new byte[6][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{6, 22, 22};
      group[2] = new byte[]{19, 16, 41};
      group[3] = new byte[]{19, 42, 15};
      group[4] = new byte[]{4, 41, 108};
      group[5] = new byte[]{35, 52, 38};
      table[18] = group;
      group = new byte[1][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      table[19] = group;
      // Group 20 is the only group whose {34, 0, 0} row comes last, and here it is written as a
      // literal with explicit zeros.
      table[20] = new byte[][]{{7, 12, 15}, {34, 0, 0}};
      group = new byte[5][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      // Groups 21, 23 and 25 differ only in the first byte of their last row, which equals the
      // group index. Groups 22, 24 and 26 follow the same pattern. Group 12 has the same rows as
      // group 22 but ends in {17, 59, 94}.
      group[1] = new byte[]{20, 26, 98};
      group[2] = new byte[]{4, 88, 88};
      group[3] = new byte[]{3, 13, 75};
      group[4] = new byte[]{21, 59, 94};
      table[21] = group;
      group = new byte[6][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{40, 16, 99};
      group[2] = new byte[]{20, 26, 98};
      group[3] = new byte[]{41, 8, 72};
      group[4] = new byte[]{12, 32, 110};
      group[5] = new byte[]{22, 59, 94};
      table[22] = group;
      group = new byte[5][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{20, 26, 98};
      group[2] = new byte[]{4, 88, 88};
      group[3] = new byte[]{3, 13, 75};
      group[4] = new byte[]{23, 59, 94};
      table[23] = group;
      group = new byte[6][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{40, 16, 99};
      group[2] = new byte[]{20, 26, 98};
      group[3] = new byte[]{41, 8, 72};
      group[4] = new byte[]{12, 32, 110};
      group[5] = new byte[]{24, 59, 94};
      table[24] = group;
      group = new byte[5][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{20, 26, 98};
      group[2] = new byte[]{4, 88, 88};
      group[3] = new byte[]{3, 13, 75};
      group[4] = new byte[]{25, 59, 94};
      table[25] = group;
      group = new byte[6][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{40, 16, 99};
      group[2] = new byte[]{20, 26, 98};
      group[3] = new byte[]{41, 8, 72};
      group[4] = new byte[]{12, 32, 110};
      group[5] = new byte[]{26, 59, 94};
      table[26] = group;
      // Groups 27 to 32 each hold the {34, 0, 0} row plus one row {n, 12, 15}, where n is the
      // group index plus one. Group 27 holds {28, 12, 15} and group 32 holds {33, 12, 15}.
      group = new byte[2][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{28, 12, 15};
      table[27] = group;
      group = new byte[2][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{29, 12, 15};
      table[28] = group;
      group = new byte[2][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{30, 12, 15};
      table[29] = group;
      group = new byte[2][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{31, 12, 15};
      table[30] = group;
      group = new byte[2][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{32, 12, 15};
      table[31] = group;
      group = new byte[2][];
      rule = new byte[3];
      rule[0] = 34;
      group[0] = rule;
      group[1] = new byte[]{33, 12, 15};
      table[32] = group;
      this.rules = table;
   }

   /**
    * Returns the stored group itself, so a caller's writes persist for later calls. The index is a
    * signed byte: any value outside 0..32, including a negative one, throws
    * ArrayIndexOutOfBoundsException. Index 32 returns the two-row group ending in {33, 12, 15},
    * and index 33 fails.
    */
   public final byte[][] getGridOf(byte index) {
      return this.rules[index];
   }

   /**
    * Returns the same two-byte table on every call, shared among all callers.
    */
   public final byte[][] getGrid() {
      return this.weights;
   }

   /**
    * Returns the same link table on every call, so changing a row through this reference changes
    * it for later readers.
    */
   public final byte[][] getRawGrid() {
      return this.adjacency;
   }
}
