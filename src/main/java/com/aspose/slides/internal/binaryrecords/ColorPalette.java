/*
 * Holds a palette record of eight 32-bit colour values. The constructor seeds a default list and
 * header, readData replaces the list with eight unsigned values from the stream, and writeData
 * emits the first eight entries as 32-bit integers. Writing needs at least eight entries, which
 * matches the fixed 32-byte data size.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.Collections.Generic.List;

public class ColorPalette extends RecordBase {
    private List<Long> colors = new List<Long>();

    public ColorPalette() {
        // Eight default entries are added, so writeData has an item for each of its eight indices
        // before anything is read.
        colors.addItem(Long.valueOf(16777215));
        colors.addItem(Long.valueOf(0));
        colors.addItem(Long.valueOf(8421504));
        colors.addItem(Long.valueOf(0));
        colors.addItem(Long.valueOf(14934203));
        colors.addItem(Long.valueOf(10040115));
        colors.addItem(Long.valueOf(10066176));
        colors.addItem(Long.valueOf(52377));
        getRecordHeader().setInstance((short) 1);
        getRecordHeader().setRecordType(2032);
    }

    @Override
    public int getDataSize() {
        // Eight colours of four bytes each: 8 × 4 = 32.
        return 32;
    }

    @Override
    protected void readData(com.aspose.slides.internal.io.BinaryReader reader) {
        // The list is cleared first, so it ends with exactly the eight values just read rather
        // than the defaults plus them.
        colors.clear();
        for (int i = 0; i < 8; i++) {
            colors.addItem(reader.readUInt32());
        }
    }

    @Override
    public void writeData(com.aspose.slides.internal.io.WriteStream writer) {
        for (int i = 0; i < 8; i++) {
            // The cast keeps the low 32 bits, so a stored 4294967295 is written as -1, which has
            // the same bit pattern.
            writer.writeInt32((int) colors.get_Item(i).longValue());
        }
    }

    public final void copyFrom(ColorPalette palette) {
        if (palette == null) {
            return;
        }
        // Entries are replaced, not merged, and the list takes whatever count the source has.
        colors.clear();
        colors.addRange(palette.getColors());
    }

    public final List<Long> getColors() {
        // Returns the live list, so changes a caller makes alter what writeData emits.
        return colors;
    }

}
