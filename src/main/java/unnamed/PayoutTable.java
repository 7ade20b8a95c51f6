/*
 * Builds a fixed grid of int values in the constructor and hands that same array to every caller
 * of getGrid. Each of the 36 rows is a new int[17] in which only columns 0, 1, 4 to 10 and 16 are
 * assigned, so the rest hold Java's default of zero. The class takes no input and keeps no other
 * state, so every instance is built with equal contents. getGrid only reads what the constructor
 * stored.
 */
package unnamed;

/**
 * Fixed table of 36 integer rows with 17 entries each.
 */
public final class PayoutTable implements GridSource2 {
  /**
   * Assigned once, at the end of the constructor, and returned as is by getGrid, so callers and
   * this object share one array.
   */
  private int[][] table;

  /**
   * Builds every row in a local array and stores it in the field only after all 36 rows are
   * filled; no argument or outside value changes the result.
   */
  public PayoutTable() {
    // Only the outer array is sized here; each row stays null until its own new int[17] line, so a
    // row index missed below would be a null row rather than a row of zeros.
    final int[][] tempTable = new int[36][];

    // Each row follows the same shape, and columns 2, 3 and 11 to 15 are never written in any row,
    // so a reader always finds 0 there.
    tempTable[0] = new int[17];
    tempTable[0][0] = 1;
    tempTable[0][1] = 5;
    // Column 4 never decreases down the table: it is 1 for rows 0 to 2 and rises by one per group
    // of mostly three rows, ending at 12 for rows 34 and 35.
    tempTable[0][4] = 1;
    tempTable[0][5] = 300;
    // Column 6 is one tenth of column 5 in every row, for example 300 and 30 here, and 1250 and
    // 125 in row 33; keep the two in step when editing either.
    tempTable[0][6] = 30;
    // In most rows column 7 is five times column 6 (30 times 5 gives 150 here), but rows 3, 6, 14
    // and 21 use other values, so the column cannot be rebuilt from that rule.
    tempTable[0][7] = 150;
    tempTable[0][8] = 350;
    tempTable[0][9] = 2000;
    // Column 10 holds 100 in all 36 rows.
    tempTable[0][10] = 100;
    // Column 16 equals column 4 plus 6 in every row, for example 1 + 6 = 7 here and 12 + 6 = 18 in
    // rows 34 and 35.
    tempTable[0][16] = 7;

    tempTable[1] = new int[17];
    tempTable[1][0] = 1;
    tempTable[1][1] = 6;
    tempTable[1][4] = 1;
    tempTable[1][5] = 320;
    tempTable[1][6] = 32;
    tempTable[1][7] = 160;
    tempTable[1][8] = 480;
    tempTable[1][9] = 2200;
    tempTable[1][10] = 100;
    tempTable[1][16] = 7;

    tempTable[2] = new int[17];
    tempTable[2][0] = 1;
    tempTable[2][1] = 8;
    tempTable[2][4] = 1;
    tempTable[2][5] = 350;
    tempTable[2][6] = 35;
    tempTable[2][7] = 175;
    tempTable[2][8] = 600;
    tempTable[2][9] = 3500;
    tempTable[2][10] = 100;
    tempTable[2][16] = 7;

    // Second group: column 4 becomes 2 and column 16 becomes 8, while column 0 moves from 1 to 7,
    // 8 and 9 across rows 3 to 5.
    tempTable[3] = new int[17];
    tempTable[3][0] = 7;
    tempTable[3][1] = 1;
    tempTable[3][4] = 2;
    tempTable[3][5] = 380;
    tempTable[3][6] = 38;
    // Here column 7 is 280 instead of 5 times 38, which would be 190; the other columns of this
    // row keep the usual shape.
    tempTable[3][7] = 280;
    tempTable[3][8] = 840;
    tempTable[3][9] = 4230;
    tempTable[3][10] = 100;
    tempTable[3][16] = 8;

    tempTable[4] = new int[17];
    tempTable[4][0] = 8;
    tempTable[4][1] = 1;
    tempTable[4][4] = 2;
    tempTable[4][5] = 400;
    tempTable[4][6] = 40;
    tempTable[4][7] = 200;
    tempTable[4][8] = 600;
    tempTable[4][9] = 2500;
    tempTable[4][10] = 100;
    tempTable[4][16] = 8;

    tempTable[5] = new int[17];
    tempTable[5][0] = 9;
    tempTable[5][1] = 1;
    tempTable[5][4] = 2;
    tempTable[5][5] = 450;
    tempTable[5][6] = 45;
    tempTable[5][7] = 225;
    tempTable[5][8] = 700;
    tempTable[5][9] = 2150;
    tempTable[5][10] = 100;
    tempTable[5][16] = 8;

    // Row 6 opens the third group, with column 4 at 3 and column 16 at 9; its column 7 is 350
    // instead of 5 times 80.
    tempTable[6] = new int[17];
    tempTable[6][0] = 11;
    tempTable[6][1] = 4;
    tempTable[6][4] = 3;
    tempTable[6][5] = 800;
    tempTable[6][6] = 80;
    tempTable[6][7] = 350;
    tempTable[6][8] = 1050;
    tempTable[6][9] = 5200;
    tempTable[6][10] = 100;
    tempTable[6][16] = 9;

    tempTable[7] = new int[17];
    tempTable[7][0] = 11;
    tempTable[7][1] = 5;
    tempTable[7][4] = 3;
    tempTable[7][5] = 500;
    tempTable[7][6] = 50;
    tempTable[7][7] = 250;
    tempTable[7][8] = 750;
    tempTable[7][9] = 2250;
    tempTable[7][10] = 100;
    tempTable[7][16] = 9;

    tempTable[8] = new int[17];
    tempTable[8][0] = 11;
    tempTable[8][1] = 6;
    tempTable[8][4] = 3;
    tempTable[8][5] = 520;
    tempTable[8][6] = 52;
    tempTable[8][7] = 260;
    tempTable[8][8] = 1300;
    tempTable[8][9] = 3900;
    tempTable[8][10] = 100;
    tempTable[8][16] = 9;

    // Column 4 stays at 4 for four rows, 9 through 12, the only group of that size; column 16
    // stays at 10 for the same four rows.
    tempTable[9] = new int[17];
    tempTable[9][0] = 13;
    tempTable[9][1] = 3;
    tempTable[9][4] = 4;
    tempTable[9][5] = 550;
    tempTable[9][6] = 55;
    tempTable[9][7] = 275;
    tempTable[9][8] = 1375;
    tempTable[9][9] = 4125;
    tempTable[9][10] = 100;
    tempTable[9][16] = 10;

    tempTable[10] = new int[17];
    tempTable[10][0] = 13;
    tempTable[10][1] = 4;
    tempTable[10][4] = 4;
    tempTable[10][5] = 400;
    tempTable[10][6] = 40;
    tempTable[10][7] = 200;
    tempTable[10][8] = 600;
    tempTable[10][9] = 1800;
    tempTable[10][10] = 100;
    tempTable[10][16] = 10;

    tempTable[11] = new int[17];
    tempTable[11][0] = 15;
    tempTable[11][1] = 4;
    tempTable[11][4] = 4;
    tempTable[11][5] = 650;
    tempTable[11][6] = 65;
    tempTable[11][7] = 325;
    tempTable[11][8] = 650;
    tempTable[11][9] = 1300;
    tempTable[11][10] = 100;
    tempTable[11][16] = 10;

    tempTable[12] = new int[17];
    tempTable[12][0] = 16;
    tempTable[12][1] = 4;
    tempTable[12][4] = 4;
    tempTable[12][5] = 680;
    tempTable[12][6] = 68;
    tempTable[12][7] = 340;
    tempTable[12][8] = 680;
    tempTable[12][9] = 1360;
    tempTable[12][10] = 100;
    tempTable[12][16] = 10;

    tempTable[13] = new int[17];
    tempTable[13][0] = 18;
    tempTable[13][1] = 7;
    tempTable[13][4] = 5;
    tempTable[13][5] = 700;
    tempTable[13][6] = 70;
    tempTable[13][7] = 350;
    tempTable[13][8] = 1050;
    tempTable[13][9] = 3150;
    tempTable[13][10] = 100;
    tempTable[13][16] = 11;

    // Row 14 keeps column 6 at one tenth of column 5 (600 and 60), but its columns 7 and 8 (130
    // and 390) are smaller than the same columns in the rows around it.
    tempTable[14] = new int[17];
    tempTable[14][0] = 18;
    tempTable[14][1] =  8;
    tempTable[14][4] = 5;
    tempTable[14][5] = 600;
    tempTable[14][6] = 60;
    tempTable[14][7] = 130;
    tempTable[14][8] = 390;
    tempTable[14][9] = 7700;
    tempTable[14][10] = 100;
    tempTable[14][16] = 11;

    tempTable[15] = new int[17];
    tempTable[15][0] = 18;
    tempTable[15][1] = 10;
    tempTable[15][4] = 5;
    tempTable[15][5] = 720;
    tempTable[15][6] = 72;
    tempTable[15][7] = 360;
    tempTable[15][8] = 1080;
    tempTable[15][9] = 3240;
    tempTable[15][10] = 100;
    tempTable[15][16] = 11;

    tempTable[16] = new int[17];
    tempTable[16][0] = 12;
    tempTable[16][1] = 11;
    tempTable[16][4] = 6;
    tempTable[16][5] = 750;
    tempTable[16][6] = 75;
    tempTable[16][7] = 375;
    tempTable[16][8] = 1125;
    tempTable[16][9] = 3375;
    tempTable[16][10] = 100;
    tempTable[16][16] = 12;

    tempTable[17] = new int[17];
    tempTable[17][0] = 13;
    tempTable[17][1] = 11;
    tempTable[17][4] = 6;
    tempTable[17][5] = 730;
    tempTable[17][6] = 73;
    tempTable[17][7] = 365;
    tempTable[17][8] = 1095;
    tempTable[17][9] = 3285;
    tempTable[17][10] = 100;
    tempTable[17][16] = 12;

    tempTable[18] = new int[17];
    tempTable[18][0] = 15;
    tempTable[18][1] = 11;
    tempTable[18][4] = 6;
    tempTable[18][5] = 780;
    tempTable[18][6] = 78;
    tempTable[18][7] = 390;
    tempTable[18][8] = 1170;
    tempTable[18][9] = 3510;
    tempTable[18][10] = 100;
    tempTable[18][16] = 12;

    tempTable[19] = new int[17];
    tempTable[19][0] = 14;
    tempTable[19][1] = 18;
    tempTable[19][4] = 7;
    tempTable[19][5] = 520;
    tempTable[19][6] = 52;
    tempTable[19][7] = 260;
    tempTable[19][8] = 780;
    tempTable[19][9] = 2340;
    tempTable[19][10] = 100;
    tempTable[19][16] = 13;

    tempTable[20] = new int[17];
    tempTable[20][0] = 13;
    tempTable[20][1] = 18;
    tempTable[20][4] = 7;
    tempTable[20][5] = 550;
    tempTable[20][6] = 55;
    tempTable[20][7] = 275;
    tempTable[20][8] = 825;
    tempTable[20][9] = 2475;
    tempTable[20][10] = 100;
    tempTable[20][16] = 13;

    // Row 21 holds 13000 in column 9, larger than in any earlier row, with 200 and 600 in columns
    // 7 and 8.
    tempTable[21] = new int[17];
    tempTable[21][0] = 12;
    tempTable[21][1] = 18;
    tempTable[21][4] = 7;
    tempTable[21][5] = 900;
    tempTable[21][6] = 90;
    tempTable[21][7] = 200;
    tempTable[21][8] = 600;
    tempTable[21][9] = 13000;
    tempTable[21][10] = 100;
    tempTable[21][16] = 13;

    tempTable[22] = new int[17];
    tempTable[22][0] = 10;
    tempTable[22][1] = 13;
    tempTable[22][4] = 8;
    tempTable[22][5] = 580;
    tempTable[22][6] = 58;
    tempTable[22][7] = 290;
    tempTable[22][8] = 870;
    tempTable[22][9] = 2610;
    tempTable[22][10] = 100;
    tempTable[22][16] = 14;

    tempTable[23] = new int[17];
    tempTable[23][0] = 10;
    tempTable[23][1] = 14;
    tempTable[23][4] = 8;
    tempTable[23][5] = 650;
    tempTable[23][6] = 65;
    tempTable[23][7] = 325;
    tempTable[23][8] = 975;
    tempTable[23][9] = 2925;
    tempTable[23][10] = 100;
    tempTable[23][16] = 14;

    tempTable[24] = new int[17];
    tempTable[24][0] = 10;
    tempTable[24][1] = 15;
    tempTable[24][4] = 8;
    tempTable[24][5] = 750;
    tempTable[24][6] = 75;
    tempTable[24][7] = 375;
    tempTable[24][8] = 1125;
    tempTable[24][9] = 5600;
    tempTable[24][10] = 100;
    tempTable[24][16] = 14;

    tempTable[25] = new int[17];
    tempTable[25][0] = 4;
    tempTable[25][1] = 18;
    tempTable[25][4] = 9;
    tempTable[25][5] = 800;
    tempTable[25][6] = 80;
    tempTable[25][7] = 400;
    tempTable[25][8] = 1200;
    tempTable[25][9] = 3600;
    tempTable[25][10] = 100;
    tempTable[25][16] = 15;

    tempTable[26] = new int[17];
    tempTable[26][0] = 7;
    tempTable[26][1] = 18;
    tempTable[26][4] = 9;
    tempTable[26][5] = 820;
    tempTable[26][6] = 82;
    tempTable[26][7] = 410;
    tempTable[26][8] = 1600;
    tempTable[26][9] = 7300;
    tempTable[26][10] = 100;
    tempTable[26][16] = 15;

    tempTable[27] = new int[17];
    tempTable[27][0] = 8;
    tempTable[27][1] = 18;
    tempTable[27][4] = 9;
    tempTable[27][5] = 830;
    tempTable[27][6] = 83;
    tempTable[27][7] = 415;
    tempTable[27][8] = 1245;
    tempTable[27][9] = 3735;
    tempTable[27][10] = 100;
    tempTable[27][16] = 15;

    tempTable[28] = new int[17];
    tempTable[28][0] = 1;
    tempTable[28][1] = 11;
    tempTable[28][4] = 10;
    tempTable[28][5] = 850;
    tempTable[28][6] = 85;
    tempTable[28][7] = 425;
    tempTable[28][8] = 1275;
    tempTable[28][9] = 3825;
    tempTable[28][10] = 100;
    tempTable[28][16] = 16;

    tempTable[29] = new int[17];
    tempTable[29][0] = 1;
    tempTable[29][1] = 12;
    tempTable[29][4] = 10;
    tempTable[29][5] = 880;
    tempTable[29][6] = 88;
    tempTable[29][7] = 440;
    tempTable[29][8] = 1320;
    tempTable[29][9] = 3960;
    tempTable[29][10] = 100;
    tempTable[29][16] = 16;

    tempTable[30] = new int[17];
    tempTable[30][0] = 1;
    tempTable[30][1] = 13;
    tempTable[30][4] = 10;
    tempTable[30][5] = 900;
    tempTable[30][6] = 90;
    tempTable[30][7] = 450;
    tempTable[30][8] = 1350;
    tempTable[30][9] = 4050;
    tempTable[30][10] = 100;
    tempTable[30][16] = 16;

    tempTable[31] = new int[17];
    tempTable[31][0] = 6;
    tempTable[31][1] = 11;
    tempTable[31][4] = 11;
    tempTable[31][5] = 1000;
    tempTable[31][6] = 100;
    tempTable[31][7] = 500;
    tempTable[31][8] = 2500;
    tempTable[31][9] = 12500;
    tempTable[31][10] = 100;
    tempTable[31][16] = 17;

    tempTable[32] = new int[17];
    tempTable[32][0] = 6;
    tempTable[32][1] = 12;
    tempTable[32][4] = 11;
    tempTable[32][5] = 1100;
    tempTable[32][6] = 110;
    tempTable[32][7] = 550;
    tempTable[32][8] = 2200;
    tempTable[32][9] = 8800;
    tempTable[32][10] = 100;
    tempTable[32][16] = 17;

    // Row 33 holds the largest values in columns 5 to 9: 1250, 125, 625, 3125 and 15625, each step
    // from column 6 on being five times the one before.
    tempTable[33] = new int[17];
    tempTable[33][0] = 6;
    tempTable[33][1] = 13;
    tempTable[33][4] = 11;
    tempTable[33][5] = 1250;
    tempTable[33][6] = 125;
    tempTable[33][7] = 625;
    tempTable[33][8] = 3125;
    tempTable[33][9] = 15625;
    tempTable[33][10] = 100;
    tempTable[33][16] = 17;

    // The last group has only two rows, 34 and 35, both with column 4 at 12 and column 16 at 18.
    tempTable[34] = new int[17];
    tempTable[34][0] = 3;
    tempTable[34][1] = 3;
    tempTable[34][4] = 12;
    tempTable[34][5] = 1150;
    tempTable[34][6] = 115;
    tempTable[34][7] = 575;
    tempTable[34][8] = 2300;
    tempTable[34][9] = 9200;
    tempTable[34][10] = 100;
    tempTable[34][16] = 18;

    // Row 35 is the final index; the outer array was sized to 36 entries, so no further row fits
    // without changing that size.
    tempTable[35] = new int[17];
    tempTable[35][0] = 4;
    tempTable[35][1] = 3;
    tempTable[35][4] = 12;
    tempTable[35][5] = 1200;
    tempTable[35][6] = 120;
    tempTable[35][7] = 600;
    tempTable[35][8] = 3000;
    tempTable[35][9] = 15000;
    tempTable[35][10] = 100;
    tempTable[35][16] = 18;

    // The field gets the finished table in one assignment, after every row has been allocated and
    // filled.
    table = tempTable;
  }

  /**
   * Returns the table built in the constructor.
   *
   * @return the table rows
   */
  @Override
  public final int[][] getGrid() {
    // Returns the stored array itself, so a change a caller makes to any row is seen by every
    // later call on this instance.
    return table;
  }
}
