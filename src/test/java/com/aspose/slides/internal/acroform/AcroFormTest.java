/*
 * Builds a PDF document, an export context and one 600x400 page, then adds a check box to the
 * context's AcroForm. The test writes the form and then the page through one PdfObjectWriter and
 * checks the raw PDF text. That text shows the form's field list, the widget linked to its page,
 * the appearance streams and the page's annotation list.
 */
package com.aspose.slides.internal.acroform;

import static org.junit.Assert.*;

import com.aspose.slides.internal.common.XmlNames;
import com.aspose.slides.internal.drawing.PdfMatrix;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.formdata.CheckBoxInfo;
import com.aspose.slides.internal.geometry.Rectangle;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdf.PdfObjectWriter;
import com.aspose.slides.internal.pdf.PdfPage;
import com.aspose.slides.internal.pdfexport.PdfDocument;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfExportOptions;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class AcroFormTest {
    private final PdfDocument document = new PdfDocument(new XmlNames(), new SizeF2(600, 400));
    private final PdfExportContext context = new PdfExportContext(document, new PdfExportOptions());
    private final PdfPage page;

    /**
     * The document is opened on the context before the page is created from that same context.
     */
    public AcroFormTest() {
        document.open(context);
        page = new PdfPage(context, 600, 400, new PdfMatrix());
    }

    @Test
    public void checkBoxIsAFieldWidgetOnItsPage() {
        AcroForm form = context.getAcroForm();
        form.addCheckBox(new CheckBoxInfo("agree", new Rectangle(10, 20, 30, 40), new Span(), true, true), page);
        MemoryStream stream = new MemoryStream();
        PdfObjectWriter writer = new PdfObjectWriter(stream);
        form.writeTo(writer);
        page.writeTo(writer);
        String pdf = new String(stream.toArray(), StandardCharsets.ISO_8859_1);
        // The test expects the field to be numbered one past the page's object.
        int field = page.getObjectNumber() + 1;
        // The form's reference "n 0 R" becomes the object header "n 0 obj", so the form object
        // must come first in the output.
        assertTrue(pdf, pdf.startsWith(form.getReference().replace(" R", " obj\n<< /Fields [ " + field + " 0 R  ] >>")));
        assertTrue(pdf, pdf.contains("/Subtype /Widget /P " + page.getReference() + " /FT /Btn /F 4 "));
        // The field name gets its object number appended, and its Off and On appearances are the
        // next two objects.
        assertTrue(pdf, pdf.contains("/T (agree_" + field + ") /DV /On /AP<< /N<< /Off " + (field + 1) + " 0 R /On " + (field + 2) + " 0 R >>>>/AS /On >>"));
        // In the On appearance, a black 30x40 box is filled, then a white box inset by 1 on each
        // side (28x38), then two black diagonals cross it.
        assertTrue(pdf, pdf.contains("stream\n0 g 0 0 30 40 re f 1 g 1 1 28 38 re f 0 G 0 0 m 30 40 l s 0 40 m 30 0 l s \nendstream"));
        // The page lists the field in /Annots.
        assertTrue(pdf, pdf.contains("<< /Type /Page /MediaBox [0 0 600 400] /Annots [" + field + " 0 R] >>"));
    }
}
