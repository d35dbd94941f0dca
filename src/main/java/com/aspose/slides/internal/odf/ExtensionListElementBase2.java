package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The extension list of a style label. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class ExtensionListElementBase2 extends AnyElement
{
	public ExtensionListElementBase2()
	{
	}

	public ExtensionListElementBase2(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class ExtensionFactory extends Delegate
	{
		public abstract ExtensionListElementBase2 create();
	}

	/**
	 * Stores one read or made elsewhere in its owner.
	 */
	public static abstract class ExtensionSetter extends Delegate
	{
		public abstract void setExtension(ExtensionListElementBase2 extension);
	}
}
