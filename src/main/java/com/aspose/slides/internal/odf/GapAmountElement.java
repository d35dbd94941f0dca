package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:gapWidth and c:gapDepth of a bar chart. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class GapAmountElement extends AnyElement
{
	public GapAmountElement()
	{
	}

	public GapAmountElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class ValueFactory extends Delegate
	{
		public abstract GapAmountElement create();
	}

	/**
	 * Stores one read or made elsewhere in its owner.
	 */
	public static abstract class ValueBase extends Delegate
	{
	}
}
