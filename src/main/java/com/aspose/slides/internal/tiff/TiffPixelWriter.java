/*
 * Converts ARGB int pixels into TIFF sample bytes for strip encoders. createWriter reads the
 * predictor, bits per sample, photometric interpretation and palette from the field source, then
 * picks a PixelPackWriter subclass or throws for combinations it does not handle.
 * PixelPackWriter.writePixels runs a fill-and-flush loop. Each batch is clamped to the space left
 * in the shared buffer and to the pixels left in the current row group, and the subclass's
 * writeSamples encodes it at writeOffset and bitPosition. Full buffers go to IStripSink.write and
 * finished row groups to completeRows. Delta writers store differences from the previous pixel and
 * restart from zero at each row end.
 */
package com.aspose.slides.internal.tiff;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.binaryio.BigEndianConverter;
import com.aspose.slides.internal.palette.ColorPalette;
import com.aspose.slides.internal.palette.GrayscalePalettes;
import com.aspose.slides.internal.imagingexceptions.ImagingException;
import com.aspose.slides.internal.pixelio.IColorPalette;
import com.aspose.slides.internal.pixelio.IStripSink;
import com.aspose.slides.internal.tiffcodec.TiffCodecBase;
import com.aspose.slides.internal.tifffields.IFieldSource;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

import java.awt.Color;

public abstract class TiffPixelWriter extends TiffCodecBase {
    protected TiffPixelWriter(IFieldSource fieldSource, int width, int height) {
        super(fieldSource, width, height);
    }

    /**
     * The rowBytes argument becomes each writer's rows-per-group count; every unsupported case
     * leaves writer null and ends in the exception at the bottom.
     */
    protected static PixelPackWriter createWriter(IFieldSource fields, int width, int height, int rowBytes) {
        int predictor = fields.getPredictor();
        int[] bitsPerSample = fields.getBitsPerSample();
        int samplesPerPixel = fields.getBitsPerPixel();
        // Checked before any use, since every later branch reads bitsPerSample.length.
        if (bitsPerSample == null) {
            throw new ArgumentException("TiffImageException: The bits per sample are not specified");
        }
        int photometricInterpretation = fields.getPhotometric();
        PixelPackWriter writer = null;
        // One sample per pixel means palette indices or gray levels; a palette is needed in both
        // cases so writers can turn colors into indices.
        if (bitsPerSample.length == 1) {
            IColorPalette palette = fields.getPalette();
            // Photometric interpretation 3 is a palettized image
            if (photometricInterpretation == 3 && palette == null)
                throw new ArgumentException("TiffImageException: The palette is not defined for palettized tiff image.");
            // Non-palettized images get a palette built here, replacing whatever the field source
            // returned; for unlisted bit depths the field palette is kept, and the writer switch
            // then rejects them.
            if (photometricInterpretation != 3) {
                switch (bitsPerSample[0]) {
                    case 1:
                        // With photometric value 1, index 0 is black; with any other value, index
                        // 0 is white.
                        if (photometricInterpretation != 1) {
                            palette = new ColorPalette(new int[]
                                    {
                                            Color.WHITE.getRGB(),
                                            Color.BLACK.getRGB()
                                    });
                        } else {
                            palette = new ColorPalette(new int[]
                                    {
                                            Color.BLACK.getRGB(),
                                            Color.WHITE.getRGB()
                                    });
                        }
                        break;
                    case 4:
                        palette = GrayscalePalettes.createGrayscale4Bit(photometricInterpretation == 0);
                        break;
                    case 8:
                    case 16:
                        palette = GrayscalePalettes.createGrayscale(photometricInterpretation == 0);
                        break;
                    default:
                        break;

                }
            }
            // Predictor 2 stores horizontal differences
            if (predictor == 2) {
                // Horizontal differencing is supported here only for 8-bit samples; the low 16
                // bits are compared.
                if (!((bitsPerSample[0] & 0xffff) == 8)) {
                    writer = null;
                } else {
                    writer = new PaletteDeltaWriter(width, height, palette);
                }
            } else {
                switch (bitsPerSample[0]) {
                    case 1:
                        writer = new Palette1Writer(width, height, rowBytes, palette);
                        break;
                    case 4:
                        writer = new Palette4Writer(width, height, rowBytes, palette);
                        break;
                    case 8:
                        writer = new Palette8Writer(width, height, rowBytes, palette);
                        break;
                    case 16:
                        // Palettized 16-bit indices are serialized with
                        // BitConverter.ushortToBytes, while gray levels use the explicit
                        // big-endian writer.
                        writer = photometricInterpretation == 3 ? new Palette16BytesWriter(width, height, rowBytes, palette) : new Palette16ShortWriter(width, height, rowBytes, palette);
                        break;
                    default:
                        writer = null;
                        break;

                }
            }
        } else if (bitsPerSample.length == 3) {
            // All three samples must be 8 bits in their low 16 bits; any other depth falls through
            // to the exception.
            if (!((bitsPerSample[0] & 0xffff) == 8 && (bitsPerSample[1] & 0xffff) == 8 && (bitsPerSample[2] & 0xffff) == 8)) {
                writer = null;
            } else if (predictor == 2) {
                writer = new Rgb24DeltaWriter(width, height);
            } else {
                writer = new Rgb24Writer(width, height, rowBytes);
            }
        } else if (bitsPerSample.length >= 4) {
            // Four or more samples are accepted only if every one is 8 bits.
            boolean isBits8Supported = true;
            for (int b : bitsPerSample) {
                if ((b & 0xffff) != 8) {
                    isBits8Supported = false;
                    break;
                }
            }
            if (isBits8Supported) {
                if (predictor == 2) {
                    // The bits-per-pixel field value is passed where the delta writer expects its
                    // bit width, and the sample count becomes the byte step per pixel.
                    writer = new Rgba32DeltaWriter(width, height, samplesPerPixel, bitsPerSample.length);
                } else {
                    // Here too the sample count is the byte step per pixel, and the bits-per-pixel
                    // value is the bit width the base class uses for capacity.
                    writer = new Rgba32Writer(width, height, rowBytes, bitsPerSample.length, samplesPerPixel);
                }
            } else {
                writer = null;
            }
        } else {
            writer = null;
        }
        // For bits per sample {8, 8, 16, 8} the message lists the values comma-separated and ends
        // with " count.".
        if (writer == null) {
            String message = "TiffImageException: Unsupported bits per sample ";
            for (int i = 0; i < bitsPerSample.length; i++) {
                message = StringUtil.concat(message, TypeHelper.box(bitsPerSample[i]));
                if (i < bitsPerSample.length - 1) {
                    message = StringUtil.concatStrings(message, ", ");
                }
            }
            throw new InvalidOperationException(StringUtil.concatStrings(message, " count."));
        }
        return writer;
    }

