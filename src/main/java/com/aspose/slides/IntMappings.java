/*
 * Integer-to-integer mappings: most methods return their argument unchanged, while zeroToFour,
 * fourToZero and zeroToOne each replace one specific input and pass every other value through.
 */
package com.aspose.slides;

public class IntMappings {
    public static int asByte(int i) {
        return i;
    }

    public static int asCase(int i) {
        return i;
    }

    public static int asChar(int i) {
        return i;
    }

    public static int asDo(int i) {
        return i;
    }

    public static int asElse(int i) {
        return i;
    }

    /**
     * zeroToFour(0) is 4 and zeroToFour(4) stays 4, so fourToZero(zeroToFour(4)) gives 0 rather
     * than 4.
     */
    public static int zeroToFour(int i) {
        return i == 0 ? 4 : i;
    }

    public static int asGoto(int i) {
        return i;
    }

    public static int asIf(int i) {
        return i;
    }

    public static int fourToZero(int i) {
        return i == 4 ? 0 : i;
    }

    public static int asLong(int i) {
        return i;
    }

    /**
     * Only 0 changes: zeroToOne(0) is 1, and zeroToOne(-1) stays -1.
     */
    public static int zeroToOne(int i) {
        return i == 0 ? 1 : i;
    }

    public static int asThis(int i) {
        return i;
    }

    public static int asTry(int i) {
        return i;
    }

    public static int asVoid(int i) {
        return i;
    }
}
