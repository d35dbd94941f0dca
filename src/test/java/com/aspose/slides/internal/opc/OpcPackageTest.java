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
        pkg.writeTo(zip);
        MemoryStream out = new MemoryStream();
        zip.save(out);
        return out.toArray();
    }

    @Test
    public void packageWrittenToZipReadsBackWithPartsTypesAndRelationships() {
        byte[] file = writeSmallPackage();

        ZipArchive zip = ZipArchive.open(new MemoryStream(file));
        assertNotNull(zip.getEntry("[Content_Types].xml"));
        assertNotNull(zip.getEntry("_rels/.rels"));
        assertNotNull(zip.getEntry("ppt/_rels/presentation.xml.rels"));

        PackageParts back = new PackageParts(new MemoryStream(file), true);
        PackagePart2 presentation = back.getPart("/ppt/presentation.xml");
        assertArrayEquals(PRESENTATION, presentation.getBytes());
        assertTrue(presentation.getContentType() instanceof PresentationPart);
        assertTrue(back.getPart("/ppt/slides/slide1.xml").getContentType() instanceof SlidePart);
        assertTrue(back.getPart("/ppt/media/image1.png").getContentType() instanceof PngImageType);
        assertArrayEquals(IMAGE, back.getPart("/ppt/media/image1.png").getBytes());

        // Targets are stored relative to the part ("slides/slide1.xml") and resolved back.
        Relationship[] slides = presentation.getRelationships().getByType(SlidePart.relationshipType);
        assertEquals(1, slides.length);
        assertEquals("/ppt/slides/slide1.xml", slides[0].getTarget());
        assertEquals("/ppt/slides/slide1.xml", slides[0].getTargetPart().getName());
        assertEquals("/ppt/presentation.xml",
                back.getRelationships().getByType(PresentationMainPartBase.RELATIONSHIP_TYPE)[0].getTarget());
    }

    @Test(expected = ZipFormatException.class)
    public void dataThatIsNotAZipIsRejected() {
        ZipArchive.open(new MemoryStream("not a package".getBytes(StandardCharsets.UTF_8)));
    }
}
