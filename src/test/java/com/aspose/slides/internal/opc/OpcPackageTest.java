/*
 * Round-trips a three-part package through the zip layer. Parts are registered on PackageParts
 * with their content-type objects, and relationships are attached at package level and on the
 * presentation part. The package is then written into a ZipArchive and saved to bytes. Those bytes
 * are reopened two ways: as a raw ZipArchive, to check that the content-types and relationship
 * entries exist, and as a PackageParts, to check part bytes, content-type classes and resolved
 * relationship targets. A second test builds a zip by hand to feed the reader compact
 * content-types markup, and a third shows non-zip bytes are refused when opened.
 */
package com.aspose.slides.internal.opc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.zip.ZipArchive;
import com.aspose.slides.internal.zip.ZipFormatException;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Writes a small OOXML package (parts, relationships, content types) into a zip file and reads it
 * back.
 */
public class OpcPackageTest {
    private static final byte[] PRESENTATION = "<p:presentation xmlns:p=\"urn:p\"/>".getBytes(StandardCharsets.UTF_8);
    private static final byte[] SLIDE = "<p:sld xmlns:p=\"urn:p\"/>".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};

    /**
     * Relationships are added only after all three parts exist. The presentation part is given its
     * own RelationshipCollection, built over the package, before anything is added to it, while
     * the package-level collection is used straight from getRelationships. Only the presentation
     * part gets outgoing relationships here, so the test expects .rels entries for the package and
     * for that part.
     */
    private static byte[] writeSmallPackage() {
        PackageParts pkg = new PackageParts();
        PackagePart2 presentation = pkg.createPart("/ppt/presentation.xml", PRESENTATION, new PresentationPart());
        pkg.createPart("/ppt/slides/slide1.xml", SLIDE, new SlidePart());
        pkg.createPart("/ppt/media/image1.png", IMAGE, new PngImageType());
        pkg.getRelationships().addRelationship(PresentationMainPartBase.RELATIONSHIP_TYPE.getUri(), "/ppt/presentation.xml");
        presentation.setRelationships(new RelationshipCollection(pkg));
        presentation.getRelationships().addRelationship(SlidePart.relationshipType.getUri(), "/ppt/slides/slide1.xml");
        presentation.getRelationships().addRelationship(ImageType.imageRelationshipType.getUri(), "/ppt/media/image1.png");

        ZipArchive zip = new ZipArchive();
        // writeTo only fills the in-memory archive; the MemoryStream holds the bytes once save has
        // run.
        pkg.writeTo(zip);
        MemoryStream out = new MemoryStream();
        zip.save(out);
        return out.toArray();
    }

    @Test
    public void packageWrittenToZipReadsBackWithPartsTypesAndRelationships() {
        byte[] file = writeSmallPackage();

        // Zip entry names have no leading slash, unlike part names, and a part's relationships sit
        // in a _rels folder beside it under its file name plus .rels, so /ppt/presentation.xml
        // gives ppt/_rels/presentation.xml.rels.
        ZipArchive zip = ZipArchive.open(new MemoryStream(file));
        assertNotNull(zip.getEntry("[Content_Types].xml"));
        assertNotNull(zip.getEntry("_rels/.rels"));
        assertNotNull(zip.getEntry("ppt/_rels/presentation.xml.rels"));

        // The same bytes are read again through PackageParts, so the part objects below come from
        // parsing rather than from the writer.
        PackageParts back = new PackageParts(new MemoryStream(file), true);
        PackagePart2 presentation = back.getPart("/ppt/presentation.xml");
        assertArrayEquals(PRESENTATION, presentation.getBytes());
        // The content-type object is rebuilt from [Content_Types].xml, so each instanceof check
        // confirms that the stored type string maps back to the same class.
        assertTrue(presentation.getContentType() instanceof PresentationPart);
        assertTrue(back.getPart("/ppt/slides/slide1.xml").getContentType() instanceof SlidePart);
        assertTrue(back.getPart("/ppt/media/image1.png").getContentType() instanceof PngImageType);
        assertArrayEquals(IMAGE, back.getPart("/ppt/media/image1.png").getBytes());

        // Targets are stored relative to the part ("slides/slide1.xml") and resolved back.
        Relationship[] slides = presentation.getRelationships().getByType(SlidePart.relationshipType);
        assertEquals(1, slides.length);
        assertEquals("/ppt/slides/slide1.xml", slides[0].getTarget());
        assertEquals("/ppt/slides/slide1.xml", slides[0].getTargetPart().getName());
        // The package-level relationship resolves to the presentation part's full name.
        assertEquals("/ppt/presentation.xml",
                back.getRelationships().getByType(PresentationMainPartBase.RELATIONSHIP_TYPE)[0].getTarget());
    }

    @Test
    public void contentTypeEntriesWithNoWhitespaceBetweenThemAreAllRead() throws Exception {
        // The zip is written with the JDK's ZipOutputStream so that [Content_Types].xml is exactly
        // the string below, with Override and Default elements directly adjacent; all three must
        // still be picked up.
        java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
        java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(file);
        String types = "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                + "<Override PartName=\"/ppt/presentation.xml\" ContentType=\"" + new PresentationPart().getContentType() + "\"/>"
                + "<Override PartName=\"/ppt/slides/slide1.xml\" ContentType=\"" + new SlidePart().getContentType() + "\"/>"
                + "<Default Extension=\"png\" ContentType=\"image/png\"/></Types>";
        // The image entry holds the three ASCII bytes of "png" rather than image data, since only
        // its content type is checked.
        String[][] entries = {{"[Content_Types].xml", types}, {"ppt/presentation.xml", new String(PRESENTATION, StandardCharsets.UTF_8)},
                {"ppt/slides/slide1.xml", new String(SLIDE, StandardCharsets.UTF_8)}, {"ppt/media/image1.png", "png"}};
        for (String[] entry : entries) {
            zip.putNextEntry(new java.util.zip.ZipEntry(entry[0]));
            zip.write(entry[1].getBytes(StandardCharsets.UTF_8));
        }
        // close writes the zip's central directory, so the bytes are taken only after it.
        zip.close();

        PackageParts back = new PackageParts(new MemoryStream(file.toByteArray()), true);
        assertTrue(back.getPart("/ppt/presentation.xml").getContentType() instanceof PresentationPart);
        assertTrue(back.getPart("/ppt/slides/slide1.xml").getContentType() instanceof SlidePart);
        // No Override names the image, so its type comes from the Default entry for the png
        // extension.
        assertTrue(back.getPart("/ppt/media/image1.png").getContentType() instanceof PngImageType);
    }

    @Test(expected = ZipFormatException.class)
    public void dataThatIsNotAZipIsRejected() {
        // ZipArchive.open itself throws on bytes that have no zip structure, before any package
        // parsing starts.
        ZipArchive.open(new MemoryStream("not a package".getBytes(StandardCharsets.UTF_8)));
    }
}
