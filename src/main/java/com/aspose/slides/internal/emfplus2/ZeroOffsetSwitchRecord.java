/*
 * Flags record built only from a RecordInput; its flags setter rejects every nonzero value with
 * ArgumentOutOfRangeException.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public class ZeroOffsetSwitchRecord extends FlagsRecord {
    /**
     * No record type is set here; it comes with the input.
     */
    public ZeroOffsetSwitchRecord(RecordInput recordInput){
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
        // Rejects the value before the base setter runs, leaving the stored flags unchanged.
        if (value != 0) {
            throw new ArgumentOutOfRangeException("value");
        }
        super.setFlags(value);
    }
}
