/*
 * Builds a fixed table of 43 rows of 17 ints each in the constructor and hands it out through
 * getGrid. No method changes the table after construction, so every call returns the same rows.
 * Each row follows the same layout: only columns 0, 1, 4 to 10 and 16 are set, and the rest keep
 * Java's default of 0.
 */
package unnamed;

public final class LevelTable2 implements GridSource2
{
    /**
     * Holds the grid built in the constructor. getGrid returns this reference directly, so a
     * caller that writes into a row changes it for every later caller too.
     */
    private int[][] table;
    
    public LevelTable2()
    {
        // Only the outer array is sized here. Each of the 43 row slots starts null and gets its
        // own new int[17] below, so every index from 0 to 42 must be assigned or getGrid would
        // hand out a null row.
        int[][] grid = new int[43][];
        
        // Columns 2, 3 and 11 to 15 are never written in any row, so they read as 0. A new row
        // must be sized 17 to keep the same index layout as the others.
        int[] row0 = new int[17];
        // In every row column 5 is exactly ten times column 6, and column 10 is always 100; here
        // 300 = 10 × 30. Column 16 is always column 4 minus 21, so 28 gives 7.
        row0[0] = 4; row0[1] = 1; row0[4] = 28; row0[5] = 300; row0[6] = 30; row0[7] = 150; row0[8] = 350; row0[9] = 2000; row0[10] = 100; row0[16] = 7;
        grid[0] = row0;
        
        int[] row1 = new int[17];
        row1[0] = 5; row1[1] = 1; row1[4] = 28; row1[5] = 320; row1[6] = 32; row1[7] = 160; row1[8] = 480; row1[9] = 2200; row1[10] = 100; row1[16] = 7;
        grid[1] = row1;
        
        int[] row2 = new int[17];
        row2[0] = 6; row2[1] = 1; row2[4] = 28; row2[5] = 350; row2[6] = 35; row2[7] = 175; row2[8] = 600; row2[9] = 3500; row2[10] = 100; row2[16] = 7;
        grid[2] = row2;
        
        int[] row3 = new int[17];
        // Column 7 is not tied to column 6 by a fixed factor. In row 0, 150 is 5 × 30, but here
        // 280 is not 5 × 38 (190).
        row3[0] = 6; row3[1] = 4; row3[4] = 28; row3[5] = 380; row3[6] = 38; row3[7] = 280; row3[8] = 840; row3[9] = 4230; row3[10] = 100; row3[16] = 7;
        grid[3] = row3;
        
        int[] row4 = new int[17];
        row4[0] = 6; row4[1] = 5; row4[4] = 28; row4[5] = 400; row4[6] = 40; row4[7] = 200; row4[8] = 600; row4[9] = 2500; row4[10] = 100; row4[16] = 7;
        grid[4] = row4;
        
        int[] row5 = new int[17];
        // Column 4 never decreases from one row to the next. It steps from 28 to 29 here and
        // climbs to 39 by row 40, with column 16 moving in step from 7 to 8 and on to 18.
        row5[0] = 10; row5[1] = 4; row5[4] = 29; row5[5] = 420; row5[6] = 42; row5[7] = 210; row5[8] = 630; row5[9] = 2800; row5[10] = 100; row5[16] = 8;
        grid[5] = row5;
        
        int[] row6 = new int[17];
        row6[0] = 10; row6[1] = 3; row6[4] = 29; row6[5] = 450; row6[6] = 45; row6[7] = 225; row6[8] = 700; row6[9] = 2150; row6[10] = 100; row6[16] = 8;
        grid[6] = row6;
        
        int[] row7 = new int[17];
        row7[0] = 12; row7[1] = 1; row7[4] = 29; row7[5] = 800; row7[6] = 80; row7[7] = 350; row7[8] = 1050; row7[9] = 5200; row7[10] = 100; row7[16] = 8;
        grid[7] = row7;
        
        int[] row8 = new int[17];
        row8[0] = 13; row8[1] = 1; row8[4] = 29; row8[5] = 500; row8[6] = 50; row8[7] = 250; row8[8] = 750; row8[9] = 2250; row8[10] = 100; row8[16] = 8;
        grid[8] = row8;
        
        int[] row9 = new int[17];
        row9[0] = 15; row9[1] = 1; row9[4] = 29; row9[5] = 520; row9[6] = 52; row9[7] = 260; row9[8] = 1300; row9[9] = 3900; row9[10] = 100; row9[16] = 8;
        grid[9] = row9;
        
        int[] row10 = new int[17];
        // Column 0 is not ordered across rows. It drops from 15 in row 9 to 1 here, so nothing may
        // rely on rows being sorted by that column.
        row10[0] = 1; row10[1] = 4; row10[4] = 30; row10[5] = 550; row10[6] = 55; row10[7] = 275; row10[8] = 1375; row10[9] = 4125; row10[10] = 100; row10[16] = 9;
        grid[10] = row10;
        
        int[] row11 = new int[17];
        row11[0] = 1; row11[1] = 5; row11[4] = 30; row11[5] = 400; row11[6] = 40; row11[7] = 200; row11[8] = 600; row11[9] = 1800; row11[10] = 100; row11[16] = 9;
        grid[11] = row11;
        
        int[] row12 = new int[17];
        row12[0] = 1; row12[1] = 7; row12[4] = 30; row12[5] = 420; row12[6] = 42; row12[7] = 210; row12[8] = 630; row12[9] = 1890; row12[10] = 100; row12[16] = 9;
        grid[12] = row12;
        
        int[] row13 = new int[17];
        row13[0] = 18; row13[1] = 3; row13[4] = 31; row13[5] = 450; row13[6] = 45; row13[7] = 225; row13[8] = 675; row13[9] = 2025; row13[10] = 100; row13[16] = 10;
        grid[13] = row13;
        
        int[] row14 = new int[17];
        // In rows 14 to 16 column 8 equals column 5 and column 9 is twice column 8 (1300 = 2 ×
        // 650). In many other rows column 9 is three times column 8, as in row 13 (2025 = 3 ×
        // 675).
        row14[0] = 16; row14[1] = 5; row14[4] = 31; row14[5] = 650; row14[6] = 65; row14[7] = 325; row14[8] = 650; row14[9] = 1300; row14[10] = 100; row14[16] = 10;
        grid[14] = row14;
        
        int[] row15 = new int[17];
        row15[0] = 14; row15[1] = 7; row15[4] = 31; row15[5] = 680; row15[6] = 68; row15[7] = 340; row15[8] = 680; row15[9] = 1360; row15[10] = 100; row15[16] = 10;
        grid[15] = row15;
        
        int[] row16 = new int[17];
        row16[0] = 13; row16[1] = 7; row16[4] = 31; row16[5] = 700; row16[6] = 70; row16[7] = 350; row16[8] = 700; row16[9] = 1400; row16[10] = 100; row16[16] = 10;
        grid[16] = row16;
        
        int[] row17 = new int[17];
        row17[0] = 8; row17[1] = 7; row17[4] = 32; row17[5] = 700; row17[6] = 70; row17[7] = 350; row17[8] = 1050; row17[9] = 3150; row17[10] = 100; row17[16] = 11;
        grid[17] = row17;
        
        int[] row18 = new int[17];
        // Columns 8 and 9 follow no fixed ratio either. This row has 390 in column 8 but 7700 in
        // column 9, far above the column 9 values of rows 17 and 19.
        row18[0] = 9; row18[1] = 7; row18[4] = 32; row18[5] = 600; row18[6] = 60; row18[7] = 130; row18[8] = 390; row18[9] = 7700; row18[10] = 100; row18[16] = 11;
        grid[18] = row18;
        
        int[] row19 = new int[17];
        row19[0] = 10; row19[1] = 7; row19[4] = 32; row19[5] = 720; row19[6] = 72; row19[7] = 360; row19[8] = 1080; row19[9] = 3240; row19[10] = 100; row19[16] = 11;
        grid[19] = row19;
        
        int[] row20 = new int[17];
        row20[0] = 13; row20[1] = 8; row20[4] = 33; row20[5] = 750; row20[6] = 75; row20[7] = 375; row20[8] = 1125; row20[9] = 3375; row20[10] = 100; row20[16] = 12;
        grid[20] = row20;
        
        int[] row21 = new int[17];
        row21[0] = 15; row21[1] = 8; row21[4] = 33; row21[5] = 730; row21[6] = 73; row21[7] = 365; row21[8] = 1095; row21[9] = 3285; row21[10] = 100; row21[16] = 12;
        grid[21] = row21;
        
        int[] row22 = new int[17];
        row22[0] = 16; row22[1] = 8; row22[4] = 33; row22[5] = 780; row22[6] = 78; row22[7] = 390; row22[8] = 1170; row22[9] = 3510; row22[10] = 100; row22[16] = 12;
        grid[22] = row22;
        
        int[] row23 = new int[17];
        row23[0] = 12; row23[1] = 12; row23[4] = 34; row23[5] = 500; row23[6] = 50; row23[7] = 250; row23[8] = 750; row23[9] = 2250; row23[10] = 100; row23[16] = 13;
        grid[23] = row23;
        
        int[] row24 = new int[17];
        row24[0] = 12; row24[1] = 13; row24[4] = 34; row24[5] = 520; row24[6] = 52; row24[7] = 260; row24[8] = 780; row24[9] = 2340; row24[10] = 100; row24[16] = 13;
        grid[24] = row24;
        
        int[] row25 = new int[17];
        row25[0] = 12; row25[1] = 14; row25[4] = 34; row25[5] = 550; row25[6] = 55; row25[7] = 275; row25[8] = 825; row25[9] = 2475; row25[10] = 100; row25[16] = 13;
        grid[25] = row25;
        
        int[] row26 = new int[17];
        row26[0] = 14; row26[1] = 18; row26[4] = 34; row26[5] = 900; row26[6] = 90; row26[7] = 200; row26[8] = 600; row26[9] = 13000; row26[10] = 100; row26[16] = 13;
        grid[26] = row26;
        
        int[] row27 = new int[17];
        row27[0] = 3; row27[1] = 16; row27[4] = 35; row27[5] = 550; row27[6] = 55; row27[7] = 275; row27[8] = 825; row27[9] = 2475; row27[10] = 100; row27[16] = 14;
        grid[27] = row27;
        
        int[] row28 = new int[17];
        row28[0] = 4; row28[1] = 16; row28[4] = 35; row28[5] = 580; row28[6] = 58; row28[7] = 290; row28[8] = 870; row28[9] = 2610; row28[10] = 100; row28[16] = 14;
        grid[28] = row28;
        
        int[] row29 = new int[17];
        row29[0] = 5; row29[1] = 16; row29[4] = 35; row29[5] = 650; row29[6] = 65; row29[7] = 325; row29[8] = 975; row29[9] = 2925; row29[10] = 100; row29[16] = 14;
        grid[29] = row29;
        
        int[] row30 = new int[17];
        row30[0] = 7; row30[1] = 16; row30[4] = 35; row30[5] = 680; row30[6] = 68; row30[7] = 340; row30[8] = 1020; row30[9] = 3060; row30[10] = 100; row30[16] = 14;
        grid[30] = row30;
        
        int[] row31 = new int[17];
        row31[0] = 8; row31[1] = 16; row31[4] = 35; row31[5] = 750; row31[6] = 75; row31[7] = 375; row31[8] = 1125; row31[9] = 5600; row31[10] = 100; row31[16] = 14;
        grid[31] = row31;
        
        int[] row32 = new int[17];
        row32[0] = 5; row32[1] = 12; row32[4] = 36; row32[5] = 800; row32[6] = 80; row32[7] = 400; row32[8] = 1200; row32[9] = 3600; row32[10] = 100; row32[16] = 15;
        grid[32] = row32;
        
        int[] row33 = new int[17];
        row33[0] = 6; row33[1] = 14; row33[4] = 36; row33[5] = 820; row33[6] = 82; row33[7] = 410; row33[8] = 1600; row33[9] = 7300; row33[10] = 100; row33[16] = 15;
        grid[33] = row33;
        
        int[] row34 = new int[17];
        row34[0] = 8; row34[1] = 10; row34[4] = 37; row34[5] = 830; row34[6] = 83; row34[7] = 415; row34[8] = 1245; row34[9] = 3735; row34[10] = 100; row34[16] = 16;
        grid[34] = row34;
        
        int[] row35 = new int[17];
        row35[0] = 9; row35[1] = 10; row35[4] = 37; row35[5] = 850; row35[6] = 85; row35[7] = 425; row35[8] = 1275; row35[9] = 3825; row35[10] = 100; row35[16] = 16;
        grid[35] = row35;
        
        int[] row36 = new int[17];
        row36[0] = 10; row36[1] = 10; row36[4] = 37; row36[5] = 880; row36[6] = 88; row36[7] = 440; row36[8] = 1320; row36[9] = 3960; row36[10] = 100; row36[16] = 16;
        grid[36] = row36;
        
        int[] row37 = new int[17];
        row37[0] = 4; row37[1] = 8; row37[4] = 38; row37[5] = 900; row37[6] = 90; row37[7] = 450; row37[8] = 1350; row37[9] = 4050; row37[10] = 100; row37[16] = 17;
        grid[37] = row37;
        
        int[] row38 = new int[17];
        row38[0] = 5; row38[1] = 8; row38[4] = 38; row38[5] = 1000; row38[6] = 100; row38[7] = 500; row38[8] = 2500; row38[9] = 12500; row38[10] = 100; row38[16] = 17;
        grid[38] = row38;
        
        int[] row39 = new int[17];
        row39[0] = 6; row39[1] = 8; row39[4] = 38; row39[5] = 1100; row39[6] = 110; row39[7] = 550; row39[8] = 2200; row39[9] = 8800; row39[10] = 100; row39[16] = 17;
        grid[39] = row39;
        
        int[] row40 = new int[17];
        // Row 40 holds the largest values of the whole table in columns 5 to 9 (1250, 125, 625,
        // 3125 and 15625). Row 42 comes close with 15000 in column 9.
        row40[0] = 16; row40[1] = 11; row40[4] = 39; row40[5] = 1250; row40[6] = 125; row40[7] = 625; row40[8] = 3125; row40[9] = 15625; row40[10] = 100; row40[16] = 18;
        grid[40] = row40;
        
        int[] row41 = new int[17];
        row41[0] = 16; row41[1] = 12; row41[4] = 39; row41[5] = 1150; row41[6] = 115; row41[7] = 575; row41[8] = 2300; row41[9] = 9200; row41[10] = 100; row41[16] = 18;
        grid[41] = row41;
        
        int[] row42 = new int[17];
        row42[0] = 16; row42[1] = 13; row42[4] = 39; row42[5] = 1200; row42[6] = 120; row42[7] = 600; row42[8] = 3000; row42[9] = 15000; row42[10] = 100; row42[16] = 18;
        grid[42] = row42;
        
        // The field is set only here, and no other code in the class writes it, so getGrid always
        // returns the array built above.
        this.table = grid;
    }
    
    /**
     * Returns the same array on each call, not a copy, in row-major form. getGrid()[r][c] reads
     * column c of row r, with r from 0 to 42 and c from 0 to 16; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int[][] getGrid()
    {
        return this.table;
    }
}
