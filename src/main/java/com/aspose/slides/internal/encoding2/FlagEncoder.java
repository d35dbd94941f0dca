/*
 * Static helpers that write node data to a stream in fixed binary layouts: a packed style word,
 * and arrays of value pairs at 16- or 32-bit width. Arrays carry no count prefix, so an empty
 * array writes nothing.
 */
package com.aspose.slides.internal.encoding2;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.nodes.EntryA;
import com.aspose.slides.internal.nodes.EntryB;
import com.aspose.slides.internal.nodes.EntryC;
import com.aspose.slides.internal.nodes.StyleFlags;

public class FlagEncoder {
    public static void encodeStyle(StyleFlags styleFlags, WriteStream stream) {
        int level = styleFlags.getLevel();
        int flags = styleFlags.getFlags();
        // Level sits from bit 12 up and flags in the low 12 bits; level 3 with flags 5 gives 3 <<
        // 12 | 5 = 12293, and flags above 4095 would overlap the level bits.
        stream.writeInt32(level << 12 | flags);
    }

    public static void encodeEntriesA(EntryA[] entries, WriteStream stream) {
        for (int i = 0; i < entries.length; i++) {
            stream.writeInt16(entries[i].getFirst());
            stream.writeInt16(entries[i].getSecond());
        }
    }

    /**
     * Unlike encodeEntriesA, this writes the second value before the first, and as unsigned.
     */
    public static void encodeEntriesB(EntryB[] entries, WriteStream stream) {
        for (int i = 0; i < entries.length; i++) {
            stream.writeUInt16(entries[i].getSecond());
            stream.writeUInt16(entries[i].getFirst());
        }
    }

    public static void encodeEntriesC(EntryC[] entries, WriteStream stream) {
        for (int i = 0; i < entries.length; i++) {
            stream.writeInt32(entries[i].getSecond());
            stream.writeInt32(entries[i].getFirst());
        }
    }
}
