/*
 * Integer trigonometry that works in whole degrees. angleBetween places a coordinate difference in
 * one of four ranges. Inside a range, ratioIndex scales the smaller offset over the larger one by
 * 1024 and finds its index in slopeTable. scaledSin and scaledCos multiply a radius by a SIN_TABLE
 * value and shift right by 10. lookupSin folds any angle into 0 to 90 using the sine's symmetry,
 * and cosine is read as the sine of angle+90.
 */
package unnamed;

/**
 * 整数三角函数表。角度为整数度，使用查表代替浮点运算。
 */
public final class TrigTable {
    /**
     * 91 entries, one for each degree from 0 to 90, which is the only range lookupSin ever
     * indexes.
     */
    private static final short[] SIN_TABLE;
    /**
     * 45 ascending thresholds. The last one is 1024, so a ratio of exactly 1 still finds an index,
     * 44.
     */
    private static final short[] slopeTable;



    /** 返回从 (x1, y1) 指向 (x2, y2) 的近似角度（度）。*/
    public static final int angleBetween(final int x1, final int y1, final int x2, final int y2) {
        final int dx = x2 - x1;
        final int dy = y2 - y1;
        // dx >= 0 with dy > 0 gives 0 to 90 degrees. From (0,0) to (0,10) the result is 90 -
        // ratioIndex(0,10) = 90 - 0 = 90, and to (5,5) it is 45.
        if (dx >= 0 && dy > 0) {
            if (dx < dy) {
                return 90 - ratioIndex(dx, dy);
            }
            if (dx > dy) {
                return ratioIndex(dy, dx);
            }
            if (dx == dy) {
                return 45;
            }
            return 90;
        }
        // This range gives 90 to 180 degrees. From (0,0) to (-10,0) the result is 180 -
        // ratioIndex(0,-10) = 180 - 0 = 180.
        if (dx < 0 && dy >= 0) {
            if (Math.abs(dx) < dy) {
                return 90 + ratioIndex(dx, dy);
            }
            if (Math.abs(dx) > dy) {
                return 180 - ratioIndex(dy, dx);
            }
            if (Math.abs(dx) == dy) {
                return 135;
            }
            return 180;
        }
        // This range gives 180 to 270 degrees. Straight along -y, for example to (0,-10), the
        // result is 270.
        if (dx <= 0 && dy < 0) {
            if (Math.abs(dx) < Math.abs(dy)) {
                return 270 - ratioIndex(dx, dy);
            }
            if (Math.abs(dx) > Math.abs(dy)) {
                return 180 + ratioIndex(dy, dx);
            }
            if (Math.abs(dx) == Math.abs(dy)) {
                return 225;
            }
            return 270;
        }
        // This range gives 270 to 360 degrees. Equal magnitudes, for example to (5,-5), return
        // 315.
        if (dx > 0 && dy < 0) {
            if (dx < Math.abs(dy)) {
                return 270 + ratioIndex(dx, dy);
            }
            if (dx > Math.abs(dy)) {
                return 360 - ratioIndex(dy, dx);
            }
            return 315;
        }
        // Reached only when dx > 0 and dy == 0, or when both are 0, so a point along +x and the
        // same point both give 0.
        return 0;
    }

    /** 将两个坐标差映射到角度索引 (0-44)，用于 angleBetween。*/
    private static final int ratioIndex(final int dx, final int dy) {
        // 将比值转为0-1024的定点数，以便整数比较
        final int scaled = (Math.abs(dx) << 10) / Math.abs(dy);
        // Every call in angleBetween passes the smaller magnitude first, so scaled stays below
        // 1024 and a matching entry is always found. A zero numerator gives scaled 0 and returns
        // index 0.
        for (int i = 0; i < slopeTable.length; ++i) {
            if (scaled <= slopeTable[i]) {
                return i;
            }
        }
        // Reached only if scaled exceeds 1024, which the calls in angleBetween never produce.
        return 0;
    }

    /**
     * 查表求角度的正弦，返回定点数 [-1024, 1024]，表示 sin(angle) * 1024。
     */
    private static final int lookupSin(int angle) {
        // Java's % keeps the sign of the dividend, so -30 stays -30 here and becomes 330 on the
        // next step.
        angle %= 360;
        if (angle < 0) {
            angle += 360;
        }
        if (angle <= 90) {
            return SIN_TABLE[angle];
        }
        if (angle <= 180) {
            return SIN_TABLE[180 - angle];
        }
        // Example: 200 falls in this range and returns -SIN_TABLE[20].
        if (angle <= 270) {
            return -SIN_TABLE[angle - 180];
        }
        return -SIN_TABLE[360 - angle];
    }

    /**
     * 求 cos(angle) * radius，整数定点实现。
     * @param angle  角度（度）
     * @param radius 半径
     */
    public static final int scaledCos(final int angle, final int radius) {
        // The multiplication happens before the shift, so scaledCos(0,100) = 100*1024 >> 10 = 100.
        return radius * lookupSin(angle + 90) >> 10;
    }

    /**
     * 求 sin(angle) * radius，整数定点实现。
     * @param angle  角度（度）
     * @param radius 半径
     */
    public static final int scaledSin(final int angle, final int radius) {
        // Example: scaledSin(30,100) = 100*512 >> 10 = 50, and scaledSin(210,100) = -51200 >> 10 =
        // -50.
        return radius * lookupSin(angle) >> 10;
    }

    static {
        SIN_TABLE = new short[] { 0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 178, 193, 213, 230, 248, 265, 282, 299, 316, 333, 350, 367, 384, 400, 417, 433, 449, 465, 481, 496, 512, 527, 543, 558, 573, 587, 602, 616, 630, 644, 658, 672, 685, 698, 711, 724, 737, 749, 761, 773, 784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 887, 896, 904, 912, 920, 928, 936, 943, 949, 956, 962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005, 1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 1024 };
        slopeTable = new short[] { 17, 35, 53, 71, 89, 107, 125, 143, 162, 180, 199, 217, 236, 255, 274, 293, 313, 332, 352, 372, 393, 413, 434, 455, 477, 499, 521, 544, 567, 591, 615, 639, 664, 690, 717, 743, 771, 800, 829, 859, 890, 922, 954, 988, 1024 };
    }
}
