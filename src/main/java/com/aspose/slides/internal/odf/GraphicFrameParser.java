/*
 * Reads and writes a graphic frame under the cdr prefix, storing the macro and fPublished
 * attributes and three children: the non-visual properties, a 2D transform and the graphic body.
 * Parsing takes the attributes first, then dispatches each known child to its parser and skips any
 * other. Writing emits the attributes, then the three children in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Parses a graphic frame made of nvGraphicFramePr, xfrm and graphic children plus macro and
 * fPublished.
 */
public class GraphicFrameParser extends AbstractChartElement {
	public GraphicFrameParser() {
		init();
	}

	public GraphicFrameParser(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Indexes 0 to 2 name child elements and 3 and 4 name attributes; readAttributes and
	 * parseContent share this table.
	 */
	private final static NameIndex names = new NameIndex("nvGraphicFramePr", "xfrm", "graphic", "macro", "fPublished");

	private String macro;
	private NvGraphicFrameParser nvGraphicFramePr;
	private boolean published;
	private Transform2D xfrm;

	private GraphicDataContainer graphic;

	@Override
	public ElementParserBase getNvGraphicFramePr() {
		return nvGraphicFramePr;
	}

	@Override
	public Transform2D getXfrm() {
		return xfrm;
	}

	@Override
	public GraphicDataContainer getGraphic() {
		return graphic;
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			boolean recognized = false;
			switch (names.indexOf(reader.getLocalName())) {
				case 3:
					recognized = true;
					macro = reader.getAttributeValue();
					break;
				case 4:
					recognized = true;
					published = NameValidator.parseBoolean(reader.getAttributeValue());
					break;

			}
			if (!recognized) {
				// This is the fallback when the local name isn't in the table: the name returned
				// by resolveName is looked up instead.
				switch (names.indexOf(resolveName(reader))) {
					case 3:
						macro = reader.getAttributeValue();
						break;
					case 4:
						published = NameValidator.parseBoolean(reader.getAttributeValue());
						break;

				}
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// Since published defaults to false, fPublished is only written when an attribute set it
		// to true.
		published = false;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		outer:
		while (true) {
			// after skip() the reader already stands on the next node, so no read() is needed
			boolean skipped = false;
			while ((skipped && !reader.isEndOfElement() || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), elementName))) {
				if (reader.getNodeType() != XmlNodeKind.Element)
					continue outer;

				switch (names.indexOf(reader.getLocalName())) {
					case 0:
						nvGraphicFramePr = new NvGraphicFrameParser(reader);
						continue outer;
					case 1:
						xfrm = new Transform2D(reader);
						continue outer;
					case 2:
						// Each known child is stored by replacing its field, so a repeated child
						// leaves only the last one.
						graphic = new GraphicDataContainer(reader);
						continue outer;

				}
				reader.skip();
				skipped = true;
			}
			return;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		if (macro != null) {
			writer.writeUriAttribute("macro", macro);
		}

		if (published) {
			writer.writeUriAttribute("fPublished", published ? "1" : "0");
		}

		// All three children are written without null checks; onConstructed gives each an empty
		// default for a frame built in code.
		nvGraphicFramePr.writeContent("cdr", writer, "nvGraphicFramePr");
		xfrm.writeContent("cdr", writer, "xfrm");
		// The graphic child is written under the "a" prefix, while the other two use "cdr".
		graphic.writeContent("a", writer, "graphic");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		nvGraphicFramePr = new NvGraphicFrameParser();
		xfrm = new Transform2D();
		graphic = new GraphicDataContainer();
	}

	@Override
	protected void initDelegates() {
	}
}
