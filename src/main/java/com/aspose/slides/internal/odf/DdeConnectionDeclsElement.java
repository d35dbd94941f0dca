package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:dde-connection-decls declarations. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class DdeConnectionDeclsElement extends AnyElement
{
	public DdeConnectionDeclsElement()
	{
	}

	public DdeConnectionDeclsElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class DdeConnectionDeclsAdder extends Delegate
	{
	}

	/**
	 * Stores one read or made elsewhere in its owner.
	 */
	public static abstract class DdeConnectionDeclsSetter extends Delegate
	{
	}
}
