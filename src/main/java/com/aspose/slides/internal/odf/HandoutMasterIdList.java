package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:handoutMasterIdLst of a presentation. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class HandoutMasterIdList extends AnyElement
{
	public HandoutMasterIdList()
	{
	}

	public HandoutMasterIdList(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Stores one read or made elsewhere in its owner.
	 */
	public static abstract class HandoutMasterIdListSetter extends Delegate
	{
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class HandoutMasterIdListFactory extends Delegate
	{
		public abstract HandoutMasterIdList create();
	}
}
