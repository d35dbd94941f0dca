/*
 * Turns an image's raster into an int array with one packed pixel per element, in row-major order.
 * decode reads the image's pixel format code and hands the image to one private routine per
 * format. Each routine locks the whole image, copies every row into a byte array, then unpacks
 * each pixel. Direct-color routines place the first channel in bits 0–7, the second in bits 8–15,
 * the third in bits 16–23 and any alpha in bits 24–31. Indexed routines look the pixel up in the
 * image palette. Each routine unlocks the image before returning.
 */
package com.aspose.slides.internal.imagedecoding;

import com.aspose.slides.internal.marshal.PointerAccess;
import com.aspose.slides.internal.drawing.Image;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.imaging.RasterLock;
import com.aspose.slides.ms.System.ByteConverter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SegmentHandle;

/**
 * Stateless helper; all state lives in locals, and decode is the only public entry point.
 */
public class PixelDecoder {
    /**
     * Reads two bytes per pixel and sets the top byte to 0xff when the pixel's single alpha bit is
     * 1, leaving it zero otherwise.
     */
    private static int[] decode16Bit1555(Image image) {
        RasterLock rasterLock;

        int[] pixels = new int[image.getWidth() * image.getHeight()];
        // Locks the full image area in its own pixel format, so the bytes read below keep the
        // packed layout that the bit masks expect.
        rasterLock = image.lockBits(new Rectangle(0, 0, image.getWidth(), image.getHeight()), 1, image.getPixelFormat());
        // Used below as the byte length of one raster row. Its absolute value is taken, so a
        // negative value still gives a positive row length.
        int stride = rasterLock.getBitsPerPixel();
        SegmentHandle ptr = rasterLock.getData();
        // Holds height rows of |stride| bytes each, so row y starts at byte |stride| * y
        // regardless of padding at the end of a row.
        byte[] rawData = new byte[MathUtil.abs(stride) * image.getHeight()];
        PointerAccess.readBytes(ptr, rawData, 0, rawData.length);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // Index into the output; output rows are exactly width ints long with no padding.
                int i = image.getWidth() * y + x;
                // Two bytes per pixel within the row.
                int i2 = MathUtil.abs(stride) * y + x * 2;
                // Top five bits of the first byte.
                byte r = (byte) ((rawData[i2] & 0xff) >> 3);
                // Low three bits of the first byte become the high part of a five-bit value, and
                // the top two bits of the second byte fill the rest.
                byte g = (byte) (((rawData[i2] & 0xff & 7) << 2) | (rawData[i2 + 1] & 0xff) >> 6);
                // Bits 1–5 of the second byte; bit 0 is read separately as alpha.
                byte b = (byte) ((rawData[i2 + 1] & 0xff) >> 1 & 0x1f);
                byte a = (byte) (rawData[i2 + 1] & 0xff & 1);
                // Example: bytes 0x00 and 0x01 give r=g=b=0 and a=1, so the result is 0xff000000.
                // Masking with the long 0xffffffffL before the int cast keeps the low 32 bits,
                // which makes such pixels negative ints.
                pixels[i] = (int) ((a & 0xff) == 0 ? (r & 0xff | (g & 0xff) << 8 | (b & 0xff) << 16) : ((r & 0xff | (g & 0xff) << 8 | (b & 0xff) << 16) | 0xff000000L) & 0xffffffffL);
            }
        }
        // Releases the lock taken above; the pixel array is already fully built from the copied
        // bytes.
        image.unlockBits(rasterLock);
        return pixels;
    }

    /**
     * Example: bytes 0xF8 and 0x1F give r=31, g=0, b=31, packed as 0x001F001F.
     */
    private static int[] decode16Bit565(Image image) // R, G, B: 5b, 6b, 5b
    {
        RasterLock rasterLock;
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        rasterLock = image.lockBits(new Rectangle(0, 0, image.getWidth(), image.getHeight()), 1, image.getPixelFormat());
        int stride = rasterLock.getBitsPerPixel();
        SegmentHandle ptr = rasterLock.getData();
        byte[] rawData = new byte[MathUtil.abs(stride) * image.getHeight()];
        PointerAccess.readBytes(ptr, rawData, 0, rawData.length);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int i = image.getWidth() * y + x;
                int i2 = MathUtil.abs(stride) * y + x * 2;
                byte r = (byte) ((rawData[i2] & 0xff) >> 3);
                // The low three bits of the first byte plus the top three bits of the second byte
                // form a six-bit value from 0 to 63.
                byte g = (byte) (((rawData[i2] & 0xff & 7) << 3) | (rawData[i2 + 1] & 0xff) >> 5);
                byte b = (byte) (rawData[i2 + 1] & 0xff & 0x1f);
                // No alpha bits are set, so the top byte of each result is zero.
                pixels[i] = r & 0xff | (g & 0xff) << 8 | (b & 0xff) << 16;
            }
        }
        image.unlockBits(rasterLock);
        return pixels;
    }

    /**
     * Same bit split as the 1555 routine, but the lowest bit of the second byte is ignored and the
     * top byte stays zero.
     */
    private static int[] decode16Bit555(Image image) // R, G, B: 5b, 5b, 5b
    {
        RasterLock rasterLock;
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        rasterLock = image.lockBits(new Rectangle(0, 0, image.getWidth(), image.getHeight()), 1, image.getPixelFormat());
        int stride = rasterLock.getBitsPerPixel();
        SegmentHandle ptr = rasterLock.getData();
        byte[] rawData = new byte[MathUtil.abs(stride) * image.getHeight()];
        PointerAccess.readBytes(ptr, rawData, 0, rawData.length);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int i = image.getWidth() * y + x;
                int i2 = MathUtil.abs(stride) * y + x * 2;
                byte r = (byte) ((rawData[i2] & 0xff) >> 3);
                byte g = (byte) (((rawData[i2] & 0xff & 7) << 2) | (rawData[i2 + 1] & 0xff) >> 6);
                byte b = (byte) ((rawData[i2 + 1] & 0xff) >> 1 & 0x1f);
                pixels[i] = r & 0xff | (g & 0xff) << 8 | (b & 0xff) << 16;
            }
        }
        image.unlockBits(rasterLock);
        return pixels;

    }

    /**
     * Dispatches on the image's pixel format code. Both 0x001c400e and 0x0034400d share the 64-bit
     * routine. Any code not listed falls to the four-byte routine in the default branch.
     */
    public static int[] decode(Image image) {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        switch (image.getPixelFormat()) {
            case 0x00021005: //Format16bppRgb555
                return decode16Bit555(image); // R, G, B: 5b, 5b, 5b

            case 0x00021006:
                return decode16Bit565(image); // R, G, B: 5b, 6b, 5b

            case 0x00021808:
                return decodeRgb24(image);

            case 0x00022009:
                return decodeRgb32(image);

            case 0x00030101:
                return decodeIndexed1(image);

            case 0x00030402:
                return decodeIndexed4(image);

            case 0x00030803:
                return decodeIndexed8(image);

            case 0x00061007:
                return decode16Bit1555(image); // R, G, B, A: 5b, 5b, 5b, 1b

            case 0x00101004:
                return decodeGray16(image); // Gray16Bpp

            case 0x0010300c:
                return decodeRgb48(image);

            case 0x001c400e:
            case 0x0034400d:
                return decodeRgb64(image); // R, G, B, A: 16b, 16b, 16b, 16b

            default:
                return decodeRgba32(image);
        }
    }

    /**
     * Each 16-bit sample is ORed into the result shifted by 0, 8 and 16 bits. Example: a sample of
     * 0x0012 gives 0x00121212.
     */
    private static int[] decodeGray16(Image image) {
        RasterLock rasterLock;
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        rasterLock = image.lockBits(new Rectangle(0, 0, image.getWidth(), image.getHeight()), 1, image.getPixelFormat());
        int stride = rasterLock.getBitsPerPixel();
        SegmentHandle ptr = rasterLock.getData();
        byte[] rawData = new byte[MathUtil.abs(stride) * image.getHeight()];
        PointerAccess.readBytes(ptr, rawData, 0, rawData.length);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int i = image.getWidth() * y + x;
                // Reads two bytes at the pixel's offset; the & 0xffff keeps the value in the range
                // 0–65535.
                int gray16 = ByteConverter.readUnsignedShort(rawData, MathUtil.abs(stride) * y + x * 2) & 0xffff;
                pixels[i] = gray16 | (gray16 << 16) | (gray16 << 8);
            }
        }
        image.unlockBits(rasterLock);
        return pixels;
    }

    /**
     * Six bytes per pixel: three 16-bit samples, each shifted right by five. The byte cast then
     * keeps only the low eight bits of the shifted sample.
     */
    private static int[] decodeRgb48(Image image) // R, G, B: 16b, 16b, 16b
    {
        RasterLock rasterLock;
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        rasterLock = image.lockBits(new Rectangle(0, 0, image.getWidth(), image.getHeight()), 1, image.getPixelFormat());
        int stride = rasterLock.getBitsPerPixel();
        SegmentHandle ptr = rasterLock.getData();
        byte[] rawData = new byte[MathUtil.abs(stride) * image.getHeight()];
        PointerAccess.readBytes(ptr, rawData, 0, rawData.length);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int i = image.getWidth() * y + x;
                int i2 = MathUtil.abs(stride) * y + x * 6;
                byte r = (byte) ((ByteConverter.readUnsignedShort(rawData, i2) & 0xffff) >> 5);
                byte g = (byte) ((ByteConverter.readUnsignedShort(rawData, i2 + 2) & 0xffff) >> 5);
                byte b = (byte) ((ByteConverter.readUnsignedShort(rawData, i2 + 4) & 0xffff) >> 5);
                pixels[i] = r & 0xff | (g & 0xff) << 8 | (b & 0xff) << 16;
            }
        }
        image.unlockBits(rasterLock);
        return pixels;
    }

    /**
     * One byte per pixel, used directly as a palette index from 0 to 255.
     */
    private static int[] decodeIndexed8(Image image)
    {
        RasterLock rasterLock;
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        rasterLock = image.lockBits(new Rectangle(0, 0, image.getWidth(), image.getHeight()), 1, image.getPixelFormat());
        int stride = rasterLock.getBitsPerPixel();
        SegmentHandle ptr = rasterLock.getData();
        byte[] rawData = new byte[MathUtil.abs(stride) * image.getHeight()];
        PointerAccess.readBytes(ptr, rawData, 0, rawData.length);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int i = image.getWidth() * y + x;
                byte racc = rawData[MathUtil.abs(stride) * y + x];
                // Masking with 0xff makes the index non-negative. The palette entry's toArgb value
                // becomes the output pixel unchanged.
                pixels[i] = image.getPalette().getEntries()[racc & 0xff].toArgb();
            }
        }
        image.unlockBits(rasterLock);
        return pixels;
    }

    /**
     * Eight bytes per pixel: four 16-bit samples reduced the same way as in the 48-bit routine,
     * with the fourth sample placed in the top byte.
     */
    private static int[] decodeRgb64(Image image) {
        RasterLock rasterLock;
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        rasterLock = image.lockBits(new Rectangle(0, 0, image.getWidth(), image.getHeight()), 1, image.getPixelFormat());
        int stride = rasterLock.getBitsPerPixel();
        SegmentHandle ptr = rasterLock.getData();
        byte[] rawData = new byte[MathUtil.abs(stride) * image.getHeight()];
        PointerAccess.readBytes(ptr, rawData, 0, rawData.length);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int i = image.getWidth() * y + x;
                int i2 = MathUtil.abs(stride) * y + x * 8;
                byte r = (byte) ((ByteConverter.readUnsignedShort(rawData, i2) & 0xffff) >> 5);
                byte g = (byte) ((ByteConverter.readUnsignedShort(rawData, i2 + 2) & 0xffff) >> 5);
                byte b = (byte) ((ByteConverter.readUnsignedShort(rawData, i2 + 4) & 0xffff) >> 5);
                byte a = (byte) ((ByteConverter.readUnsignedShort(rawData, i2 + 6) & 0xffff) >> 5);
                pixels[i] = r & 0xff | (a & 0xff) << 24 | (b & 0xff) << 16 | (g & 0xff) << 8;
            }
        }
        image.unlockBits(rasterLock);
        return pixels;
    }

    /**
     * Four bytes per pixel copied as they are. The byte at offset 0 lands in bits 0–7 and the byte
     * at offset 3 in bits 24–31.
     */
    private static int[] decodeRgb32(Image image) // b, g, r, a
    {
        RasterLock rasterLock;
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        rasterLock = image.lockBits(new Rectangle(0, 0, image.getWidth(), image.getHeight()), 1, image.getPixelFormat());
        int stride = rasterLock.getBitsPerPixel();
        SegmentHandle ptr = rasterLock.getData();
        byte[] rawData = new byte[MathUtil.abs(stride) * image.getHeight()];
        PointerAccess.readBytes(ptr, rawData, 0, rawData.length);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int i = image.getWidth() * y + x;
                int i2 = MathUtil.abs(stride) * y + x * 4;
                byte r = rawData[i2];
                byte g = rawData[i2 + 1];
                byte b = rawData[i2 + 2];
                byte a = rawData[i2 + 3];
                pixels[i] = r & 0xff | (a & 0xff) << 24 | (b & 0xff) << 16 | (g & 0xff) << 8;
            }
        }
        image.unlockBits(rasterLock);
        return pixels;
    }

    /**
     * Two pixels per byte. Even x takes the high nibble and odd x the low nibble. Example: byte
     * 0xA3 gives index 10 at x=0 and index 3 at x=1.
     */
    private static int[] decodeIndexed4(Image image)
    {
        RasterLock rasterLock;
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        rasterLock = image.lockBits(new Rectangle(0, 0, image.getWidth(), image.getHeight()), 1, image.getPixelFormat());
        int stride = rasterLock.getBitsPerPixel();
        SegmentHandle ptr = rasterLock.getData();
        byte[] rawData = new byte[MathUtil.abs(stride) * image.getHeight()];
        PointerAccess.readBytes(ptr, rawData, 0, rawData.length);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int i = image.getWidth() * y + x;
                // Byte within the row that holds this pixel.
                int i2 = x / 2;
                int offset = x % 2;
                byte racc = rawData[MathUtil.abs(stride) * y + i2];
                // The shift is 4 for offset 0 and 0 for offset 1; & 0xf then keeps one nibble.
                pixels[i] = image.getPalette().getEntries()[(racc & 0xff) >> ((1 - offset) * 4) & 0xf].toArgb();
            }
        }
        image.unlockBits(rasterLock);
        return pixels;
    }

    /**
     * Reached through the default branch of decode. Its byte unpacking matches the 32-bit routine
     * above, one pixel per four bytes.
     */
    private static int[] decodeRgba32(Image image) // b, g, r, a
    {
        RasterLock rasterLock;
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        rasterLock = image.lockBits(new Rectangle(0, 0, image.getWidth(), image.getHeight()), 1, image.getPixelFormat());
        int stride = rasterLock.getBitsPerPixel();
        SegmentHandle ptr = rasterLock.getData();
        byte[] rawData = new byte[MathUtil.abs(stride) * image.getHeight()];
        PointerAccess.readBytes(ptr, rawData, 0, rawData.length);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int i = image.getWidth() * y + x;
                int i2 = MathUtil.abs(stride) * y + x * 4;
                byte r = rawData[i2];
                byte g = rawData[i2 + 1];
                byte b = rawData[i2 + 2];
                byte a = rawData[i2 + 3];
                pixels[i] = r & 0xff | (a & 0xff) << 24 | (b & 0xff) << 16 | (g & 0xff) << 8;
            }
        }
        image.unlockBits(rasterLock);
        return pixels;
    }

    /**
     * Eight pixels per byte, most significant bit first. Example: byte 0x80 gives index 1 at x=0
     * and index 0 at x=1 through x=7.
     */
    private static int[] decodeIndexed1(Image image)
    {
        RasterLock rasterLock;
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        rasterLock = image.lockBits(new Rectangle(0, 0, image.getWidth(), image.getHeight()), 1, image.getPixelFormat());
        int stride = rasterLock.getBitsPerPixel();
        SegmentHandle ptr = rasterLock.getData();

        byte[] rawData = new byte[MathUtil.abs(stride) * image.getHeight()];
        PointerAccess.readBytes(ptr, rawData, 0, rawData.length);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int i = image.getWidth() * y + x;
                int i2 = x / 8;
                int offset = x % 8;
                int racc = rawData[MathUtil.abs(stride) * y + i2] & 0xff;
                // Isolates bit (7 - offset) and shifts it down, so the palette index is always 0
                // or 1.
                pixels[i] = image.getPalette().getEntries()[(racc & 1 << (7 - offset)) >> (7 - offset)].toArgb();
            }
        }
        image.unlockBits(rasterLock);
        return pixels;
    }

    /**
     * Three bytes per pixel with no alpha, so the top byte of every result is zero.
     */
    private static int[] decodeRgb24(Image image) // b, g, r
    {
        RasterLock rasterLock;
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        rasterLock = image.lockBits(new Rectangle(0, 0, image.getWidth(), image.getHeight()), 1, image.getPixelFormat());
        int stride = rasterLock.getBitsPerPixel();
        SegmentHandle ptr = rasterLock.getData();
        byte[] rawData = new byte[MathUtil.abs(stride) * image.getHeight()];
        PointerAccess.readBytes(ptr, rawData, 0, rawData.length);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int i = image.getWidth() * y + x;
                // Rows may end in padding, which is why the row start comes from |stride| rather
                // than width * 3.
                int i2 = MathUtil.abs(stride) * y + x * 3;
                byte r = rawData[i2];
                byte g = rawData[i2 + 1];
                byte b = rawData[i2 + 2];

                pixels[i] = r & 0xff | (b & 0xff) << 16 | (g & 0xff) << 8;
            }
        }
        image.unlockBits(rasterLock);
        return pixels;
    }
}
