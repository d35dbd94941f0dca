/*
 * Parses a GIF graphic control extension into a GifGraphicsControlBlock. readBlock reads the whole
 * fixed 8-byte block at once and checks the introducer, label, size and terminator. It then passes
 * the packed byte, the delay and the transparent color index to the block unchanged. canRead
 * consumes two bytes to test the introducer and label, so the stream must be back at the block
 * start before readBlock, which reads them again.
 */
package com.aspose.slides.internal.gifblocks;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.gif.GifReaderUtils;
import com.aspose.slides.internal.gifdata.GifGraphicsControlBlock;
import com.aspose.slides.internal.binaryio.ValueStreamBase;
import com.aspose.slides.internal.imaging.ImageLoadException;
import com.aspose.slides.internal.palette.ColorPalette;
import com.aspose.slides.ms.System.ByteConverter;

public class GifGraphicControlReader extends GifExtensionReaderBase
{
    /**
     Read block of code on stream

     @param streamContainer Stream data source
     @param gifContainer Whole Gif container
     @return block instance
     */
    @Override
    public AnyElementData readBlock(ValueStreamBase streamContainer, ColorPalette gifContainer)
    {
        byte[] blockBuffer = GifReaderUtils.readBytes(streamContainer, 8);
        // 0x21: extension introducer
        if (TypeHelper.toInt(Byte.valueOf(blockBuffer[0]), 6) != TypeHelper.toInt(Byte.valueOf((byte) 33), 6))
        {
            throw new ImageLoadException("Extension introducer is unexpected for graphics control block.");
        }

        // 0xF9: graphic control label
        if (TypeHelper.toInt(Byte.valueOf(blockBuffer[1]), 6) != TypeHelper.toInt(Byte.valueOf((byte) -7), 6))
        {
            throw new ImageLoadException("Extension label is unexpected for graphics control block.");
        }

        // The size byte must be 4, matching the four payload bytes at offsets 3 to 6 that come
        // before the terminator at offset 7.
        if (TypeHelper.toInt(Byte.valueOf(blockBuffer[2]), 6) != TypeHelper.toInt(Byte.valueOf((byte) 4), 6))
        {
            throw new ImageLoadException("Extension block size is unexpected for graphics control block.");
        }

        if (TypeHelper.toInt(Byte.valueOf(blockBuffer[7]), 6) != 0)
        {
            throw new ImageLoadException(
                    "Extension block terminator value is unexpected for graphics control block.");
        }

        byte packed = blockBuffer[3];
        // The two bytes at offsets 4 and 5 form an unsigned delay, so it ranges from 0 to 65535.
        // The packed byte is passed on without splitting its bits.
        int delay = ByteConverter.readUnsignedShort(blockBuffer, 4);
        byte transparentColorIndex = blockBuffer[6];

        return new GifGraphicsControlBlock(packed, delay, transparentColorIndex);
    }

    /**
     * Check if reader can read block from stream
     * @param streamContainer Stream data source
     * @return can be read
     */
    @Override
    public boolean canRead(ValueStreamBase streamContainer)
    {
        if (streamContainer == null)
        {
            throw new ArgumentNullException("streamContainer");
        }

        byte[] buf = new byte[2];
        return (streamContainer.read(buf) == 2) && (TypeHelper.toInt(Byte.valueOf(buf[0]), 6) == 0x21) &&
                (TypeHelper.toInt(Byte.valueOf(buf[1]), 6) == 0xF9);
    }
}
