/*
 * Builds chains of geometry formulas in a shared list. Each
 * Geometry2DPPTXUnsupportedProps.addFormula call returns a reference that later calls use as an
 * operand. The low-side methods combine a reference with offsetA and the high-side ones with
 * offsetB. The decode variants first pass the reference through applyByteOps, which may replace it
 * according to a flag byte, while the transform variants use it as given. Every call appends to
 * the caller's list, so the order of calls decides the order of entries.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

public class FormulaOffsetAdjuster {
    /**
     * offsetA feeds the low-side formulas and the chains chosen by flag bits 0-1; offsetB feeds
     * the high-side ones and bits 2-3.
     */
    private long offsetA;
    private long offsetB;

    public FormulaOffsetAdjuster(long offsetA, long offsetB) {
        this.offsetA = 0;
        this.offsetB = 0;
        this.offsetA = offsetA;
        this.offsetB = offsetB;
    }

    // References below -27273042329600 point into the flag bytes; the low two bits of a flag
    // byte are applied with offsetA, the next two bits with offsetB.
    private void applyByteOps(List<GeometryFormula> formulas, long[] ref, byte[] bytes) {
        // References at or above the threshold stay as they are. Below it, the byte index counts
        // down: -27273042329601 gives byte 0 and -27273042329603 gives byte 2. An index past the
        // array end leaves the reference unchanged.
        if (ref[0] < -27273042329600L) {
            int byteIndex = (int) (-27273042329600L - ref[0] - 1L);
            if (byteIndex < bytes.length) {
                // Only the low four bits count; for example, 0x35 leaves 5, which is flag value 1
                // plus mask value 4. Both groups can act, and the second works on the result of
                // the first.
                int byteValue = (byte) (bytes[byteIndex] & 15);
                if (byteValue != 0) {
                    byte flags = (byte) (byteValue & 3);
                    byte mask2 = (byte) (byteValue & 12);
                    if (flags != 0) {
                        // The divisor formula uses the two constants in this order; the bits 2-3
                        // branch builds the same shape with them swapped.
                        long div = Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 3,
                                Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 1,
                                        -27273042329602L, 0L, -27273042329603L),
                                Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 0,
                                        -27273042329603L, 1L, -27273042329602L),
                                1L);
                        // Value 1 combines ref with the divisor directly. Value 2 wraps that step
                        // between two offsetA formulas. Value 3 builds an offsetA term tmp and
                        // wraps ref between formulas that use it.
                        if (flags == 1) {
                            ref[0] = Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 0, ref[0], div, 1L);
                        } else if (flags == 2) {
                            long tmp = Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 0,
                                    Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 1, this.offsetA, 0L, ref[0]), div, 1L);
                            ref[0] = Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 1, this.offsetA, 0L, tmp);
                        } else {
                            long tmp = Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 0, this.offsetA,
                                    1L, 2L);
                            ref[0] = Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 1,
                                    Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 0,
                                            Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 1,
                                                    ref[0], 0L, tmp), div, 1L),
                                    tmp, 0L);
                        }
                    }
                    if (mask2 != 0) {
                        long div = Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 3,
                                Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 1,
                                        -27273042329603L, 0L, -27273042329602L),
                                Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 0,
                                        -27273042329602L, 1L, -27273042329603L),
                                1L);
                        // The same three cases apply to the values 4, 8 and 12, with offsetB in
                        // place of offsetA.
                        if (mask2 == 4) {
                            ref[0] = Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 0, ref[0], div, 1L);
                        } else if (mask2 == 8) {
                            long tmp = Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 0,
                                    Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 1, this.offsetB, 0L, ref[0]), div, 1L);
                            ref[0] = Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 1, this.offsetB, 0L, tmp);
                        } else {
                            long tmp = Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 0, this.offsetB,
                                    1L, 2L);
                            ref[0] = Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 1,
                                    Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 0,
                                            Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 1,
                                                    ref[0], 0L, tmp), div, 1L),
                                    tmp, 0L);
                        }
                    }
                }
            }
        }
    }

    public long decodeLow(List<GeometryFormula> formulas, long ref, byte[] bytes) {
        // A one-element array lets applyByteOps replace the reference.
        long[] holder = new long[]{ref};
        applyByteOps(formulas, holder, bytes);
        // The possibly replaced reference enters the same formula that transformLow builds, and
        // that formula is then wrapped in one more.
        return Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 1,
                -27273042329608L,
                Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 0, holder[0],
                        -27273042329602L, this.offsetA),
                0L);
    }

    /**
     * Builds only the offset formula that decodeLow also builds, from the reference as given.
     */
    public long transformLow(List<GeometryFormula> formulas, long ref, byte[] bytes) {
        return Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 0, ref,
                -27273042329602L, this.offsetA);
    }

    /**
     * High-side counterpart of decodeLow, using the other constants and offsetB.
     */
    public long decodeHigh(List<GeometryFormula> formulas, long ref, byte[] bytes) {
        long[] holder = new long[]{ref};
        applyByteOps(formulas, holder, bytes);
        return Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 1,
                -27273042329609L,
                Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 0, holder[0],
                        -27273042329603L, this.offsetB),
                0L);
    }

    public long transformHigh(List<GeometryFormula> formulas, long ref, byte[] bytes) {
        return Geometry2DPPTXUnsupportedProps.addFormula(formulas, (byte) 0, ref,
                -27273042329603L, this.offsetB);
    }
}
