/*
 * Checks Metafile on hand-built bytes. A placeable WMF opened from a file yields a simple-shape
 * record with its box and resolution. A dual EMF+ stream maps its frame into device pixels. Null
 * input, empty input and non-metafile input fail with distinct exceptions. Saving as a metafile is
 * not implemented.
 */
package com.aspose.slides.internal.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ExternalException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class MetafileTest
{
    /** A placeable WMF: box (10, 20)-(110, 70) at 1440 units an inch. */
    private static ByteBuffer wmf()
    {
        // The fields are written little-endian into a 40-byte buffer whose unwritten bytes stay
        // zero. The box and the 1440 units value follow the leading int and short.
        ByteBuffer b = ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN).putInt(0x9AC6CDD7).putShort((short) 0);
        b.putShort((short) 10).putShort((short) 20).putShort((short) 110).putShort((short) 70).putShort((short) 1440);
        return b.putInt(0).putShort((short) 0).putShort((short) 2).putShort((short) 9).putShort((short) 0x300).putInt(20);
    }

    @Test
    public void placeableWmfIsSimpleShapeWithItsBoundingBox() throws Exception
    {
        java.io.File file = java.io.File.createTempFile("meta", ".wmf");
        file.deleteOnExit();
        // The bytes go to a temporary file, so the path constructor is the one being exercised.
        java.nio.file.Files.write(file.toPath(), wmf().array());
        Metafile m = new Metafile(file.getPath());
        assertTrue(m.getRecordInfo().isSimpleShape());
        // The box (10, 20)-(110, 70) becomes x 10, y 20, width 100 and height 50.
        assertEquals(new Rectangle(10, 20, 100, 50), m.getRecordInfo().getBounds());
        assertEquals(ImageFormat2.getWmf(), m.getRawFormat());
        // The horizontal resolution equals the units value in the header.
        assertEquals(1440f, m.getHorizontalResolution(), 0f);
    }

    @Test
    public void dualEmfPlusIsNoSimpleShapeAndFramesInDevicePixels()
    {
        // Reference device 1000 x 500 pixels over 254 x 127 mm: 100 dpi; frame 1 x 2 inches at (0.5, 0.25).
        ByteBuffer b = ByteBuffer.allocate(108).order(ByteOrder.LITTLE_ENDIAN).putInt(1).putInt(88).putLong(0).putLong(0);
        b.putInt(1270).putInt(635).putInt(3810).putInt(5715).putInt(0x464D4520);
        // Skips ahead so the reference device's pixel and millimetre sizes land at offset 72. The
        // bytes in between stay zero.
        b.position(72);
        b.putInt(1000).putInt(500).putInt(254).putInt(127);
        b.putInt(70).putInt(20).putInt(8).putInt(0x2B464D45).putShort((short) 0x4001).putShort((short) 1);
        Metafile m = new Metafile(new MemoryStream(b.array()));
        MetafileRecord r = m.getRecordInfo();
        assertFalse(r.isSimpleShape());
        assertEquals(5, r.rasterData.type);
        // The frame's 1270 and 635 are 0.5 and 0.25 inches, or 50 and 25 pixels at 100 dpi. The
        // spans 3810 − 1270 = 2540 and 5715 − 635 = 5080 are one and two inches, or 100 and 200
        // pixels.
        assertEquals(new Rectangle(50, 25, 100, 200), r.getBounds());
        assertEquals(ImageFormat2.getEmf(), m.getRawFormat());
        // getBounds is passed a one-element int array and returns floating bounds with the same y
        // of 25 and height of 200.
        GeometryMath bounds = m.getBounds(new int[1]);
        assertEquals(25f, bounds.getY(), 0f);
        assertEquals(200f, bounds.getHeight(), 0f);
    }

    @Test(expected = ArgumentException.class)
    public void nullStreamIsRejected()
    {
        new Metafile((ByteSource) null);
    }

    @Test
    public void emptyOrOtherDataIsAnExternalException()
    {
        // An empty stream and eight bytes starting with the PNG signature are tried in turn.
        for (byte[] data : new byte[][] { {}, { (byte) 0x89, 'P', 'N', 'G', 0, 0, 0, 0 } })
            try {
                new Metafile(new MemoryStream(data));
                // AssertionError is not an ExternalException, so the test fails if the constructor
                // returns normally.
                throw new AssertionError();
            } catch (ExternalException expected) {
                // The test expects an exception without a cause for empty data and one with a
                // cause for the non-metafile bytes.
                assertEquals(data.length == 0, expected.getCause() == null);
            }
    }

    @Test(expected = NotImplementedException.class)
    public void savingAsAMetafileIsNotImplemented()
    {
        new Metafile(new MemoryStream(wmf().array())).save(new MemoryStream(), ImageFormat2.getEmf());
    }
}
