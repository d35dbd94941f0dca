/*
 * Checks that an XYZ destination keeps its own copy of the span, drops fractions, and writes a
 * zoom of 0.
 */
package com.aspose.slides.internal.pdfexport;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.drawing.Span;
import org.junit.Test;

public class XyzDestinationTest {
    @Test
    public void writesRoundedCopyOfSpanWithKeptZoom() {
        Span s = new Span(12.4f, 99.6f);
        XyzDestination d = new XyzDestination("5 0 R", s);
        s.setX(500);
        LayoutEngineBase out = new LayoutEngineBase();
        d.write(out);
        // 12.4 and 99.6 come out as 12 and 99, and the later setX(500) does not show up in the
        // output.
        assertEquals("[5 0 R /XYZ 12 99 0]", out.toString());
    }
}
