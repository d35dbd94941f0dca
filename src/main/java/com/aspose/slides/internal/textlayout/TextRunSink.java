/*
 * Contract implemented by TextRunBuffer: addRun records one run from text, font state, geometry
 * scale, size, box and style flags, getRuns returns the runs, and clear2 empties them.
 */
package com.aspose.slides.internal.textlayout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.content.GraphicsPath;
import com.aspose.slides.internal.content.TextRun;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.graphics.RenderState;

public interface TextRunSink {
    List<TextRun> getRuns();
    void addRun(String text, RenderState fontFC, GeometryMath gmath, float size,
            GraphicsPath bbox, boolean boldMode, boolean italicMode);
    void clear2();
}
