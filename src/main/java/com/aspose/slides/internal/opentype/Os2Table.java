/*
 * Holds the fields of a font's OS/2 table as signed and unsigned 16-bit values, 32-bit range masks
 * and byte arrays. The FontContext2 constructor serves a table located in a font, which read then
 * fills from its offset, while the FontFile2 constructor fills fixed defaults at version 3. When
 * isModified is true, fillRecordData writes the fields back in the same order and under the same
 * version gates that read uses. copyFrom moves one table's values into another.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.internal.io.MemoryStream;

public class Os2Table extends BinaryTable2 {
    private short xAvgCharWidth;
    private int usWeightClass;
    private int usWidthClass;
    /**
     * Read from and written to the slot right after usWidthClass; getFlags and setFlags expose it.
     */
    private int flags;

    private short ySubscriptXSize;
    private short ySubscriptYSize;
    private short ySubscriptXOffset;
    private short ySubscriptYOffset;

    private short ySuperscriptXSize;
    private short ySuperscriptYSize;
    private short ySuperscriptXOffset;
    private short ySuperscriptYOffset;

    private short yStrikeoutSize;
    private short yStrikeoutPosition;
    private short sFamilyClass;
    /**
     * Sized 10 by both constructors to match the 10 bytes read; copyFrom may replace it with the
     * source's array.
     */
    private byte[] panose;
    /**
     * Four 32-bit masks held in longs so the full unsigned 32-bit range fits.
     */
    private long[] unicodeRanges;
    private byte[] vendorId;
    private int fsSelection;
    private int usFirstCharIndex;
    private int usLastCharIndex;
    private short sTypoAscender;
    private short sTypoDescender;
    private short sTypoLineGap;
    private int usWinAscent;
    private int usWinDescent;
    /**
     * Two 32-bit masks, present in the data only from version 1.
     */
    private long[] codePageRanges;
    private short sxHeight;
    private short sCapHeight;
    private int usDefaultChar;
    private int usBreakChar;
    private int usMaxContext;
    /**
     * Decides whether codePageRanges (version 1 and up) and the sxHeight to usMaxContext block
     * (version 2 and up) are read and written.
     */
    private int version;

    /**
     * Apart from the array sizes, every field stays zero until read runs.
     */
    public Os2Table(FontContext2 parent, long dirTableOffset, long dirTableLength, long dirTableCheckSum) {
        super(parent, dirTableOffset, dirTableLength, dirTableCheckSum);
        panose = new byte[10];
        unicodeRanges = new long[4];
        vendorId = new byte[4];
        codePageRanges = new long[2];
    }

    /**
     * Builds a new table from fixed defaults at version 3, so fillRecordData writes every optional
     * block; the ranges and panose bytes not set here stay zero.
     */
    public Os2Table(FontFile2 table, CffFont fontInfo) {
        super(table, fontInfo);
        panose = new byte[10];
        unicodeRanges = new long[4];
        vendorId = new byte[4];
        codePageRanges = new long[2];
        version = 0x3;
        fsSelection = 0x0040;

        flags = 0x0008;

        sCapHeight = 0;
        sFamilyClass = 0;
        sTypoAscender = 1434;
        sTypoDescender = -410;
        sTypoLineGap = 205;
        sxHeight = 1024;
        usBreakChar = ' ';
        usDefaultChar = 0;
        usFirstCharIndex = ' ';
        usLastCharIndex = 64258;
        usMaxContext = 0;
        usWeightClass = 0x0190;
        usWidthClass = 0x0005;
        usWinAscent = 1716;
        usWinDescent = 418;
        xAvgCharWidth = 1072;
        yStrikeoutPosition = 530;
        yStrikeoutSize = 102;
        ySubscriptXOffset = 0;
        ySubscriptXSize = 1434;
        ySubscriptYOffset = 283;
        ySubscriptYSize = 1331;
        ySuperscriptXOffset = 0;
        ySuperscriptXSize = 1434;
        ySuperscriptYOffset = 977;
        ySuperscriptYSize = 1331;

        codePageRanges[0] = 0;
        codePageRanges[1] = 0;
        unicodeRanges[0] = 0;
        unicodeRanges[1] = 0;

        panose[0] = 2;
        panose[2] = 5;
    }

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int value) {
        flags = value;
    }

    @Override
    public void read(FontDataReader reader) {
        // The first 78 bytes are always read, then 8 more for version 1 and above and 10 more for
        // version 2 and above, 96 bytes in all.
        reader.seek(getOffset() & 0xffffffffL);

        version = reader.readUInt16();
        int v = version & 0xffff;
        if (v < 0) {
            return;
        }

        xAvgCharWidth = reader.readShort();
        usWeightClass = reader.readUInt16();
        usWidthClass = reader.readUInt16();
        flags = reader.readUInt16();

        ySubscriptXSize = reader.readShort();
        ySubscriptYSize = reader.readShort();
        ySubscriptXOffset = reader.readShort();
        ySubscriptYOffset = reader.readShort();

        ySuperscriptXSize = reader.readShort();
        ySuperscriptYSize = reader.readShort();
        ySuperscriptXOffset = reader.readShort();
        ySuperscriptYOffset = reader.readShort();

        yStrikeoutSize = reader.readShort();
        yStrikeoutPosition = reader.readShort();
        sFamilyClass = reader.readShort();

        reader.readBytes(10, panose, 0);

        unicodeRanges[0] = reader.readUInt32();
        unicodeRanges[1] = reader.readUInt32();
        unicodeRanges[2] = reader.readUInt32();
        unicodeRanges[3] = reader.readUInt32();

        reader.readBytes(4, vendorId, 0);
        fsSelection = reader.readUInt16();
        usFirstCharIndex = reader.readUInt16();
        usLastCharIndex = reader.readUInt16();
        sTypoAscender = reader.readShort();
        sTypoDescender = reader.readShort();
        sTypoLineGap = reader.readShort();
        usWinAscent = reader.readUInt16();
        usWinDescent = reader.readUInt16();

        if ((version & 0xffff) >= 1) {
            codePageRanges[0] = reader.readUInt32();
            codePageRanges[1] = reader.readUInt32();
        } else {
            // A version-0 table has no code page ranges, so they are cleared rather than left over
            // from earlier values.
            codePageRanges[0] = 0;
            codePageRanges[1] = 0;
        }

        // Below version 2 these five fields keep what they held before, which for the FontContext2
        // constructor is zero.
        if ((version & 0xffff) >= 2) {
            sxHeight = reader.readShort();
            sCapHeight = reader.readShort();
            usDefaultChar = reader.readUInt16();
            usBreakChar = reader.readUInt16();
            usMaxContext = reader.readUInt16();
        }

        super.read(reader);
    }

    /**
     * Copies every field except version; the two range arrays are copied element by element into
     * this table's own arrays, while panose and vendorId become the source's arrays, so later
     * changes through getPanose or getVendorId show in both tables.
     */
    public final void copyFrom(Os2Table source) {
        xAvgCharWidth = source.xAvgCharWidth;
        usWeightClass = source.usWeightClass;
        usWidthClass = source.usWidthClass;
        flags = source.flags;
        ySubscriptXSize = source.ySubscriptXSize;
        ySubscriptYSize = source.ySubscriptYSize;
        ySubscriptXOffset = source.ySubscriptXOffset;
        ySubscriptYOffset = source.ySubscriptYOffset;
        ySuperscriptXSize = source.ySuperscriptXSize;
        ySuperscriptYSize = source.ySuperscriptYSize;
        ySuperscriptXOffset = source.ySuperscriptXOffset;
        ySuperscriptYOffset = source.ySuperscriptYOffset;
        yStrikeoutSize = source.yStrikeoutSize;
        yStrikeoutPosition = source.yStrikeoutPosition;
        sFamilyClass = source.sFamilyClass;
        panose = source.panose;
        unicodeRanges[0] = source.unicodeRanges[0];
        unicodeRanges[1] = source.unicodeRanges[1];
        unicodeRanges[2] = source.unicodeRanges[2];
        unicodeRanges[3] = source.unicodeRanges[3];
        vendorId = source.vendorId;
        fsSelection = source.fsSelection;
        usFirstCharIndex = source.usFirstCharIndex;
        usLastCharIndex = source.usLastCharIndex;
        sTypoAscender = source.sTypoAscender;
        sTypoDescender = source.sTypoDescender;
        sTypoLineGap = source.sTypoLineGap;
        usWinAscent = source.usWinAscent;
        usWinDescent = source.usWinDescent;
        codePageRanges[0] = source.codePageRanges[0];
        codePageRanges[1] = source.codePageRanges[1];

        codePageRanges[0] = source.codePageRanges[0];
        codePageRanges[1] = source.codePageRanges[1];

        sxHeight = source.sxHeight;
        sCapHeight = source.sCapHeight;
        usDefaultChar = source.usDefaultChar;
        usBreakChar = source.usBreakChar;
        usMaxContext = source.usMaxContext;
    }

    /**
     * Defers to the base class when nothing changed; otherwise writes the fields in exactly the
     * order read consumes them, Int16 for signed values and UInt16 for unsigned ones.
     */
    @Override
    public void fillRecordData(byte[][] streams, long[] offsets, long[] lengths) {
        if (!isModified()) {
            super.fillRecordData(streams, offsets, lengths);
            return;
        }

        int v = version & 0xffff;
        if (v < 0) {
            super.fillRecordData(streams, offsets, lengths);
            return;
        }

        MemoryStream stream = new MemoryStream();
        BinaryWriter writer = new BinaryWriter(stream, true);

        try {
            writer.writeUInt16(version);

            writer.writeInt16(xAvgCharWidth);
            writer.writeUInt16(usWeightClass);
            writer.writeUInt16(usWidthClass);
            writer.writeUInt16(flags);

            writer.writeInt16(ySubscriptXSize);
            writer.writeInt16(ySubscriptYSize);
            writer.writeInt16(ySubscriptXOffset);
            writer.writeInt16(ySubscriptYOffset);

            writer.writeInt16(ySuperscriptXSize);
            writer.writeInt16(ySuperscriptYSize);
            writer.writeInt16(ySuperscriptXOffset);
            writer.writeInt16(ySuperscriptYOffset);

            writer.writeInt16(yStrikeoutSize);
            writer.writeInt16(yStrikeoutPosition);
            writer.writeInt16(sFamilyClass);
            writer.writeBytes(panose);

            writer.writeUInt32(unicodeRanges[0]);
            writer.writeUInt32(unicodeRanges[1]);
            writer.writeUInt32(unicodeRanges[2]);
            writer.writeUInt32(unicodeRanges[3]);

            writer.writeBytes(vendorId);
            writer.writeUInt16(fsSelection);
            writer.writeUInt16(usFirstCharIndex);
            writer.writeUInt16(usLastCharIndex);
            writer.writeInt16(sTypoAscender);
            writer.writeInt16(sTypoDescender);
            writer.writeInt16(sTypoLineGap);
            writer.writeUInt16(usWinAscent);
            writer.writeUInt16(usWinDescent);

            // The same version gates as read fix the size: 78 bytes for version 0, 86 for version
            // 1 and 96 from version 2, so the default version 3 table comes to 96.
            if ((version & 0xffff) >= 1) {
                writer.writeUInt32(codePageRanges[0]);
                writer.writeUInt32(codePageRanges[1]);
            }

            if ((version & 0xffff) >= 2) {
                writer.writeInt16(sxHeight);
                writer.writeInt16(sCapHeight);
                writer.writeUInt16(usDefaultChar);
                writer.writeUInt16(usBreakChar);
                writer.writeUInt16(usMaxContext);
            }

            writeData(writer, stream, streams, offsets, lengths);
        } finally {
            writer.dispose();
        }
    }

    /**
     * Returns the table's own array, so writes through it change what fillRecordData writes.
     */
    public final long[] getUnicodeRanges() {
        return unicodeRanges;
    }

    /**
     * Returns the table's own array, not a copy.
     */
    public final byte[] getPanose() {
        return panose;
    }

    /**
     * Returns the table's own array, not a copy.
     */
    public final byte[] getVendorId() {
        return vendorId;
    }
}
