/*
 * Runs the strip encoders on ARGB pixel arrays and collects the bytes they hand to an IStripSink.
 * It wraps those bytes in a minimal little-endian TIFF and decodes it with ImageIO, so every pixel
 * read back must equal the input. Fields supplies the values the encoders read, and readBack
 * writes the same values as TIFF tags, so encoder and decoder share one description. Cases cover
 * Deflate with and without horizontal prediction, LZW over one or several strips, uncompressed
 * 1-bit rows and 4-bit grey at an odd width.
 */
package com.aspose.slides.internal.tiff;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.drawing.PixelRectangle;
import com.aspose.slides.internal.pixelio.IColorPalette;
import com.aspose.slides.internal.pixelio.IStripSink;
import com.aspose.slides.internal.tifffields.IFieldSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;

/** Strips written by the encoders, wrapped in a little-endian TIFF and read back by the JDK. */
public class TiffStripEncoderTest
{
    private static final int W = 5, H = 5;

    @Test
    public void deflateStripsDecodeWithAndWithoutPredictor() throws Exception
    {
        int[] pixels = new int[W * H];
        for (int i = 0; i < pixels.length; i++)
            pixels[i] = 0xFF000000 | (i * 37 % 256) << 16 | (200 - i * 5) << 8 | (i * 11);
        for (int predictor = 1; predictor <= 2; predictor++)
        {
            // 8 bits per RGB sample, photometric 2 (RGB), predictor 1 (none) or 2 (horizontal
            // differencing), 2 rows a strip.
            Fields f = new Fields(new int[] {8, 8, 8}, 2, predictor, 2);
            Strips strips = new Strips();
            new TiffDeflateDecoder(f, W, H, true).encode(pixels, new PixelRectangle(W, H), strips);
            assertEquals("5 rows at 2 a strip", 3, strips.done.size());
            // Compression 8 is the TIFF Deflate code.
            BufferedImage img = readBack(f, 8, strips.done, W, H);
            for (int i = 0; i < pixels.length; i++)
                assertEquals("pixel " + i + " predictor " + predictor, pixels[i], img.getRGB(i % W, i / W));
        }
    }

    @Test
    public void lzwStripsDecodeWithWideningCodesAndAFullTable() throws Exception
    {
        // noise: about one code a byte, so one 7680-byte strip fills the 4094-entry table
        int w = 64, h = 40;
        int[] pixels = new int[w * h];
        java.util.Random random = new java.util.Random(7);
        for (int i = 0; i < pixels.length; i++)
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        // First one strip of all 40 rows without prediction, then 16-row strips with prediction,
        // giving (40 + 15) / 16 = 3 strips.
        for (int rows : new int[] {40, 16})
        {
            Fields f = new Fields(new int[] {8, 8, 8}, 2, rows == 16 ? 2 : 1, rows);
            Strips strips = new Strips();
            new TiffPredictorDecoder(f, w, h).encode(pixels, new PixelRectangle(w, h), strips);
            assertEquals((h + rows - 1) / rows, strips.done.size());
            // Compression 5 is the TIFF LZW code.
            BufferedImage img = readBack(f, 5, strips.done, w, h);
            for (int i = 0; i < pixels.length; i++)
                assertEquals("pixel " + i + " rows " + rows, pixels[i], img.getRGB(i % w, i / w));
        }
    }

    @Test
    public void uncompressedBilevelRowsStartOnWholeBytes() throws Exception
    {
        // 10 one-bit pixels a row: each row takes 2 bytes, white is zero
        int w = 10;
        int[] pixels = new int[w * 3];
        for (int i = 0; i < pixels.length; i++)
            pixels[i] = (i % w + i / w) % 3 == 0 ? 0xFF000000 : 0xFFFFFFFF;
        // Photometric 0 is TIFF WhiteIsZero, so white is stored as 0.
        Fields f = new Fields(new int[] {1}, 0, 1, 3);
        Strips strips = new Strips();
        new TiffStripDecoder(f, w, 3).encode(pixels, new PixelRectangle(w, 3), strips);
        // 3 rows of 2 bytes each.
        assertEquals(6, strips.whole().length);
        // whole joins every collected piece, including any empty one that complete adds, so a
        // single strip offset and count are enough.
        BufferedImage img = readBack(f, 1, List.of(strips.whole()), w, 3);
        for (int i = 0; i < pixels.length; i++)
            assertEquals("pixel " + i, pixels[i], img.getRGB(i % w, i / w));
    }

    @Test
    public void fourBitGreyOddWidthKeepsNibbleOrder() throws Exception
    {
        int[] pixels = new int[W * 2];
        for (int i = 0; i < pixels.length; i++)
        {
            // Multiplying a level from 0 to 15 by 17 spreads it over 0..255 (15 * 17 = 255), so
            // 4-bit storage loses nothing.
            int g = (i % 16) * 17;
            pixels[i] = 0xFF000000 | g << 16 | g << 8 | g;
        }
        // Photometric 1 is TIFF BlackIsZero grey.
        Fields f = new Fields(new int[] {4}, 1, 1, 2);
        Strips strips = new Strips();
        new TiffStripDecoder(f, W, 2).encode(pixels, new PixelRectangle(W, 2), strips);
        // Five 4-bit pixels need 20 bits, rounded up to 3 bytes with a padding nibble.
        assertEquals("3 bytes a row", 6, strips.whole().length);
        BufferedImage img = readBack(f, 1, List.of(strips.whole()), W, 2);
        for (int i = 0; i < pixels.length; i++)
            assertEquals("pixel " + i, pixels[i], img.getRGB(i % W, i / W));
    }

