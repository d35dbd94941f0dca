/*
 * Holds a linked script element: the xlink:href, xlink:type and script:language attributes plus
 * any text between its tags. The reader-based constructor hands the element to parseElement, and
 * parseContent then reads the attributes through readAttributes and gathers text while skipping
 * child elements whole. writeContent writes the stored values back out as one element and leaves
 * out each attribute still at its default, which is null or the simple link type.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/*<summary>
            Defines a linked script element</summary>*/
public class LinkScriptElement extends ElementBase
{
	/**
	 * Default link type: resetFields assigns it, and writeContent omits xlink:type while linkType
	 * still equals it.
	 */
	public static final  int simpleType =
		XlinkTypeConverter.parse("simple");//simple
	/**
	 * Indices 0, 1 and 2 match the case labels in both switches of readAttributes.
	 */
	private static final NameIndex attributeNames = new NameIndex("xlink:href",
		"xlink:type", "script:language");

	private int linkType;
	private String href;
	private String language;
	private String content;

	/*<summary>
            Constructs an empty element instance</summary>*/
	public LinkScriptElement()
	{
		init();
	}

	/*<summary>
            Reads and constructs the given element</summary>
     <param name="reader">XML reader for the element</param>*/
	public LinkScriptElement(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		// Attributes with the xmlns prefix are namespace declarations and are passed over.
		while (reader.moveToNextAttribute())
		{
			//process attributes
			if (!("xmlns".equals(reader.getPrefix())))
			{
				boolean Processed = true;
				switch (attributeNames.indexOf(reader.getName()))
				{
				default:
				{
					Processed = false;
					break;
				}
				case 0: //href
				{
					href = reader.getValue();
					break;
				}
				case 1: //type
				{
					linkType = XlinkTypeConverter.parse(reader.getValue());
					break;
				}
				case 2: //language
				{
					language = reader.getValue();
					break;
				}
				}
				// When the raw qualified name matched none of the three entries, the name from
				// resolveName is tried against the same entries; a second miss leaves the
				// attribute unused.
				if (!Processed)
				{
					switch (attributeNames.indexOf(resolveName(reader)))
					{
					case 0:
					{
						href = reader.getValue();
						break;
					}
					case 1:
					{
						linkType = XlinkTypeConverter.parse(reader.getValue());
						break;
					}
					case 2:
					{
						language = reader.getValue();
						break;
					}
					}
				}
			}
		}
		// Puts the reader back on the element node so parseContent can test isEmptyElement and
		// read the body.
		reader.moveToElement();
	}

	@Override protected void resetFields()
	{
		linkType = simpleType;

	}

	@Override protected void parseContent(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no body, so content is left as it was.
		if (reader.isEmptyElement())
		{
			return;
		}

		// After skipping a child element the reader already stands on the next node
		boolean moveToNextElement = false;
		// When the flag is set, reader.read() is short-circuited because skip() has already
		// advanced; for <s>ab<x/>cd</s> the text ab is read, x is skipped onto cd, which is
		// handled without a read, and then </s> ends the loop.
		while (moveToNextElement && !reader.isEof() || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement)
			{
				// Only an end tag with the same local name as the start tag stops the loop.
				if (StringUtil.equals(reader.getLocalName(), startName))
				{
					break;
				}
			}
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// Process the current node 
				attributeNames.indexOf(reader.getLocalName());

				reader.skip();
				moveToNextElement = true;
			}
			// Text and whitespace nodes are appended to the content
			else if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace
					 || reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
			{
				// Text pieces accumulate in document order, so text on both sides of a skipped
				// child ends up joined.
				content = StringUtil.concat(content, reader.getValue());
				moveToNextElement = false;
			}
			else
			{
				moveToNextElement = false;
			}
		}
	}

	@Override public void writeContent(String namespaceUri, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(namespaceUri, localName, null);
		if (href != null)
		{
			writer.writeAttributeString("xlink:href", href);
		}
		if (linkType != simpleType)
		{
			writer.writeAttributeString("xlink:type", XlinkTypeConverter.format(linkType));
		}
		if (language != null)
		{
			writer.writeAttributeString("script:language", language);
		}
		if (content != null)
		{
			writer.writeString(content);
		}

		writer.writeEndElement();

	}

	@Override protected void onConstructed() {}

	@Override protected void initDelegates() {}
}
