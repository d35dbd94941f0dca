/*
 * Reads a format 4 cmap subtable (per-segment start codes, end codes, deltas and range offsets,
 * plus a glyph id array), answers glyph lookups and writes a rebuilt subtable. getGlyph runs one
 * of two paths, chosen by the owning table's isModified flag. For an unmodified table it walks the
 * arrays filled by read. For a modified one it looks codes up in charMap, which only setMapping
 * fills. serialize writes only charMap, never the parsed arrays, so mappings must be added through
 * setMapping before serializing. Each 16-bit field is kept in an int and masked with 0xffff
 * wherever it is used.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

public class CmapFormat4 extends CmapSubtable {
    /**
     * Number of segments: half of the segCountX2 header word. The four per-segment arrays each
     * have this length.
     */
    private int segCount;
    private int[] endCode;
    private int[] startCode;
    private int[] idDelta;
    /**
     * Sized in read from whatever bytes the subtable length leaves after the fixed header and the
     * four segment arrays.
     */
    private int[] glyphIdArray;
    private int[] idRangeOffset;

    /**
     * Char code to glyph, kept in ascending key order by the SortedList. This order is the order
     * serialize emits segments in.
     */
    private SortedList<Integer, Integer> charMap = new SortedList<Integer, Integer>();

    public CmapFormat4(int platformId, int encodingId, CmapTable table) {
        super(platformId, encodingId, table);
    }

    @Override
    public int getGlyph(int charCode) {
        // Stays 0, meaning no glyph, when no segment yields one.
        int g = 0;
        int gl = 0;
        if (!getTable().isModified()) {
            for (int i = 0; i < (segCount & 0xffff); i++) {
                if (charCode <= (startCode[i] & 0xffff) && (endCode[i] & 0xffff) <= charCode) {
                    // The character map is not loaded, so the glyph is computed
                    // from the segment's delta and range offset.
                    if ((idRangeOffset[i] & 0xffff) <= 0) {
                        // A zero range offset maps the code through the delta only.
                        return ((idDelta[i] & 0xffff) + charCode) % 65536;
                    } else {
                        // A non-zero range offset indexes into the glyph id array.
                        gl = (idRangeOffset[i] & 0xffff) / 2;
                        // The byte offset is halved into words and shifted by the code's distance
                        // from endCode[i]. The segCount - i range-offset words that precede the
                        // glyph array are then discounted. Example: segCount 3, i 1, offset 8,
                        // code two above endCode[i] gives 4 + 2 - 2 = 4.
                        gl += (charCode - (endCode[i] & 0xffff));
                        gl -= ((segCount & 0xffff) - i);

                        // An index past the array moves on to the next segment instead of
                        // throwing.
                        if (gl >= glyphIdArray.length)
                            continue;

                        g = glyphIdArray[gl];
                        // Glyph 0 is returned unchanged; any other glyph gets the segment delta
                        // added modulo 65536, e.g. 65530 + 10 gives 4.
                        if ((g & 0xffff) != 0)
                            g = ((g & 0xffff) + (idDelta[i] & 0xffff)) % 65536;
                        // The first segment that resolves through the glyph array ends the search.
                        break;
                    }
                } else if (charCode <= (startCode[i] & 0xffff))
                    break;
            }
            return g & 0xffff;
        } else {
            // Only the low 16 bits form the key, so 0x10041 looks up the same entry as 0x41.
            int key = charCode & 0xffff;
            g = charMap.containsKey(key) ? charMap.get_Item(key) : 0;
            return g & 0xffff;
        }
    }

    @Override
    public void setMapping(int charCode, int code) {
        // A code already mapped keeps its first glyph; later calls for it are ignored.
        if (!charMap.containsKey(charCode))
            charMap.addItem(charCode, code);
    }

    @Override
    public void read(FontDataReader reader) {
        // The reader is already past the format word, which CmapTable.loadData consumed. The
        // length read here still counts that word.
        int length = reader.readUInt16();
        // The language word is skipped.
        reader.readUInt16();
        segCount = (reader.readUInt16() & 0xffff) / 2 & 0xffff;
        // searchRange, entrySelector and rangeShift are read and discarded; lookups do not use
        // them.
        reader.readUInt16();
        reader.readUInt16();
        reader.readUInt16();
        startCode = new int[segCount & 0xffff];
        for (int i = 0; i < startCode.length; ++i)
            startCode[i] = reader.readUInt16();

        // reserved pad
        reader.readUInt16();

        endCode = new int[segCount & 0xffff];
        idDelta = new int[segCount & 0xffff];
        idRangeOffset = new int[segCount & 0xffff];
        for (int i = 0; i < endCode.length; ++i)
            endCode[i] = reader.readUInt16();

        for (int i = 0; i < idDelta.length; ++i)
            idDelta[i] = reader.readUInt16();

        for (int i = 0; i < idRangeOffset.length; ++i)
            idRangeOffset[i] = reader.readUInt16();

        // The fixed header takes 16 bytes and each segment takes 8 (four 2-byte entries); the rest
        // is 2-byte glyph ids. Example: length 64 with 4 segments gives (64 - 48) / 2 = 8 ids. The
        // max keeps a short length from producing a negative size.
        int glyphs = Math.max(0, ((length & 0xffff) - ((segCount & 0xffff) * 8 + 16)) / 2);
        glyphIdArray = new int[glyphs];
        for (int i = 0; i < glyphIdArray.length; ++i)
            glyphIdArray[i] = reader.readUInt16();

        super.read(reader);
    }

    @Override
    public void serialize(byte[][] data, long[] length) {
        // The subtable is built in memory so that its length can be patched in once everything is
        // written.
        MemoryStream ms = new MemoryStream();
        try {
            BinaryWriter bw = new BinaryWriter(ms, true);
            try {
                bw.writeUInt16(4);
                // Placeholder, overwritten once the final size is known.
                bw.writeUInt16(0); // length
                bw.writeUInt16(0); // language;

                // Puts the 0xFFFF code into charMap when it is absent. It then counts as a segment
                // in count and stays in charMap after serialize returns.
                setMapping(0xFFFF /*ushort.MaxValue*/, 0);
                // Each mapped code becomes its own segment, so count is both the segment count and
                // the glyph count.
                int count = charMap.size();

                int searchRange = TypeHelper.convert(
                        MathUtil.pow(2.0, MathUtil.floor(MathUtil.remainder(count, 2.0))) * 2.0, 14);
                int entrySelector = TypeHelper.convert(MathUtil.remainder((searchRange & 0xffff) / 2f, 2.0), 14);

                // segCountX2: two bytes per segment entry.
                bw.writeUInt16(count * 2 & 0xffff);
                bw.writeUInt16(searchRange);
                bw.writeUInt16(entrySelector);
                // rangeShift is derived from segCountX2 minus searchRange.
                bw.writeUInt16(count * 2 - (searchRange & 0xffff) & 0xffff);

                // End code
                IGenericEnumerator<Integer> endKeys = charMap.getKeys().iterator();
                // End codes are the keys in ascending order. The start codes below are the same
                // keys, so each segment covers exactly one code.
                try {
                    while (endKeys.hasNext())
                        bw.writeUInt16(TypeHelper.unbox(endKeys.next(), int.class).intValue());
                } finally {
                    if (TypeHelper.isInstanceOf(endKeys, IDisposable.class))
                        endKeys.dispose();
                }

                // Reserved Pad
                bw.writeUInt16(0);

                // Start code
                IGenericEnumerator<Integer> startKeys = charMap.getKeys().iterator();
                try {
                    while (startKeys.hasNext())
                        bw.writeUInt16(TypeHelper.unbox(startKeys.next(), int.class).intValue());
                } finally {
                    if (TypeHelper.isInstanceOf(startKeys, IDisposable.class))
                        startKeys.dispose();
                }

                // ID delta
                IGenericEnumerator<Integer> deltaKeys = charMap.getKeys().iterator();
                try {
                    while (deltaKeys.hasNext()) {
                        // The key is read only to advance the enumerator; every segment gets delta
                        // 0.
                        TypeHelper.unbox(deltaKeys.next(), int.class).intValue();
                        bw.writeUInt16(0);
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(deltaKeys, IDisposable.class))
                        deltaKeys.dispose();
                }

                // ID Range offset.
                IGenericEnumerator<Integer> offsetKeys = charMap.getKeys().iterator();
                int cOff = 0;
                try {
                    while (offsetKeys.hasNext()) {
                        TypeHelper.unbox(offsetKeys.next(), int.class).intValue();
                        // The expression reduces to count * 2, so every segment gets the same
                        // range offset; e.g. 3 codes give 6.
                        bw.writeUInt16((count - cOff + cOff) * 2 & 0xffff);
                        ++cOff;
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(offsetKeys, IDisposable.class))
                        offsetKeys.dispose();
                }

                // Glyph ID array.
                IGenericEnumerator<Integer> glyphKeys = charMap.getKeys().iterator();
                try {
                    while (glyphKeys.hasNext()) {
                        int key = TypeHelper.unbox(glyphKeys.next(), int.class).intValue();
                        // One glyph per key, in the same ascending order as the segment arrays.
                        bw.writeUInt16(charMap.get_Item(key).intValue());
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(glyphKeys, IDisposable.class))
                        glyphKeys.dispose();
                }

                // The stream position after the last write is the total byte size, kept to 16 bits
                // for the length field.
                length[0] = (int) ms.getPosition() & 0xffff;
                // Offset 2 is the length word that follows the format word.
                bw.seek(2L);
                bw.writeUInt16((int) (length[0] & 0xffffL));
            } finally {
                bw.dispose();
            }

            ms.close();
            data[0] = ms.toArray();
        } finally {
            ms.dispose();
        }
    }
}
