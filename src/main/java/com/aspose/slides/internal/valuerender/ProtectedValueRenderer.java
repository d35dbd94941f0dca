/*
 * Renders a transform record through the writer's protected-value call, passing its sx and sy,
 * then 1 if it is post-multiplied or 0 if not.
 */
package com.aspose.slides.internal.valuerender;

import com.aspose.slides.internal.emfplus2.RecordInput;
import com.aspose.slides.internal.emfplus2.TransformRecord;
import com.aspose.slides.internal.render.RecordRenderer;
import com.aspose.slides.internal.render.RenderContext;

public class ProtectedValueRenderer extends RecordRenderer {
    @Override
    protected void apply(RecordInput input, RenderContext context) {
        TransformRecord record = (TransformRecord) input;
        context.getWriter().writeProtectedValue(record.getSx(), record.getSy(), record.isPostMultiplied() ? 1 : 0);
    }
}
