/*
 * Tests the binary node writers by rendering their output as hex. A group node writes a 12-byte
 * header, then a body whose layout depends on its kind. An element node writes its kind, then a
 * body chosen by that kind. A text node writes its style, its length and its runs.
 */
package com.aspose.slides.internal.nodewriters;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.nodes.*;
import java.util.function.Consumer;
import org.junit.Test;

public class NodeWriterTest {

    /**
     * Runs the write into a memory stream, flushes, and renders each byte as two lowercase hex
     * digits.
     */
    private static String hex(Consumer<WriteStream> write) {
        MemoryStream ms = new MemoryStream();
        WriteStream ws = new WriteStream(ms);
        write.accept(ws);
        ws.flush();
        StringBuilder sb = new StringBuilder();
        for (byte b : ms.toArray()) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /**
     * Every group shares style (2, 5), value 1 and value 3; only the kind and the arrays differ.
     */
    private static GroupNode group(int kind, Object[] payload, Object[] entries, byte[] extra) {
        return new GroupNode(new StyleFlags(2, 5), 1, (short) kind, (short) 3, payload, entries, extra);
    }

    @Test
    public void groupKindWithFlags11WinsOver14() {
        GroupNode both = group(15, new EntryC[] {new EntryC(1, 2)}, new EntryE[] {new EntryE(0x1ff)}, null);
        // The header is the style, int 1, short 15 and short 3, all little-endian. Kind 15 takes
        // the EntryC/EntryE layout: EntryC(1, 2) as ints 2 then 1, and EntryE(0x1ff) as its low
        // byte ff. The null extra adds nothing.
        assertEquals("05200000" + "01000000" + "0f00" + "0300" + "0200000001000000" + "ff",
                hex(ws -> new GroupNodeWriter().write(both, ws)));
        GroupNode a = group(14, new EntryA[] {new EntryA((short) 1, (short) 2)}, new EntryD[] {new EntryD(9)}, new byte[] {7});
        // substring(24) skips the 12-byte header. Kind 14 writes EntryA as shorts 1 and 2,
        // EntryD(9) as one byte, then the extra byte 7.
        assertEquals("0100" + "0200" + "09" + "07", hex(ws -> new GroupNodeWriter().write(a, ws)).substring(24));
        GroupNode b = group(3, new EntryB[] {new EntryB(1, 2)}, new EntryD[0], new byte[0]);
        // Kind 3 writes EntryB(1, 2) as shorts 2 then 1, and the empty arrays add nothing.
        assertEquals("02000100", hex(ws -> new GroupNodeWriter().write(b, ws)).substring(24));
    }

    @Test
    public void elementKindSelectsTheBodyWriter() {
        ElementNode shape = new ElementNode(0x10000000, new ShapeNode(1, 2, 3, 0xffff));
        ElementNode mode = new ElementNode(3, new ModeNode(shape, new ElementNode(9, null)));
        // Kind 3 comes first, then the shape element's kind and its four shorts 1, 2, 3 and
        // 0xffff. The second element follows, and its null body adds only its kind 9.
        assertEquals("03000000" + "00000010" + "010002000300ffff" + "09000000",
                hex(ws -> new ElementNodeWriter().write(mode, ws)));
        ElementNode clip = new ElementNode(0x10000001, new ClipNode(6, group(0, new EntryB[0], new EntryD[0], null)));
        // Kind 0x10000001 writes the clip's 6 as an int, then the nested group, starting with its
        // style.
        assertEquals("01000010" + "06000000" + "05200000",
                hex(ws -> new ElementNodeWriter().write(clip, ws)).substring(0, 24));
    }

    @Test
    public void textWritesStyleUnsignedLengthAndRuns() {
        TextNode text = new TextNode(new StyleFlags(1, 0x1002), -1, new ElementNode[] {new ElementNode(7, null), new ElementNode(8, null)});
        // Style 0x1002 is followed by the length -1 as ffffffff, then by each run's kind.
        assertEquals("02100000" + "ffffffff" + "07000000" + "08000000", hex(ws -> new TextNodeWriter().write(text, ws)));
    }
}
