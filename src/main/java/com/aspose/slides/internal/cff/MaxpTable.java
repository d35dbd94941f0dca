/*
 * Parses a maximum profile from a reader. The version and glyph count are always read, then
 * thirteen 16-bit limits in fixed order when the version calls for them.
 */
package com.aspose.slides.internal.cff;

import com.aspose.slides.exceptions.NotSupportedException;

public class MaxpTable extends FontTable {
    public long version;

    public int numGlyphs;

    public int maxPoints;

    public int maxContours;

    public int maxCompositePoints;

    public int maxCompositeContours;

    public int maxZones;

    public int maxTwilightPoints;

    public int maxStorage;

    public int maxFunctionDefs;

    public int maxInstructionDefs;

    public int maxStackElements;

    public int maxSizeOfInstructions;

    public int maxComponentElements;

    public int maxComponentDepth;

    public MaxpTable(com.aspose.slides.internal.charstring.FontDataReader reader) {
        this.version = reader.readUInt32();
        this.numGlyphs = reader.readUInt16();
        // Only the low 32 bits of version are compared. Version 20480 ends after numGlyphs and
        // leaves each limit at 0. Version 65536 reads all limits. Any other version throws
        // NotSupportedException after two fields have already been read.
        if ((int)(this.version & 0xFFFFFFFFL) == 20480) {
            return;
        } else if ((int)(this.version & 0xFFFFFFFFL) != 65536) {
            throw new NotSupportedException("Unsupported maximum profile version.");
        }
        // Read order must match the field order in the data; each value is unsigned.
        this.maxPoints = reader.readUInt16();
        this.maxContours = reader.readUInt16();
        this.maxCompositePoints = reader.readUInt16();
        this.maxCompositeContours = reader.readUInt16();
        this.maxZones = reader.readUInt16();
        this.maxTwilightPoints = reader.readUInt16();
        this.maxStorage = reader.readUInt16();
        this.maxFunctionDefs = reader.readUInt16();
        this.maxInstructionDefs = reader.readUInt16();
        this.maxStackElements = reader.readUInt16();
        this.maxSizeOfInstructions = reader.readUInt16();
        this.maxComponentElements = reader.readUInt16();
        this.maxComponentDepth = reader.readUInt16();
    }
}
