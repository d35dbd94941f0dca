/*
 * Wraps one binary blob record with a flags byte: reading parses the nested record from the
 * remaining bytes, and writing emits a 16-bit prefix derived from the blob's offset followed by
 * the blob itself.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.runtime.TypeHelper;

public class CharRecord extends RecordBase {
    public CharRecord() {
        getRecordHeader().setRecordType(2041);
    }

    @Override
    public int getDataSize() {
        // Two bytes for the 16-bit prefix written by writeData, plus the content's data size and
        // eight more.
        return (2 + content.getDataSize()) + 8;
    }

    public final void setFlags(int value) {
        flags = (byte) value;
    }

    @Override
    protected void readData(BinaryReader reader) {
        flags = reader.readByte();
        reader.readByte();
        // The two bytes already consumed are subtracted so only the nested record is read; for
        // example, a length of 30 leaves 28.
        MemoryStream stream = new MemoryStream(reader.readBytes(getRecordHeader().getLength() - 2), false);
        BinaryReader r = new BinaryReader(stream);
        content = (BinaryBlobRecord) RecordFactory.readRecord(r, null);
        r.close();
    }

    @Override
    public void writeData(WriteStream dataStream) {
        // Multiplying the offset by 257 repeats it in both bytes, so offset 3 gives 771 (0x0303);
        // content that is not a BinaryBlobRecord writes 0.
        dataStream.writeUInt16(ExceptionHandler.toUInt16(TypeHelper.isInstance(content, BinaryBlobRecord.class)
                ? ExceptionHandler.toUInt16(((BinaryBlobRecord) content).getOffset() * 257) : 0));
        content.writeTo(dataStream);
    }

    public final void setContent(BaseRecord value) {
        content = value;
    }

    public final BaseRecord getContent() {
        return content;
    }

    private byte flags;
    private BaseRecord content;
}
