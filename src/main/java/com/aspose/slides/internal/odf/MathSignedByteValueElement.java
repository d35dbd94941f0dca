/*
 * Carries one signed byte in an m:val attribute, read with NameValidator.parseSignedByte and
 * written with NameValidator.formatInt. Attribute reading and child skipping follow the same steps
 * as the other single-value elements here. writeContent always emits m:val.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MathSignedByteValueElement extends ElementBase
{
	public MathSignedByteValueElement()
	{
		init();
	}

	public MathSignedByteValueElement (com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// xmlns-prefixed attributes are passed over. The qualified name is tried against "m:val"
		// before the resolveName fallback, so each attribute is parsed at most once.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean matched = true;
			if (m_CountregNamesAttributeName.indexOf(reader.getName()) != 0)
				matched = false;
			else
				value = com.aspose.slides.ms.System.Xml.NameValidator.parseSignedByte(reader.getValue());

			// retry with the resolved attribute name
			if (!matched && m_CountregNamesAttributeName.indexOf(resolveName(reader)) == 0)
				value = com.aspose.slides.ms.System.Xml.NameValidator.parseSignedByte(reader.getValue());
		}

		// Restores the element node before parseContent checks isEmptyElement.
		reader.moveToElement();
	}

	private static final com.aspose.slides.internal.util.NameIndex m_CountregNamesAttributeName = 
		new com.aspose.slides.internal.util.NameIndex("m:val");

	@Override
	protected void resetFields()
	{
	}

	/**
	 * A Java byte, so the stored value lies between -128 and 127.
	 */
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

			m_CountregNamesAttributeName.indexOf(reader.getLocalName());
			// Any child element is discarded with its subtree. skip prevents an extra read() past
			// the node that skip() left.
			reader.skip();
			skip = true;
		}
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String tagName)
	{
		writer.writeStartElement(prefix, tagName,  null);
		// The byte widens to int for formatInt and keeps its sign, so a stored -5 is written as
		// "-5".
		writer.writeUriAttribute("m:val", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(value));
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

	public static abstract class CountElementAdder extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class CountElementSetter extends com.aspose.slides.ms.System.Delegate
	{

		/** <summary>
		 * Calls a method referenced by this delegate. 
		 * </summary>
		 * <param name="objectArg0">An instance of MathSignedByteValueElement.</param> */

		abstract public void invoke(MathSignedByteValueElement objectArg0);
	}
}
