/*
 * Gives named access to single bits of a flags value kept by FlagsBase, and holds no state of its
 * own. Each setBitN reads getValue, sets or clears the mask 2^N and stores the result with
 * setValue. Each isBitN reports whether that mask is set. A setter and a getter with the same N
 * share one mask, so a value written through setBitN reads back through isBitN. Bits 16, 30 and 0
 * have setters only. Every operand and result passes through TypeHelper.convert with code 10.
 */
package com.aspose.slides.internal.binaryrecords;

public class ShapeOptionFlags extends FlagsBase {
    public ShapeOptionFlags() {
        // Starts with no bits set.
        super(255, false, 0L);
    }

    public ShapeOptionFlags(long flags) {
        // Starts from the given value, e.g. new ShapeOptionFlags(1040) reports isBit4 and isBit10
        // true, since 1040 = 1024 + 16.
        super(255, false, flags);
    }

    public void setBit16(boolean value) {
        // 65536 is 2^16. Setting ORs it in and clearing ANDs with its complement, so other bits
        // are untouched: clearing from 65537 leaves 1, and setting on 1 gives 65537.
        long bitValue = 65536;
        long val = getValue();
        setValue(com.aspose.slides.internal.runtime.TypeHelper.convert(value ? (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) | com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)) : (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) & com.aspose.slides.internal.runtime.TypeHelper
                .convert(~com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10), 10)), 10));
    }

    public boolean isBit14() {
        // Masks the whole value with 16384 (2^14) and reports true only when the result equals the
        // mask, e.g. 16400 & 16384 = 16384 gives true and 16 gives false.
        long ulong = com.aspose.slides.internal.runtime.TypeHelper.convert(getValue(), 10);
        long bitValue = 16384;
        return com.aspose.slides.internal.runtime.TypeHelper.convert((ulong & com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)), 10) == com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10);
    }

    public void setBit14(boolean value) {
        // Same set-or-clear pattern with mask 16384, e.g. clearing from 16400 leaves 16 and
        // setting on 16 gives 16400.
        long bitValue = 16384;
        long val = getValue();
        setValue(com.aspose.slides.internal.runtime.TypeHelper.convert(value ? (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) | com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)) : (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) & com.aspose.slides.internal.runtime.TypeHelper
                .convert(~com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10), 10)), 10));
    }

    public boolean isBit12() {
        long ulong = com.aspose.slides.internal.runtime.TypeHelper.convert(getValue(), 10);
        // Mask 4096 (2^12): 4096 & 4096 = 4096 gives true, and 4095 & 4096 = 0 gives false.
        long bitValue = 4096;
        return com.aspose.slides.internal.runtime.TypeHelper.convert((ulong & com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)), 10) == com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10);
    }

    public void setBit12(boolean value) {
        // Setting an already set bit leaves the value unchanged because OR is idempotent, and
        // clearing an unset bit likewise changes nothing.
        long bitValue = 4096;
        long val = getValue();
        setValue(com.aspose.slides.internal.runtime.TypeHelper.convert(value ? (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) | com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)) : (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) & com.aspose.slides.internal.runtime.TypeHelper
                .convert(~com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10), 10)), 10));
    }

    public boolean isBit10() {
        long ulong = com.aspose.slides.internal.runtime.TypeHelper.convert(getValue(), 10);
        // Mask 1024 (2^10), the same bit that setBit10 writes.
        long bitValue = 1024;
        return com.aspose.slides.internal.runtime.TypeHelper.convert((ulong & com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)), 10) == com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10);
    }

    public void setBit30(boolean value) {
        // Mask 1073741824 (2^30), the highest bit handled here: setting it on 0 gives 1073741824,
        // and clearing it from 1073741825 gives 1.
        long bitValue = 1073741824;
        long val = getValue();
        setValue(com.aspose.slides.internal.runtime.TypeHelper.convert(value ? (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) | com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)) : (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) & com.aspose.slides.internal.runtime.TypeHelper
                .convert(~com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10), 10)), 10));
    }

    public void setBit10(boolean value) {
        // Mask 1024: after setBit10(true), isBit10 returns true whatever the other bits hold.
        long bitValue = 1024;
        long val = getValue();
        setValue(com.aspose.slides.internal.runtime.TypeHelper.convert(value ? (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) | com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)) : (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) & com.aspose.slides.internal.runtime.TypeHelper
                .convert(~com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10), 10)), 10));
    }

    public boolean isBit5() {
        long ulong = com.aspose.slides.internal.runtime.TypeHelper.convert(getValue(), 10);
        // Mask 32 (2^5), e.g. value 48 = 32 + 16 reports true here and in isBit4.
        long bitValue = 32;
        return com.aspose.slides.internal.runtime.TypeHelper.convert((ulong & com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)), 10) == com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10);
    }

    public void setBit26(boolean value) {
        // Mask 67108864 (2^26), shared with isBit26.
        long bitValue = 67108864;
        long val = getValue();
        setValue(com.aspose.slides.internal.runtime.TypeHelper.convert(value ? (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) | com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)) : (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) & com.aspose.slides.internal.runtime.TypeHelper
                .convert(~com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10), 10)), 10));
    }

    public boolean isBit26() {
        long ulong = com.aspose.slides.internal.runtime.TypeHelper.convert(getValue(), 10);
        // Reports bit 26 alone, unaffected by bits 28 and 30 above it or by any lower bit.
        long bitValue = 67108864;
        return com.aspose.slides.internal.runtime.TypeHelper.convert((ulong & com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)), 10) == com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10);
    }

    public void setBit5(boolean value) {
        // Mask 32: clearing it from 48 leaves 16, so isBit4 stays true.
        long bitValue = 32;
        long val = getValue();
        setValue(com.aspose.slides.internal.runtime.TypeHelper.convert(value ? (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) | com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)) : (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) & com.aspose.slides.internal.runtime.TypeHelper
                .convert(~com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10), 10)), 10));
    }

    public boolean isBit4() {
        long ulong = com.aspose.slides.internal.runtime.TypeHelper.convert(getValue(), 10);
        // Mask 16 (2^4), e.g. 16 gives true and 15 gives false.
        long bitValue = 16;
        return com.aspose.slides.internal.runtime.TypeHelper.convert((ulong & com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)), 10) == com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10);
    }

    public void setBit28(boolean value) {
        // Mask 268435456 (2^28): setting it on 67108864 gives 335544320, which keeps bit 26.
        long bitValue = 268435456;
        long val = getValue();
        setValue(com.aspose.slides.internal.runtime.TypeHelper.convert(value ? (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) | com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)) : (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) & com.aspose.slides.internal.runtime.TypeHelper
                .convert(~com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10), 10)), 10));
    }

    public boolean isBit28() {
        // For a single-bit mask like this one, comparing with the mask gives the same answer as
        // testing the AND for non-zero.
        long ulong = com.aspose.slides.internal.runtime.TypeHelper.convert(getValue(), 10);
        long bitValue = 268435456;
        return com.aspose.slides.internal.runtime.TypeHelper.convert((ulong & com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)), 10) == com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10);
    }

    public void setBit21(boolean value) {
        // Mask 2097152 (2^21).
        long bitValue = 2097152;
        long val = getValue();
        setValue(com.aspose.slides.internal.runtime.TypeHelper.convert(value ? (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) | com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)) : (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) & com.aspose.slides.internal.runtime.TypeHelper
                .convert(~com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10), 10)), 10));
    }

    public boolean isBit21() {
        long ulong = com.aspose.slides.internal.runtime.TypeHelper.convert(getValue(), 10);
        // Mask 2097152, e.g. 3145728 = 2097152 + 1048576 reports true here and in isBit20.
        long bitValue = 2097152;
        return com.aspose.slides.internal.runtime.TypeHelper.convert((ulong & com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)), 10) == com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10);
    }

    public void setBit4(boolean value) {
        // Mask 16: setting it on 32 gives 48.
        long bitValue = 16;
        long val = getValue();
        setValue(com.aspose.slides.internal.runtime.TypeHelper.convert(value ? (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) | com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)) : (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) & com.aspose.slides.internal.runtime.TypeHelper
                .convert(~com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10), 10)), 10));
    }

    public boolean isBit3() {
        long ulong = com.aspose.slides.internal.runtime.TypeHelper.convert(getValue(), 10);
        // Mask 8 (2^3): value 24 gives true and value 16 gives false.
        long bitValue = 8;
        return com.aspose.slides.internal.runtime.TypeHelper.convert((ulong & com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)), 10) == com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10);
    }

    public void setBit20(boolean value) {
        // Mask 1048576 (2^20), shared with isBit20.
        long bitValue = 1048576;
        long val = getValue();
        setValue(com.aspose.slides.internal.runtime.TypeHelper.convert(value ? (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) | com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)) : (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) & com.aspose.slides.internal.runtime.TypeHelper
                .convert(~com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10), 10)), 10));
    }

    public boolean isBit20() {
        // Mask 1048576: 1048576 gives true and 524288 gives false.
        long ulong = com.aspose.slides.internal.runtime.TypeHelper.convert(getValue(), 10);
        long bitValue = 1048576;
        return com.aspose.slides.internal.runtime.TypeHelper.convert((ulong & com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)), 10) == com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10);
    }

    public void setBit3(boolean value) {
        // Mask 8: clearing it from 24 leaves 16.
        long bitValue = 8;
        long val = getValue();
        setValue(com.aspose.slides.internal.runtime.TypeHelper.convert(value ? (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) | com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)) : (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) & com.aspose.slides.internal.runtime.TypeHelper
                .convert(~com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10), 10)), 10));
    }

    public void setBit19(boolean value) {
        // Mask 524288 (2^19): clearing it from 1572864 (bits 19 and 20) leaves 1048576.
        long bitValue = 524288;
        long val = getValue();
        setValue(com.aspose.slides.internal.runtime.TypeHelper.convert(value ? (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) | com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)) : (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) & com.aspose.slides.internal.runtime.TypeHelper
                .convert(~com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10), 10)), 10));
    }

    public boolean isBit19() {
        // Mask 524288: the test is true for 524288 and false for 1048576.
        long ulong = com.aspose.slides.internal.runtime.TypeHelper.convert(getValue(), 10);
        long bitValue = 524288;
        return com.aspose.slides.internal.runtime.TypeHelper.convert((ulong & com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)), 10) == com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10);
    }

    public void setBit0(boolean value) {
        // Mask 1, the lowest bit: setting it on 1024 gives 1025.
        long bitValue = 1;
        long val = getValue();
        setValue(com.aspose.slides.internal.runtime.TypeHelper.convert(value ? (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) | com.aspose.slides.internal.runtime.TypeHelper
                .convert(bitValue, 10)) : (com.aspose.slides.internal.runtime.TypeHelper
                .convert(val, 10) & com.aspose.slides.internal.runtime.TypeHelper
                .convert(~com.aspose.slides.internal.runtime.TypeHelper.convert(bitValue, 10), 10)), 10));
    }
}
