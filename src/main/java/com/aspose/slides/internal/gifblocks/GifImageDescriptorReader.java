/*
 * Parses a GIF image descriptor, its optional local palette and its LZW image data into a
 * GifFrameBlock. After the 10-byte header, the reader records where the data sub-blocks begin and
 * skips over them to reach the end of the frame. It gives that start position to a GifLzwDecoder,
 * together with a PixelCache built from the selected palette. The frame block is then filled by
 * readData on the same stream.
 */
package com.aspose.slides.internal.gifblocks;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.gif.GifLzwDecoder;
import com.aspose.slides.internal.gif.GifReaderUtils;
import com.aspose.slides.internal.gifdata.GifFrameBlock;
import com.aspose.slides.internal.imageio.PixelCache;
import com.aspose.slides.internal.binaryio.ValueStreamBase;
import com.aspose.slides.internal.imaging.ImageLoadException;
import com.aspose.slides.internal.palette.ColorPalette;
import com.aspose.slides.ms.System.ByteConverter;
import com.aspose.slides.ms.System.MathUtil;

/**
 Reader of image descriptor block on stream
 The image descriptor block added as a part of graphic rendering block.

 */
public class GifImageDescriptorReader extends GifExtensionReaderBase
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
        byte[] buf = GifReaderUtils.readBytes(streamContainer, 10);
        // 0x2C: image separator
        if (TypeHelper.toInt(Byte.valueOf(buf[0]), 6) != 44)
        {
            throw new ImageLoadException("Extension label is unexpected for image descriptor block.");
        }

        // The four geometry fields follow the separator as unsigned two-byte values at offsets 1,
        // 3, 5 and 7, and the packed flags sit at offset 9.
        int left = ByteConverter.readUnsignedShort(buf, 1),
                top = ByteConverter.readUnsignedShort(buf, 3),
                width = ByteConverter.readUnsignedShort(buf, 5),
                height = ByteConverter.readUnsignedShort(buf, 7),
                packed = TypeHelper.toInt(Byte.valueOf(buf[9]), 6);

        ColorPalette colorCollection = null;
        // In the GIF format, bit 0x80 flags a local color table. Its entry count is 2 shifted left
        // by the low three bits, so 0 gives 2 entries and 7 gives 256.
        if ((packed & 0x80) != 0)
        {
            int count = 2 << (0x7 & packed);
            colorCollection = GifReaderUtils.readColorPalette(streamContainer, count);
        }

        byte minCodeSize = TypeHelper.toByte(streamContainer.readByte(), 9);

        // Despite its name, startPosition holds the stream length and bounds the skip.
        // lastBlockPosition marks the first sub-block so the decoder can return to it.
        long startPosition = streamContainer.getLength();
        long lastBlockPosition = streamContainer.getPosition();
        long currentPosition = lastBlockPosition;
        // Starting at 1 forces at least one pass. A zero length byte, the terminator, ends the
        // loop, and so does the end of the stream.
        byte codeLength = 1;
        // Skip the image data sub-blocks, stopping at the terminator or the end of the stream
        while (TypeHelper.toInt(Byte.valueOf(codeLength), 6) != 0)
        {
            int val = streamContainer.readByte();
            if (val < 0)
            {
                break;
            }

            ++currentPosition;
            codeLength = TypeHelper.toByte(val, 9);
            // When a sub-block runs past the end of the stream, only the remaining bytes are
            // skipped and the loop stops. For example, at position 101 with length 100 in a
            // 150-byte stream, streamOffset is min(201, 150) - 101 = 49.
            long streamOffset =
                    MathUtil.min(currentPosition + TypeHelper.toLong(codeLength, 6), startPosition) -
                            currentPosition;
            if (TypeHelper.toInt(Byte.valueOf(codeLength), 6) != streamOffset)
            {
                streamContainer.seek(streamOffset, 1);
                break;
            }

            streamContainer.seek(TypeHelper.toLong(codeLength, 6), 1);
            currentPosition += TypeHelper.toLong(codeLength, 6);
        }

        final PixelCache pixelCache =
                new PixelCache
                        (GifFrameBlock.selectPalette(colorCollection, gifContainer).getEntries())
                ;

        // Per the GIF format, 0x40 is the interlace flag given to the decoder and the frame, and
        // 0x20 is the sort flag given to the frame.
        GifLzwDecoder decoder = new GifLzwDecoder(streamContainer
                , lastBlockPosition
                , (packed & 0x40) != 0
                , pixelCache
                , width, height, TypeHelper.toInt(minCodeSize, 6)
        );

        GifFrameBlock gifFrame = new GifFrameBlock(decoder,
                left, top, width, height, colorCollection
                , (packed & 0x20) > 0
                , (packed & 0x40) > 0
                , minCodeSize);

        gifFrame.readData(streamContainer);
        return gifFrame;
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

        // This consumes one byte, and readBlock reads the separator again itself, so it must start
        // at the block's first byte.
        return streamContainer.readByte() == 0x2C;
    }
}
