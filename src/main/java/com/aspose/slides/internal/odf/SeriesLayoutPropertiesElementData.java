package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose attributes and content are kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class SeriesLayoutPropertiesElementData extends AnyElement
{
	/**
	 * The owner's hook for this element (SeriesLayoutPropertiesFactory).
	 */
	public abstract static class SeriesLayoutPropertiesFactory extends Delegate
	{
	}

	/**
	 * The owner's hook for this element (SeriesLayoutPropertiesSetter).
	 */
	public abstract static class SeriesLayoutPropertiesSetter extends Delegate
	{
		public abstract void set(SeriesLayoutPropertiesElementData value);
	}

	public SeriesLayoutPropertiesElementData(XmlReader reader)
	{
		super(reader);
	}
}
