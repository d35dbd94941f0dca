/*
 * Keeps one DateTime under the name rectangle and moves it to and from a record body as eight
 * 16-bit values. readRectangle builds the value from seven of the eight fields it reads and falls
 * back to a default DateTime when construction rejects them as out of range. writeRectangle emits
 * eight components of the stored value.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.DateTime;

class ShapeRectangle {
    public final DateTime getRectangle() {
        return rectangle;
    }

    private DateTime rectangle;

    public ShapeRectangle() {
        // Starts with a default value, so getRectangle and writeRectangle work before any read.
        rectangle = new DateTime();
    }

    final void readRectangle(com.aspose.slides.internal.io.BinaryReader reader) {
        // All eight fields are read before construction is attempted, so the reader always
        // advances by 16 bytes even when the values are rejected.
        short l = reader.readInt16();
        short t = reader.readInt16();
        // the third value is not stored
        reader.readInt16();
        short r = reader.readInt16();
        short b = reader.readInt16();
        short year = reader.readInt16();
        short month = reader.readInt16();
        short day = reader.readInt16();
        try {
            rectangle = new DateTime(l, t, r, b, year, month, day);
        } catch (RuntimeException e) {
            // Only ArgumentOutOfRangeException is recovered. Any other runtime exception is passed
            // to ExceptionHandler, written to the console and rethrown.
            if (!com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(e, ArgumentOutOfRangeException.class)) {
                com.aspose.slides.internal.markup.ExceptionHandler.handle(e);
                com.aspose.slides.ms.System.Console.writeObject(e);
                throw e;
            }
            // out-of-range values fall back to the default value
            rectangle = new DateTime();
        }

    }

    final void writeRectangle(com.aspose.slides.internal.io.WriteStream writer) {
        // Eight 16-bit writes make 16 bytes, the same size readRectangle consumes.
        writer.writeInt16((short) rectangle.getYear());
        writer.writeInt16((short) rectangle.getMonth());
        writer.writeInt16((short) rectangle.getDayOfWeek());
        writer.writeInt16((short) rectangle.getDay());
        writer.writeInt16((short) rectangle.getHour());
        writer.writeInt16((short) rectangle.getMinute());
        writer.writeInt16((short) rectangle.getSecond());
        writer.writeInt16((short) rectangle.getMillisecond());
    }

    public final void copyTo(DateTime to) {
        rectangle.copyTo(to);
    }
}
