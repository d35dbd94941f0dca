package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.cd;

/**
 * Adds nothing of its own; all parsing and writing comes from AnyElement.
 */
public class SimpleElement extends AnyElement
{
	public SimpleElement()
	{
		super();
	}

	public SimpleElement(cd baseReader)
	{
		super(baseReader);
	}
}
