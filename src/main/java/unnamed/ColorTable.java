/*
 * Maps levels 1 to 7 onto display colors, with levels 3 and 4 yellow and levels 5 to 7 green.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;

/**
 * 等级颜色表
 */
public final class ColorTable {

    /**
     * Keys are appended in ascending order; levels outside 1 to 7 have no entry.
     */
    public static final SparseIntArray colorByLevel = new SparseIntArray(7);

    static {
        colorByLevel.append(1, Color.GRAY);
        colorByLevel.append(2, Color.RED);
        colorByLevel.append(3, Color.YELLOW);
        colorByLevel.append(4, Color.YELLOW);
        colorByLevel.append(5, Color.GREEN);
        colorByLevel.append(6, Color.GREEN);
        colorByLevel.append(7, Color.GREEN);
    }

}
