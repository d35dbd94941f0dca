/*
 * Parses SVG transform lists into a Matrix and maps one point through it. Percentages resolve
 * against a 200 by 100 Measure.
 */
package com.aspose.slides.internal.svg;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.drawing.Measure;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing2d.Matrix;
import org.junit.Test;

public class TransformParserTest {
    private static Span map(String transform, float x, float y) {
        Matrix m = new TransformParser(new LengthResolver()).parse(transform, new Measure(200, 100));
        Span[] p = { new Span(x, y) };
        m.transformPoints(p);
        return p[0];
    }

    @Test
    public void rightmostTransformAppliesFirst() {
        // scale(2) maps (1, 1) to (2, 2) before translate(10 5) adds its offset, giving (12, 7).
        Span p = map("translate(10 5) scale(2)", 1, 1);
        assertEquals(12f, p.getX(), 1e-4f);
        assertEquals(7f, p.getY(), 1e-4f);
    }

    @Test
    public void translatePercentTakesTheSize() {
        // 10% of the 200 width gives an x offset of 20.
        assertEquals(20f, map("translate(10%)", 0, 0).getX(), 1e-4f);
    }
}