    /**
     * Shared packing state: buffer holds up to valuesPerUnit rows, writeOffset is the next byte,
     * and bitPosition is the next free bit (7 is the most significant) for sub-byte formats.
     * pixelsLeft counts rows still to come, and unitsLeft counts pixels left in the current row
     * group.
     */
    public static abstract class PixelPackWriter {
        private final int bitsPerSample;
        protected final int width;
        private int valuesPerUnit;
        private int pixelsLeft;
        protected int unitsLeft;
        protected final byte[] buffer;
        protected int writeOffset;
        protected int bitPosition = 7;

        protected PixelPackWriter(int width, int height, int rowBytes, int bitsPerSample) {
            this.bitsPerSample = bitsPerSample;
            this.width = width;
            this.valuesPerUnit = rowBytes;
            this.pixelsLeft = height;
            // cc is the bit length of one row; with 4-bit samples and width 10 it is 40, so one
            // row is 5 bytes.
            int cc = bitsPerSample * width;
            // Rows that do not end on a byte boundary are grouped one at a time, so each row's
            // padding byte is flushed separately; width 3 at 1 bit gives a 1-byte buffer.
            if ((cc % 8) != 0) {
                this.valuesPerUnit = 1;
            }
            this.unitsLeft = this.width * MathUtil.min(pixelsLeft, valuesPerUnit);
            // Whole bytes per row times rows per group; width 10 at 4 bits with 8 rows per group
            // gives 40 bytes.
            this.buffer = new byte[((cc + 7) / 8) * valuesPerUnit];
            // Rejects a buffer that cannot hold even one sample, for example when width is 0.
            if (this.buffer.length * 8 / bitsPerSample == 0)
                throw new ImagingException("The buffer allocated is too small. Cannot continue execution.");
        }

        /**
         * Free bits are the unused bytes times 8 minus the bits already taken in the current byte.
         * With a 5-byte buffer, writeOffset 2, bitPosition 3 and 4-bit samples, this is (24 - 4) /
         * 4 = 5, then capped by count and unitsLeft.
         */
        private int clampCount(int count) {
            return MathUtil.min(MathUtil.min(count, (((buffer.length - writeOffset) * 8) - (7 - bitPosition)) / bitsPerSample), unitsLeft);
        }

