package com.aspose.slides.internal.render;

import com.aspose.slides.internal.emfplus2.RecordInput;

/**
 * Renders one kind of metafile record into a render context; each record kind has a subclass.
 */
public abstract class RecordRenderer
{
	protected abstract void apply(RecordInput input, RenderContext context);
}
