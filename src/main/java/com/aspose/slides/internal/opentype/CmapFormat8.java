/*
 * Reads a format 8 cmap subtable: an 8192-byte is32 block followed by groups, each mapping a run
 * of consecutive codes to consecutive glyph ids. getGlyph scans the groups in the order read and
 * returns the first match. Group fields are unsigned 32-bit values held in longs and masked with
 * 0xffffffffL when compared.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import java.util.ArrayList;

public class CmapFormat8 extends CmapSubtable {
    /**
     * One run of char codes sharing a glyph offset; the private constructor leaves read as the
     * only place groups are built.
     */
    public static class Group {
        public long startCharCode;
        public long startGlyphId;
        public long endCharCode;

        private Group() {}
    }

    private byte[] is32;
    private Group[] groups;

    public CmapFormat8(int platformId, int encodingId, CmapTable table) {
        super(platformId, encodingId, table);
    }

    @Override
    public int getGlyph(int charCode) {
        for (int i = 0; i < groups.length; i++) {
            long charId = charCode;
            if (charId >= (groups[i].startCharCode & 0xffffffffL) && charId <= (groups[i].endCharCode & 0xffffffffL)) {
                // The glyph is startGlyphId plus the code's distance from startCharCode. Example:
                // a group starting at 0x20 with glyph 3 maps 0x41 to 3 + 33 = 36.
                return (int) (((groups[i].startGlyphId & 0xffffffffL) + charId & 0xffffffffL)
                        - (groups[i].startCharCode & 0xffffffffL));
            }

            // Stops once the code lies below a group's start, which assumes groups come in
            // ascending order.
            if (charId < (groups[i].endCharCode & 0xffffffffL) && charId < (groups[i].startCharCode & 0xffffffffL))
                break;
        }

        return 0;
    }

    @Override
    public void read(FontDataReader reader) {
        // CmapTable.loadData already consumed the format and reserved words, so length comes
        // first; the language word follows.
        long length = reader.readUInt32();
        reader.readUInt32();

        is32 = new byte[8192];
        for (int i = 0; i < is32.length; ++i)
            is32[i] = reader.readByte();

        long nGroup = reader.readUInt32() & 0xffffffffL;
        // format, reserved, length, language, is32 and nGroups take 8208 bytes; each group takes 12
        long maxGroups = Math.max(0L, ((length & 0xffffffffL) - 8208L) / 12L);
        // Caps the declared count so reading never runs past the subtable; e.g. length 8232 allows
        // (8232 - 8208) / 12 = 2 groups.
        if (nGroup > maxGroups)
            nGroup = maxGroups;
        ArrayList<Group> groupList = new ArrayList<Group>();
        for (long i = 0; i < nGroup; i++) {
            Group group = new Group();
            group.startCharCode = reader.readUInt32();
            group.endCharCode = reader.readUInt32();
            group.startGlyphId = reader.readUInt32();
            groupList.add(group);
        }
        groups = groupList.toArray(new Group[0]);
        super.read(reader);
    }
}
