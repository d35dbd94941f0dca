/*
 * Holds a digital-signature SourceId element, made of one SourceId attribute and its text content.
 * Parsing fills both from the reader, and writeContent writes them under the "mdssi" prefix and
 * the digital-signature namespace, ignoring the prefix argument.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DigitalSignatureSourceId extends ElementBase
{
	public static abstract class DigitalSignatureSourceIdFactory extends Delegate
	{
		public abstract DigitalSignatureSourceId create();
	}

	public static abstract class DigitalSignatureSourceIdBase extends Delegate
	{
	}

	private static final NameIndex sourceIdName = new NameIndex("SourceId");

	private String sourceId;
	private String content;

	public DigitalSignatureSourceId()
	{
		init();
	}

	public DigitalSignatureSourceId(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * An attribute whose local name is not SourceId is tried again through resolveName, and any
	 * other attribute is ignored.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			boolean parsed = true;
			switch (sourceIdName.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
					sourceId = reader.getValue();
					break;
				default:
					parsed = false;
					break;
			}
			if (!parsed)
			{
				switch (sourceIdName.indexOf(resolveName(reader)))
				{
					case 0:
						sourceId = reader.getValue();
				}
			}
		}
		// Moves back from the attributes to the element so that the emptiness check in
		// parseContent sees the element.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// Steps onto the first node inside the element and keeps its value as the content; an
		// empty element leaves content unset.
		reader.read();
		content = reader.getValue();
	}

	public final void setSourceId(String value)
	{
		sourceId = value;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement("mdssi", name, "http://schemas.openxmlformats.org/package/2006/digital-signature");
		// The attribute is always written, with whatever parsing or setSourceId last stored.
		writer.writeUriAttribute("SourceId", sourceId);
		writer.writeString(content);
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

	public final String getSourceId()
	{
		return sourceId;
	}
}
