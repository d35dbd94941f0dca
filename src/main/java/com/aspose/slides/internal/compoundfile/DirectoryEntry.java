/*
 * Holds one 128-byte directory entry of a structured-storage file: name, entry type, color,
 * sibling and child entry numbers, a 16-byte clsid, state bits, two timestamps, start sector and
 * stream size. The reader constructor parses these fields in file order, and writeTo emits them in
 * the same order, so the two must change together. The other constructors start from the default
 * entry and then set a name, a type and a start sector.
 */
package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.GeometryContainer;
import com.aspose.slides.ms.System.StringUtil;

public class DirectoryEntry {
    public boolean isStorage;
    public GeometryContainer clsid;
    public int entryType;
    public int color;
    public long leftSiblingId;
    public long rightSiblingId;
    public long childId;
    public String name;
    public long stateBits;
    public long createdTime;
    public long modifiedTime;
    public long startSector;
    public long streamSize;

    public DirectoryEntry() {
        clsid = new GeometryContainer();
        entryType = 0;
        color = 1;
        // 0xFFFFFFFF means a link to no entry; EntryList.getOtherEntry returns null for it.
        leftSiblingId = 4294967295L;
        rightSiblingId = 4294967295L;
        childId = 4294967295L;
        GeometryContainer.EMPTY.copyTo(clsid);
    }

    public DirectoryEntry(BinaryReader reader) {
        clsid = new GeometryContainer();
        // start is kept so that an unused entry can skip straight to the end of its 128-byte
        // record.
        int start = (int)reader.getBaseStream().getPosition();

        byte[] name = reader.readBytes(64);
        // A short read leaves every other field at its Java default, such as type 0 and sibling
        // links of 0.
        if (name.length < 64) {
            return;
        }
        int nameLen = reader.readUInt16() & 0xFFFF;
        if (nameLen > 0) {
            // A length over 64 bytes cannot fit the name field, so parsing stops here and name
            // stays null.
            if (nameLen > name.length) {
                return;
            }
            // The stored length includes the terminating null character.
            this.name = Encoding.getUnicode().getString(name, 0, nameLen - 2);
        }
        else {
            this.name = null;
        }

        this.entryType = reader.readByte() & 0xFF;
        // Type 0 marks an unused entry, so its remaining fields are skipped by moving to start +
        // 128 instead of being read.
        if (entryType == 0) {
            reader.getBaseStream().setPosition(start + 128);
            return;
        }

        color = reader.readByte() & 0xFF;
        leftSiblingId = reader.readUInt32();
        rightSiblingId = reader.readUInt32();
        childId = reader.readUInt32();

        byte[] data = reader.readBytes(16);
        clsid = new GeometryContainer(data);

        stateBits = reader.readUInt32();
        createdTime = reader.readInt64();
        // The last 20 bytes (modified time 8, start sector 4, size 4, reserved 4) are read only
        // when hasBytes reports them, so a truncated final entry keeps zeros there.
        if (StringHelper.hasBytes(reader, 20)) {
            modifiedTime = reader.readInt64();
            startSector = reader.readUInt32();
            streamSize = reader.readUInt32() & 0xFFFFFFFFL;
            reader.readInt32();
        }
    }

    public DirectoryEntry(String name, int entryType, long length) {
        this();
        this.name = name;
        this.entryType = entryType;
        streamSize = length;
        startSector = 0xFFFFFFFFL;
    }

    public DirectoryEntry(String name, boolean isStorage, GeometryContainer clsid) {
        this();
        this.name = name;
        // Type 1 is used for a storage and 2 for a stream; a storage gets start sector 0xFFFFFFFF
        // and a stream gets 0.
        entryType = isStorage ? 1 : 2;
        clsid.copyTo(this.clsid);
        startSector = isStorage ? 4294967295L : 0L;
    }

    public final void writeTo(WriteStream writer) {
        byte[] name = new byte[64];
        int nameLen;

        if (StringHelper.isNotEmpty(this.name)) {
            byte[] data = Encoding.getUnicode().getBytes(this.name);
            // The 64-byte field takes at most 62 bytes of text, and its last two bytes stay zero
            // in the new buffer as the terminator.
            if (data.length > 62) {
                throw new InvalidOperationException(StringUtil.format("The name '{0}' is too long for writing to structured storage.", this.name));
            }
            ArrayBase.copyRange(ArrayBase.wrapArray(data), 0, ArrayBase.wrapArray(name), 0, data.length);
            // For example, a 20-byte encoded name is written with length 22, which matches how the
            // reader subtracts 2.
            nameLen = data.length + 2;
        }
        else {
            // An empty or null name writes 64 zero bytes and length 0, and the reader turns that
            // back into a null name.
            nameLen = 0;
        }

        writer.writeBytes(name);
        writer.writeUInt16(0xFFFF & nameLen);
        writer.writeByte((byte)entryType);
        writer.writeByte((byte)color);
        // Masking keeps only the low 32 bits, so values such as 0xFFFFFFFF pass through the
        // unsigned write unchanged.
        writer.writeUInt32(leftSiblingId & 0xFFFFFFFFL);
        writer.writeUInt32(rightSiblingId & 0xFFFFFFFFL);
        writer.writeUInt32(childId & 0xFFFFFFFFL);
        writer.writeBytes(clsid.toByteArray());
        writer.writeUInt32(stateBits & 0xFFFFFFFFL);
        writer.writeInt64(createdTime);
        writer.writeInt64(modifiedTime);
        writer.writeUInt32(startSector & 0xFFFFFFFFL);
        writer.writeUInt32(streamSize & 0xFFFFFFFFL);
        // Four reserved zero bytes close the record at exactly 128 bytes, which is what the reader
        // consumes.
        writer.writeInt32(0);
    }
}
