package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table:consolidation of a spreadsheet or drawing. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class LayoutNode extends AnyElement
{
	public LayoutNode()
	{
	}

	public LayoutNode(XmlReader reader)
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
	 * Adds a new one to its owner.
	 */
	public static abstract class AppendDelegate extends Delegate
	{
	}
}
