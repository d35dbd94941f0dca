package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose attributes and content are kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class ValAttribute extends AnyElement
{
	/**
	 * The owner's hook for this element (AdderBase).
	 */
	public abstract static class AdderBase extends Delegate
	{
		public abstract ValAttribute create();
	}

	/**
	 * The owner's hook for this element (SetterBase).
	 */
	public abstract static class SetterBase extends Delegate
	{
	}

	public ValAttribute()
	{
	}

	public ValAttribute(XmlReader reader)
	{
		super(reader);
	}
}