        protected abstract void writeSamples(int[] samples, int sampleStartIndex, int count);

        /**
         * Each call consumes samples from index 0 and stops when clampCount returns 0. Once every
         * row has been reported, unitsLeft stays 0, so further samples are ignored.
         */
        public void writePixels(int[] samples, IStripSink sink) {
            int sampleStartIndex = 0;
            int sampleCount = samples.length;
            int capacity = buffer.length;
            for (int remaining = clampCount(sampleCount - sampleStartIndex); remaining > 0; remaining = clampCount(sampleCount - sampleStartIndex)) {
                writeSamples(samples, sampleStartIndex, remaining);
                sampleStartIndex += remaining;
                unitsLeft -= remaining;
                int capacityLeft = (((capacity - writeOffset) * 8) - (7 - bitPosition)) / bitsPerSample;
                // The buffer is flushed when the row group is complete or no whole sample fits any
                // more.
                if (unitsLeft == 0 || capacityLeft == 0) {
                    if ((unitsLeft == 0) && (bitPosition != 7)) {
                        // Add extra byte in case of the last pixel occupies less than byte
                        writeOffset += 1;
                    }
                    // writeOffset is now the number of bytes to hand over, including a trailing
                    // partial byte at a group end.
                    sink.write(buffer, writeOffset);
                    if (unitsLeft == 0) {
                        {
                            // Reports the rows of the finished group; the last group may be
                            // shorter, e.g. 2 rows when height 10 is grouped by 4.
                            int n = MathUtil.min(pixelsLeft, valuesPerUnit);
                            sink.completeRows(n);
                            pixelsLeft -= n;
                        }
                        // The next group starts on a byte boundary, so bitPosition goes back to
                        // the most significant bit.
                        unitsLeft = width * MathUtil.min(pixelsLeft, valuesPerUnit);
                        bitPosition = 7;
                    } else if ((writeOffset > 0) && (writeOffset < capacity) && (bitPosition < 7)) {
                        buffer[0] = buffer[writeOffset];
                    }
                    // The same array is refilled after write returns.
                    writeOffset = 0;
                }
            }
        }

    }



    /**
     * Uses one row per group, so the end of each batch can be compared with the end of a row and
     * the previous-pixel state reset there.
     */
    public static abstract class DeltaPixelWriter extends PixelPackWriter {
        protected byte previousAlpha;
        protected byte previousRed;
        protected byte previousGreen;
        protected byte previousBlue;

        protected DeltaPixelWriter(int width, int height, int bitsPerSample) {
            super(width, height, 1, bitsPerSample);
            unitsLeft = width;
        }

        /**
         * Called after a batch is written but before writePixels subtracts count from unitsLeft,
         * so a zero result means the batch ended the row. The next row's first pixel is then
         * differenced against zero.
         */
        protected void resetPreviousAtRowEnd(int count) {
            if ((unitsLeft - count) == 0) {
                previousBlue = (byte) 0;
                previousGreen = (byte) 0;
                previousRed = (byte) 0;
                previousAlpha = (byte) 0;
            }
        }
    }




    /**
     * Stores R, G, B, A as byte differences from the previous pixel, modulo 256. With a previous
     * red of 250 and a current red of 5, it stores (5 - 250) & 0xFF = 11. writeOffset advances by
     * stride, the sample count.
     */
    public static class Rgba32DeltaWriter extends DeltaPixelWriter {
        private final int stride;

        /**
         * rowBytes is forwarded as the bit width used for buffer sizing and capacity, not as a row
         * count.
         */
        public Rgba32DeltaWriter(int width, int height, int rowBytes, int stride) {
            super(width, height, rowBytes);
            this.stride = stride;
        }

        @Override
        protected void writeSamples(int[] samples, int sampleStartIndex, int count) {
            for (int n = 0; n < count; n++) {
                int argbVal = samples[sampleStartIndex++];
                byte a = (byte) (argbVal >> 24);
                byte r = (byte) ((argbVal >> 16) & 0xFF);
                byte g = (byte) ((argbVal >> 8) & 0xFF);
                byte b = (byte) ((argbVal) & 0xFF);
                buffer[writeOffset] = (byte) ((r & 0xFF) - (previousRed & 0xFF));
                buffer[writeOffset + 1] = (byte) ((g & 0xFF) - (previousGreen & 0xFF));
                buffer[writeOffset + 2] = (byte) ((b & 0xFF) - (previousBlue & 0xFF));
                buffer[writeOffset + 3] = (byte) ((a & 0xFF) - (previousAlpha & 0xFF));
                writeOffset += stride;
                previousAlpha = a;
                previousRed = r;
                previousGreen = g;
                previousBlue = b;
            }
            resetPreviousAtRowEnd(count);
        }
    }




