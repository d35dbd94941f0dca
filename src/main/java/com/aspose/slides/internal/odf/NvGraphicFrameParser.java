/*
 * Parses and writes the non-visual properties of a graphic frame: a cNvPr child and a
 * cNvGraphicFramePr child. parseContent hands each child to its own parser and skips other
 * elements. writeContent writes both back with the cdr prefix, and onConstructed supplies empty
 * defaults for both.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NvGraphicFrameParser extends ElementParserBase
{
	private static final NameIndex elementNames = new NameIndex("cNvPr",
		"cNvGraphicFramePr");
	private CNvPr drawingProps;
	private GraphicFramePrData graphicFrameProps;

	public NvGraphicFrameParser()
	{
		init();
	}

	public NvGraphicFrameParser(XmlReader reader)
	{
		this.parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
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

			int idx = elementNames.indexOf(reader.getLocalName());
			switch (idx)
			{
				case 0:
				{
					// A repeated cNvPr or cNvGraphicFramePr replaces the one read before it.
					this.drawingProps = new CNvPr(reader);
					break;
				}
				case 1:
				{
					this.graphicFrameProps = new GraphicFramePrData(reader);
					break;
				}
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
		// Both children are written in a fixed order, cNvPr first, and neither is null-checked.
		// Each must therefore have been set by parsing or by onConstructed.
		writer.writeStartElement(prefix, localName, null);

		drawingProps.writeContent("cdr", writer, "cNvPr");
		graphicFrameProps.writeContent("cdr", writer, "cNvGraphicFramePr");

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// These defaults are what writeContent uses for any field that parsing did not set.
		this.drawingProps = new CNvPr();
		this.graphicFrameProps = new GraphicFramePrData();
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	public CNvPr getDrawingProps()
	{
		return this.drawingProps;
	}

	@Override
	public GraphicFramePrData getGraphicFrameProps()
	{
		return this.graphicFrameProps;
	}
}
