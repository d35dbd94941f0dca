package com.aspose.slides.internal.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.metafile.MetafileData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class MetafileRecordTest
{
    private static ByteBuffer le(int size)
    {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static MetafileRecord read(ByteBuffer b)
    {
        MetafileData data = MetafileData.fromStream(new MemoryStream(b.array()));
        return new MetafileRecord(data);
    }

    @Test
    public void placeableWmfIsSimpleShapeWithItsBoundingBox()
    {
        ByteBuffer b = le(40).putInt(0x9AC6CDD7).putShort((short) 0);
        b.putShort((short) 10).putShort((short) 20).putShort((short) 110).putShort((short) 70).putShort((short) 1440);
        b.putInt(0).putShort((short) 0).putShort((short) 2).putShort((short) 9).putShort((short) 0x300).putInt(20);
        MetafileRecord r = read(b);
        assertTrue(r.isSimpleShape());
        assertEquals(new Rectangle(10, 20, 100, 50), r.getBounds());
    }

    @Test
    public void dualEmfPlusIsNoSimpleShapeAndFramesInDevicePixels()
    {
        // Reference device 1000 x 500 pixels over 254 x 127 mm: 100 dpi; frame 1 x 2 inches at (0.5, 0.25).
        ByteBuffer b = le(108).putInt(1).putInt(88).putInt(0).putInt(0).putInt(0).putInt(0);
        b.putInt(1270).putInt(635).putInt(3810).putInt(5715).putInt(0x464D4520);
        b.position(72);
        b.putInt(1000).putInt(500).putInt(254).putInt(127);
        b.putInt(70).putInt(20).putInt(8).putInt(0x2B464D45).putShort((short) 0x4001).putShort((short) 1);
        MetafileRecord r = read(b);
        assertFalse(r.isSimpleShape());
        assertEquals(5, r.rasterData.type);
        assertEquals(new Rectangle(50, 25, 100, 200), r.getBounds());
    }

    @Test(expected = ArgumentException.class)
    public void otherDataIsRejected()
    {
        read(le(8).putInt(0x474E5089));
    }
}
