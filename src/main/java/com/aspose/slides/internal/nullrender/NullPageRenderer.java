/*
 * Record renderer whose apply does nothing, so any record sent here leaves the render context and
 * its output unchanged.
 */
package com.aspose.slides.internal.nullrender;

import com.aspose.slides.internal.emfplus2.RecordInput;
import com.aspose.slides.internal.render.RecordRenderer;
import com.aspose.slides.internal.render.RenderContext;

public class NullPageRenderer extends RecordRenderer {
    @Override
    protected void apply(RecordInput input, RenderContext context) {
        // NOP
    }
}
