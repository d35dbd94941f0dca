package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose attributes and content are kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class SortKeyElement extends AnyElement
{
	/**
	 * The owner's hook for this element (SortKeyAddDelegate).
	 */
	public abstract static class SortKeyAddDelegate extends Delegate
	{
	}

	/**
	 * The owner's hook for this element (SortKeySetDelegate).
	 */
	public abstract static class SortKeySetDelegate extends Delegate
	{
	}

	public SortKeyElement(XmlReader reader)
	{
		super(reader);
	}
}
