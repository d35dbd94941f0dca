/*
 * Provides a palette object and two packed-colour arrays that callers can turn into one. The
 * private constructor gives every table an empty entry array and the default flag. `createCustom`
 * returns a table with no entries and the flag cleared. `of` fills a default table by converting
 * each packed int with `Color.fromArgb`.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing.Color;

public final class ColorTable {
    /**
     * Sixteen packed values; neither array is read inside this class, but either can be passed to
     * `of`.
     */
    public static final int[] basicColors = {-16777216, -8388608, -16744448, -8355840, -16777088, -8388480, -16744320, -8355712, -4144960, -65536, -16711936, -256, -16776961, -65281, -16711681, -1};
    /**
     * Begins with the same sixteen values as `basicColors`, then a run of zeros, then further
     * packed entries; `of(extendedColors)` keeps the zeros as entries at their positions.
     */
    public static final int[] extendedColors = {-16777216, -8388608, -16744448, -8355840, -16777088, -8388480, -16744320, -8355712, -4144960, -65536, -16711936, -256, -16776961, -65281, -16711681, -1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -16777216, -16777165, -16777114, -16777063, -16777012, -16776961, -16764160, -16764109, -16764058, -16764007, -16763956, -16763905, -16751104, -16751053, -16751002, -16750951, -16750900, -16750849, -16738048, -16737997, -16737946, -16737895, -16737844, -16737793, -16724992, -16724941, -16724890, -16724839, -16724788, -16724737, -16711936, -16711885, -16711834, -16711783, -16711732, -16711681, -13434880, -13434829, -13434778, -13434727, -13434676, -13434625, -13421824, -13421773, -13421722, -13421671, -13421620, -13421569, -13408768, -13408717, -13408666, -13408615, -13408564, -13408513, -13395712, -13395661, -13395610, -13395559, -13395508, -13395457, -13382656, -13382605, -13382554, -13382503, -13382452, -13382401, -13369600, -13369549, -13369498, -13369447, -13369396, -13369345, -10092544, -10092493, -10092442, -10092391, -10092340, -10092289, -10079488, -10079437, -10079386, -10079335, -10079284, -10079233, -10066432, -10066381, -10066330, -10066279, -10066228, -10066177, -10053376, -10053325, -10053274, -10053223, -10053172, -10053121, -10040320, -10040269, -10040218, -10040167, -10040116, -10040065, -10027264, -10027213, -10027162, -10027111, -10027060, -10027009, -6750208, -6750157, -6750106, -6750055, -6750004, -6749953, -6737152, -6737101, -6737050, -6736999, -6736948, -6736897, -6724096, -6724045, -6723994, -6723943, -6723892, -6723841, -6711040, -6710989, -6710938, -6710887, -6710836, -6710785, -6697984, -6697933, -6697882, -6697831, -6697780, -6697729, -6684928, -6684877, -6684826, -6684775, -6684724, -6684673, -3407872, -3407821, -3407770, -3407719, -3407668, -3407617, -3394816, -3394765, -3394714, -3394663, -3394612, -3394561, -3381760, -3381709, -3381658, -3381607, -3381556, -3381505, -3368704, -3368653, -3368602, -3368551, -3368500, -3368449, -3355648, -3355597, -3355546, -3355495, -3355444, -3355393, -3342592, -3342541, -3342490, -3342439, -3342388, -3342337, -65536, -65485, -65434, -65383, -65332, -65281, -52480, -52429, -52378, -52327, -52276, -52225, -39424, -39373, -39322, -39271, -39220, -39169, -26368, -26317, -26266, -26215, -26164, -26113, -13312, -13261, -13210, -13159, -13108, -13057, -256, -205, -154, -103, -52, -1};
    /**
     * True for every table except one returned by `createCustom`; no accessor for it is shown.
     */
    private boolean isDefault;
    /**
     * Nothing in this class assigns this field, so `getTableId` returns Java's default of 0.
     */
    private int tableId;
    private Color[] entries;

    /**
     * Starting with an empty array rather than null lets `getEntries` return a usable array even
     * for a table nobody has filled.
     */
    private ColorTable() {
        isDefault = true;
        entries = new Color[0];
    }

    /**
     * The resulting table keeps the empty entry array from the constructor.
     */
    public static ColorTable createCustom() {
        ColorTable table = new ColorTable();
        table.isDefault = false;
        return table;
    }

    /** A default table holding the packed colours in order. */
    public static ColorTable of(int[] colors) {
        ColorTable table = new ColorTable();
        // The array is sized to the input, so an empty input gives an empty table and a null input
        // throws `NullPointerException`. For example, `of(basicColors)` yields sixteen `Color`
        // objects in the same order.
        table.entries = new Color[colors.length];
        for (int i = 0; i < colors.length; i++)
            table.entries[i] = Color.fromArgb(colors[i]);
        return table;
    }

    /**
     * Returns the internal array itself, so writing into it changes this table's entries.
     */
    public final Color[] getEntries() {
        return entries;
    }

    public final int getTableId() {
        return tableId;
    }
}
