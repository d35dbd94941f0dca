package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A c:cat or c:xVal axis data source of a series. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class AxDataSource extends AnyElement
{
	public AxDataSource()
	{
	}

	public AxDataSource(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class AxDataSourceFactory extends Delegate
	{
		public abstract AxDataSource create();
	}

	/**
	 * Stores one read or made elsewhere in its owner.
	 */
	public static abstract class AxDataSourceSetter extends Delegate
	{
	}
}
