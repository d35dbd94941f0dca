/*
 * Checks that the XMP element helpers and the PDF info entries skip empty content and unset dates
 * instead of writing empty markup.
 */
package com.aspose.slides.internal.pdfexport;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.DateTime;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class MetadataWriterTest {
    @Test
    public void xmpElementsNestAndVanishWhenEmpty() {
        assertEquals("<a>x</a>\n", XmpMetadataWriter.element("a", "", "x"));
        assertEquals("<s>\n<a b=\"1\">x</a>\n</s>\n", XmpMetadataWriter.simpleElement("s", XmpMetadataWriter.element("a", "b=\"1\"", "x")));
        // An empty inner element yields "", so the outer one also returns "" and the whole nest
        // vanishes.
        assertEquals("", XmpMetadataWriter.simpleElement("dc:title", XmpMetadataWriter.simpleElement("rdf:Alt", "")));
    }

    @Test
    public void unsetDatesAreDroppedInXmpAndInfo() {
        DateTime date = new DateTime(2024, 5, 6, 7, 8, 9);
        assertEquals("<d>2024-05-06T07:08:09Z</d>\n", XmpMetadataWriter.formatDateElement("d", date));
        // DateTime.MIN_VALUE counts as unset and yields no element.
        assertEquals("", XmpMetadataWriter.formatDateElement("d", DateTime.MIN_VALUE));
        MemoryStream stream = new MemoryStream();
        PdfWriter writer = new PdfWriter(stream);
        writer.writeDateEntry("/ModDate", DateTime.MIN_VALUE);
        writer.writeTextEntry("/Title", null);
        writer.writeDateEntry("/CreationDate", date);
        writer.writeTextEntry("/Author", "A");
        // Only the set date and the non-null text are written, each followed by a space. The date
        // uses the D:yyyyMMddHHmmss form, and "A" becomes UTF-16 hex 0041 after FEFF.
        assertEquals("/CreationDate (D:20240506070809) /Author <FEFF0041> ", new String(stream.toArray(), StandardCharsets.ISO_8859_1));
    }
}
