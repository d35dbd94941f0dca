package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose attributes and content are kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class SequenceDecls extends AnyElement
{
	/**
	 * The owner's hook for this element (SequenceDeclsAppender).
	 */
	public abstract static class SequenceDeclsAppender extends Delegate
	{
	}

	/**
	 * The owner's hook for this element (SequenceDeclsFactory).
	 */
	public abstract static class SequenceDeclsFactory extends Delegate
	{
	}

	public SequenceDecls(XmlReader reader)
	{
		super(reader);
	}
}
