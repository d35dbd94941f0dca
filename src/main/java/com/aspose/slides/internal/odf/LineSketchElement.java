/*
 * Models an element with no attributes and no retained content. Parsing walks to the matching end
 * tag and skips every child element, and writing emits only an empty element under the given
 * prefix and name. LineSketchType wraps one of these for each of its four line-sketch choices,
 * which differ only in the element name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LineSketchElement extends ElementBase
{
	private static final NameIndex ignoredNames = new NameIndex(new String[] { "" });

	public LineSketchElement()
	{
		init();
	}

	public LineSketchElement(final XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(final XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(final XmlReader reader)
	{
		final String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean skip = false;

		for (;;)
		{
			// after a skip the reader already stands on the next node
			if (skip && !reader.isEndOfChildren() || reader.read())
			{
				skip = false;
			}
			else
			{
				break;
			}

			if (reader.getNodeType() == /*XmlNodeType.EndElement*/15)
			{
				if (StringUtil.isEqual(reader.getLocalName(), elementName))
				{
					return;
				}

				continue;
			}

			if (reader.getNodeType() != /*XmlNodeType.Element*/1)
			{
				continue;
			}

			// The lookup result is discarded, so every child element is skipped whatever its name.
			ignoredNames.indexOf(reader.getLocalName());

			// The flag tells the next pass that skip already moved the reader onto the following
			// node.
			skip = true;
			reader.skip();
		}
	}

	@Override
	public void writeContent(final String nsprefix, final OoxmlRelationshipWriter writer, final String elementName)
	{
		// Nothing is written between start and end, so any child content read by parseContent is
		// lost on writing.
		writer.writeStartElement(nsprefix, elementName, null);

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
