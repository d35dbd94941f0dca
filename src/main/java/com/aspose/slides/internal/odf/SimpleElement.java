/*
 * Adds no behaviour of its own. Both constructors pass straight to the matching AnyElement
 * constructor, one with an XmlReader and one without.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class SimpleElement extends AnyElement
{
	public SimpleElement()
	{
		super();
	}

	public SimpleElement(XmlReader baseReader)
	{
		super(baseReader);
	}
}
