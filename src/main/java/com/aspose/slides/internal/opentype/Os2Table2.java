/*
 * Parses an 'OS/2' table byte array field by field into typed members, reads optional blocks
 * according to the version, and rejects data whose length does not match what was read. The bytes
 * are also handed to FontTableWriter, through which setSTypoDescender patches the stored table
 * before updating its cached field.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeHelper;

public class Os2Table2 extends FontTableWriter {
    public Os2Table2(byte[] data) {
        super("OS/2", data);
        // Fields are read in table order, so each member's offset follows from the sizes of the
        // fields before it.
        ByteReader r = new ByteReader(data);
        this.version = r.readUShort();
        this.xAvgCharWidth = r.readShort();
        this.usWeightClass = r.readUShort();
        this.usWidthClass = r.readUShort();
        this.fsType = r.readUShort();
        this.ySubscriptXSize = r.readShort();
        this.ySubscriptYSize = r.readShort();
        this.ySubscriptXOffset = r.readShort();
        this.ySubscriptYOffset = r.readShort();
        this.ySuperscriptXSize = r.readShort();
        this.ySuperscriptYSize = r.readShort();
        this.ySuperscriptXOffset = r.readShort();
        this.ySuperscriptYOffset = r.readShort();
        this.yStrikeoutSize = r.readShort();
        this.yStrikeoutPosition = r.readShort();
        this.sFamilyClass = r.readShort();
        // PANOSE classification is a fixed 10 bytes, read one at a time.
        this.panose = new byte[10];
        for (int i = 0; i < this.panose.length; i++) {
            this.panose[i] = r.readByte();
        }
        this.ulUnicodeRange1 = r.readUInt();
        this.ulUnicodeRange2 = r.readUInt();
        this.ulUnicodeRange3 = r.readUInt();
        this.ulUnicodeRange4 = r.readUInt();
        this.achVendID = new byte[4];
        for (int i = 0; i < this.achVendID.length; i++) {
            this.achVendID[i] = r.readByte();
        }
        this.fsSelection = r.readUShort();
        this.usFirstCharIndex = r.readUShort();
        this.usLastCharIndex = r.readUShort();
        this.sTypoAscender = r.readShort();
        this.sTypoDescender = r.readShort();
        this.sTypoLineGap = r.readShort();
        this.usWinAscent = r.readUShort();
        this.usWinDescent = r.readUShort();

        // Only the low 8 bits of version count: 0 stops after usWinDescent, 1 adds the two code
        // page ranges, and 2 or more also adds the five fields from sxHeight to usMaxContext.
        if (TypeHelper.truncateToBits(this.getVersion(), 8) > 0) {
            this.ulCodePageRange1 = r.readUInt();
            this.ulCodePageRange2 = r.readUInt();

            if (TypeHelper.truncateToBits(this.getVersion(), 8) > 1) {
                this.sxHeight = r.readShort();
                this.sCapHeight = r.readShort();
                this.usDefaultChar = r.readUShort();
                this.usBreakChar = r.readUShort();
                this.usMaxContext = r.readUShort();
            }
        }
        // With two-byte shorts and four-byte uints, the table must be exactly 78 bytes for version
        // 0, 86 for version 1 and 96 for version 2 or higher; otherwise InvalidOperationException
        // is thrown.
        if (r.getPosition() != data.length)
        {
            throw new InvalidOperationException("Incorrect length of 'OS/2' table");
        }
    }

    /**
     * Kept whole; the version checks mask it to 8 bits.
     */
    private int version;

    public final int getVersion() {
        return version;
    }

    private short xAvgCharWidth;

    private int usWeightClass;

    private int usWidthClass;

    private int fsType;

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

    private byte[] panose;

    private long ulUnicodeRange1;

    private long ulUnicodeRange2;

    private long ulUnicodeRange3;

    private long ulUnicodeRange4;

    private byte[] achVendID;

    private int fsSelection;

    private int usFirstCharIndex;

    private int usLastCharIndex;

    private short sTypoAscender;

    private short sTypoDescender;

    private short sTypoLineGap;

    private int usWinAscent;

    private int usWinDescent;

    private long ulCodePageRange1;

    private long ulCodePageRange2;

    private short sxHeight;

    private short sCapHeight;

    private int usDefaultChar;

    private int usBreakChar;

    private int usMaxContext;

    /**
     * Writes the new value at byte 70 (0x46) of the table, where sTypoDescender lies after 68
     * bytes of earlier fields, then updates the cached copy that the getter returns.
     */
    public final void setSTypoDescender(short value) {
        writeShort(0x0046, value);
        sTypoDescender = value;
    }

    public final short getSTypoDescender() {
        return sTypoDescender;
    }
}
