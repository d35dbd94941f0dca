/*
 * Reads XML through LegacyXmlWriterWrapper, which is its own base reader. It reports an empty
 * attribute value as null, while getWriter() still returns "" for it.
 */
package com.aspose.slides.ms.System.Xml;

import static org.junit.Assert.*;

import com.aspose.slides.internal.io.MemoryStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class LegacyXmlWriterWrapperTest {
    private static LegacyXmlWriterWrapper open(String xml) {
        return new LegacyXmlWriterWrapper(new MemoryStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void emptyAttributeValueIsReportedAsNull() {
        LegacyXmlWriterWrapper r = open("<a e=\"\" f=\"1\"/>");
        assertTrue(r.read());
        assertNull(r.getAttribute("e"));
        // The object from getWriter() keeps the empty string that the wrapper turns into null.
        assertEquals("", r.getWriter().getAttribute("e"));
        assertEquals("1", r.getAttribute("f"));
    }

    @Test
    public void readsThroughTheCoreItOwns() {
        LegacyXmlWriterWrapper r = open("<a x=\"1\"><b/></a>");
        assertSame(r, r.getBaseReader());
        assertTrue(r.read());
        assertTrue(r.moveToFirstAttribute());
        assertEquals("x", r.getName());
        // moveToElement brings the reader back from the attribute, so the next read reaches child
        // b at depth 1.
        assertTrue(r.moveToElement());
        assertTrue(r.read());
        assertEquals("b", r.getName());
        assertEquals(1, r.getDepth());
    }
}
