package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:alphabetical-index-auto-mark-file link. Its attributes and content are kept as read
 * and written back unchanged (AnyElement).
 */
public class AlphabeticalIndexAutoMarkFileElement extends AnyElement
{
	public AlphabeticalIndexAutoMarkFileElement()
	{
	}

	public AlphabeticalIndexAutoMarkFileElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Adds a new one to its owner.
	 */
	public static abstract class AlphabeticalIndexAutoMarkFileAdder extends Delegate
	{
	}

	/**
	 * Stores one read or made elsewhere in its owner.
	 */
	public static abstract class AlphabeticalIndexAutoMarkFileSetter extends Delegate
	{
	}
}
