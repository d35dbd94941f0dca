package com.aspose.slides.internal.gif;

import com.aspose.slides.internal.binaryio.ValueStreamBase;
import com.aspose.slides.internal.palette.ColorPalette;
import com.aspose.slides.internal.runtime.AnyElementData;

/**
 * Reads one kind of GIF block from a stream: canRead looks at the block's leading bytes (and
 * consumes them), readBlock reads the whole block from its start.
 */
public interface BlockReader
{
	AnyElementData readBlock(ValueStreamBase streamContainer, ColorPalette gifContainer);

	boolean canRead(ValueStreamBase streamContainer);
}
