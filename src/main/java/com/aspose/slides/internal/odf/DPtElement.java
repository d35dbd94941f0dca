package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A c:dPt data point of a series. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class DPtElement extends AnyElement
{
	public DPtElement()
	{
	}

	public DPtElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class DPtFactory extends Delegate
	{
		public abstract DPtElement create();
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class DPtAppender extends Delegate
	{
	}
}
