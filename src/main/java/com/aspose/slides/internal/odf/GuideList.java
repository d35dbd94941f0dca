package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:guideLst of a slide view. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class GuideList extends AnyElement
{
	public GuideList()
	{
	}

	public GuideList(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class GuideListAppender extends Delegate
	{
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class GuideListFactory extends Delegate
	{
	}
}
