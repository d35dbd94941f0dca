package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose attributes and content are kept as read and written back unchanged
 * (AnyElement); no caller reads into it.
 */
public class NotesStyleElementData extends AnyElement
{
	/**
	 * The owner's hook for this element (NotesStyleElementDataFactory).
	 */
	public abstract static class NotesStyleElementDataFactory extends Delegate
	{
		public abstract NotesStyleElementData create();
	}

	/**
	 * The owner's hook for this element (NotesStyleElementDataSetter).
	 */
	public abstract static class NotesStyleElementDataSetter extends Delegate
	{
	}

	/**
	 * The owner's hook for this element (NotesStyleFactory).
	 */
	public abstract static class NotesStyleFactory extends Delegate
	{
		public abstract NotesStyleElementData create();
	}

	/**
	 * The owner's hook for this element (NotesStyleSetter).
	 */
	public abstract static class NotesStyleSetter extends Delegate
	{
	}

	public NotesStyleElementData()
	{
	}

	public NotesStyleElementData(XmlReader reader)
	{
		super(reader);
	}
}
