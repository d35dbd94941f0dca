package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose attributes and content are kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class MasterTextStylesElementData extends AnyElement
{
	/**
	 * The owner's hook for this element (TxStylesFactory).
	 */
	public abstract static class TxStylesFactory extends Delegate
	{
		public abstract MasterTextStylesElementData addTxStyles();
	}

	/**
	 * The owner's hook for this element (TxStylesSetter).
	 */
	public abstract static class TxStylesSetter extends Delegate
	{
	}

	public MasterTextStylesElementData()
	{
	}

	public MasterTextStylesElementData(XmlReader reader)
	{
		super(reader);
	}
}
