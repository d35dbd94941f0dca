/*
 * Checks font table reading and writing at byte level over hand-made big-endian arrays wrapped in
 * a FontDataReader. A table is read and queried, or asked through fillRecordData to fill
 * one-element out arrays with its bytes, length and checksum. The cmap tests wrap one format 4
 * subtable in a single-record header so that getBestSubtable finds it.
 */
package com.aspose.slides.internal.opentype;

import static org.junit.Assert.*;

import com.aspose.slides.internal.charstring.FontDataReader;
import org.junit.Test;

public class BinaryTableTest {
    /**
     * Each int keeps only its low eight bits, so 0xFF can be written without a cast.
     */
    private static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    @Test
    public void shortTableLoadsItsLastValueToo() {
        // The table covers bytes 0-3, which hold two signed 16-bit values; the second one, 0xFFFE,
        // must load too and reads as -2.
        ShortTable t = new ShortTable(null, 0, 4, 0);
        t.read(new FontDataReader(bytes(0, 1, 0xFF, 0xFE)));
        assertEquals(1, t.getValue(0));
        assertEquals(-2, t.getValue(1));
    }

    @Test
    public void cmapReadFromAFileMapsThroughItsFormat4Segments() {
        // header, one (3,1) record at 12; format 4 with segments 65-67 (delta -64) and 0xFFFF
        byte[] data = bytes(0, 0, 0, 1, 0, 3, 0, 1, 0, 0, 0, 12,
                0, 4, 0, 32, 0, 0, 0, 4, 0, 4, 0, 1, 0, 0,
                0, 67, 0xFF, 0xFF, 0, 0, 0, 65, 0xFF, 0xFF, 0xFF, 0xC0, 0, 1, 0, 0, 0, 0);
        CmapTable t = new CmapTable(null, 0, data.length, 0);
        t.read(new FontDataReader(data));
        // 66 lies in segment 65-67 with delta -64, giving 2; 68 falls in no segment, because the
        // second segment starts and ends at 0xFFFF, so it maps to 0.
        assertEquals(2, t.getBestSubtable().getGlyph(66));
        assertEquals(0, t.getBestSubtable().getGlyph(68));
    }

    @Test
    public void format4RangeOffsetGlyphGetsTheSegmentDelta() {
        // segment 65-66 with delta 10 and a range offset to glyph ids 5 and 6, then 0xFFFF
        byte[] data = bytes(0, 0, 0, 1, 0, 3, 0, 1, 0, 0, 0, 12,
                0, 4, 0, 36, 0, 0, 0, 4, 0, 4, 0, 1, 0, 0,
                0, 66, 0xFF, 0xFF, 0, 0, 0, 65, 0xFF, 0xFF, 0, 10, 0, 1, 0, 4, 0, 0, 0, 5, 0, 6);
        CmapTable t = new CmapTable(null, 0, data.length, 0);
        t.read(new FontDataReader(data));
        // The range offset 4 sits in the first idRangeOffset word and points 4 bytes on, past both
        // offset words, to the glyph array holding 5 and 6. Code 65 picks 5 and code 66 picks 6,
        // and then delta 10 is added to give 15 and 16.
        assertEquals(15, t.getBestSubtable().getGlyph(65));
        assertEquals(16, t.getBestSubtable().getGlyph(66));
    }

    @Test
    public void writingANameTableKeepsTheNamesItAlreadyHad() {
        NameTable t = new NameTable((FontFile2) null, null);
        t.setName(2, "Bold");
        // Writing the table out must not drop the name that was set before.
        t.fillRecordData(new byte[1][], new long[1], new long[1]);
        assertEquals("Bold", t.findName(2));
    }

    @Test
    public void unmodifiedTableIsWrittenAsItsFileBytesPadded() {
        // Offset 2, length 3 and stored checksum 77 select bytes 1, 2, 3 from between the 9s.
        BinaryTable t = new BinaryTable(null, 2, 3, 77);
        t.read(new FontDataReader(bytes(9, 9, 1, 2, 3, 9)));
        byte[][] data = new byte[1][];
        long[] length = new long[1], sum = new long[1];
        t.fillRecordData(data, length, sum);
        // The output is zero-padded to a multiple of four while the length stays 3, and the stored
        // checksum is passed on rather than recomputed.
        assertArrayEquals(bytes(1, 2, 3, 0), data[0]);
        assertEquals(3, length[0]);
        assertEquals(77, sum[0]);
    }

    @Test
    public void builtTableIsWrittenFromItsFieldsWithItsChecksum() {
        // A table that was constructed rather than read has no file bytes, so its 32 bytes come
        // from its fields and its checksum is computed over them.
        MathConstantsTable built = new MathConstantsTable((FontFile2) null, null);
        byte[][] data = new byte[1][];
        long[] length = new long[1], sum = new long[1];
        built.fillRecordData(data, length, sum);
        assertEquals(32, length[0]);
        assertEquals(BinaryTable2.computeChecksum(data[0]), sum[0]);
        MathConstantsTable read = new MathConstantsTable(null, 0, 32, sum[0]);
        read.read(new FontDataReader(data[0]));
        assertEquals(8192, read.getCacheSize());
        assertEquals(16, read.getMinCount());
    }

    @Test
    public void checksumSumsBigEndianWordsZeroFilled() {
        // Bytes are summed as big-endian 32-bit words, with a short tail zero-filled. In the
        // second case the sum wraps: 0xFFFFFFFF + 2 keeps only 1.
        assertEquals(0x01020304L + 0x05000000L, BinaryTable2.computeChecksum(bytes(1, 2, 3, 4, 5)));
        assertEquals(0x00000001L, BinaryTable2.computeChecksum(bytes(0xFF, 0xFF, 0xFF, 0xFF, 0, 0, 0, 2)));
    }

    @Test
    public void format2MapsALeadByteThroughItsSubHeader() {
        // length 538, keys (only 0x81 -> sub-header 1), sub-headers 0 (empty) and 1 (0x40, 2 codes,
        // delta 5, range offset 2), glyph ids 10 and 11
        byte[] data = new byte[536];
        // Bytes 0-1 give 0x021A = 538 as the length, and keys start at byte 4. Key 0x81 is 8, the
        // byte offset of sub-header 1.
        data[0] = 2; data[1] = 26; data[4 + 0x81 * 2 + 1] = 8;
        // Keys end at 516, sub-header 0 fills 516-523 with zeros, and sub-header 1 lands at 524,
        // so the glyph ids 10 and 11 sit at 532.
        System.arraycopy(bytes(0, 0x40, 0, 2, 0, 5, 0, 2, 0, 10, 0, 11), 0, data, 524, 12);
        CmapFormat2 f = new CmapFormat2(3, 2, null);
        f.read(new FontDataReader(data));
        // For 0x8141, low byte 0x41 is index 1 from first code 0x40. Range offset 2, counted from
        // its own field at 530, reaches 532, so entry 1 gives 11, and adding delta 5 gives 16.
        // Index 2 is past the count of 2, and key 0 selects the empty sub-header 0, so both of the
        // other lookups give 0.
        assertEquals(16, f.getGlyph(0x8141));
        assertEquals(0, f.getGlyph(0x8142));
        assertEquals(0, f.getGlyph(0x41));
    }
}
