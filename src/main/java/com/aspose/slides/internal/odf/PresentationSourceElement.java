/*
 * Reads and writes an element that carries name, source and data-style-name attributes plus text
 * content. parseContent fills the attribute fields, joins all text and whitespace nodes into
 * `content`, and skips child elements. writeContent emits the attributes followed by the text, and
 * getContent exposes the collected text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Represents information about a Presentation source.
 */
public class PresentationSourceElement extends ElementBase
{


	/**
	 * Initializes a new instance of the {@link PresentationSourceElement} class.
	 */
	public PresentationSourceElement()
	{
		init();
	}

	/**
	 * Initializes a new instance of the {@link PresentationSourceElement} class.
	 */
	public PresentationSourceElement(XmlReader reader)
	{
		parseElement(reader);
	}



	/**
	 * All three entries are attribute names. No child element name is listed, so the switch in
	 * parseContent skips every child.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex
		(
			"presentation:name",
			"presentation:source",
			"style:data-style-name"
		);


	private String name;
	private String dataStyleName;
	/**
	 * Int code from DateTimeFieldType. It is reset to 0, and it is written on every call whatever
	 * its value.
	 */
	private int source;



	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean processed = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0:
					this.name = reader.getValue();
					break;
				case 1:
					source = DateTimeFieldType.parse(reader.getValue());
					break;
				case 2:
					dataStyleName = reader.getValue();
					break;
				default:
					processed = false;
					break;
			}

			if (processed)
			{
				continue;
			}

			// Retried with the name from resolveName when the attribute's written name matched
			// nothing.
			switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
			{
				case 0:
					this.name = reader.getValue();
					break;
				case 1:
					source = DateTimeFieldType.parse(reader.getValue());
					break;
				case 2:
					dataStyleName = reader.getValue();
					break;
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		source = 0;

	}


	@Override
	protected void parseContent(XmlReader reader)
	{

		String rootName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean skipRead = false;

		// after a skip the reader already stands on the next node
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && (StringExtensions.areEqual(reader.getLocalName(),rootName)))
			{
				return;
			}
			else if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// Each child element is skipped whole, so text inside a child never reaches
				// `content`.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{

					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
			else if (reader.getNodeType() == XmlNodeKind.Text/*XmlNodeType::Text*/ || reader.getNodeType() == XmlNodeKind.Whitespace/*XmlNodeType::Whitespace*/ || reader.getNodeType() == XmlNodeKind.SignificantWhitespace/*XmlNodeType::SignificantWhitespace*/)
			{
				// Text and whitespace nodes are appended in document order, so "a" followed by " "
				// and then "b" gives "a b". Whitespace therefore survives the round trip.
				content = StringExtensions.append(content, reader.getValue());
			}
		}
	}


	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{

		writer.writeStartElement(prefix, elementName, null);

		// `name` and `source` are written on every call. The data style name and the text are
		// written only when non-null.
		writer.writeAttributeString("presentation:name", name);
		writer.writeAttributeString("presentation:source", DateTimeFieldType.format(source));

		String dataStyleName = this.dataStyleName;
		if (dataStyleName != null)
		{
			writer.writeAttributeString("style:data-style-name", dataStyleName);
		}

		String content = this.content;
		if (content != null)
		{
			// Written after every attribute, because attributes can no longer be added once
			// character content has been written into the element.
			writer.writeString(content);
		}

		writer.writeEndElement();

	}


	@Override
	protected void onConstructed() {

	}


	@Override
	protected void initDelegates() {

	}


	private String content;
	/**
	 * Returns the text collected by parseContent, or whatever `content` held before if no text
	 * nodes were read.
	 */
	public final String getContent()
	{
		return content;
	}

}
