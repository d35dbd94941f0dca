package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:dLbls data labels of a chart or series. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class DLblsElement extends AnyElement
{
	public DLblsElement()
	{
	}

	public DLblsElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class DLblsAdder extends Delegate
	{
		public abstract DLblsElement create();
	}

	/**
	 * Stores one read or made elsewhere in its owner.
	 */
	public static abstract class DLblsSetter extends Delegate
	{
	}
}
