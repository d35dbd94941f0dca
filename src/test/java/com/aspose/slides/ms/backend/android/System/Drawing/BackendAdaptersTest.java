/*
 * Checks the adapters between Android geometry types and the library's own: RectFAdapter turns
 * edge coordinates into position and size and back, and the holder from PointFactory writes
 * straight into the PointF it wraps.
 */
package com.aspose.slides.ms.backend.android.System.Drawing;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.graphics.RectF;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.ms.backend.System.Drawing.GraphicsFactory;
import com.aspose.slides.ms.backend.System.Drawing.PositionHolder;

import org.junit.Test;

public class BackendAdaptersTest {
    @Test
    public void rectangleConverterMapsEdgesToSizeAndBack() {
        GraphicsFactory.RectangleConverter c = new RectFAdapter();
        GeometryMath g = c.toNativeRectangle(new RectF(10, 20, 50, 80));
        // Right 50 minus left 10 gives width 40, and bottom 80 minus top 20 gives height 60.
        assertEquals(new GeometryMath(10, 20, 40, 60), g);
        RectF back = (RectF) c.toRectangle(g);
        assertEquals(50f, back.right, 0f);
        assertEquals(80f, back.bottom, 0f);
    }

    @Test
    public void positionHolderWritesThroughToThePoint() {
        PointF p = new PointF(1, 2);
        PositionHolder h = ((GraphicsFactory.PointConverter) new PointFactory()).toPositionHolder(p);
        h.setX(7);
        assertEquals(7f, p.x, 0f);
        assertEquals(2f, h.getY(), 0f);
    }
}
