package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:errBars error bars of a series. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class ErrBarsElement extends AnyElement
{
	public ErrBarsElement()
	{
	}

	public ErrBarsElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class ErrBarsFactory extends Delegate
	{
		public abstract ErrBarsElement create();
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class ErrBarsAppender extends Delegate
	{
	}
}
