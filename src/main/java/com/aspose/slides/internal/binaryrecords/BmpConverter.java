/*
 * Turns a packed device-independent bitmap (info header, optional colour table, pixels) into a
 * complete BMP file by putting a 14-byte file header in front of it. convert parses the leading 40
 * bytes into DibInfoHeader and fills in the image size and palette count when the header leaves
 * them at zero. It then checks that header, palette and pixels fit inside the input, and has
 * BmpFileHeader write itself in front of a copy of those bytes.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.markup.BinaryUtil;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.MathUtil;

/**
 *  
 * Class for BMP conversion.
 */
public class BmpConverter
{
    /*
     * Converts raw image data to BMP format. Fills the file header and copies
     * incoming raw data into output buffer.
     * 
     * @param rawData Raw image data.
     * 
     * @return Resulting bitmap.
     */
    static byte[] convert(byte[] rawData)
    {
        try
        {
            DibInfoHeader dibHeader = new DibInfoHeader(rawData, 0);

            // A zero size is rebuilt from the bounds: each row is width*bitCount bits rounded up
            // to a multiple of 32, turned into bytes, then multiplied by the absolute height,
            // because a negative height means top-down rows. Example: width 10 at 24 bits gives
            // 240+31=271, masked to 256 bits, so 32 bytes per row; height -5 then gives 160.
            if (dibHeader.imageSize == 0)
            {
                /// Calculate proper image size from bounds and bit count.
                long computedSize = (((((long) dibHeader.width * dibHeader.bitCount) + 31) & ~31L) >> 3) * Math.abs((long) dibHeader.height);
                // Long arithmetic keeps a large width or height from wrapping, and a size beyond
                // the input could not be copied later.
                if (computedSize < 0 || computedSize > rawData.length)
                {
                    throw new com.aspose.slides.exceptions.Exception("Invalid bitmap header.");
                }
                dibHeader.imageSize = (int) computedSize;
            }

            // Below 16 bits per pixel a zero count means a full palette; for example 8 bits gives
            // 256 entries of 4 bytes each.
            if ((dibHeader.colorsUsed == 0) && (dibHeader.bitCount < 16))
            {
                dibHeader.colorsUsed = 1 << dibHeader.bitCount;
            }

            BmpFileHeader fileHeader = new BmpFileHeader();

            // Each part is checked to be non-negative and the sum is taken in long, so the int
            // sums below cannot overflow and the copy stays inside the input.
            if (dibHeader.headerSize < 0 || dibHeader.colorsUsed < 0 || dibHeader.imageSize < 0
                || ((long) dibHeader.headerSize + (long) dibHeader.colorsUsed * 4L + (long) dibHeader.imageSize) > rawData.length)
            {
                throw new com.aspose.slides.exceptions.Exception("Invalid bitmap header.");
            }

            int dataSize = dibHeader.headerSize + (dibHeader.colorsUsed * 4) + dibHeader.imageSize;

            // 14 is the length of the file header written in front: 2 signature bytes, 4 size
            // bytes, two 2-byte reserved fields and 4 offset bytes.
            fileHeader.fileSize = dataSize + 14;
            fileHeader.signature = new char[] { 'B', 'M' };
            // Pixels start after the file header, info header and palette; for example 14 + 40 +
            // 256*4 = 1078 for an 8-bit image with a 40-byte info header.
            fileHeader.pixelOffset = 14 + dibHeader.headerSize + (dibHeader.colorsUsed * 4);

            byte[] resultBuffer = new byte[fileHeader.fileSize];

            fileHeader.write(resultBuffer, 0);
            // Input bytes beyond dataSize are not copied.
            System.arraycopy(rawData, 0, resultBuffer, 14, dataSize);

            return resultBuffer;

        }
        catch (com.aspose.slides.exceptions.Exception e)
        {
            // Header errors end up here, and null is returned if the handler returns instead of
            // throwing.
            ExceptionHandler.handle(e);
        }
        return null;
    }

    /** 
     *  BMP file header.
     * struct BITMAPFILEHEADER
     * {
     *   WORD    bfType;
     *   DWORD   bfSize;
     *   WORD    bfReserved1;
     *   WORD    bfReserved2;
     *   DWORD   bfOffBits;
     * }
     */
    public static class BmpFileHeader
    {
        char[] signature;
        int fileSize = 0;
        short reserved1 = 0;
        short reserved2 = 0;
        int pixelOffset = 0;

        private BmpFileHeader()
        {
        }

        int getSize()
        {
            return (signature == null ? 0 : signature.length) + 2 + 4 + 2 * 2;
        }

        void write(byte[] buffer, int offset)
        {
            // Writes nothing when the buffer is too short for getSize() bytes from offset.
            if (buffer.length >= (getSize() + offset))
            {
                // The loop moves offset past the signature, so the field offsets below count from
                // the end of the signature.
                for (int index = 0; index < signature.length; index++)
                {
                    buffer[offset++] = (byte)signature[index];
                }

                BinaryUtil.writeInt(buffer, offset, fileSize);
                BinaryUtil.writeShort(buffer, offset + 4, reserved1);
                BinaryUtil.writeShort(buffer, offset + 6, reserved2);
                BinaryUtil.writeInt(buffer, offset + 8, pixelOffset);
            }
        }
    }

    /** 
     *  Device-independent bitmap (DIB) header.
     * struct BITMAPINFOHEADER
     * {
     *   DWORD biSize;
     *   LONG  biWidth;
     *   LONG  biHeight;
     *   WORD  biPlanes;
     *   WORD  biBitCount;
     *   DWORD biCompression;
     *   DWORD biSizeImage;
     *   LONG  biXPelsPerMeter;
     *   LONG  biYPelsPerMeter;
     *   DWORD biClrUsed;
     *   DWORD biClrImportant;
     * }
     */
    public static class DibInfoHeader
    {
        /**
         * Fields follow the BITMAPINFOHEADER layout; the constructor reads them at byte offsets 0
         * to 36 from the given start, 40 bytes in all.
         */
        int headerSize = 0;
        int width = 0;
        int height = 0;
        short planes = 0;
        short bitCount = 0;
        int compression = 0;
        int imageSize = 0;
        int xPelsPerMeter = 0;
        int yPelsPerMeter = 0;
        int colorsUsed = 0;
        int colorsImportant = 0;

        DibInfoHeader(byte[] buffer, int offset)
        {
            headerSize = BinaryUtil.readInt(buffer, offset);

            width = BinaryUtil.readInt(buffer, offset + 4);
            height = BinaryUtil.readInt(buffer, offset + 8);

            planes = BinaryUtil.readShort(buffer, offset + 12);
            bitCount = BinaryUtil.readShort(buffer, offset + 14);
            compression = BinaryUtil.readInt(buffer, offset + 16);
            imageSize = BinaryUtil.readInt(buffer, offset + 20);

            xPelsPerMeter = BinaryUtil.readInt(buffer, offset + 24);
            yPelsPerMeter = BinaryUtil.readInt(buffer, offset + 28);

            colorsUsed = BinaryUtil.readInt(buffer, offset + 32);
            colorsImportant = BinaryUtil.readInt(buffer, offset + 36);
        }
    }
}
