/*
 * Packs pixels with a PixelPackWriter and routes the bytes through a StripEncoder, grouping rows
 * into strips. The writer and the PredictorRowBuffer are created on the first encode call and
 * reused afterwards. The buffer opens the StripEncoder for a strip with begin, forwards bytes, and
 * closes it with end once the strip's rows are reported. StripEncoder receives the width stored by
 * setWidth rather than getWidth(), so setWidth must run before the first encode call to have any
 * effect there.
 */
package com.aspose.slides.internal.tiff;

import com.aspose.slides.internal.compression.StripEncoder;
import com.aspose.slides.internal.drawing.PixelRectangle;
import com.aspose.slides.internal.pixelio.IStripSink;
import com.aspose.slides.internal.tifffields.IFieldSource;
import com.aspose.slides.ms.System.MathUtil;

public class TiffPredictorDecoder extends TiffPixelWriter {
    private PixelPackWriter pixelWriter;
    private PredictorRowBuffer rowSink;
    private int width;
    private int height;
    private int samplesPerPixel;
    private int predictor;
    private int bitsPerSample;

    public TiffPredictorDecoder(IFieldSource fieldSource, int width, int height) {
        super(fieldSource, width, height);
    }

    public void setHeight(int value) {
        height = value;
    }

    @Override
    public void encode(int[] pixels, PixelRectangle rect, IStripSink sink1) {
        if (pixelWriter == null) {
            this.pixelWriter = createWriter(getFields(), getWidth(), getHeight(), getRowsPerStrip());
            StripEncoder predictorSink = new StripEncoder(sink1, width);
            predictorSink.begin();
            rowSink = new PredictorRowBuffer(predictorSink, getHeight(), getRowsPerStrip());
        }

        pixelWriter.writePixels(pixels, rowSink);
    }

    public void setSamplesPerPixel(int value) {
        samplesPerPixel = value;
    }

    public void setWidth(int value) {
        width = value;
    }

    public void setPredictor(int value) {
        predictor = value;
    }

    public void setBitsPerSample(int value) {
        bitsPerSample = value;
    }

    /**
     * Counts rows down per strip like DeflateRowBuffer. complete() reports a single row, and
     * remainingRows is reduced by the full strip size, so with height 10 and 4 rows per strip it
     * ends at -2 after strips of 4, 4 and 2 rows, and no further begin is issued.
     */
    public static class PredictorRowBuffer implements IStripSink {
        private final int rowBytes;
        private final StripEncoder sink;
        private int remainingRows;
        private int bytesLeft;

        public PredictorRowBuffer(StripEncoder owner, int height, int rowBytes) {
            this.rowBytes = rowBytes;
            sink = owner;
            this.remainingRows = height;
            bytesLeft = MathUtil.min(rowBytes, height);
        }

        @Override
        public void complete() {
            completeRows(1);
        }

        @Override
        public void completeRows(int n) {
            if ((bytesLeft -= n) == 0) // Reset row and restart
            {
                sink.end(MathUtil.min(rowBytes, remainingRows));
                remainingRows -= rowBytes;
                if (remainingRows > 0) {
                    bytesLeft = MathUtil.min(rowBytes, remainingRows);
                    sink.begin();
                }
            }

        }

        @Override
        public void write(byte[] buffer, int length) {
            sink.write(buffer, length);
        }

    }
}
