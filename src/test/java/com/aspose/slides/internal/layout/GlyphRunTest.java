/*
 * Checks that a GlyphRun counts as having paint when a fill or a brush is set, while hasBrush is
 * true only after setBrush.
 */
package com.aspose.slides.internal.layout;

import static org.junit.Assert.*;

import com.aspose.slides.internal.linebreak.Brush;
import com.aspose.slides.internal.linebreak.Fill;
import org.junit.Test;

public class GlyphRunTest {
    @Test public void paintMeansBrushOrFillAndBrushOnlyBrush() {
        GlyphRun r = new GlyphRun(10, new Run(), null, false);
        assertFalse(r.hasPaint());
        // Setting only a fill makes hasPaint true but leaves hasBrush false.
        r.setFill(new Fill());
        assertTrue(r.hasPaint());
        assertFalse(r.hasBrush());
        GlyphRun b = new GlyphRun(10, null, null, true);
        b.setBrush(new Brush());
        assertTrue(b.hasPaint() && b.hasBrush());
    }
}
