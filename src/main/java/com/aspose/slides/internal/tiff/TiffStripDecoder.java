/*
 * Passes pixels to a RawStripWriter. The writer is built on the first encode call from the
 * constructor's width and height, the field source, and that call's sink, and later calls reuse it
 * with each rectangle's extent.
 */
package com.aspose.slides.internal.tiff;

import com.aspose.slides.internal.drawing.PixelRectangle;
import com.aspose.slides.internal.pixelio.IStripSink;
import com.aspose.slides.internal.tiffcodec.TiffCodecBase;
import com.aspose.slides.internal.tifffields.IFieldSource;

public class TiffStripDecoder extends TiffCodecBase {
    private RawStripWriter decoder;
    private final int width, height;

    public TiffStripDecoder(IFieldSource fieldSource, int width, int height) {
        super(fieldSource, width, height);
        this.width = width;
        this.height = height;
    }

    @Override
    public void encode(int[] pixels, PixelRectangle rect, IStripSink sink) {
        // Sinks passed on later calls are ignored because the writer keeps the first one.
        if (decoder == null)
            decoder = new RawStripWriter(this.width, this.height, sink, getFields());
        decoder.write(pixels, rect.getExtent());
    }
}
