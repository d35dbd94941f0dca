package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose attributes and content are kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class SlideViewProperties extends AnyElement
{
	/**
	 * The owner's hook for this element (Factory).
	 */
	public abstract static class Factory extends Delegate
	{
		public abstract SlideViewProperties create();
	}

	/**
	 * The owner's hook for this element (Setter).
	 */
	public abstract static class Setter extends Delegate
	{
	}

	public SlideViewProperties()
	{
	}

	public SlideViewProperties(XmlReader reader)
	{
		super(reader);
	}
}
