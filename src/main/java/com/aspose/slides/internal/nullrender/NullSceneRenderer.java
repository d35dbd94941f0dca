/*
 * Renderer that accepts any record and writes nothing, so the context is left exactly as it was
 * before apply.
 */
package com.aspose.slides.internal.nullrender;

import com.aspose.slides.internal.emfplus2.RecordInput;
import com.aspose.slides.internal.render.RecordRenderer;
import com.aspose.slides.internal.render.RenderContext;

public class NullSceneRenderer extends RecordRenderer {
    @Override
    protected void apply(RecordInput input, RenderContext context) {
        // NOP
    }
}
