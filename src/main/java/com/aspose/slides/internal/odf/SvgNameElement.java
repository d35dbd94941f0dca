/*
 * Holds one element whose only data is the svg:name attribute. readAttributes stores it,
 * parseContent skips every child element, and writeContent writes the element back with that
 * attribute when it was set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExt;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SvgNameElement extends ElementBase {
	public SvgNameElement() {
		init();
	}

	public SvgNameElement(XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	/**
	 * The attribute value, null until read. It is distinct from the local variable name in
	 * parseContent and the parameter name in writeContent, both of which hold the element's tag
	 * name.
	 */
	private String name;

	private static final NameIndex svgNameName = new NameIndex("svg:name");

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getAttributeName()))
				continue;
			boolean attrFlag = true;
			// The local name is tried first; when it is not "svg:name", the name from resolveName
			// is tried, and any other attribute is ignored.
			switch (svgNameName.indexOf(xmlReader.getAttributeLocalName())) {
			case 0:
				this.name = xmlReader.getAttributeValue();
				break;
			default:
				attrFlag = false;
				break;
			}
			if (!attrFlag) {
				String prefix = resolveName(xmlReader);
				switch (svgNameName.indexOf(prefix)) {
				case 0:
					this.name = xmlReader.getAttributeValue();
					break;
				}
			}
		}
		xmlReader.moveToElement();
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		String name = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;
		// after skip() the reader already stands on the next node
		boolean skipped = false;
		while (((skipped && !xmlReader.isEOF()) || xmlReader.read())
				&& !(xmlReader.getNodeType() == XmlNodeKind.EndElement && StringExt.equals(xmlReader.getName(), name))) {
			skipped = false;
			if (xmlReader.getNodeType() == XmlNodeKind.Element) {
				// The switch has only a default case, so every child element is skipped along with
				// its subtree.
				switch ((byte) svgNameName.indexOf(xmlReader.getName())) {
				default: {
					xmlReader.skip();
					skipped = true;
					break;
				}
				}
			}
		}
	}

	@Override
	public void writeContent(String uri, OoxmlRelationshipWriter tw, String name) {
		tw.writeStartElement(uri, name, (String) null);
		if (this.name != null)
			tw.writeUriAttribute("svg:name", this.name);
		tw.writeEndElement();
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void onConstructed() {
	}
}
