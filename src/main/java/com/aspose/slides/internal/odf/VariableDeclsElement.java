package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose attributes and content are kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class VariableDeclsElement extends AnyElement
{
	/**
	 * The owner's hook for this element (VariableDeclsAdder).
	 */
	public abstract static class VariableDeclsAdder extends Delegate
	{
	}

	/**
	 * The owner's hook for this element (VariableDeclsSetter).
	 */
	public abstract static class VariableDeclsSetter extends Delegate
	{
	}

	public VariableDeclsElement(XmlReader reader)
	{
		super(reader);
	}
}
