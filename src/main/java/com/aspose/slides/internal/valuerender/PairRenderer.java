/*
 * Renders a pair record by giving its flag and value to the render context three times, in this
 * order: the flag alone, the value alone, then both together.
 */
package com.aspose.slides.internal.valuerender;

import com.aspose.slides.internal.emfplus2.PairRecord;
import com.aspose.slides.internal.emfplus2.RecordInput;
import com.aspose.slides.internal.render.RecordRenderer;
import com.aspose.slides.internal.render.RenderContext;

public class PairRenderer extends RecordRenderer {
    @Override
    protected void apply(RecordInput input, RenderContext context) {
        PairRecord record = (PairRecord) input;
        context.writeFlag(record.isFlag());
        context.writeValue(record.getValue());
        context.writeFlagAndValue(record.isFlag(), record.getValue());
    }
}
