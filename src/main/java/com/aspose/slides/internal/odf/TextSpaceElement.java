/*
 * Holds a text space element whose only data is the text:c count, kept as an unsigned 32-bit value
 * in a long. Parsing reads that attribute, then walks the body, skipping child elements and
 * ignoring text. Writing emits the element with text:c only when the count differs from the unset
 * marker 4294967295 that resetFields assigns. getCount exposes the stored value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/*<summary>
            Defines a text space element</summary>*/
public class TextSpaceElement extends ElementBase
{
	private static final NameIndex countAttr = new NameIndex("text:c");


	/**
	 * Ranges over 0..4294967295; the top value marks an absent attribute.
	 */
	private long count;

	/*<summary>
            Constructs an empty element instance</summary>*/
	public TextSpaceElement()
	{
		init();
	}

	/*<summary>
            Reads and constructs the given element</summary>
     <param name="reader">XML reader for the element</param>*/
	public TextSpaceElement(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			//process attributes
			if (!"xmlns".equals(reader.getPrefix()))
			{
				boolean Processed = true;
				switch (countAttr.indexOf(reader.getName()))
				{
				default:
				{
					Processed = false;
					break;
				}
				case 0: //c
				{
					// The mask keeps only the low 32 bits as a non-negative long, so a result with
					// all 32 bits set is stored as 4294967295, not -1.
					count = (NameValidator.toUInt32(reader.getValue())) & 0xffffffffL;
					break;
				}
				}
				if (!Processed)
				{
					switch (countAttr.indexOf(resolveName(reader)))
					{
					case 0:
					{
						count = (NameValidator.toUInt32(reader.getValue())) & 0xffffffffL;
						break;
					}
					}
				}
			}
		}
		reader.moveToElement();
	}

	@Override protected void resetFields()
	{
		// Largest unsigned 32-bit value, used as the no-count marker that writeContent checks.
		count = 4294967295L;
	}

	@Override protected void parseContent(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// After skipping a child element the reader already stands on the next node
		boolean moveToNextElement = false;
		// The flag skips read() once after skip() has moved the reader; text and other nodes only
		// clear it, so just the closing tag with the same local name or the end of input ends the
		// loop.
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
				countAttr.indexOf(reader.getLocalName());

				reader.skip();
				moveToNextElement = true;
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
		// An explicit text:c of 4294967295 is also left out, since it equals the marker.
		if ((count & 0xFFFFFFFFL) != 4294967295L)
		{
			writer.writeAttributeString("text:c", NameValidator.toString(count));
		}

		writer.writeEndElement();
	}

	@Override protected void onConstructed() {}

	@Override protected void initDelegates() {}

	public final long getCount()
	{
		return count;
	}
}
