/*
 * Writes a StructureTree through TagWriter into a memory stream and checks the PDF objects it
 * produces: root, role map, parent tree, presentation element, added slides and figures, and
 * parent tree entries. Object numbers follow write order: 1 root, 2 role map, 3 parent tree, 4
 * presentation, then added elements or arrays from 5. JUnit builds a new instance for each test,
 * so every test gets a fresh tree and stream.
 */
package com.aspose.slides.internal.tagging;

import static org.junit.Assert.*;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdf.TagWriter;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfExportOptions;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class StructureTreeTest {
    private final StructureTree tree = new StructureTree(new PdfExportContext(null, new PdfExportOptions()));

    private final MemoryStream stream = new MemoryStream();

    private String write() {
        tree.write(new TagWriter(stream));
        return text();
    }

    private String text() {
        // Runs of whitespace become single spaces so assertions don't depend on line breaks.
        return new String(stream.toArray(), StandardCharsets.ISO_8859_1).replaceAll("\\s+", " ");
    }

    @Test
    public void writesRootRoleMapAndPresentationElement() {
        String pdf = write();
        assertTrue(pdf.startsWith("1 0 obj << /Type /StructTreeRoot /RoleMap 2 0 R /ParentTree 3 0 R /ParentTreeNextKey 0 /K [ 4 0 R ] >> endobj"));
        // The role map sends Header and Footer to Sect, Slide to Part and Presentation to
        // Document.
        assertTrue(pdf.contains("2 0 obj << /Header /Sect /Footer /Sect /Slide /Part /Presentation /Document >> endobj"));
        assertTrue(pdf.contains("4 0 obj << /Type /StructElem /S /Presentation /P 1 0 R /K [ ] >> endobj"));
    }

    @Test
    public void figureGetsBBoxAndAltWhileSlideGetsNoAttributes() {
        // The slide becomes object 5, a child of the presentation, with page reference 9 0 R.
        StructureElement slide = tree.addRootChild("9 0 R");
        slide.addFigure("A", new GeometryFormulas(10, 20, 30, 40));
        String pdf = write();
        assertTrue(pdf.contains("5 0 obj << /Type /StructElem /S /Slide /P 4 0 R /Pg 9 0 R /K [ 6 0 R ] >>"));
        // The BBox turns x 10, y 20, width 30, height 40 into corners 10 20 40 60. Alt is UTF-16BE
        // behind the FEFF byte order mark, so "A" is 0041.
        assertTrue(pdf.contains("/S /Figure /P 5 0 R /Pg 9 0 R /A << /BBox [10 20 40 60] /O /Layout /Placement /Block >>/Alt <FEFF0041>"));
    }

    @Test
    public void parentTreeKeysAndArrays() {
        assertEquals(0, tree.addParentEntry("7 0 R"));
        int key = tree.addArrayEntry();
        assertEquals(1, key);
        // Entries added under an array key return their position in that array: 0, then 1.
        assertEquals(0, tree.addToParentEntry(key, "8 0 R"));
        assertEquals(1, tree.addToParentEntry(key, "9 0 R"));
        String pdf = write();
        assertTrue(pdf.contains("/ParentTreeNextKey 2"));
        // Key 0 maps straight to 7 0 R, while key 1 points to array object 5, which lists both
        // references; NextKey is 2 after two keys.
        assertTrue(pdf.contains("3 0 obj << /Nums [ 0 7 0 R 1 5 0 R ] >> endobj 5 0 obj [ 8 0 R 9 0 R ] endobj"));
    }

    @Test
    public void spanIsMarkedWithMcidInTheNodesWriter() {
        // The tree is written first, so the marked content lands after its last endobj in the same
        // stream.
        write();
        MarkedContentWriter marks = new MarkedContentWriter();
        marks.writeSpan(3, tree);
        marks.writeEndMarkedContent(tree);
        assertTrue(text().endsWith("endobj /Span << /MCID 3 >> BDC EMC "));
    }
}
