/*
 * Reads and writes an element whose only state is the relationship id taken from its "r"
 * attribute. readAttributes picks the id up by raw name or by resolveName's form. parseContent
 * then skips any child content. writeContent emits a start tag, the "r" attribute and an end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellWatch extends ElementBase
{
	private String relId;
	/**
	 * Only one name is listed, so the "r" attribute sits at position 0. There are no child element
	 * names.
	 */
	private static final NameIndex attributeNames;

	public CellWatch()
	{
		init();
	}

	public CellWatch(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean processed = false;

			// The second lookup with resolveName runs only when the raw name did not match, so
			// relId is assigned at most once per attribute.
			if (attributeNames.indexOf(reader.getName()) == 0)
			{
				relId = reader.getValue();
				processed = true;
			}

			if (!processed && attributeNames.indexOf(resolveName(reader)) == 0)
			{
				relId = reader.getValue();
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String n = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node
		boolean skipped = false;

		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;

			if (reader.getNodeType() == XmlNodeKind.EndElement)
			{
				if (StringUtil.areEqual(reader.getLocalName(), n))
				{
					break;
				}
			}

			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			// this element has no known children, so every child is skipped
			attributeNames.indexOf(reader.getLocalName());

			reader.skip();
			skipped = true;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// The r attribute is written on every call, whatever relId holds.
		writer.writeUriAttribute("r", relId);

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

	static
	{
		attributeNames = new NameIndex("r");
	}

	public abstract static class CellWatchAdder extends Delegate
	{
	}

	public abstract static class CellWatchAppender extends Delegate
	{
	}
}
