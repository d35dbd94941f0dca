/*
 * Renders a byte record: the input is cast, then its value, its parameter and its flag, as 1 or 0,
 * go to the context's writer in that order.
 */
package com.aspose.slides.internal.valuerender;

import com.aspose.slides.internal.emfplus2.ByteRecord;
import com.aspose.slides.internal.emfplus2.RecordInput;
import com.aspose.slides.internal.render.RecordRenderer;
import com.aspose.slides.internal.render.RenderContext;

public class ByteValueRenderer extends RecordRenderer {
    @Override
    protected void apply(RecordInput input, RenderContext context) {
        ByteRecord record = (ByteRecord) input;
        context.getWriter().writeByteValue(record.getValue(), record.getParam(), record.isFlag() ? 1 : 0);
    }
}
