/*
 * Renders a boolean record by casting the input and passing its bool value to the context's
 * writer, with the record flag given as 1 when set and 0 otherwise.
 */
package com.aspose.slides.internal.valuerender;

import com.aspose.slides.internal.emfplus2.BoolRecord;
import com.aspose.slides.internal.emfplus2.RecordInput;
import com.aspose.slides.internal.render.RecordRenderer;
import com.aspose.slides.internal.render.RenderContext;

public class BoolValueRenderer extends RecordRenderer {
    @Override
    protected void apply(RecordInput input, RenderContext context) {
        BoolRecord record = (BoolRecord) input;
        context.getWriter().writeBoolValue(record.getValue().getBool(), record.isFlag() ? 1 : 0);
    }
}
