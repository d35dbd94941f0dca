package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The paragraph properties of a DrawingML text paragraph (pPr), kept as read and written back
 * unchanged (AnyElement); no caller reads into it.
 */
public class TextParagraphProperties extends AnyElement
{
	/**
	 * The owner's hook that adds the properties.
	 */
	public abstract static class ParagraphPropertiesFactory extends Delegate
	{
		public abstract TextParagraphProperties create();
	}

	/**
	 * The owner's hook that stores properties read or made elsewhere.
	 */
	public abstract static class ParagraphPropertiesSetter extends Delegate
	{
	}

	/**
	 * The owner's hook that adds the properties (field owners).
	 */
	public abstract static class ElementFactory extends Delegate
	{
		public abstract TextParagraphProperties create();
	}

	/**
	 * The owner's hook that stores properties read or made elsewhere (field owners).
	 */
	public abstract static class ElementSetter extends Delegate
	{
	}

	public TextParagraphProperties()
	{
	}

	public TextParagraphProperties(XmlReader reader)
	{
		super(reader);
	}
}
