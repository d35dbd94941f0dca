/*
 * Ignores the input record and writes a new VoidValue object to the render context each time it is
 * applied.
 */
package com.aspose.slides.internal.valuerender;

import com.aspose.slides.internal.values.VoidValue;
import com.aspose.slides.internal.emfplus2.RecordInput;
import com.aspose.slides.internal.render.RecordRenderer;
import com.aspose.slides.internal.render.RenderContext;

public class VoidRenderer extends RecordRenderer {
    @Override
    protected void apply(RecordInput input, RenderContext context) {
        context.writeObject(new VoidValue());
    }
}
