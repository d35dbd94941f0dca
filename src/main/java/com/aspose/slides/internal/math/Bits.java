/*
 * Finds the position of an int's highest set bit.
 */
package com.aspose.slides.internal.math;

public class Bits {

    public static int floorLog2(int x) {
        int count = 0;
        // Counts shifts until zero: 8 takes 4 shifts and gives 3, while 0 gives -1.
        while (x != 0) {
            x = (x >> 1);  // arithmetic shift right one bit
            count++;
        }
        return count - 1;
    }
}
