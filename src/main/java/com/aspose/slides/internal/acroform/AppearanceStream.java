/*
 * A form XObject that holds a field's drawn appearance. The field sets a bounding box and a memory
 * stream it has written drawing operators into. writeTo copies that stream's bytes into the PDF
 * stream data and writes /BBox, an optional /Matrix and the form-wide font resources.
 */
package com.aspose.slides.internal.acroform;

import com.aspose.slides.internal.geometry.Rectangle;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdf.PdfObjectWriter;
import com.aspose.slides.internal.pdf.PdfStream;
import com.aspose.slides.internal.drawing2d.Matrix;

public class AppearanceStream extends PdfStream {
    private Rectangle bbox = Rectangle.EMPTY.copy();
    private MemoryStream content;
    private Matrix matrix;

    public AppearanceStream(PdfExportContext context) {
        super(context);
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        // setContent must be called before this. Only the first getLength bytes of the buffer
        // become stream data.
        setData(this.content.getBuffer(), 0, (int) this.content.getLength());
        super.writeTo(writer);
    }

    public final void setBBox(Rectangle rect) {
        rect.copyTo(this.bbox);
    }

    public final void setContent(MemoryStream memoryStream) {
        this.content = memoryStream;
    }

    @Override
    public void writeDictionaryEntries(PdfObjectWriter writer) {
        super.writeDictionaryEntries(writer);
        writer.writeEntry("/Type", "/XObject");
        writer.writeEntry("/Subtype", "/Form");
        writer.writeIntEntry("/FormType", 1);
        writer.writeRectEntry("/BBox", this.bbox.copy());
        if (this.matrix != null) {
            writer.writeMatrixEntry("/Matrix", this.matrix);
        }
        // Uses the shared AcroForm font dictionary, so the content can name any font that any
        // field has registered.
        context.getAcroForm().writeResources(writer, "/Resources");
    }

    public final Rectangle getBBox() {
        return this.bbox;
    }

    public final MemoryStream getContent() {
        return this.content;
    }
}
