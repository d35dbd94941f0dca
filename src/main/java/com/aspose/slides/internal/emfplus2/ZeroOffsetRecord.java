/*
 * Flags record of a fixed type whose flags setter accepts only zero and throws
 * ArgumentOutOfRangeException for anything else.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public class ZeroOffsetRecord extends FlagsRecord {
    public ZeroOffsetRecord() {
        setType((short)16386);
    }

    public ZeroOffsetRecord(RecordInput recordInput){
        super(recordInput);
    }

    @Override
    public short getFlags() {
        return super.getFlags();
    }

    /**
     Only zero is accepted.
     @param value Flags
    */
    @Override
    public void setFlags(short value) {
        // The check comes before the base setter, so a rejected value leaves the stored flags
        // unchanged.
        if (value != 0) {
            throw new ArgumentOutOfRangeException("value");
        }
        super.setFlags(value);
    }
}
