package com.aspose.slides.internal.odf;

/**
 * An element whose attributes and content are kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class NoAutofit extends AnyElement
{
	public NoAutofit()
	{
	}
}
