/*
 * Holds one optional gapWidth attribute as raw text, read from an XML element and written back as
 * an element that carries only that attribute. Reading starts in parseContent, which runs
 * parseAttributes to pick up gapWidth and then skips every child element until the matching end
 * tag. writeContent emits the start tag, the attribute when it is set, and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BarGapWidth extends ElementBase {
	/**
	 * Stays null when the source element has no gapWidth attribute, and null keeps the attribute
	 * out of the output.
	 */
	private String gapWidth;

	public final String getGapWidth() {
		return gapWidth;
	}

	public final void setGapWidth(String value) {
		gapWidth = value;
	}

	public BarGapWidth() {
		init();
	}

	public BarGapWidth(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void initDelegates() {
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.hasNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}

			boolean parsed = false;
			// gapWidth is the only entry in attributeNames (index 0), so any other local name
			// falls to default and gets the second lookup.
			int switchValue = BarGapWidth.attributeNames.lookup(reader
					.getAttributeLocalName());

			switch (switchValue) {
				case 0:
					gapWidth = reader.getAttributeValue();
					parsed = true;
					break;
				default:
					break;
			}

			if (parsed) {
				continue;
			}

			// retry the lookup with the resolved attribute name
			switchValue = BarGapWidth.attributeNames.lookup(resolveName(reader));

			switch (switchValue) {
				case 0:
					gapWidth = reader.getAttributeValue();
					break;
				default:
					break;
			}

		}

		reader.endAttributes();
	}

	private static final NameIndex attributeNames = new NameIndex(
		"gapWidth");

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		boolean parseContent = false;
		// The loop ends at the end tag whose local name equals the opening element's, or when
		// read() reports no more nodes; end tags with other names pass through.
		while ((parseContent && !reader.isEndElement())
				|| reader.read()) {
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil
					.equals(reader.getLocalName(), elementName)) {
				break;
			}

			parseContent = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			int switchValue = attributeNames.lookup(reader.getLocalName());

			// No child element is recognised here, so every child subtree is skipped whole and
			// nothing from it is kept.
			switch (switchValue) {
				default:
					reader.skip();
					// skip() already moved the reader on, so the next node is handled without reading
					parseContent = true;
					break;
			}

		}
	}

	@Override
	public void writeContent(
		String ns,
		OoxmlRelationshipWriter writer,
		String elementName) {
		writer.writeStartElement(ns, elementName, null);
		if (gapWidth != null) {
			writer.writeUriAttribute("gapWidth", gapWidth);
		}

		writer.writeEndElement();
	}
}
