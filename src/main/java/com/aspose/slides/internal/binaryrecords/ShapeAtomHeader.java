/*
 * Reads and writes an eight-byte record body: a 32-bit id, one byte value, then three padding
 * bytes. The constructor ties the record to an ExternalObjectRef parent and sets record type 4087.
 */
package com.aspose.slides.internal.binaryrecords;

public class ShapeAtomHeader extends ParentedRecord {
    private byte byteValue;

    public ShapeAtomHeader(ExternalObjectRef parent) {
        super(parent);
        getRecordHeader().setRecordType(4087);
    }

    @Override
    public int getDataSize() {
        return 8;
    }

    public final void setByteValue(byte value) {
        byteValue = value;
    }

    @Override
    protected void readData(com.aspose.slides.internal.io.BinaryReader reader) {
        setId(reader.readInt32());
        byteValue = reader.readByte();
        // three padding bytes
        reader.readByte();
        reader.readByte();
        reader.readByte();
    }

    @Override
    public void writeData(com.aspose.slides.internal.io.WriteStream writer) {
        writer.writeInt32(getId());
        writer.writeByte(byteValue);
        // Padding is written as zeros whatever was read, which keeps the body at 4 + 1 + 3 = 8
        // bytes.
        writer.writeByte(((byte) 0));
        writer.writeByte(((byte) 0));
        writer.writeByte(((byte) 0));
    }

    public final byte getByteValue() {
        return byteValue;
    }

}
