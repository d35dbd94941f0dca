package com.aspose.slides.internal.gifblocks;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.gif.GifReaderUtils;
import com.aspose.slides.internal.gifdata.GifCommentBlock;
import com.aspose.slides.internal.binaryio.ValueStreamBase;
import com.aspose.slides.internal.imaging.ImageLoadException;
import com.aspose.slides.internal.palette.ColorPalette;

/**
 * Reads a comment extension: introducer 0x21, label 0xFE, then sub-blocks with no fixed-size
 * header.
 */
public class GifCommentExtensionReader extends GifExtensionReaderBase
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
        // Only the introducer and label are fixed; the text length comes from the sub-block chain.
        byte[] buf = GifReaderUtils.readBytes(streamContainer, 2);
        // 0x21: extension introducer
        if (TypeHelper.toInt(Byte.valueOf(buf[0]), 6) != TypeHelper.toInt(Byte.valueOf((byte) 33), 6))
        {
            throw new ImageLoadException("Extension introducer is unexpected for gif comment block.");
        }

        // 0xFE: comment extension label
        if (TypeHelper.toInt(Byte.valueOf(buf[1]), 6) != TypeHelper.toInt(Byte.valueOf((byte) -2), 6))
        {
            throw new ImageLoadException("Extension label is unexpected for gif comment block.");
        }

        byte[] data = GifReaderUtils.readSubBlocks(streamContainer);
        // The sub-block payloads arrive as one array and are decoded as a single ASCII string.
        String comment = Encoding.getAscii().getString(data, 0, data.length);

        return new GifCommentBlock(comment);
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

        // Consumes two bytes; the caller must rewind before readBlock, which expects the
        // introducer again.
        byte[] buf = new byte[2];
        return (streamContainer.read(buf) == 2) && (TypeHelper.toInt(Byte.valueOf(buf[0]), 6) == TypeHelper.toInt(Byte.valueOf((byte) 33), 6)) &&
                (TypeHelper.toInt(Byte.valueOf(buf[1]), 6) == TypeHelper.toInt(Byte.valueOf((byte) -2), 6));
    }
}
