package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:dropLines and c:hiLowLines lines of a stock chart. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class ChartLinesElementData extends AnyElement
{
	public ChartLinesElementData()
	{
	}

	public ChartLinesElementData(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class AdderDelegate extends Delegate
	{
		public abstract ChartLinesElementData create();
	}

	/**
	 * Stores one read or made elsewhere in its owner.
	 */
	public static abstract class ElementDelegate extends Delegate
	{
	}
}
