/*
 * Tests the VBA project's dir stream and VbaProject storage writing. The helper Bytes assembles
 * the expected little-endian records by hand: a 16-bit id, a 32-bit size, then the payload. read
 * and write pass streams through DirStream in memory. The tests check a new project's bytes, a
 * byte-exact round trip, rejection of records out of order, and writing a whole project to a
 * StorageEntry and reading it back.
 */
package com.aspose.slides.internal.emfplus3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.aspose.slides.internal.compoundfile2.ChainStream;
import com.aspose.slides.internal.compoundfile2.StorageEntry;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The dir stream's PROJECTINFORMATION records (MS-OVBA 2.3.4.2.1), written and read back. */
public class DirStreamTest
{
    @Test
    public void newProjectWritesTheInformationRecordsInOrder()
    {
        // Expected bytes for a fresh project, in the order a new DirStream must write them.
        Bytes b = new Bytes();
        b.rec(0x01, 4).u32(1);                  // SYSKIND
        b.rec(0x02, 4).u32(0x409);              // LCID
        b.rec(0x14, 4).u32(0x409);              // LCIDINVOKE
        b.rec(0x03, 2).u16(1252);               // CODEPAGE
        b.rec(0x04, 10).ascii("VBAProject");     // NAME
        // With no docstring, both the text and its unicode copy are empty: size 0, then the 0x40
        // marker and a unicode size of 0.
        b.rec(0x05, 0).u16(0x40).u32(0);        // DOCSTRING, unicode copy
        b.rec(0x06, 0).u16(0x3D).u32(0);        // HELPFILEPATH twice
        b.rec(0x07, 4).u32(0);                  // HELPCONTEXT
        b.rec(0x08, 4).u32(0);                  // LIBFLAGS
        // The size field says 4, yet a 32-bit value and a 16-bit value follow, six bytes in all.
        b.rec(0x09, 4).u32(8).u16(0);           // VERSION
        // The constructor's code page and name must give exactly these bytes, with no extra
        // records.
        assertArrayEquals(b.bytes(), write(new DirStream(1252, "VBAProject")));
    }

    @Test
    public void readStreamWritesBackTheSameBytes()
    {
        Bytes b = new Bytes();
        b.rec(0x01, 4).u32(1);
        b.rec(0x02, 4).u32(0x409);
        // LCIDINVOKE is set apart from LCID here so the round trip proves each value is kept on
        // its own.
        b.rec(0x14, 4).u32(0x407);
        b.rec(0x03, 2).u16(1252);
        b.rec(0x04, 4).ascii("Proj");
        // The unicode size is 6 because "Doc" is 3 characters of 2 bytes each in UTF-16LE.
        b.rec(0x05, 3).ascii("Doc").u16(0x40).u32(6).utf16("Doc");
        b.rec(0x06, 5).ascii("a.chm").u16(0x3D).u32(5).ascii("a.chm");
        b.rec(0x07, 4).u32(17);
        b.rec(0x08, 4).u32(0);
        b.rec(0x09, 4).u32(0x5D3).u16(3);
        // The optional record must also be kept, since the stream is checked byte for byte after
        // writing.
        b.rec(0x0C, 3).ascii("A=1").u16(0x3C).u32(3).ascii("A=1");  // CONSTANTS (optional)
        byte[] stream = b.bytes();
        DirStream dir = read(stream);
        assertEquals("Proj", dir.getNameRecord().getValue());
        // getOffsetRecord returns the CODEPAGE record, whose code here is 1252.
        assertEquals(1252, dir.getOffsetRecord().getCode());
        assertArrayEquals(stream, write(dir));
    }

    @Test
    public void misplacedRecordIsRejected()
    {
        Bytes b = new Bytes();
        b.rec(0x01, 4).u32(1);
        b.rec(0x02, 4).u32(0x409);
        // Record 0x14 is skipped, so 0x03 arrives where LCIDINVOKE must stand, and reading fails
        // with InvalidRecordException.
        b.rec(0x03, 2).u16(1252);                // LCIDINVOKE missing
        try
        {
            read(b.bytes());
            fail();
        }
        catch (InvalidRecordException expected)
        {
        }
    }

    @Test
    public void projectWithModuleAndReferenceReadsBackFromItsStorage()
    {
        VbaProject project = new VbaProject(1252, "VBAProject");
        project.addModule("Module1").setText("Sub Hello()\r\nEnd Sub\r\n");
        project.addModule("Module2").setText("' two");
        project.addReference("stdole", "*\\G{00020430-0000-0000-C000-000000000046}#2.0#0#stdole2.tlb#OLE Automation");
        // Module2 is removed before writing, so neither the dir stream nor the module map should
        // keep it.
        project.removeModule("Module2");
        StorageEntry storage = new StorageEntry("VBA", 1);
        project.write(storage);
        // The storage holds three entries, including the _VBA_PROJECT and dir streams read below.
        assertEquals(3, storage.getEntries().size());
        assertArrayEquals(new byte[] {(byte) 0xCC, 0x61, (byte) 0xFF, (byte) 0xFF, 0, 3, 0},
                ((ChainStream) storage.getEntry("_VBA_PROJECT")).toArray());

        // Reading back from the storage rebuilds the dir stream and the module texts.
        VbaProject back = new VbaProject(storage);
        assertEquals("VBAProject", back.getDir().getInformation().getNameRecord().getValue());
        assertEquals(1, back.getDir().getModuleList().getModules().size());
        assertEquals("Module1", back.getDir().getModuleList().getModules().get_Item(0).getIdentifier().getValue());
        assertFalse(back.getModules().containsKey("Module2"));
        // Only the start of the module text is checked against what was set.
        assertTrue(back.getModules().get_Item("Module1").getText().startsWith("Sub Hello()\r\nEnd Sub\r\n"));

        // written again, the dir stream is the same
        StorageEntry again = new StorageEntry("VBA", 1);
        // Writing a project that was read back must give the same dir stream bytes as the first
        // write.
        back.write(again);
        assertArrayEquals(((ChainStream) storage.getEntry("dir")).toArray(), ((ChainStream) again.getEntry("dir")).toArray());
    }

    private static DirStream read(byte[] data)
    {
        DirStream dir = new DirStream();
        dir.read(new BinaryReader(new MemoryStream(data)));
        return dir;
    }

    private static byte[] write(DirStream dir)
    {
        MemoryStream ms = new MemoryStream();
        // The writer is flushed before ms is read, so every byte passed to it reaches the array.
        WriteStream w = new WriteStream(ms);
        dir.write(w);
        w.flush();
        return ms.toArray();
    }

    private static class Bytes
    {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Bytes rec(int id, int size) { return u16(id).u32(size); }

        /**
         * Writes the low byte first; ByteArrayOutputStream.write(int) keeps only the low 8 bits of
         * each argument.
         */
        Bytes u16(int v) { out.write(v); out.write(v >> 8); return this; }

        /**
         * ByteBuffer in little-endian order gives the four bytes of v lowest first.
         */
        Bytes u32(int v) { out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array(), 0, 4); return this; }

        Bytes ascii(String s) { byte[] d = s.getBytes(StandardCharsets.US_ASCII); out.write(d, 0, d.length); return this; }

        /**
         * UTF_16LE writes no byte order mark, only two bytes per character.
         */
        Bytes utf16(String s) { byte[] d = s.getBytes(StandardCharsets.UTF_16LE); out.write(d, 0, d.length); return this; }

        byte[] bytes() { return out.toByteArray(); }
    }
}
