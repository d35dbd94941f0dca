/*
 * Holds an element with xlink:href, xlink:type and xlink:actuate attributes and no kept children.
 * resetFields sets type to SIMPLE and actuate to 0, and readAttributes overwrites them from the
 * source. writeContent always writes href, but writes type and actuate only when they differ from
 * those defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExt;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class XlinkElement extends ElementBase {
	/**
	 * Type code for "simple", parsed once at class load; it serves as the default and as the test
	 * for leaving xlink:type out on write.
	 */
	public static final int SIMPLE = XlinkTypeConverter.parse("simple");

	public XlinkElement() {
		init();
	}

	public XlinkElement(XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	private int typeValue;
	private String href;
	private int actuateValue;

	/**
	 * Index 0 is href, 1 is type and 2 is actuate; both switches in readAttributes rely on this
	 * order.
	 */
	private static final NameIndex xlinkAttributes = new NameIndex(
			"xlink:href", "xlink:type", "xlink:actuate");

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getAttributeName()))
				continue;
			boolean attrFlag = true;
			// The local name is tried first; when it matches nothing, the name from resolveName is
			// tried. An attribute that matches neither is ignored, and a repeated attribute keeps
			// the last value.
			switch (xlinkAttributes.indexOf(xmlReader
					.getAttributeLocalName())) {
			case 0:
				this.href = xmlReader.getAttributeValue();
				break;
			case 1:
				this.typeValue = XlinkTypeConverter.parse(xmlReader.getAttributeValue());
				break;
			case 2:
				this.actuateValue = XlinkActuateConverter.parse(xmlReader.getAttributeValue());
				break;
			default:
				attrFlag = false;
				break;
			}
			if (!attrFlag) {
				String prefix = resolveName(xmlReader);
				switch (xlinkAttributes.indexOf(prefix)) {
				case 0:
					this.href = xmlReader.getAttributeValue();
					break;
				case 1:
					this.typeValue = XlinkTypeConverter.parse(xmlReader.getAttributeValue());
					break;
				case 2:
					this.actuateValue = XlinkActuateConverter.parse(xmlReader.getAttributeValue());
					break;
				}
			}
		}
		// Returns the reader to the element, so parseContent's isEmptyElement check applies to the
		// element rather than to an attribute.
		xmlReader.moveToElement();
	}

	@Override
	protected void resetFields() {
		this.typeValue = SIMPLE;
		this.actuateValue = 0;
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
				// Only a default case exists, so every child element is skipped with its subtree.
				switch ((byte) xlinkAttributes.indexOf(xmlReader.getName())) {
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
		tw.writeUriAttribute("xlink:href", this.href);
		// Example: a link read with xlink:type="simple" and no actuate is written back with only
		// xlink:href.
		if (typeValue != SIMPLE)
			tw.writeUriAttribute("xlink:type", XlinkTypeConverter.format(this.typeValue));
		if (actuateValue != 0)
			tw.writeUriAttribute("xlink:actuate",
					XlinkActuateConverter.format(this.actuateValue));

		tw.writeEndElement();
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void onConstructed() {
	}

	public abstract static class AppendChildDelegate extends Delegate {
	}

	public abstract static class AddChildDelegate extends Delegate {
	}
}
