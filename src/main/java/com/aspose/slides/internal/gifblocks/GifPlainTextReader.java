/*
 * Parses a GIF plain text extension into a GifPlainTextBlock. readBlock reads a header of
 * GifPlainTextBlock.HEADER_SIZE bytes and checks the introducer, label and size. It then decodes
 * the text grid geometry and color indices and gathers the text sub-blocks as raw, undecoded
 * bytes. canRead consumes the introducer and label, so readBlock must still start at the block's
 * first byte.
 */
package com.aspose.slides.internal.gifblocks;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.gif.GifReaderUtils;
import com.aspose.slides.internal.gifdata.GifPlainTextBlock;
import com.aspose.slides.internal.binaryio.ValueStreamBase;
import com.aspose.slides.internal.imaging.ImageLoadException;
import com.aspose.slides.internal.palette.ColorPalette;
import com.aspose.slides.ms.System.ByteConverter;

public class GifPlainTextReader extends GifExtensionReaderBase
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
        // Indices up to 14 are read below, so the header must hold at least 15 bytes.
        byte[] buf = GifReaderUtils
                .readBytes(streamContainer, TypeHelper.toInt(GifPlainTextBlock.HEADER_SIZE, 6));
        // 0x21: extension introducer
        if (TypeHelper.toInt(Byte.valueOf(buf[0]), 6) != TypeHelper.toInt(Byte.valueOf((byte) 33), 6))
        {
            throw new ImageLoadException(
                    "Extension introducer is unexpected for plain text extension block.");
        }

        // 0x01: plain text extension label
        if (TypeHelper.toInt(Byte.valueOf(buf[1]), 6) != TypeHelper.toInt(Byte.valueOf((byte) 1), 6))
        {
            throw new ImageLoadException(
                    "Extension label is unexpected for plain text extension block.");
        }

        // A size of 12 covers the payload at offsets 3 to 14: four two-byte grid values plus four
        // single bytes.
        if (TypeHelper.toInt(Byte.valueOf(buf[2]), 6) != TypeHelper.toInt(Byte.valueOf((byte) 12), 6))
        {
            throw new ImageLoadException(
                    "Extension block size is unexpected for plain text extension block.");
        }

        // The grid position and size are unsigned two-byte values, each from 0 to 65535.
        int left = ByteConverter.readUnsignedShort(buf, 3),
                top = ByteConverter.readUnsignedShort(buf, 5),
                width = ByteConverter.readUnsignedShort(buf, 7),
                height = ByteConverter.readUnsignedShort(buf, 9);
        // The cell dimensions and the foreground and background color indices stay as signed Java
        // bytes, so values above 127 appear negative.
        byte cellWidth = buf[11], cellHeight = buf[12], foregroundIndex = buf[13], backgroundIndex = buf[14];

        // Unlike the comment reader, which decodes its sub-blocks as ASCII, this reader hands the
        // text bytes to the block as they are.
        byte[] plainText = GifReaderUtils.readSubBlocks(streamContainer);

        return new GifPlainTextBlock(left, top, width, height, cellWidth, cellHeight
                , foregroundIndex, backgroundIndex, plainText);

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
        return (streamContainer.read(buf) == 2) && (TypeHelper.toInt(Byte.valueOf(buf[0]), 6) == TypeHelper.toInt(Byte.valueOf((byte) 33), 6)) &&
                (TypeHelper.toInt(Byte.valueOf(buf[1]), 6) == TypeHelper.toInt(Byte.valueOf((byte) 1), 6));
    }
}
