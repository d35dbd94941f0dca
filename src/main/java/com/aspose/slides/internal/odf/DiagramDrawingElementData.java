/*
 * Holds the shape tree of a diagram drawing part, read from the element's spTree child. It writes
 * the tree back as the root element with the namespace declarations that part needs. Parsing keeps
 * only spTree and skips every other child. Writing always uses the "dsp" prefix and its own
 * namespace, ignoring the prefix argument. It then declares each further prefix only when the
 * writer has none bound for that namespace URI.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DiagramDrawingElementData extends ElementBase {
	private GroupShapeElementData shapeTree;

	public DiagramDrawingElementData() {
		init();
	}

	public DiagramDrawingElementData(XmlReader reader) {
		parseElement(reader);
	}

	private void readHeader(XmlReader reader) {
	}

	@Override
	protected void resetFields() {
	}

	private static final NameIndex SPTREE_NAMES = new NameIndex("spTree");

	@Override
	protected void parseContent(XmlReader reader) {
		String containerTagLocalName = reader.getLocalName();

		readHeader(reader);

		// A self-closing element has no spTree to read, so shapeTree keeps its current value.
		if (reader.isEmptyElement()) {
			// This may happen if reader is constructed on empty element
			return;
		}

		// After skipElement the loop treats the reader as already on the next node, so bMustRead
		// set to false skips one readNext call unless the input has ended.
		for (boolean bMustRead = true; ((!bMustRead && !reader.isEOF()) || reader.readNext())
				&& (reader.getNodeType() != XmlNodeKind.EndElement
				|| !StringUtil.areEqual(reader.getLocalName(), containerTagLocalName)); ) {
			bMustRead = true;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// With a one-name table, index 0 means spTree; any other name gives a different index
			// and is skipped, and a repeated spTree replaces the earlier one.
			if (SPTREE_NAMES.indexOf(reader.getLocalName()) == 0) {
				shapeTree = new GroupShapeElementData(reader);
			}

			else {
				reader.skipElement();
				bMustRead = false;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
		// The prefix argument is not used; the element is always written under "dsp" with its own
		// namespace.
		writer.writeStartElement("dsp", elementName, "http://schemas.microsoft.com/office/drawing/2008/diagram");

		// Each lookupPrefix check avoids redeclaring a namespace the writer already has in scope,
		// so only the missing bindings are written here.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
			writer.writeQualifiedAttribute("xmlns", "a", null,
					"http://schemas.openxmlformats.org/drawingml/2006/main");
		}

		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") ==
				null) {
			writer.writeQualifiedAttribute("xmlns", "r", null,
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null) {
			writer.writeQualifiedAttribute("xmlns", "m", null,
					"http://schemas.openxmlformats.org/officeDocument/2006/math");
		}

		if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null) {
			writer.writeQualifiedAttribute("xmlns", "w", null,
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		}

		if (writer.lookupPrefix(
				"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null) {
			writer.writeQualifiedAttribute("xmlns", "wp", null,
					"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
		}

		if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null) {
			writer.writeQualifiedAttribute("xmlns", "a14", null,
					"http://schemas.microsoft.com/office/drawing/2010/main");
		}

		if (writer.lookupPrefix("http://schemas.openxmlformats.org/markup-compatibility/2006") == null) {
			writer.writeQualifiedAttribute("xmlns", "mc", null,
					"http://schemas.openxmlformats.org/markup-compatibility/2006");
		}

		if (writer.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main") == null) {
			writer.writeQualifiedAttribute("xmlns", "p", null,
					"http://schemas.openxmlformats.org/presentationml/2006/main");
		}

		// shapeTree is written without a null check, so it must be set by parsing or onConstructed
		// first.
		shapeTree.writeContent("dsp", writer, "spTree");

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		shapeTree = new GroupShapeElementData();
	}

	@Override
	protected void initDelegates() {
	}

	/**
	 * Returned as ContentElementBase rather than as GroupShapeElementData.
	 */
	public final ContentElementBase getShapeTree() {
		return shapeTree;
	}
}
