/*
 * Reads an ink element's "i" and "annotation" attributes from an XmlReader into fields and writes
 * them back with an OoxmlRelationshipWriter. parseContent calls readAttributes, then passes over
 * any child elements without keeping them. writeContent emits each attribute only when its field
 * is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * ink shape options
 */
public class InkShapeOptions extends ElementBase {

	/**
	 * List position is the case number the attribute switches use: 0 for "i", 1 for "annotation".
	 */
	private static final NameIndex inkAttributeNames = new NameIndex("i", "annotation");

	private InkData ink;
	private int annotation;

	public InkShapeOptions(final XmlReader reader) {
		parseElement(reader);
	}

	public InkShapeOptions() {
		init();
	}

	private void readAttributes(final XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations carry no element data, so they skip the name lookup.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean found = true;

			switch (inkAttributeNames.indexOf(reader.getName())) {
			case 0:
				this.ink = new InkData(reader);
				break;

			case 1:
				this.annotation = BooleanFlag2.parse(reader.getValue());
				break;

			default:
				found = false;
				break;
			}

			// unknown name: retry with the name resolved by the base class
			if (!found) {
				switch (inkAttributeNames.indexOf(resolveName(reader))) {
				case 0:
					this.ink = new InkData(reader);
					break;

				case 1:
					this.annotation = BooleanFlag2.parse(reader.getValue());
					break;

				default:
					break;
				}
			}
		}

		// Puts the reader back on the element node after its last attribute, so that
		// parseContent's isEmptyElement check and child walk act on the element.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		this.annotation = 0;
	}

	@Override
	protected void parseContent(final XmlReader reader) {
		final String startName = reader.getLocalName();
		boolean parsed = false;

		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// skip child elements until the matching end element; after a skip the reader is already on the next node
		while ((parsed && !reader.isEOF()) || reader.read()) {
			switch (reader.getNodeType()) {
			// Node type 1 is an element start. If skipping it reaches end of file, the next loop
			// test falls through to read(), which returns false and ends the loop.
			case 1:
				inkAttributeNames.indexOf(reader.getLocalName());
				reader.skip();
				parsed = true;
				break;

			case 15:
				String name = reader.getLocalName();
				if (StringUtil.equals(name, startName)) {
					return;
				}
				parsed = false;
				break;

			default:
				parsed = false;
				break;
			}
		}
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter writer, String parentNamespace) {
		writer.writeStartElement(ns, parentNamespace, null);

		if (this.ink != null) {
			writer.writeAttributeString("i", this.ink.toAttributeValue());
		}

		// Zero serves as unset, so the attribute appears only when annotation holds a nonzero
		// value.
		if (this.annotation != 0) {
			writer.writeAttributeString("annotation", BooleanFlag2.format(this.annotation));
		}

		writer.writeEndElement();
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void onConstructed() {
	}
}
