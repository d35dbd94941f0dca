/*
 * Models a bibliography block. It reads the style name, name, protected flag and protection key
 * from attributes, parses the bibliography-source and index-body children into their own objects,
 * and writes the same shape back. One NameIndex serves both lookups: slots 0 and 1 are matched
 * against child element names, and slots 2 to 5 against attribute names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Bibliography extends ElementBase
{
	private String styleName;
	/**
	 * Tri-state: -1 means the attribute was absent, 1 is written as "true", and any other value is
	 * written as "false".
	 */
	private byte protectedFlag;
	private String name;
	private String protectionKey;
	private BibliographySource source;
	private OdfBodyElementParser indexBody;

	public Bibliography()
	{
		init();
	}

	public Bibliography(XmlReader reader)
	{
		parseElement(reader);
	}

	private static final NameIndex attributeNames = new NameIndex(
		"bibliography-source",
		"index-body",
		"text:style-name",
		"text:name",
		"text:protected",
		"text:protection-key");
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean handled = true;
			// The qualified name is tried first; only if it misses does the second switch retry
			// with the name from resolveName, and an attribute matching neither is ignored.
			switch (attributeNames.indexOf(reader.getName()))
			{
			case 2:
				{
					styleName = reader.getValue();
					break;
				}
			case 3:
				{
					name = reader.getValue();
					break;
				}
			case 4:
				{
					protectedFlag = parseBoolean(reader.getValue());
					break;
				}
			case 5:
				{
					protectionKey = reader.getValue();
					break;
				}
			default:
				handled = false;
				break;
			}
			if (!handled)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
				case 2:
					{
						styleName = reader.getValue();
						break;
					}
				case 3:
					{
						name = reader.getValue();
						break;
					}
				case 4:
					{
						protectedFlag = parseBoolean(reader.getValue());
						break;
					}
				case 5:
					{
						protectionKey = reader.getValue();
						break;
					}
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, which the empty check
		// and read loop in parseContent start from.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		protectedFlag = -1;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elemName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean read = false;
		// When read is true the reader already sits on the next node, so the short-circuit keeps
		// reader.read() from stepping past it.
		while (read && !reader.isEOF() || reader.read())
		{
			// only a skip() leaves the reader already on the next node
			read = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), elemName))
				break;
			else if (reader.getNodeType() == XmlNodeKind.Element)
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				case 0:
					// A repeated child replaces the earlier object instead of adding to it.
					source = new BibliographySource(reader);
					break;
				case 1:
					indexBody = new OdfBodyElementParser(reader);
					break;
				default:
					reader.skip();read = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String elementName)
	{
		final String textNamespace = "text";

		writer.writeStartElement(namespace, elementName, null);

		if (styleName != null) writer.writeAttributeString("text:style-name", styleName);
		writer.writeAttributeString("text:name", name);
		// With -1 the attribute is left out; a parsed "true" gives 1 and is written back as
		// "true".
		if (protectedFlag != -1)
			writer.writeAttributeString("text:protected", protectedFlag == 1 ? "true" : "false");

		if (protectionKey != null) writer.writeAttributeString("text:protection-key", protectionKey);

		// Both children are called without a null check, so source and indexBody must already hold
		// objects, as onConstructed assigns.
		source.writeContent(textNamespace, writer, "bibliography-source");
		
		indexBody.writeContent(textNamespace, writer, "index-body");

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		source = new BibliographySource();
		indexBody = new OdfBodyElementParser();
	}

	@Override
	protected void initDelegates()
	{
	}
}
