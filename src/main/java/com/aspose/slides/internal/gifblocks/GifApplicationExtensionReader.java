/*
 * Parses a GIF application extension from a stream into a GifApplicationExtensionBlock. readBlock
 * checks the fixed 14-byte header and splits it into an 8-character application string and 3 code
 * bytes. It then collects the data sub-blocks that follow. canRead tests only the introducer and
 * label, and it consumes those two bytes, while readBlock reads them again itself, so readBlock
 * must start at the block's first byte.
 */
package com.aspose.slides.internal.gifblocks;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.gif.GifReaderUtils;
import com.aspose.slides.internal.gifdata.GifApplicationExtensionBlock;
import com.aspose.slides.internal.binaryio.ValueStreamBase;
import com.aspose.slides.internal.imaging.ImageLoadException;
import com.aspose.slides.internal.palette.ColorPalette;
import com.aspose.slides.ms.System.ArrayBase;

/**
 Reader of gif application extension block on stream
 The application extension block contains application specific data.

 */
public class GifApplicationExtensionReader extends GifExtensionReaderBase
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
        // Fourteen bytes cover the introducer, the label, the size byte and the 11 bytes of
        // identifier and code that a size of 11 describes.
        byte[] buf = GifReaderUtils.readBytes(streamContainer, 14);
        // 0x21: extension introducer
        if (TypeHelper.toInt(Byte.valueOf(buf[0]), 6) != TypeHelper.toInt(Byte.valueOf((byte) 33), 6))
        {
            throw new ImageLoadException(
                    "Extension introducer is unexpected for gif application extension block.");
        }

        // 0xFF: application extension label
        if (TypeHelper.toInt(Byte.valueOf(buf[1]), 6) != TypeHelper.toInt(Byte.valueOf((byte) -1), 6))
        {
            throw new ImageLoadException(
                    "Extension label is unexpected for gif application extension block.");
        }

        // A size of 11 is accepted as is. The one exception is an 11-byte ASCII prefix equal to
        // "ICCRGBG1012" with a larger size, where the surplus bytes are skipped; for example, size
        // 14 skips 3 bytes after the header. Any other size, including a smaller one, throws.
        int size = TypeHelper.toInt(buf[2], 6);
        if (size != TypeHelper.toInt(Byte.valueOf((byte) 11), 6))
        {
            String dummy = Encoding.getAscii().getString(buf, 3, 11);
            if (dummy.equals("ICCRGBG1012") && size > 11)
            {
                streamContainer.seek(size - 11, 1);
            }
            else
            {
                throw new ImageLoadException(
                        "Block size is incorrect for gif application extension block.");
            }
        }

        // Bytes 3 to 10 become the application string and bytes 11 to 13 the code. In the
        // skipped-size case the string is therefore "ICCRGBG1" and the code holds the ASCII bytes
        // of "012".
        String application = Encoding.getAscii().getString(buf, 3, 8);
        byte[] code = new byte[3];
        ArrayBase.copyRange(ArrayBase.wrapArray(buf), 11, ArrayBase.wrapArray(code), 0, 3);

        byte[] data = GifReaderUtils.readSubBlocks(streamContainer);

        return new GifApplicationExtensionBlock(application, code, data);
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
        return (streamContainer.read(buf) == 2)
                && (TypeHelper.toInt(Byte.valueOf(buf[0]), 6) == TypeHelper.toInt(Byte.valueOf((byte) 33), 6))
                && (TypeHelper.toInt(Byte.valueOf(buf[1]), 6) == TypeHelper.toInt(Byte.valueOf((byte) -1), 6));
    }
}
