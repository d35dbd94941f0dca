package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose attributes and content are kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class StylesElement extends AnyElement
{
	/**
	 * The owner's hook for this element (StylesElementFactory).
	 */
	public abstract static class StylesElementFactory extends Delegate
	{
		public abstract StylesElement create();
	}

	/**
	 * The owner's hook for this element (StylesElementHandler).
	 */
	public abstract static class StylesElementHandler extends Delegate
	{
	}

	public StylesElement()
	{
	}

	public StylesElement(XmlReader reader)
	{
		super(reader);
	}
}
