/*
 * Represents an XML element with no data. Parsing reads no attributes and skips each child element
 * up to the matching end tag, and writing produces only a start and end element pair.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SimpleElement2 extends ElementBase {
	/**
	 * Holds only an empty name; parseContent calls indexOf on it but never uses the result.
	 */
	private static final NameIndex attributeNames = new NameIndex("");

	@Override
	protected void resetFields() {
	}

	public SimpleElement2() {
		this.init();
	}

	public SimpleElement2(XmlReader xmlReader) {
		this.parseElement(xmlReader);
	}

	/**
	 * Has an empty body, so attributes are ignored and the reader stays on the element node.
	 */
	private void readAttributes(XmlReader xmlReader) {
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		boolean flag = false;
		String localName = xmlReader.getLocalName();
		this.readAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) {
			return;
		}
		// after skip() the reader already stands on the next node, so read() is not called again
		while ((flag && !xmlReader.isEof()) || xmlReader.read()) {
			flag = false;
			if ((xmlReader.getNodeType() == XmlNodeKind.EndElement) && StringExtensions.areEqual(xmlReader.getLocalName(), localName)) {
				break;
			}
			if (xmlReader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}
			attributeNames.indexOf(xmlReader.getLocalName());
			// Skipping each child whole consumes its nested content, so the loop next stops on
			// this element's own end tag.
			xmlReader.skip();
			flag = true;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String namespaceURI) {
		writer.writeStartElement(prefix, namespaceURI, null);
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}
}
