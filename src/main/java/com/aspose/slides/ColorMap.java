/*
 * Holds a color map that ties color slot names to theme colors, read from and written to XML.
 * Parsing walks the children of the current element until its matching end tag, hands each child
 * named clrMap to the base class parser, and skips any other element along with its subtree.
 * Writing emits one element under the given name, declares the drawing namespace under the prefix
 * a, and writes twelve attributes, one per slot from bg1 to folHlink, each formatted by
 * ColorValueFormatter.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.odf.ClrMapElementData;
import com.aspose.slides.internal.odf.ColorValueFormatter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Color map, it binds color names to theme colors.
 */
public class ColorMap extends ClrMapElementData {
	private static final NameIndex TAG_NAME = new NameIndex("clrMap");

	public ColorMap() {
		super();
		init();
	}

	/**
	 * Fills the map by parsing the reader's current element through parseElement, instead of
	 * calling init().
	 */
	public ColorMap(XmlReader reader) {
		super();
		parseElement(reader);
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String origName = reader.getName();

		// An empty element has no children or end tag, so reading on would consume the nodes that
		// follow it.
		if (reader.isEmptyElement()) {
			return;
		}

		// The loop advances with read() except just after a skip, and stops when the reader has no
		// more nodes or reaches the end tag named like the element being parsed.
		for (boolean skipped = false; (skipped && !reader.isEOF() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), origName));) {
			// Any non-element node, such as text or a child's end tag, is passed over.
			if (reader.getNodeType() != XmlNodeKind.Element) {
				skipped = false;
				continue;
			}

			// clrMap is the only listed name, handled by case 0.
			switch (TAG_NAME.indexOf(reader.getName())) {
			case 0:
				super.parseContent(reader);
				skipped = false;
				break;

			default:
				// skip() already leaves the reader on the next node
				reader.skip();
				skipped = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String namespaceUri, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(namespaceUri, name, null);

		writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

		writer.writeUriAttribute("bg1", ColorValueFormatter.format(getBg1()));
		writer.writeUriAttribute("tx1", ColorValueFormatter.format(getTx1()));
		writer.writeUriAttribute("bg2", ColorValueFormatter.format(getBg2()));
		writer.writeUriAttribute("tx2", ColorValueFormatter.format(getTx2()));

		writer.writeUriAttribute("accent1", ColorValueFormatter.format(getAccent1()));
		writer.writeUriAttribute("accent2", ColorValueFormatter.format(getAccent2()));
		writer.writeUriAttribute("accent3", ColorValueFormatter.format(getAccent3()));
		writer.writeUriAttribute("accent4", ColorValueFormatter.format(getAccent4()));
		writer.writeUriAttribute("accent5", ColorValueFormatter.format(getAccent5()));
		writer.writeUriAttribute("accent6", ColorValueFormatter.format(getAccent6()));

		writer.writeUriAttribute("hlink", ColorValueFormatter.format(getHlink()));
		writer.writeUriAttribute("folHlink", ColorValueFormatter.format(getFolHlink()));

		writer.writeEndElement();
	}
}
