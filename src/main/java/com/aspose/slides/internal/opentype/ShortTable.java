/*
 * Keeps a binary font table both as its raw bytes and as an array of 16-bit values read from them.
 * loadData fills both. getValue and setValue go through getValues, which calls ensureLoaded first.
 * When the table is marked modified, fillRecordData writes the raw bytes followed by the writeData
 * output; otherwise it defers to the base class.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.internal.io.MemoryStream;

public class ShortTable extends BinaryTable2 {
    private short[] values;
    public byte[] data;

    public ShortTable(FontContext2 font, long offset, long length, long padding) {
        super(font, offset, length, padding);
    }

    public ShortTable(FontFile2 ff2, CffFont cffFont) {
        super(ff2, cffFont);
    }

    private short[] getValues() {
        ensureLoaded();
        return values;
    }

    public final short getValue(int i) {
        // An index past the end returns 0 rather than throwing, and setValue likewise ignores such
        // writes.
        if (i < getValues().length) {
            return getValues()[i];
        }

        return 0;
    }

    public final void setValue(int i, short value) {
        if (i < getValues().length) {
            getValues()[i] = value;
        }
    }

    @Override
    public void read(FontDataReader reader) {
        super.read(reader);
    }

    @Override
    public void fillRecordData(byte[][] blocks, long[] cumulativeOffsets, long[] blockSizes) {
        if (this.isModified()) {
            MemoryStream ms = new MemoryStream();
            try {
                BinaryWriter writer = new BinaryWriter(ms, true);
                try {
                    if (this.data != null) {
                        writer.writeBytes(this.data);
                    }

                    this.writeData(writer, ms, blocks,
                            cumulativeOffsets, blockSizes);
                } finally {
                    writer.dispose();
                }
            } finally {
                ms.dispose();
            }
        } else {
            super.fillRecordData(blocks, cumulativeOffsets, blockSizes);
        }
    }

    @Override
    public void loadData(FontDataReader reader) {
        super.loadData(reader);
        reader.seek(this.getOffset() & 4294967295L);
        // The whole table is copied out at its offset, then parsed from this copy with a separate
        // reader.
        this.data = reader.readBytes((int) this.getLength());
        FontDataReader tableReader = new FontDataReader(new ByteArrayStream(this.data));

        try {
            this.values = new short[this.data.length / 2];
            int index;
            // Reads one value per two bytes and stops when fewer than two remain, so a 7-byte
            // table yields 3 values and its last byte exists only in data.
            for (index = 0; tableReader.getPosition() <= this.data.length - 2; ++index) {
                this.values[index] = tableReader.readShort();
            }
        } finally {
            tableReader.dispose();
        }

    }
}
