/*
 * Packs pixels into row bytes and deflate-compresses them one strip at a time. On the first encode
 * call, createWriter builds a PixelPackWriter, and a DeflateSink is wrapped in a DeflateRowBuffer.
 * Each encode call then packs pixels into that buffer, which forwards the bytes into the current
 * compression stream. When a strip's rows are all reported, DeflateSink flushes the stream, hands
 * the compressed bytes and the row count to the outer sink, and opens a new stream for the next
 * strip.
 */
package com.aspose.slides.internal.tiff;

import com.aspose.slides.internal.drawing.PixelRectangle;
import com.aspose.slides.internal.pixelio.IStripSink;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.tifffields.IFieldSource;
import com.aspose.slides.internal.zip.ZlibBaseStream;
import com.aspose.slides.ms.System.MathUtil;

public class TiffDeflateDecoder extends TiffPixelWriter {
    private int rowCount;
    private DeflateRowBuffer rowSink;
    private int stripWidth;
    private int predictor;
    private PixelPackWriter pixelWriter;
    /**
     * Handed to DeflateSink as its third constructor argument, which open() passes on to every new
     * ZlibBaseStream.
     */
    private int compressionLevel = 6;
    /**
     * Chooses which of two mode constants DeflateSink.open passes to ZlibBaseStream.
     */
    private final boolean hasZlibHeader;

    public TiffDeflateDecoder(IFieldSource fieldSource, int width, int height, boolean hasZlibHeader) {
        super(fieldSource, width, height);
        this.hasZlibHeader = hasZlibHeader;
    }

    public void setRowCount(int value) {
        rowCount = value;
    }

    /**
     * Builds the writer and sinks only on the first call and keeps the sink passed then; later
     * calls reuse them, and rect is not consulted.
     */
    @Override
    public void encode(int[] pixels, PixelRectangle rect, IStripSink sink1) {
        if (pixelWriter == null) {
            int rowWidthInBytes = getRowsPerStrip();
            this.pixelWriter = createWriter(getFields(), getWidth(), getHeight(), rowWidthInBytes);
            DeflateSink deflateSink = new DeflateSink(rowWidthInBytes, sink1, compressionLevel, hasZlibHeader);
            // open() must run before any pixels are written, because writeBytes uses the stream
            // that open() creates.
            deflateSink.open();
            rowSink = new DeflateRowBuffer(deflateSink, getHeight(), getRowsPerStrip());
        }

        pixelWriter.writePixels(pixels, rowSink);
    }

    public void setPredictor(int value) {
        predictor = value;
    }

    public void setStripWidth(int value) {
        stripWidth = value;
    }

    /**
     * Holds one strip's compressed output in memory: open() starts a fresh buffer and stream,
     * writeBytes feeds it, and finish(rowCount) emits the whole strip and reports how many rows it
     * covers.
     */
    public static class DeflateSink {
        private MemoryStream buffer;
        private ZlibBaseStream deflaterStream;
        private final int rowBytes;
        private final IStripSink sink;
        private final int bufferSize;
        private final boolean useZlib;

        public DeflateSink(int rowBytes, IStripSink sink, int bufferSize, boolean useZlib) {
            this.rowBytes = rowBytes;
            this.sink = sink;
            this.bufferSize = bufferSize;
            this.useZlib = useZlib;
        }

        public void open() {
            buffer = new MemoryStream();
            // open() is called again for each later strip, so every strip gets its own buffer and
            // an independent compressed stream.
            deflaterStream = new ZlibBaseStream(buffer, 0, bufferSize, useZlib ? 1950 : 1951, false);
        }

        public void finish(int rowCount) {
            // The stream is flushed and disposed before toArray so that its pending output has
            // reached buffer when the array is taken.
            deflaterStream.flush();
            deflaterStream.dispose();

            byte[] compressed = buffer.toArray();
            sink.write(compressed, compressed.length);
            sink.completeRows(rowCount);
        }

        public void writeBytes(byte[] inputBuffer, int count) {
            deflaterStream.write(inputBuffer, 0, count);
        }
    }


    /**
     * Counts rows down within the current strip and closes the strip in the owner when that count
     * reaches zero; rowBytes here holds the per-strip row count it was given.
     */
    public static class DeflateRowBuffer implements IStripSink {
        private final int rowBytes;
        private final DeflateSink owner;
        private int remainingRows;
        private int bytesLeft;

        public DeflateRowBuffer(DeflateSink owner, int height, int rowBytes) {
            this.rowBytes = rowBytes;
            this.owner = owner;
            this.remainingRows = height;
            // Rows still expected in the current strip; for height 10 and 4 rows per strip it
            // starts at 4.
            this.bytesLeft = MathUtil.min(rowBytes, height);
        }

        @Override
        public void complete() {
            // Reports the rows still missing from the current strip, if a strip is still open.
            if (bytesLeft > 0) {
                completeRows(bytesLeft);
            }
        }

        @Override
        public void completeRows(int n) {
            // With height 10 and 4 rows per strip this finishes strips of 4, 4 and 2 rows, leaving
            // remainingRows at 0.
            if ((bytesLeft -= n) == 0) // Reset row and restart
            {
                int rowNum = MathUtil.min(rowBytes, remainingRows);
                owner.finish(rowNum);
                remainingRows -= rowNum;
                // A new stream is opened only while rows remain, so no empty strip follows the
                // last one.
                if (remainingRows > 0) {
                    bytesLeft = MathUtil.min(rowBytes, remainingRows);
                    owner.open();
                }
            }

        }

        @Override
        public void write(byte[] buffer, int length) {
            owner.writeBytes(buffer, length);
        }
    }
}
