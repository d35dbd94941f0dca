/*
 * Renders a link record by writing its target's handle to the render context as an object; an
 * input of another type fails at the cast.
 */
package com.aspose.slides.internal.valuerender;

import com.aspose.slides.internal.emfplus2.LinkRecord;
import com.aspose.slides.internal.emfplus2.RecordInput;
import com.aspose.slides.internal.render.RecordRenderer;
import com.aspose.slides.internal.render.RenderContext;

public class LinkRenderer extends RecordRenderer {
    @Override
    protected void apply(RecordInput input, RenderContext context) {
        LinkRecord record = (LinkRecord) input;
        context.writeObject(record.getTarget().getHandle());
    }
}
