/*
 * Tests how BrushRecord turns a record's style, hatch and colour into a drawing brush, using a
 * RecordsContext for the colours the record leaves to playback. Depending on the style and hatch
 * the result is a HatchBrush, a SolidBrush or null. toString names the style and hatch.
 */
package com.aspose.slides.internal.emfobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2d.HatchBrush;
import com.aspose.slides.internal.emfrendering.RecordsContext;
import com.aspose.slides.internal.emftypes.ColorReference;
import com.aspose.slides.internal.fn.ColorValue;

import org.junit.Test;

/** A LogBrush realized against the playback context. */
public class BrushRecordTest
{
    /**
     * Every test brush has the same red ColorRef, so only the style and hatch change between
     * cases.
     */
    private static BrushRecord brush(int style, long hatch)
    {
        BrushRecord b = new BrushRecord();
        b.setStyle(style);
        b.setHatch(hatch);
        b.setColorRef(new ColorReference(0x0000FF)); // ColorRef bytes R, G, B: red
        return b;
    }

    @Test
    public void hatchedBrushDrawsRecordColourOverContextBackground()
    {
        RecordsContext ctx = new RecordsContext();
        ctx.setBackgroundColor(ColorValue.fromArgb(0xFF00FF00));
        // With style 2 and hatch 3 the result is a HatchBrush: the record's red is the foreground
        // and the context's green is the background.
        HatchBrush h = (HatchBrush) brush(2, 3).toBrush(ctx);
        assertEquals(3, h.getHatchStyle());
        assertEquals(0xFFFF0000, h.getForegroundColor().toArgb());
        assertEquals(0xFF00FF00, h.getBackgroundColor().toArgb());
    }

    @Test
    public void solidTextColourHatchUsesContextTextColour()
    {
        // Hatch 8 with style 2 gives a solid brush in the context's text colour, which is black
        // for a new context. Style 0 ignores the hatch and uses the record's red.
        assertEquals(0xFF000000, ((SolidBrush) brush(2, 8).toBrush(new RecordsContext())).getColor().toArgb());
        assertEquals(0xFFFF0000, ((SolidBrush) brush(0, 8).toBrush(new RecordsContext())).getColor().toArgb());
        // Style 1 yields no brush at all.
        assertNull(brush(1, 0).toBrush(new RecordsContext()));
    }

    @Test
    public void toStringNamesStyleAndHatch()
    {
        // The ColorRef prints as its separate bytes, with red 255 first.
        assertEquals("[BrushStyle: BS_HATCHED, ColorRef: [R: 255, G: 0, B: 0, Reserved: 0], BrushHatch: HS_CROSS]", brush(2, 4).toString());
    }
}
