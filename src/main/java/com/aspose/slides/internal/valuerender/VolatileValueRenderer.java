/*
 * Renders a volatile record by passing its value and its flag, as 1 when set and 0 otherwise, to
 * the context writer's volatile-value call.
 */
package com.aspose.slides.internal.valuerender;

import com.aspose.slides.internal.emfplus2.RecordInput;
import com.aspose.slides.internal.emfplus2.VolatileRecord;
import com.aspose.slides.internal.render.RecordRenderer;
import com.aspose.slides.internal.render.RenderContext;

public class VolatileValueRenderer extends RecordRenderer {
    @Override
    protected void apply(RecordInput input, RenderContext context) {
        VolatileRecord record = (VolatileRecord) input;
        context.getWriter().writeVolatileValue(record.getValue(), record.isFlag() ? 1 : 0);
    }
}
