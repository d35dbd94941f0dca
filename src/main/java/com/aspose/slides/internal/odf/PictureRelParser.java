/*
 * Parses and writes an element whose only data is a relationship id in the r:id attribute.
 * readAttributes reads the id, matching first by local name and then by resolved name, while
 * parseContent skips every child element. writeContent writes the id back and declares the
 * relationships prefix r when the writer has no prefix bound to that namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PictureRelParser extends ElementBase
{
	/**
	 * Holds only the prefixed attribute name r:id, at index 0.
	 */
	private static final NameIndex relIdAttribute = new NameIndex("r:id");
	private String relId;

	public PictureRelParser()
	{
		init();
	}

	public PictureRelParser(XmlReader reader)
	{
		this.parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
	nextAttribute:
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributePrefix()))
			{
				continue nextAttribute;
			}

		dispatch:
			{
				int dispatchIdx = -1;
				boolean dispatched = true;
				// This lookup matches only if the local name itself equals "r:id"; otherwise the
				// resolved name is tried.
				dispatchIdx = relIdAttribute.indexOf(reader.getAttributeLocalName());
			byLocalName:
				for (;;)
				{
					switch (dispatchIdx)
					{
						case 0:
						{
							this.relId = reader.getAttributeValue();
							break byLocalName;
						}
						default:
						{
							dispatched = false;
							break byLocalName;
						}
					}
				}
				if (dispatched)
				{
					break dispatch;
				}
				// fall back to the prefixed attribute name
				dispatchIdx = relIdAttribute.indexOf(resolveName(reader));
			byResolvedName:
				{
					switch (dispatchIdx)
					{
						case 0:
						{
							this.relId = reader.getAttributeValue();
							break;
						}
						default:
						{
							break byResolvedName;
						}
					}
				}
			}
		}
		// Moving back to the element lets parseContent test isEmptyElement on the element itself.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName;
		elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// after skip() the reader already stands on the next node
		boolean skipped = false;
		while (
			((skipped && !reader.isWhitespace()) || reader.advance())
			&&
			((reader.getNodeType() != XmlNodeKind.EndElement) || (!StringUtil.equals(reader.getLocalName(), elementName)))
		)
		{
			skipped = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			int idx = relIdAttribute.indexOf(reader.getLocalName());
			// The switch has only a default branch, so every child element is skipped and only the
			// attribute carries data.
			switch (idx)
			{
				default:
				{
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Without an id, the element is written with no attributes.
		if (null != relId)
		{
			// The r prefix is declared on this element only when no prefix is already in scope for
			// the relationships namespace.
			if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			{
				writer.writeQualifiedAttribute("xmlns",
					"r",
					null,
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}

			writer.writeUriAttribute("r:id", this.relId);
		}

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
}
