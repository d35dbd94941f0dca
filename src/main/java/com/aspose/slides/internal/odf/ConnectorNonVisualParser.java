/*
 * Reads and writes the non-visual part of a connector, which has two children, cNvPr and
 * cNvCxnSpPr. Each child is handed to its own parser class, and any other child element is
 * skipped. A fresh instance gets empty defaults for both through onConstructed, and writeContent
 * emits them in that fixed order under the cdr prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ConnectorNonVisualParser extends ConnectorNonVisualBase {

	private static final NameIndex names = new NameIndex("cNvPr", "cNvCxnSpPr");

	private CNvPr cNvPr;

	private NonVisualConnectorProperties cNvCxnSpPr;

	public ConnectorNonVisualParser() {
		init();
	}

	public ConnectorNonVisualParser(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	public CNvPr getCNvPr() {
		return cNvPr;
	}

	@Override
	public NonVisualConnectorProperties getCNvCxnSpPr() {
		return cNvCxnSpPr;
	}

	private void skipAttributes(XmlReader reader) {
	}

	@Override
	protected void resetFields() {

	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getName();
		skipAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		outer:
		while (true) {
			// after skip() the reader already stands on the next node, so no read() is needed
			boolean skipped = false;
			while ((skipped && !reader.isEndOfElement() || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), elementName))) {
				if (reader.getNodeType() != XmlNodeKind.Element)
					continue outer;
				String childName = reader.getName();
				// The prefix is cut off before lookup. For "cdr:cNvPr", indexOf(':') is 3, so the
				// substring from 4 is "cNvPr" and index 0 is hit. With no colon, indexOf gives -1
				// and the whole name is used.
				switch (names.indexOf(childName.substring(childName.indexOf(':') + 1))) {
					case 0:
						cNvPr = new CNvPr(reader);
						continue outer;
					case 1:
						cNvCxnSpPr = new NonVisualConnectorProperties(reader);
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
		// Both children are written with no null check, so each must be set before this is called.
		cNvPr.writeContent("cdr", writer, "cNvPr");
		cNvCxnSpPr.writeContent("cdr", writer, "cNvCxnSpPr");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		cNvPr = new CNvPr();
		cNvCxnSpPr = new NonVisualConnectorProperties();
	}

	@Override
	protected void initDelegates() {

	}
}
