package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A c:ser series of a line or stock chart. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class LineSeriesElement extends AnyElement
{
	public LineSeriesElement()
	{
	}

	public LineSeriesElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Stores one read or made elsewhere in its owner.
	 */
	public static abstract class LineSeriesSetter extends Delegate
	{
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class LineSeriesAppender extends Delegate
	{
	}
}
