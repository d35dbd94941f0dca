/*
 * Writes a three-entry ZipArchive and reads it back with ZipInputStream. It then builds a zip with
 * ZipOutputStream and opens it with ZipArchive, checking entry names, compression methods, sizes
 * and bytes. Bytes that are not a zip must be rejected with ZipFormatException.
 */
package com.aspose.slides.internal.zip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.io.MemoryStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

/**
 * The package archive against real zip files: what it writes the JDK reads, and what the JDK
 * writes it reads.
 */
public class ZipArchiveTest {
    /**
     * These two small XML bodies are only ever compared byte for byte.
     */
    private static final byte[] CONTENT_TYPES =
            "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\"/>".getBytes(StandardCharsets.UTF_8);
    private static final byte[] RELS =
            "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\"/>".getBytes(StandardCharsets.UTF_8);

    @Test
    public void writtenArchiveIsARealZipWithStoredAndDeflatedEntries() throws IOException {
        ZipArchive archive = new ZipArchive();
        // createItem takes its data either as a stream or as a byte array, and the other argument
        // is null.
        archive.createItem("[Content_Types].xml", null, CONTENT_TYPES);
        // The compression flag applies to items created after it is set. The first item was made
        // before any change and comes out deflated, the mimetype is stored, and .rels is deflated
        // again.
        archive.setCompressed(false);
        archive.createItem("mimetype", null, "application/vnd.oasis.opendocument.presentation".getBytes(StandardCharsets.US_ASCII));
        archive.setCompressed(true);
        archive.createItem("_rels/.rels", new MemoryStream(RELS), null);
        MemoryStream out = new MemoryStream();
        archive.save(out);

        // The JDK reads the entries back in the order they were created.
        ZipInputStream jdk = new ZipInputStream(new ByteArrayInputStream(out.toArray()));
        java.util.zip.ZipEntry first = jdk.getNextEntry();
        assertEquals("[Content_Types].xml", first.getName());
        assertEquals(java.util.zip.ZipEntry.DEFLATED, first.getMethod());
        assertArrayEquals(CONTENT_TYPES, jdk.readAllBytes());
        java.util.zip.ZipEntry second = jdk.getNextEntry();
        assertEquals("mimetype", second.getName());
        assertEquals(java.util.zip.ZipEntry.STORED, second.getMethod());
        java.util.zip.ZipEntry third = jdk.getNextEntry();
        assertEquals("_rels/.rels", third.getName());
        assertArrayEquals(RELS, jdk.readAllBytes());
        // A null here shows there are exactly three entries.
        assertNull(jdk.getNextEntry());
    }

    @Test
    public void zipWrittenByTheJdkIsReadEntryByEntry() throws IOException {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        ZipOutputStream jdk = new ZipOutputStream(file);
        // "ppt/" has no data; the trailing slash is what makes it a directory entry in zip terms.
        jdk.putNextEntry(new java.util.zip.ZipEntry("ppt/"));
        jdk.closeEntry();
        jdk.putNextEntry(new java.util.zip.ZipEntry("_rels/.rels"));
        jdk.write(RELS);
        jdk.closeEntry();
        jdk.close();

        ZipArchive archive = ZipArchive.open(new MemoryStream(file.toByteArray()));
        assertTrue(archive.getEntry("ppt/").isDirectory());
        ZipEntry rels = archive.getEntry("_rels/.rels");
        // ZipOutputStream writes a deflated entry's sizes after its data, so the local header
        // alone does not hold this length.
        assertEquals(RELS.length, rels.getSize());
        byte[] read = new byte[(int) rels.getSize()];
        // A single read returns the whole entry.
        assertEquals(read.length, rels.openStream().read(read, 0, read.length));
        assertArrayEquals(RELS, read);
        // An unknown name gives null rather than an exception.
        assertNull(archive.getEntry("_rels/missing.rels"));
    }

    @Test(expected = ZipFormatException.class)
    public void dataThatIsNotAZipIsRejected() {
        ZipArchive.open(new MemoryStream("not a package".getBytes(StandardCharsets.UTF_8)));
    }
}