    /**
     * Writes R, G, B and then A; bytesPerPixel is the sample count, so any bytes past the fourth
     * in each pixel are not written by this loop.
     */
    public static class Rgba32Writer extends PixelPackWriter {

        private final int bytesPerPixel;

        public Rgba32Writer(int width, int height, int rowBytes, int bytesPerPixel, int stride) {
            super(width, height, rowBytes, stride);
            this.bytesPerPixel = bytesPerPixel;
        }

        @Override
        protected void writeSamples(int[] samples, int sampleStartIndex, int count) {
            for (int n = 0; n < count; n++) {
                int argbVal = samples[sampleStartIndex++];
                buffer[writeOffset] = (byte) ((argbVal >> 16) & 0xFF);
                buffer[writeOffset + 1] = (byte) ((argbVal >> 8) & 0xFF);
                buffer[writeOffset + 2] = (byte) ((argbVal) & 0xFF);
                buffer[writeOffset + 3] = (byte) (argbVal >> 24);
                writeOffset += bytesPerPixel;
            }
        }

    }



    /**
     * Same scheme as Rgba32DeltaWriter but with three bytes per pixel, and alpha is dropped.
     */
    public static class Rgb24DeltaWriter extends DeltaPixelWriter {
        public Rgb24DeltaWriter(int width, int height) {
            super(width, height, 24);
        }

        @Override
        protected void writeSamples(int[] samples, int sampleStartIndex, int count) {
            for (int n = 0; n < count; n++) {
                int argbVal = samples[sampleStartIndex++];
                byte r = (byte) ((argbVal >> 16) & 0xFF);
                byte g = (byte) ((argbVal >> 8) & 0xFF);
                byte b = (byte) ((argbVal) & 0xFF);

                buffer[writeOffset] = (byte) ((r & 0xFF) - (previousRed & 0xFF));
                buffer[writeOffset + 1] = (byte) ((g & 0xFF) - (previousGreen & 0xFF));
                buffer[writeOffset + 2] = (byte) ((b & 0xFF) - (previousBlue & 0xFF));
                writeOffset += 3;
                previousRed = r;
                previousGreen = g;
                previousBlue = b;
            }
            resetPreviousAtRowEnd(count);
        }
    }




    /**
     * Writes R, G, B bytes with alpha dropped.
     */
    public static class Rgb24Writer extends PixelPackWriter {
        public Rgb24Writer(int width, int height, int rowBytes) {
            super(width, height, rowBytes, 24);
        }

        @Override
        protected void writeSamples(int[] samples, int sampleStartIndex, int count) {
            for (int n = 0; n < count; n++) {
                int argbVal = samples[sampleStartIndex++];
                buffer[writeOffset++] = (byte) ((argbVal >> 16) & 0xFF);
                buffer[writeOffset++] = (byte) ((argbVal >> 8) & 0xFF);
                buffer[writeOffset++] = (byte) ((argbVal) & 0xFF);
            }
        }

    }




    /**
     * Palette index, masked to 16 bits, serialized through BitConverter.ushortToBytes.
     */
    public static class Palette16BytesWriter extends PixelPackWriter {
        private final IColorPalette palette;

        public Palette16BytesWriter(int width, int height, int rowBytes, IColorPalette palette) {
            super(width, height, rowBytes, 16);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }

            this.palette = palette;
        }

