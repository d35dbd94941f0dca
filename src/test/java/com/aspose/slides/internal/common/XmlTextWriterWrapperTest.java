package com.aspose.slides.internal.common;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.DateTime;

import org.junit.Test;

public class XmlTextWriterWrapperTest
{
    @Test
    public void charsXmlCannotHoldAreDroppedOrSpaced()
    {
        XmlTextWriterWrapper w = new XmlTextWriterWrapper(new MemoryStream(), false);
        assertEquals("ab", w.sanitize("a\u0001b", false));
        assertEquals("a b", w.sanitize("a\uFFFFb", true));
    }

    @Test
    public void loneHighSurrogateAtTheEndIsDropped()
    {
        XmlTextWriterWrapper w = new XmlTextWriterWrapper(new MemoryStream(), false);
        assertEquals("a", w.sanitize("a\uD800", false));
    }

    @Test
    public void datesAreWrittenInRoundTripFormUnlessYearOneOrEarlier()
    {
        MemoryStream out = new MemoryStream();
        XmlTextWriterWrapper w = new XmlTextWriterWrapper(out, false);
        w.writeStartElement("p");
        w.writeAttribute("min", new DateTime(1, 1, 1));
        w.writeAttribute("d", new DateTime(2024, 3, 5, 14, 7, 9));
        w.writeEndDocument();
        String xml = Encoding.getUtf8().getString(out.toArray());
        assertEquals("<d>2024-03-05T14:07:09.0000000</d></p>", xml.substring(xml.indexOf("<p>") + 3));
    }
}
