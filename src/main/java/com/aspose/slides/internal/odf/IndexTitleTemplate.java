package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:index-title-template of an index source. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class IndexTitleTemplate extends AnyElement
{
	public IndexTitleTemplate()
	{
	}

	public IndexTitleTemplate(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class ElementFactory extends Delegate
	{
	}

	/**
	 * Stores one read or made elsewhere in its owner.
	 */
	public static abstract class ElementSetter extends Delegate
	{
	}
}