        @Override
        protected void writeSamples(int[] samples, int sampleStartIndex, int count) {

            for (int n = 0; n < count; n++) {
                int value = palette.getIndex(samples[sampleStartIndex]) & 0xFFFF;
                System.arraycopy(BitConverter.ushortToBytes(value), 0, buffer, writeOffset, 2);
                writeOffset += 2;
                sampleStartIndex++;
            }
        }
    }




    /**
     * Palette index, masked to 16 bits, written big-endian.
     */
    public static class Palette16ShortWriter extends PixelPackWriter {
        private final IColorPalette palette;

        public Palette16ShortWriter(int width, int height, int rowBytes, IColorPalette palette) {
            super(width, height, rowBytes, 16);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }

            this.palette = palette;
        }

        @Override
        protected void writeSamples(int[] samples, int sampleStartIndex, int count) {

            for (int n = 0; n < count; n++) {
                int value = palette.getIndex(samples[sampleStartIndex]) & 0xFFFF;
                BigEndianConverter.writeUInt16(value, buffer, writeOffset);
                writeOffset += 2;
                sampleStartIndex++;
            }
        }
    }




    /**
     * Only the low 8 bits of each palette index are kept by the byte cast.
     */
    public static class Palette8Writer extends PixelPackWriter {
        private final IColorPalette palette;

        public Palette8Writer(int width, int height, int rowBytes, IColorPalette palette) {
            super(width, height, rowBytes, 8);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }

            this.palette = palette;
        }

        @Override
        protected void writeSamples(int[] samples, int sampleStartIndex, int count) {
            for (int n = 0; n < count; n++) {
                int value = palette.getIndex(samples[sampleStartIndex]);
                buffer[writeOffset++] = (byte) value;
                sampleStartIndex++;
            }
        }
    }


    public static class Palette4Writer extends PixelPackWriter {
        private final IColorPalette palette;

        public Palette4Writer(int width, int height, int rowBytes, IColorPalette palette) {
            super(width, height, rowBytes, 4);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }

            this.palette = palette;
        }

        /**
         * stored is how many nibbles still fit in the current byte: 2 at bitPosition 7 and 1 at
         * bitPosition 3. temp gathers them before being written back.
         */
        @Override
        protected void writeSamples(int[] samples, int sampleStartIndex, int count) {

            while (count > 0) {
                int stored = (bitPosition + 1) / 4;
                int fill = MathUtil.min(stored, count);
                byte temp = buffer[writeOffset];
                for (int fillSeg = 0; fillSeg < fill; ++fillSeg) {
                    int value = palette.getIndex(samples[sampleStartIndex]);
                    // Replace the nibble at the current bit position
                    temp = (byte) (((byte) (value << (bitPosition - 3)) & 0xFF) | (temp & ~(0x0F << (bitPosition - 3)) & 0xFF));
                    bitPosition -= 4;
                    sampleStartIndex++;
                }

                buffer[writeOffset] = temp;
                count -= fill;
                // After the low nibble bitPosition is -1, so packing moves on to the next byte.
                if (this.bitPosition < 0) {
                    this.bitPosition = 7;
                    writeOffset++;
                }
            }
        }
    }



    public static class Palette1Writer extends PixelPackWriter {
        private final IColorPalette palette;

        public Palette1Writer(int width, int height, int rowBytes, IColorPalette palette) {
            super(width, height, rowBytes, 1);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }

            this.palette = palette;
        }

        /**
         * Fills bits from the most significant down: index 1 sets the bit, and any other index
         * clears it. Starting at bitPosition 7, indices 1, 0, 1 give 0xA0 and leave bitPosition at
         * 4.
         */
        @Override
        protected void writeSamples(int[] samples, int sampleStartIndex, int count) {
            while (count > 0) {
                int fill = MathUtil.min(bitPosition + 1, count);
                byte temp = buffer[writeOffset];
                for (int fillSeg = 0; fillSeg < fill; ++fillSeg) {
                    int value = palette.getIndex(samples[sampleStartIndex++]);
                    byte m = (byte) (1 << bitPosition);

                    if (value == 1) {
                        temp |= m;
                    } else {
                        temp &= (byte) ~m;
                    }

                    bitPosition--;
                }

                buffer[writeOffset] = temp;
                count -= fill;
                if (this.bitPosition < 0) {
                    this.bitPosition = 7;
                    writeOffset++;
                }
            }
        }
    }


    /**
     * 8-bit palette indices stored as differences from the previous index in the row, one row per
     * group.
     */
    public static class PaletteDeltaWriter extends PixelPackWriter {
        private byte previousValue;
        private final IColorPalette palette;

        public PaletteDeltaWriter(int width, int height, IColorPalette palette) {
            super(width, height, 1, 8);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }

            this.palette = palette;
        }

        @Override
        protected void writeSamples(int[] samples, int sampleStartIndex, int count) {
            for (int n = 0; n < count; n++) {
                byte value = (byte) palette.getIndex(samples[sampleStartIndex]);
                buffer[writeOffset++] = (byte) ((value & 0xFF) - (previousValue & 0xFF));
                previousValue = value;
                sampleStartIndex++;
            }

            // Same row-end test as resetPreviousAtRowEnd, so each row's first index is stored
            // unchanged.
            if ((unitsLeft - count) == 0) {
                previousValue = 0;
            }
        }
    }



}
