package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The dgm:dataModel sample data of a diagram. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class DataModel extends AnyElement
{
	public DataModel()
	{
	}

	public DataModel(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class AddDelegate extends Delegate
	{
	}

	/**
	 * Stores one read or made elsewhere in its owner.
	 */
	public static abstract class SetDelegate extends Delegate
	{
	}
}
