package com.aspose.slides.internal.pattern;

import com.aspose.slides.internal.graphics.GeometryMath;
import com.aspose.slides.internal.imagecodec.ImageTransform;
import com.aspose.slides.internal.imageops.ImageOptions;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfObject;
import com.aspose.slides.internal.pdfexport.PdfResourceRegistry;
import com.aspose.slides.internal.pdfexport.PdfWriter;
import com.aspose.slides.internal.xobject.ImageXObject;
import java.nio.charset.StandardCharsets;

/**
 * Writes content operators into its owner's content stream; images go through the owner's
 * resource registry as XObjects.
 */
public class ContentWriter {
    private final PdfExportContext context;
    private final PdfResourceRegistry resources;
    private final PdfObject owner;

    public ContentWriter(PdfExportContext context, PdfResourceRegistry resources, PdfObject owner) {
        this.context = context;
        this.resources = resources;
        this.owner = owner;
    }

    /**
     * Paints the image over rect: "q w 0 0 h x y cm /Xn Do Q" (the image space is the unit
     * square, ISO 32000-1, 8.9.4). colored is false for uncolored tiles, drawn the same way.
     */
    public final void writeStream(byte[] data, ImageTransform transform, GeometryMath rect, ImageOptions options, boolean colored) {
        ImageXObject image = resources.getOrCreateXObject(data, transform, options);
        String ops = "q " + PdfWriter.formatNumber(rect.getWidth()) + " 0 0 " + PdfWriter.formatNumber(rect.getHeight()) + " "
                + PdfWriter.formatNumber(rect.getX()) + " " + PdfWriter.formatNumber(rect.getY()) + " cm /" + image.getResourceName() + " Do Q";
        owner.appendContent(ops.getBytes(StandardCharsets.ISO_8859_1));
    }
}
