/*
 * Holds one element whose only data is the svg:string attribute. readAttributes stores it,
 * parseContent skips every child element, and writeContent writes the element back with the
 * attribute only when it is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExt;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SvgStringElement extends ElementBase {
	public SvgStringElement() {
		init();
	}

	public SvgStringElement(XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	/**
	 * The svg:string attribute value. It stays null when the element had none, which makes
	 * writeContent omit the attribute.
	 */
	private String value;

	private static final NameIndex svgStringName = new NameIndex("svg:string");

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getAttributeName()))
				continue;
			boolean attrFlag = true;
			// Matching tries the local name first and, only if that fails, the name from
			// resolveName. Attributes that match neither are dropped, and a later matching
			// attribute overwrites an earlier value.
			switch (svgStringName.indexOf(xmlReader.getAttributeLocalName())) {
			case 0:
				this.value = xmlReader.getAttributeValue();
				break;
			default:
				attrFlag = false;
				break;
			}
			if (!attrFlag) {
				String prefix = resolveName(xmlReader);
				switch (svgStringName.indexOf(prefix)) {
				case 0:
					this.value = xmlReader.getAttributeValue();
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
				// With only a default case, every child element is skipped, so no content inside
				// the element is kept.
				switch ((byte) svgStringName.indexOf(xmlReader.getName())) {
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
		if (this.value != null)
			tw.writeUriAttribute("svg:string", this.value);
		tw.writeEndElement();
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void onConstructed() {
	}

	/**
	 * Empty delegate types; FontFaceUriElement uses them for its format-child delegates.
	 */
	public abstract static class AppendChildDelegate extends Delegate {
	}

	public abstract static class AddChildDelegate extends Delegate {
	}
}
