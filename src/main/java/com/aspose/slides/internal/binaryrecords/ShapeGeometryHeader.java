/*
 * Decodes an eight-byte structure into an operation number, three flags and three 16-bit values.
 * The constructor passes one-element arrays to readHeader as out parameters and copies their
 * contents into fields, which the getters then expose unchanged. Input of the wrong length throws
 * ArgumentException, and an operation number that FormulaOperation does not define throws
 * PptReadException, in both cases before the fields are set.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.PptReadException;
import com.aspose.slides.exceptions.ArgumentException;

public class ShapeGeometryHeader {
    public ShapeGeometryHeader(byte[] data) {
        // One-element arrays act as out parameters, so readHeader can return seven results.
        int[] sgfValueOutParam = new int[1];
        boolean[] isFlag13OutParam = new boolean[1];
        boolean[] isFlag14OutParam = new boolean[1];
        boolean[] isFlag15OutParam = new boolean[1];
        int[] value2OutParam = new int[1];
        int[] value4OutParam = new int[1];
        int[] value6OutParam = new int[1];

        readHeader(data, sgfValueOutParam, isFlag13OutParam, isFlag14OutParam, isFlag15OutParam, value2OutParam, value4OutParam, value6OutParam);

        sgfValue = sgfValueOutParam[0];
        isFlag13 = isFlag13OutParam[0];
        isFlag14 = isFlag14OutParam[0];
        isFlag15 = isFlag15OutParam[0];
        value2 = value2OutParam[0];
        value4 = value4OutParam[0];
        value6 = value6OutParam[0];
    }

    private int sgfValue;

    public int getValue6() {
        return value6;
    }

    private int value6;

    public int getSgfValue() {
        return sgfValue;
    }

    public boolean isFlag14() {
        return isFlag14;
    }

    private boolean isFlag14;

    public boolean isFlag13() {
        return isFlag13;
    }

    private boolean isFlag13;

    public boolean isFlag15() {
        return isFlag15;
    }

    private boolean isFlag15;

    public int getValue2() {
        return value2;
    }

    private int value2;

    public int getValue4() {
        return value4;
    }

    private int value4;

    private void readHeader(byte[] data, int[] sgfValue, boolean[] isFlag13, boolean[] isFlag14, boolean[] isFlag15, int[] value2, int[] value4, int[] value6) {
        // Null, or any length other than exactly 8, is rejected before any byte is read.
        if (data == null || data.length != 8) {
            throw new ArgumentException("The 'data' parameter should be byte[8] array.", "data");
        }

        // the low byte holds the operation, the top three bits are flags
        int bits = com.aspose.slides.internal.markup.BinaryUtil.readUShort(data, 0) & 65535;
        // Example: bits 40965 (0xA005) give flag13 true (8192 set), flag14 false, flag15 true and
        // operation 5.
        isFlag13[0] = (bits & 8192) != 0;
        isFlag14[0] = (bits & 16384) != 0;
        isFlag15[0] = (bits & 32768) != 0;

        // Bits 8 to 12 are ignored, and only the low byte is checked, so a low byte of 17 or more
        // throws.
        int sgfValueTmp = bits & 255;
        if (!com.aspose.slides.ms.System.EnumBase.isDefined(com.aspose.slides.internal.runtime.TypeHelper.typeOf(FormulaOperation.class), sgfValueTmp)) {
            throw new PptReadException("Wrong sgf value in [ms-odraw] 2.2.58 SG structure.");
        }

        sgfValue[0] = sgfValueTmp;
        // The remaining values are 16-bit reads at offsets 2, 4 and 6, which fill the rest of the
        // eight bytes.
        value2[0] = com.aspose.slides.internal.markup.BinaryUtil.readUShort(data, 2);
        value4[0] = com.aspose.slides.internal.markup.BinaryUtil.readUShort(data, 4);
        value6[0] = com.aspose.slides.internal.markup.BinaryUtil.readUShort(data, 6);
    }
}
