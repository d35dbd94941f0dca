package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose attributes and content are kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class RunPropertiesData extends AnyElement
{
	/**
	 * The owner's hook for this element (AddRPrDelegate).
	 */
	public abstract static class AddRPrDelegate extends Delegate
	{
	}

	/**
	 * The owner's hook for this element (SetRPrDelegate).
	 */
	public abstract static class SetRPrDelegate extends Delegate
	{
	}

	public RunPropertiesData()
	{
	}

	public RunPropertiesData(XmlReader reader)
	{
		super(reader);
	}
}
