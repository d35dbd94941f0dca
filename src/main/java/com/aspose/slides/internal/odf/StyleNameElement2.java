/*
 * Holds an element with an optional text:style-name attribute and the text found in its body.
 * parseContent reads the attribute through readAttributes, then collects text, whitespace and
 * significant-whitespace nodes into content while skipping any child elements whole. writeContent
 * writes the element again, adding the attribute and the text only when each is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// Defines a style name element</summary>
public class StyleNameElement2 extends ElementBase
{
	/**
	 * A single entry, so index 0 is the only match that readAttributes acts on.
	 */
	private static final NameIndex styleNameAttr = new NameIndex(
		"text:style-name");
	private String styleName;
	private String content;

	/// <summary>
	/// Constructs an empty element instance</summary>
	public StyleNameElement2()
	{
		init();
	}

	/// <summary>
	/// Reads and constructs the given element</summary>
	/// <param name="reader">XML reader for the element</param>
	public StyleNameElement2(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			//process attributes
			if (!("xmlns".equals(reader.getPrefix())))
			{
				boolean Processed = true;
				switch (styleNameAttr.indexOf(reader.getName()))
				{
					default:
						{
							Processed = false;
							break;
						}
					case 0: //style-name
						{
							styleName = reader.getValue();
							break;
						}
				}
				if (!Processed)
				{
					// Fallback when the qualified name did not match: the name from resolveName is
					// looked up instead.
					switch (styleNameAttr.indexOf(resolveName(reader)))
					{
						case 0:
							{
								styleName = reader.getValue();
								break;
							}
					}
				}
			}
		}
		// Returns the reader from the attributes to the element, so isEmptyElement refers to the
		// element itself.
		reader.moveToElement();
	}

	/**
	 * Leaves both fields untouched.
	 */
	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// After skipping a child element the reader already stands on the next node
		boolean moveToNextElement = false;
		// After skip() the reader is already on the following node, so the flag bypasses read()
		// once; otherwise read() advances, and the loop also ends when read() returns false.
		while (moveToNextElement && !reader.isEof() || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement)
			{
				if (StringUtil.equals(reader.getLocalName(), startName))
				{
					break;
				}
			}
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// Process the current node 
				styleNameAttr.indexOf(reader.getLocalName());
				reader.skip();
				moveToNextElement = true;
			}
			else if (reader.getNodeType() == XmlNodeKind.Text
				|| reader.getNodeType() == XmlNodeKind.Whitespace
				|| reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
			{
				// Text from several nodes, such as the parts before and after a skipped child, is
				// concatenated in document order.
				content = StringUtil.concat(content, reader.getValue());
				moveToNextElement = false;
			}
			else
			{
				moveToNextElement = false;
			}
		}
	}

	@Override
	public void writeContent(String namespaceUri, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(namespaceUri, localName, null);
		if (styleName != null)
		{
			writer.writeAttributeString("text:style-name", styleName);
		}
		if (content != null)
		{
			writer.writeString(content);
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() { }

	@Override
	protected void initDelegates() { }

}
