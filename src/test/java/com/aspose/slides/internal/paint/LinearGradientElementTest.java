/*
 * Builds the paint for a linear gradient that has no stops of its own and links by xlink:href to a
 * gradient registered in the document's id map. The test checks that the stops are inherited, and
 * that a single stop yields a SolidBrush rather than a gradient brush.
 */
package com.aspose.slides.internal.paint;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.svg.LengthResolver;
import com.aspose.slides.internal.svg.SvgDocument;
import com.aspose.slides.internal.svgdom.ElementFactory;
import org.junit.Test;

public class LinearGradientElementTest {
    @Test
    public void gradientWithoutStopsUsesTheReferencedOnesAndOneStopIsSolid() {
        SvgDocument document = new SvgDocument();
        GradientElement base = (GradientElement) ElementFactory.create("linearGradient");
        GradientStop stop = (GradientStop) ElementFactory.create("stop");
        stop.attributes.setValue("stop-color", "#ff0000");
        stop.attributes.setValue("stop-opacity", "0.5");
        base.addChild(stop);
        // The id is registered directly so that "url(#base)" can be resolved through
        // getElementsById.
        document.getElementsById().addItem("base", base);
        LinearGradientElement gradient = (LinearGradientElement) ElementFactory.create("linearGradient");
        gradient.attributes.setValue("xlink:href", "url(#base)");
        GeometryMath box = new GeometryMath(0, 0, 10, 10);
        SolidBrush brush = (SolidBrush) gradient.buildPaint(gradient, document, new LengthResolver(), box, box, 0.5f);
        assertEquals(0xFF0000, brush.getColor().toArgb() & 0xFFFFFF);
        // The alpha is 255 × 0.5 stop-opacity × 0.5 paint opacity = 63.75, cut to 63.
        assertEquals(63, brush.getColor().getA());
    }
}
