/*
 * Represents an element with text:style-name, text:name, text:protected and text:protection-key
 * attributes that contains an illustration-index-source child and an index-body child.
 * parseContent reads the attributes, builds the two children from their elements and skips all
 * other content. writeContent writes the attributes that are set and then both children.
 * onConstructed supplies empty children, and writeContent needs both to be non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableOfContentsSource extends
	ElementBase
{
	/**
	 * Entries 0 and 1 are child local names used in parseContent, and entries 2 to 5 are attribute
	 * names used in readAttributes.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("illustration-index-source", "index-body",
		"text:style-name", "text:name", "text:protected", "text:protection-key");

	private IllustrationIndexSourceData illustrationIndexSource;

	private OdfBodyElementParser indexBody;

	private String styleName;

	private String name;

	// -1 = not set, 0 = false, 1 = true
	private byte protectedFlag;

	private String protectionKey;

	public TableOfContentsSource()
	{
		init();
	}

	public TableOfContentsSource(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		// An attribute that matches no entry falls through both switches, which have no default
		// case, and is ignored.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean parsed = false;
			int attrRawId = ATTRIBUTE_NAMES.indexOf(reader.getName());
			switch (attrRawId)
			{
				case 2:
					{
						this.styleName = reader.getValue();
						parsed = true;
						break;
					}
				case 3:
					{
						this.name = reader.getValue();
						parsed = true;
						break;
					}
				case 4:
					{
						this.protectedFlag = parseBoolean(reader.getValue());
						parsed = true;
						break;
					}
				case 5:
					{
						this.protectionKey = reader.getValue();
						parsed = true;
						break;
					}
			}

			if (!parsed)
			{
				attrRawId = ATTRIBUTE_NAMES.indexOf(resolveName(reader));
				switch (attrRawId)
				{
					case 2:
						{
							this.styleName = reader.getValue();
							break;
						}
					case 3:
						{
							this.name = reader.getValue();
							break;
						}
					case 4:
						{
							this.protectedFlag = parseBoolean(reader.getValue());
							break;
						}
					case 5:
						{
							this.protectionKey = reader.getValue();
							break;
						}
				}
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// Setting the marker to -1 makes writeContent omit text:protected until a value is parsed.
		protectedFlag = -1;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String parentName = reader.getLocalName();
		String elName = null;
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean toNext = false;
		// toNext is set only after reader.skip(), which already leaves the reader on the next
		// node, so read() is not called again for that step.
		while ((toNext && !reader.isEof()) || reader.read())
		{
			toNext = false;
			switch (reader.getNodeType())
			{
				case 1: // element
					elName = reader.getLocalName();
					int elRawId = ATTRIBUTE_NAMES.indexOf(elName);
					switch (elRawId)
					{
						case 0:
							{
								// Each child parses its own subtree from the reader, and a later
								// element of the same kind replaces the earlier object.
								this.illustrationIndexSource = new IllustrationIndexSourceData(reader);
								break;
							}
						case 1:
							{
								this.indexBody = new OdfBodyElementParser(reader);
								break;
							}
						default:
							reader.skip();
							toNext = true;
							break;
					}
					break;
				case 15: // end element
					if (StringUtil.areEqual(reader.getLocalName(), parentName))
					{
						return;
					}
					break;
			}
		}
	}

	@Override
	public void writeContent(String p, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(p, name, null);
		if (styleName != null)
		{
			writer.writeAttributeString("text:style-name", styleName);
		}

		// Unlike the other attributes, text:name is written without a null check.
		writer.writeAttributeString("text:name", this.name);
		if (protectedFlag != -1)
		{
			writer.writeAttributeString("text:protected", protectedFlag == 1? "true" : "false");
		}

		if (protectionKey != null)
		{
			writer.writeAttributeString("text:protection-key", protectionKey);
		}

		// Both children are written after the attributes, in this fixed order and with the prefix
		// text, so both fields must be non-null at this point.
		illustrationIndexSource.writeContent("text", writer, "illustration-index-source");
		indexBody.writeContent("text", writer, "index-body");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// These default children mean that an object with no parsed children still has an object
		// to write for each one.
		illustrationIndexSource = new IllustrationIndexSourceData();
		indexBody = new OdfBodyElementParser();
	}

	@Override
	protected void initDelegates()
	{
	}
}
