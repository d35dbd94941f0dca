/*
 * Runs XmlDiffer on pairs of small XML strings with default DiffOptions and checks the text that
 * the result describes. One case is a changed attribute, one is identical content, and one is an
 * OriginX gap that goes into the distance instead of being reported.
 */
package com.aspose.slides.internal.xmldiff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.io.MemoryStream;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class XmlDifferTest
{
    private static XmlDiffer differ(String left, String right)
    {
        return new XmlDiffer(source(left), source(right), new DiffOptions());
    }

    private static XmlSource source(String xml)
    {
        // The string is encoded as UTF-8 bytes and read from memory.
        return new XmlSource(new MemoryStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void changedAttributeValueIsReportedAsType3()
    {
        String d = differ("<a x=\"1\"/>", "<a x=\"2\"/>").getResult().describe();
        // The description also serves as the failure message, so a failed assert shows the full
        // diff text.
        assertTrue(d, d.startsWith("XmlDiff") && d.contains(" type: 3,"));
    }

    @Test
    public void sameContentIsIdentical()
    {
        assertEquals("Identical", differ("<a x=\"1\"><b/></a>", "<a x=\"1\"><b/></a>").getResult().describe());
    }

    @Test
    public void originGapWidensDistanceInsteadOfReporting()
    {
        // The gap is 4 − 1.5 = 2.5. It is stored in distance, and the attributes still compare as
        // identical.
        XmlDiffer d = differ("<a OriginX=\"1.5\"/>", "<a OriginX=\"4\"/>");
        assertEquals("Identical", d.getResult().describe());
        assertEquals(2.5f, d.distance, 0f);
    }
}
