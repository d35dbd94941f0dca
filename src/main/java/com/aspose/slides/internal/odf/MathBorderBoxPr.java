package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose attributes and content are kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class MathBorderBoxPr extends AnyElement
{
	/**
	 * The owner's hook for this element (Adder).
	 */
	public abstract static class Adder extends Delegate
	{
	}

	/**
	 * The owner's hook for this element (Setter).
	 */
	public abstract static class Setter extends Delegate
	{
		public abstract void invoke(MathBorderBoxPr value);
	}

	public MathBorderBoxPr(XmlReader reader)
	{
		super(reader);
	}
}
