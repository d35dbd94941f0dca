package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose attributes and content are kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class PieSerElement extends AnyElement
{
	/**
	 * The owner's hook for this element (Appender).
	 */
	public abstract static class Appender extends Delegate
	{
	}

	/**
	 * The owner's hook for this element (Factory).
	 */
	public abstract static class Factory extends Delegate
	{
	}

	public PieSerElement()
	{
	}

	public PieSerElement(XmlReader reader)
	{
		super(reader);
	}
}
