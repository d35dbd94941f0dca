package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose attributes and content are kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class SmartTagProperties extends AnyElement
{
	/**
	 * The owner's hook for this element (AddDelegate).
	 */
	public abstract static class AddDelegate extends Delegate
	{
	}

	/**
	 * The owner's hook for this element (SetDelegate).
	 */
	public abstract static class SetDelegate extends Delegate
	{
	}

	public SmartTagProperties(XmlReader reader)
	{
		super(reader);
	}
}
