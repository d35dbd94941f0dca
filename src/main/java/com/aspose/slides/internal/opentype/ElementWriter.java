/*
 * Serializes one TableRecord2 to a ByteSink: the offset and last index, then the shift, scaled
 * values and raw data bytes when there are any.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.runtime.TypeHelper;

public class ElementWriter {
    public ElementWriter(com.aspose.slides.internal.opentype.ByteSink bs) {
        output = bs;
    }

    private com.aspose.slides.internal.opentype.ByteSink output;

    final void writeElement(TableRecord2 nibbles, long baseOffset) {
        output.writeLong(baseOffset);
        output.writeUShort(TypeHelper.truncateToBits(nibbles.getLastIndex(), 9));

        // A last index of 0 or below writes only the offset and index; the shift, values and data
        // bytes are skipped.
        if (nibbles.getLastIndex() > 0) {
            output.writeInt(nibbles.getShift());

            // The bound is inclusive, so lastIndex 3 writes four scaled entries, each paired with
            // the same rounded shift.
            for (int i = 0; i <= nibbles.getLastIndex(); i++) {
                output.writeScaledEntry(TypeHelper.roundScaled(nibbles.getShift(), 6),
                        nibbles.getValues()[i]);
            }

            for (int j = 0; j < nibbles.getData().length; j++) {
                output.writeByte(nibbles.getData()[j]);
            }
        }
    }
}
