/*
 * Holds one double read from a val attribute and writes it back as an element that carries only
 * that attribute. parseContent reads the attributes first, then skips any child elements up to the
 * element's own end tag. writeContent emits a start tag, the val attribute and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DoubleValElement2 extends ElementBase {
	/**
	 * Set to NaN by resetFields and overwritten only when a val attribute is found.
	 */
	private double value;
	private static final NameIndex valAttrNames;

	static {
		valAttrNames = new NameIndex("val");
	}

	public DoubleValElement2() {
		this.init();
	}

	public DoubleValElement2(XmlReader reader) {
		this.parseElement(reader);
	}

	/**
	 * Walks the attributes, not child elements, and skips namespace declarations. The raw name is
	 * tried first; if it is not val, the name from resolveName is tried, so a second form of the
	 * name can still match.
	 */
	private void parseChildren(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean setValDone = false;
			if (valAttrNames.indexOf(reader.getName()) == 0) {
				this.value = parseDouble(reader.getValue());
				setValDone = true;
			}

			if (!setValDone && valAttrNames.indexOf(this.resolveName(reader)) == 0) {
				this.value = parseDouble(reader.getValue());
			}
		}
		// Returns the reader from the last attribute to the element node, which isEmptyElement and
		// read in parseContent depend on.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		value = Float.NaN;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		// Captured before the attributes are walked, so the loop below can stop at the end tag
		// with this name.
		String doubleValElName = reader.getLocalName();
		parseChildren(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// set after skipping a child, since the reader then already stands on the next node
		boolean skip = false;

		// node type 1 is an element, 15 an end element; child elements are skipped
		while ((skip && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), doubleValElName))) {
			skip = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// The switch has only a default branch, so every child element, val included, is
			// skipped.
			switch (valAttrNames.indexOf(reader.getLocalName())) {
			default:
				reader.skip();
				skip = true;
			}
		}

	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);

		// Written on every call, so a NaN value still goes through formatDouble.
		writer.writeAttribute("val", NameValidator.formatDouble(value));

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}
}
