/*
 * Reads and writes a wrapper element whose only allowed child is graphicData, held as one
 * GraphicalObjectData. Parsing walks the children up to the matching end tag and throws on any
 * other child element. Writing emits the wrapper and hands the child the "a" prefix and the
 * "graphicData" name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GraphicDataContainer extends ElementBase
{
	GraphicDataContainer()
	{
		init();
	}


	GraphicDataContainer(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}


	@Override
	protected void resetFields()
	{
	}


	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String startName = reader.getLocalName();
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean isEndTag = false;
		// When isEndTag is set and input remains, the current node is re-examined instead of being
		// read past. The flag is set only when a parsed child leaves the reader on a node whose
		// local name equals this element's.
		while((isEndTag && !reader.isEof()) || (reader.read()))
		{
			if ((reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), startName)))
			{
				break;
			}

			isEndTag = false;
			if ((reader.getNodeType() == XmlNodeKind.Element))
			{
				// Index 0 is "graphicData", the only name in elementNames; a second such child
				// replaces the first.
				if (elementNames.indexOf(reader.getLocalName()) == 0)
				{
					graphicData = new GraphicalObjectData(reader);
				}
				else
				{
					throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Unknown element \"", reader.getLocalName(), "\""));
				}
				isEndTag = com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), startName);
			}
		}
	}


	private static final com.aspose.slides.internal.util.NameIndex elementNames = new com.aspose.slides.internal.util.NameIndex(
		new String[] { "graphicData" });

	private GraphicalObjectData graphicData;

	@Override
	public void writeContent(String localName, OoxmlRelationshipWriter writer, String xmlns)
	{
		// The namespace argument is null when the writer already maps prefix "a" to the DrawingML
		// main namespace; otherwise that namespace is passed explicitly.
		writer.writeStartElement(localName, xmlns, "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");
		graphicData.writeContent("a", writer, "graphicData");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// Supplies an empty GraphicalObjectData so that writeContent has a child to delegate to.
		graphicData = new GraphicalObjectData();
	}


	@Override
	protected void initDelegates()
	{
	}


	public final GraphicalObjectData getGraphicData()
	{
		return graphicData;
	}
}
