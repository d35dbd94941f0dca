/*
 * Checks how PdfResourceRegistry turns brushes into PDF tiling patterns. A solid colour becomes an
 * 8 by 8 image cell drawn by a short content stream, and an image brush uses its image size as the
 * cell. Patterns are cached per brush and matrix. Every test shares one open document with a 600
 * by 400 page, and that page's matrix is folded into the pattern matrices.
 */
package com.aspose.slides.internal.pattern;

import static org.junit.Assert.*;

import com.aspose.slides.internal.common.XmlNames;
import com.aspose.slides.internal.drawing.ImageBrush;
import com.aspose.slides.internal.drawing.PdfMatrix;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.imagecodec.ImageEncoder;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdf.PdfPage;
import com.aspose.slides.internal.pdfexport.PdfDocument;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfExportOptions;
import com.aspose.slides.internal.pdfexport.PdfResourceRegistry;
import com.aspose.slides.internal.pdfexport.PdfWriter;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class TilingPatternTest {
    private final PdfDocument document = new PdfDocument(new XmlNames(), new SizeF2(600, 400));
    private final PdfExportContext context = new PdfExportContext(document, new PdfExportOptions());

    public TilingPatternTest() {
        document.open(context);
        // The page matrix (1, 0, 0, -1, 0, 400) maps y to 400 - y, which the matrix check in the
        // second test depends on.
        document.getPages().add(new PdfPage(context, 600, 400, new PdfMatrix(1, 0, 0, -1, 0, 400)));
    }

    private static String write(PdfResourceRegistry registry) {
        MemoryStream stream = new MemoryStream();
        registry.writeAllResources(new PdfWriter(stream));
        // ISO-8859-1 maps each byte to one char, so string offsets equal byte offsets and
        // compressed streams survive the round trip.
        return new String(stream.toArray(), StandardCharsets.ISO_8859_1);
    }

    private static byte[] inflate(String data) throws Exception {
        java.util.zip.Inflater inflater = new java.util.zip.Inflater();
        inflater.setInput(data.getBytes(StandardCharsets.ISO_8859_1));
        byte[] out = new byte[1000];
        // The 1000-byte buffer holds the 192 bytes of an 8 by 8 RGB image, and inflate returns the
        // count actually produced, which trims the copy.
        return java.util.Arrays.copyOf(out, inflater.inflate(out));
    }

    @Test
    public void solidBrushIsAnEightPixelColouredCellDrawingItsImage() throws Exception {
        PdfResourceRegistry registry = document.getResourceRegistry();
        AbstractPattern pattern = registry.getOrCreatePattern(new SolidBrush(0xFF336699), new PdfMatrix());
        String pdf = write(registry);
        int id = pattern.getObjectId();
        // The pattern is written first, and its image XObject is numbered right after it, as id +
        // 1.
        assertTrue(pdf, pdf.startsWith(id + " 0 obj\n<< /Type /Pattern /PatternType 1 /PaintType 1 /TilingType 3 /BBox [0 0 8 8] /XStep 8 /YStep 8 /Resources << /XObject << /X"));
        assertTrue(pdf, pdf.contains("/Resources << /XObject << /X" + (id + 1) + " " + (id + 1) + " 0 R >>"));
        assertTrue(pdf, pdf.contains(">>>>/Matrix [0.75 0 0 0.75 0 0] /Length 25 >>"));
        assertTrue(pdf, pdf.matches("(?s).*stream\nq 8 0 0 8 0 0 cm /X\\d+ Do Q\nendstream.*"));
        assertTrue(pdf, pdf.contains("/Type /XObject /Subtype /Image /Width 8 /Height 8 /BitsPerComponent 8 /ColorSpace /DeviceRGB /Filter /FlateDecode /Length "));
        // The image stream is cut out between its "stream\n" and the last "\nendstream", then
        // inflated back to raw RGB.
        byte[] rgb = inflate(pdf.substring(pdf.indexOf("stream\n", pdf.indexOf("/Image")) + 7, pdf.lastIndexOf("\nendstream")));
        assertEquals(8 * 8 * 3, rgb.length);
        // Bytes 189 to 191 are the last pixel (63 × 3) and hold the colour's RGB without the FF
        // alpha.
        assertArrayEquals(new byte[]{0x33, 0x66, (byte) 0x99}, java.util.Arrays.copyOfRange(rgb, 189, 192));
        assertEquals("P" + id, pattern.getResourceName());
        assertEquals(1, registry.getResourceCount(2));
    }

    @Test
    public void imagePatternsAreSharedPerBrushAndMatrixAndCombineTheirMatrixWithThePage() {
        ImageBrush brush = new ImageBrush(ImageEncoder.encodePng(20, 10, 0xFFFFFFFF));
        brush.setMatrix(new PdfMatrix(2, 0, 0, 2, 5, 5));
        PdfResourceRegistry registry = document.getResourceRegistry();
        AbstractPattern pattern = registry.getOrCreatePattern(brush, new PdfMatrix());
        assertSame(pattern, registry.getOrCreatePattern(brush, new PdfMatrix()));
        // An equal brush and matrix return the cached pattern, while a different matrix makes a
        // new one, which is why two pattern resources are counted.
        assertNotSame(pattern, registry.getOrCreatePattern(brush, new PdfMatrix(2, 0, 0, 2, 0, 0)));
        String pdf = write(registry);
        assertTrue(pdf, pdf.contains("/BBox [0 0 20 10] /XStep 20 /YStep 10 "));
        assertEquals(2, registry.getResourceCount(2));
        // The brush matrix gives x' = 2x + 5 and y' = 2y + 5, and the page flip then gives y' =
        // 400 - (2y + 5) = 395 - 2y.
        assertTrue(pdf, pdf.contains("/Matrix [2 0 0 -2 5 395]"));
    }

    @Test
    public void renderMode4StepsByTwiceThePageOrImageSize() {
        ImageBrush brush = new ImageBrush(ImageEncoder.encodePng(700, 10, 0));
        brush.setRenderMode(4);
        MemoryStream stream = new MemoryStream();
        new TilingPattern(context, brush).write(new PdfWriter(stream));
        String pdf = new String(stream.toArray(), StandardCharsets.ISO_8859_1);
        // Each step is twice the larger of the page and image sizes: 2 × 700 in x because 700 >
        // 600, and 2 × 400 in y because 400 > 10.
        assertTrue(pdf, pdf.contains("/XStep 1400 /YStep 800 "));
    }
}
