/*
 * Reads an embedded object's class id and xlink attributes, plus the text of a binary-data child,
 * from an XmlReader and writes them back through an OoxmlRelationshipWriter. The xlink type, show
 * and actuate values are kept as int codes through their converter classes. resetFields gives them
 * the defaults simpleType, 0 and 0, and writeContent leaves each one out while it holds that
 * default. Parsing runs readAttributes first; the child loop then keeps binary-data text and skips
 * every other child element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.StringUtil;

public class DrawObject extends ElementBase {
	/**
	 * Int code for the xlink type value simple. It is both the reset default and the type value
	 * that writeContent leaves out.
	 */
	public static final int simpleType = XlinkTypeConverter.parse("simple");
	/**
	 * Index 0 is matched only against child element names in parseContent. readAttributes has no
	 * case 0, so an attribute named binary-data goes unmatched. Indexes 1 to 5 are the attribute
	 * cases.
	 */
	private static final NameIndex attributeNames = new NameIndex("binary-data", "draw:class-id", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate");
	private String binaryData;
	private String href;
	private String classId;
	private int type;
	private int show;
	private int actuate;

	public DrawObject() {
		init();
	}

	public DrawObject(XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	/**
	 * Uses two lookups: first the qualified name as written, then the name returned by resolveName
	 * when the first fails. xmlns declarations and unknown names are ignored, and a repeated
	 * attribute keeps its last value.
	 */
	private void readAttributes(XmlReader xmlReader) {
		int matched;
		do {
			if (!xmlReader.moveToNextAttribute()) {
				break;
			}
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}
			matched = 1;
			switch (attributeNames.indexOf(xmlReader.getName())) {
				case 1: {
					classId = xmlReader.getValue();
					break;
				}
				case 2: {
					href = xmlReader.getValue();
					break;
				}
				case 3: {
					type = XlinkTypeConverter.parse(xmlReader.getValue());
					break;
				}
				case 4: {
					show = XlinkShowConverter.parse(xmlReader.getValue());
					break;
				}
				case 5: {
					actuate = XlinkActuateConverter.parse(xmlReader.getValue());
					break;
				}
				default: {
					matched = 0;
					break;
				}
			}
			if (matched != 0) continue;
			switch (attributeNames.indexOf(resolveName(xmlReader))) {
				case 1: {
					classId = xmlReader.getValue();
					break;
				}
				case 2: {
					href = xmlReader.getValue();
					break;
				}
				case 3: {
					type = XlinkTypeConverter.parse(xmlReader.getValue());
					break;
				}
				case 4: {
					show = XlinkShowConverter.parse(xmlReader.getValue());
					break;
				}
				case 5: {
					actuate = XlinkActuateConverter.parse(xmlReader.getValue());
					break;
				}
			}
		} while (true);
		// Puts the reader back on the element so parseContent can check isEmptyElement.
		xmlReader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// These defaults are exactly the values writeContent skips, so a reset object writes no
		// xlink:type, xlink:show or xlink:actuate.
		type = simpleType;
		show = 0;
		actuate = 0;
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		// Stored so that only this element's own end tag stops the child loop.
		String elementName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) {
			return;
		}
		outer:
		while (true) {
			boolean skipped = false;
			// after skip() the reader already stands on the next node, so no read is needed
			while ((skipped && !xmlReader.isEof() || xmlReader.read())
					&& (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlReader.getLocalName(), elementName))) {
				// Non-element nodes restart the outer loop, which resets skipped to false and so
				// forces a read().
				if (xmlReader.getNodeType() != XmlNodeKind.Element) {
					continue outer;
				}
				// Any child other than binary-data is skipped whole. Setting skipped makes the
				// loop test check isEof, because skip() has already moved the reader on.
				if (attributeNames.indexOf(xmlReader.getLocalName()) != 0) {
					xmlReader.skip();
					skipped = true;
					continue;
				}
				// readString collects the child's text. While the reader is not on an end element,
				// the loop below reads on and appends each further readString result, so text
				// split across nodes ends up as one string. A later binary-data child replaces an
				// earlier one.
				binaryData = xmlReader.readString();
				if (xmlReader.isEmptyElement()) {
					continue outer;
				}
				while (xmlReader.getNodeType() != XmlNodeKind.EndElement) {
					xmlReader.read();
					binaryData = StringUtil.concat(binaryData, xmlReader.readString());
				}
				// Restarting the outer loop resets skipped, so the next node is reached with
				// read().
				continue outer;
			}
			// Reached at this element's end tag, or when read() reports the end of input.
			return;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter ooxmlRelationshipWriter, String localName) {
		ooxmlRelationshipWriter.writeStartElement(prefix, localName, null);
		if (classId != null) {
			ooxmlRelationshipWriter.writeUriAttribute("draw:class-id", classId);
		}
		if (href != null) {
			ooxmlRelationshipWriter.writeUriAttribute("xlink:href", href);
		}
		// Left out while type still equals the simple default, for example after resetFields.
		if (type != simpleType) {
			ooxmlRelationshipWriter.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
		}
		if (show != 0) {
			ooxmlRelationshipWriter.writeUriAttribute("xlink:show", XlinkShowConverter.format(show));
		}
		if (actuate != 0) {
			ooxmlRelationshipWriter.writeUriAttribute("xlink:actuate", XlinkActuateConverter.format(actuate));
		}
		if (binaryData != null) {
			// Emitted as an office:binary-data child after all of the attributes, because an
			// element's attributes have to be written before its child content.
			writeTextNode("office", ooxmlRelationshipWriter, "binary-data", binaryData, false);
		}
		ooxmlRelationshipWriter.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public final String getClassId() {
		return classId;
	}

	public final void setClassId(String classId) {
		this.classId = classId;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final String getHref() {
		return href;
	}

	public final void setHref(String href) {
		this.href = href;
	}

	public final void setShow(int show) {
		this.show = show;
	}

	public final int getActuate() {
		return actuate;
	}

	public final void setActuate(int actuate) {
		this.actuate = actuate;
	}

	public final String getBinaryData() {
		return binaryData;
	}

	public final void setBinaryData(String binaryData) {
		this.binaryData = binaryData;
	}
}
