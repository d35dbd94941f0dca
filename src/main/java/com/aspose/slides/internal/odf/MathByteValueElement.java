/*
 * Carries one byte value in an m:val attribute and keeps no child content. readAttributes fills
 * value while the reader is on the start tag, and parseContent skips any child elements.
 * writeContent always writes m:val from the current value, so an element read without the
 * attribute is written with the field's default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MathByteValueElement extends ElementBase
{
	public MathByteValueElement()
	{
		init();
	}

	public MathByteValueElement (com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Attributes with the xmlns prefix are ignored. Any other attribute's qualified name is
		// compared with "m:val" first, and the name from resolveName is tried only if that fails,
		// so each attribute is parsed at most once.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean matched = true;
			if (m_ByteregNamesAttributeName.indexOf(reader.getName()) != 0)
				matched = false;
			else
				value = com.aspose.slides.ms.System.Xml.NameValidator.parseByte(reader.getValue());

			// retry with the resolved attribute name
			if (!matched && m_ByteregNamesAttributeName.indexOf(resolveName(reader)) == 0)
				value = com.aspose.slides.ms.System.Xml.NameValidator.parseByte(reader.getValue());
		}

		// Returns the reader from the last attribute to the element node, which parseContent needs
		// before it tests isEmptyElement and reads children.
		reader.moveToElement();
	}

	private static final com.aspose.slides.internal.util.NameIndex m_ByteregNamesAttributeName = 
		new com.aspose.slides.internal.util.NameIndex("m:val");

	@Override
	protected void resetFields()
	{
	}

	private byte value;

	public final void setValue(byte value)
	{
		this.value = value;
	}

	@Override
	protected  void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String str = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		// skip: after a skipped element the reader already stands on the next node
		boolean skip = false;
		while ((skip && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), str)))
		{
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				skip = false;
				continue;
			}

			m_ByteregNamesAttributeName.indexOf(reader.getLocalName());
			// Every child element is discarded with its subtree. skip stops the next pass from
			// reading past the node where skip() stopped.
			reader.skip();
			skip = true;
		}
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String tagName)
	{
		writer.writeStartElement(prefix, tagName,  null);
		// formatByte turns the stored byte back into attribute text, whether or not the attribute
		// was present when reading.
		writer.writeUriAttribute("m:val", com.aspose.slides.ms.System.Xml.NameValidator.formatByte(value));
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	/** <summary>
	 * Gets the value of the "val" attribute. 
	 * </summary> */

	public final byte getValue()
	{
		return value;
	}

	public static abstract class MathByteValueAdder extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class MathByteValueSetter extends com.aspose.slides.ms.System.Delegate
	{

		/** <summary>
		 * Calls a method referenced by this delegate. 
		 * </summary>
		 * <param name="objectArg0">An instance of MathByteValueElement.</param> */

		abstract public void invoke(MathByteValueElement objectArg0);
	}

	/**
	 * The owner's hook for this element (AddValueAction).
	 */
	public abstract static class AddValueAction extends com.aspose.slides.ms.System.Delegate
	{
	}

	/**
	 * The owner's hook for this element (ValueSetter).
	 */
	public abstract static class ValueSetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void invoke(MathByteValueElement value);
	}
}
