/*
 * Builds a tiling pattern whose single tile is an encoded image drawn once at the tile's size. The
 * solid-brush constructor produces a fixed 8 by 8 tile with no matrix. The image-brush constructor
 * takes its size from the decoded image, may keep the brush's original bytes, and sets the step
 * either equal to the tile size or, for render mode 4, large enough that neighbouring tiles fall
 * outside the page. writeHeader emits the tiling entries plus resources and matrix, and
 * writeContent emits the image through the shared content writer.
 */
package com.aspose.slides.internal.pattern;

import com.aspose.slides.internal.drawing.ImageBrush;
import com.aspose.slides.internal.drawing.PdfMatrix;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.graphics.CachedColorSpace;
import com.aspose.slides.internal.graphics.GeometryMath;
import com.aspose.slides.internal.imagecodec.ImageEncoder;
import com.aspose.slides.internal.fonts2.BaseRenderer;
import com.aspose.slides.internal.raster.BufferedRenderer;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfWriter;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.util.StreamHelper;
import com.aspose.slides.ms.System.MathUtil;

public class TilingPattern extends AbstractPattern {
    /**
     * Encoded tile image that writeContent passes to the content writer; width and height set the
     * tile box, while xStep and yStep set the spacing between tiles.
     */
    private byte[] data;
    private int width;
    private int xStep;
    private int height;
    private int yStep;
    private boolean colored;
    private PdfMatrix matrix;

    /**
     * Leaves colored false and the matrix null, so writeMatrix falls back to the plain unit scale.
     */
    public TilingPattern(PdfExportContext context, SolidBrush brush) {
        super(context);
        this.data = this.decompress(ImageEncoder.encode(brush));

        this.width = 8;
        this.xStep = 8;
        this.height = 8;
        this.yStep = 8;
    }

    public TilingPattern(PdfExportContext context, ImageBrush brush) {
        super(context);
        CachedColorSpace[] colorSpace = {null};
        // When the colour-space cache already knows these bytes, a BufferedRenderer is used
        // instead of a plain BaseRenderer.
        boolean cached = this.getCache().tryGetColorSpace(brush.getData(), colorSpace);
        BaseRenderer raster;
        if (cached) {
            raster = new BufferedRenderer(brush);
        } else {
            raster = new BaseRenderer(brush);
        }

        try {
            // Formats 4 and 5 keep the brush's bytes as they are; any other format is re-encoded
            // through the renderer into a memory stream.
            if (raster.getFormat() == 4 || raster.getFormat() == 5) {
                this.data = brush.getData();

            } else {
                MemoryStream stream = new MemoryStream();
                raster.save(stream, 5);
                this.data = StreamHelper.toByteArray(stream);
            }

            // Indexed images are passed through decompress as well.
            if (BaseRenderer.isIndexedColorSpace(raster.getColorSpace())) {
                this.data = this.decompress(this.data);
            }

            this.width = raster.getWidth();
            this.height = raster.getHeight();
            this.colored = true;
            this.matrix = brush.getMatrix();

            // render mode 4 uses a step of twice the larger of page and image size
            if (brush.getRenderMode() == 4) {
                // For example a page width of 720 and an image width of 100 give max(720, 100) * 2
                // = 1440 before conversion by toPixels.
                this.xStep = TypeHelper.toPixels(MathUtil.max(
                        context.getDocument().getPageSettings().getWidth(), this.width) * 2.0F, 13);
                this.yStep = TypeHelper.toPixels(MathUtil.max(
                        context.getDocument().getPageSettings().getHeight(), this.height) * 2.0F, 13);
            } else {
                this.xStep = this.width;
                this.yStep = this.height;
            }
        } finally {
            raster.dispose();
        }
    }

    /**
     * Re-encodes only when the cache options ask for raw mode or give no filter, applying the
     * configured filter and keeping format 4 as 4 while any other format is saved as 5; otherwise
     * the input array is returned unchanged.
     */
    private byte[] decompress(byte[] arr) {
        if (this.getCache().getOptions().isRawMode() || this.getCache().getOptions().getFilter() == null) {
            BaseRenderer raster = new BaseRenderer(arr);
            byte[] result;
            try {
                raster.setFilter(this.getCache().getOptions().getFilter());
                MemoryStream stream = new MemoryStream();
                try {
                    if (raster.getFormat() == 4) {
                        raster.save(stream, 4);
                    } else {
                        raster.save(stream, 5);
                    }

                    result = stream.toArray();
                } finally {
                    stream.dispose();
                }
            } finally {
                raster.dispose();
            }
            arr = result;
        }

        return arr;
    }

    @Override
    public void writeContent(PdfWriter writer) {
        // The tile image is written with a box of width by height starting at the origin, the same
        // box that writeHeader gives as /BBox.
        this.contentWriter.
                writeStream(this.data, null,
                        new GeometryMath(0, 0, this.width, this.height),
                        null, this.colored);
        super.writeContent(writer);
    }

    @Override
    public void writeHeader(PdfWriter writer) {
        super.writeHeader(writer);
        // PaintType 1 marks a coloured tiling pattern whose tile supplies its own colours, and
        // TilingType 3 asks for constant spacing with faster tiling.
        writer.writeIntEntry("/PaintType", 1);
        writer.writeIntEntry("/TilingType", 3);
        writer.writeRectEntry("/BBox", new GeometryMath(0, 0, this.width, this.height));
        writer.writeIntEntry("/XStep", this.xStep);
        writer.writeIntEntry("/YStep", this.yStep);
        writer.writeKey("/Resources");
        writer.beginDictionary();
        resources.writeResourceDictionary(writer);
        writer.endDictionary();
        writeMatrix(writer);
    }

    @Override
    protected int getPatternType() {
        return 1;
    }

    @Override
    protected PdfMatrix getMatrix() {
        return this.matrix;
    }
}
