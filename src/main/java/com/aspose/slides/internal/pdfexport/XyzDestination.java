/*
 * Holds a destination name and a position span, and writes them as a PDF /XYZ destination array.
 */
package com.aspose.slides.internal.pdfexport;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.runtime.TypeHelper;

public class XyzDestination
{

	private final String destName;
	private Span span = Span.EMPTY.copy();

	public XyzDestination(String destName, Span source)
	{
		this.destName = destName;
		source.copyTo(span);
	}

	/**
	 * Left and top are rounded and formatted before output. The zoom slot is always 0, which in
	 * PDF leaves the viewer's current zoom unchanged.
	 */
	public final void write(LayoutEngineBase output)
	{
		String left = ValueConverter.format(TypeHelper.round(span.getLeft(), 13));
		String top = ValueConverter.format(TypeHelper.round(span.getTop(), 13));
		output.appendFormat("[{0} /XYZ {1} {2} 0]", destName, left, top);
	}
}