    /** A one-IFD TIFF: header, the strips, then the IFD and its out-of-line values. */
    private static BufferedImage readBack(Fields f, int compression, List<byte[]> strips, int w, int h) throws Exception
    {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        for (byte[] strip : strips)
        {
            // Strips follow the 8-byte header directly, so each offset is 8 plus the bytes written
            // before it.
            offsets.add(8 + data.size());
            data.write(strip);
        }
        int n = strips.size(), samples = f.bits.length;
        int ifd = 8 + data.size();
        // 11 tags, written below in ascending tag order as TIFF requires.
        int entries = 11;
        // The IFD holds a 2-byte count, 12 bytes per entry and a 4-byte next-IFD offset;
        // out-of-line values start right after it, at extra.
        int extra = ifd + 2 + entries * 12 + 4;
        // After extra come samples shorts for BitsPerSample, then n 4-byte strip offsets and n
        // 4-byte byte counts. With one sample the short is still written, though the tag holds the
        // value inline.
        ByteBuffer b = ByteBuffer.allocate(extra + samples * 2 + n * 8).order(ByteOrder.LITTLE_ENDIAN);
        // "II" marks little-endian and 42 is the TIFF magic number, followed by the first IFD's
        // offset.
        b.put(new byte[] {'I', 'I', 42, 0}).putInt(ifd).put(data.toByteArray());
        b.putShort((short) entries);
        // Tags: 256 width, 257 height, 258 bits per sample, 259 compression, 262 photometric, 273
        // strip offsets, 277 samples per pixel, 278 rows per strip, 279 strip byte counts, 284
        // planar configuration (1 is chunky), 317 predictor. Type 3 is SHORT and type 4 is LONG.
        entry(b, 256, 3, 1, w);
        entry(b, 257, 3, 1, h);
        entry(b, 258, 3, samples, samples == 1 ? f.bits[0] : extra);
        entry(b, 259, 3, 1, compression);
        entry(b, 262, 3, 1, f.photometric);
        // One strip's offset fits inside the entry; with more strips the entry points past the
        // BitsPerSample shorts to the offset array.
        entry(b, 273, 4, n, n == 1 ? offsets.get(0) : extra + samples * 2);
        entry(b, 277, 3, 1, samples);
        entry(b, 278, 3, 1, f.rows);
        // The byte count array follows the n 4-byte offsets.
        entry(b, 279, 4, n, n == 1 ? strips.get(0).length : extra + samples * 2 + n * 4);
        entry(b, 284, 3, 1, 1);
        entry(b, 317, 3, 1, f.predictor);
        // A next-IFD offset of 0 ends the chain.
        b.putInt(0);
        for (int bits : f.bits)
            b.putShort((short) bits);
        for (int o : offsets)
            b.putInt(o);
        for (byte[] strip : strips)
            b.putInt(strip.length);
        return ImageIO.read(new ByteArrayInputStream(b.array()));
    }

    private static void entry(ByteBuffer b, int tag, int type, int count, int value)
    {
        b.putShort((short) tag).putShort((short) type).putInt(count);
        // A single SHORT fills the first two bytes of the value field and is padded with zero;
        // anything else is stored as a 4-byte value or offset.
        if (type == 3 && count == 1)
            b.putShort((short) value).putShort((short) 0);
        else
            b.putInt(value);
    }

    /** Collects each strip's bytes; a strip ends when rows are reported done. */
    private static class Strips implements IStripSink
    {
        final List<byte[]> done = new ArrayList<>();
        private final ByteArrayOutputStream current = new ByteArrayOutputStream();

        public void write(byte[] buffer, int length)
        {
            current.write(buffer, 0, length);
        }

        public void completeRows(int rows)
        {
            // Any completeRows call closes the current strip whatever row count it passes;
            // complete does the same, even if nothing was written since.
            done.add(current.toByteArray());
            current.reset();
        }

        public void complete()
        {
            completeRows(1);
        }

        byte[] whole()
        {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (byte[] d : done)
                all.write(d, 0, d.length);
            return all.toByteArray();
        }
    }

    private static class Fields implements IFieldSource
    {
        final int[] bits;
        final int photometric, predictor, rows;

        Fields(int[] bits, int photometric, int predictor, int rows)
        {
            this.bits = bits;
            this.photometric = photometric;
            this.predictor = predictor;
            this.rows = rows;
        }

        public int getPredictor() { return predictor; }
        public int[] getBitsPerSample() { return bits; }
        /**
         * Sum of the sample depths: 24 for 8-bit RGB, 1 or 4 for the single-sample cases.
         */
        public int getBitsPerPixel() { int t = 0; for (int x : bits) t += x; return t; }
        public int getPhotometric() { return photometric; }
        /**
         * None of the cases here uses a palette.
         */
        public IColorPalette getPalette() { return null; }
        public int getRowsPerStrip() { return rows; }
    }
}
