/*
 * Mutable state that BaseSegment.convert and the process methods share for one conversion: command
 * values, first and previous points, radius limit, output, next cap and done flag.
 */
package com.aspose.slides.internal.arcpath;

import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.linecaps.CustomLineCap;
import com.aspose.slides.internal.paths.Path;

public class SegmentState {
    float[] values;
    Span endPoint;
    float sweepLength;
    float limit;
    float currentX = 0.0F;
    float currentY = 0.0F;
    float lastX = 0.0F;
    float lastY = 0.0F;
    Path output = new Path();
    CustomLineCap nextState = null;
    public boolean done = false;

    SegmentState() {
    }
}
