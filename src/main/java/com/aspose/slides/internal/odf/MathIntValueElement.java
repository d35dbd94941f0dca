/*
 * Carries one int in an m:val attribute, parsed with LimitLocationType.parse and written back with
 * LimitLocationType.format. readAttributes reads it while the reader is on the start tag, and
 * parseContent skips any child elements. writeContent always writes m:val.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MathIntValueElement extends ElementBase
{
	public MathIntValueElement()
	{
		init();
	}

	public MathIntValueElement (com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// xmlns-prefixed attributes are skipped. "m:val" is matched by qualified name first, with
		// the resolveName name tried only when that fails, so each attribute is parsed at most
		// once.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean matched = true;
			if (m_LimLoregNamesAttributeName.indexOf(reader.getName()) != 0)
				matched = false;
			else
				value = LimitLocationType.parse(reader.getValue());

			// retry with the resolved attribute name
			if (!matched && m_LimLoregNamesAttributeName.indexOf(resolveName(reader)) == 0)
				value = LimitLocationType.parse(reader.getValue());
		}

		// Moves back to the element node so parseContent can test isEmptyElement and read the
		// children.
		reader.moveToElement();
	}

	private static final com.aspose.slides.internal.util.NameIndex m_LimLoregNamesAttributeName = 
		new com.aspose.slides.internal.util.NameIndex("m:val");

	@Override
	protected void resetFields()
	{
		// Sets value back to 0, the same as the field's Java default.
		value = 0;
	}

	private int value;

	public final void setValue(int value)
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

			m_LimLoregNamesAttributeName.indexOf(reader.getLocalName());
			// Children carry nothing for this element and are skipped whole. skip keeps the loop
			// from reading past where skip() stopped.
			reader.skip();
			skip = true;
		}
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String tagName)
	{
		writer.writeStartElement(prefix, tagName,  null);
		// Written even when no m:val was read; in that case the current value, 0 unless set, is
		// formatted.
		writer.writeUriAttribute("m:val", LimitLocationType.format(value));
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

	public final int getValue()
	{
		return value;
	}

	public static abstract class LimLocCreator extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class LimLocSetter extends com.aspose.slides.ms.System.Delegate
	{

		/** <summary>
		 * Calls a method referenced by this delegate. 
		 * </summary>
		 * <param name="objectArg0">An instance of MathIntValueElement.</param> */

		abstract public void invoke(MathIntValueElement objectArg0);
	}
}
