package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An axis of a chartex plot area (cx:axis), kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class Axis extends AnyElement
{
	/**
	 * The owner's hook that adds an axis.
	 */
	public abstract static class Factory extends Delegate
	{
		public abstract Axis create();
	}

	/**
	 * The owner's hook that appends an axis read or made elsewhere.
	 */
	public abstract static class Setter extends Delegate
	{
	}

	public Axis()
	{
	}

	public Axis(XmlReader reader)
	{
		super(reader);
	}
}
