/*
 * Holds one config item element: its name and type attributes and the text inside it, either read
 * from an XmlReader or set through the setters, and writes them back out. The reader constructor
 * leads to parseContent, which reads the attributes first and then collects text until the
 * element's own end tag. writeContent emits the same two attributes followed by any collected
 * text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ConfigItemElementData extends ElementBase {

	/**
	 * Indexes 0 and 1 pick the attribute in both readAttributes switches. parseContent also looks
	 * child element names up here, but no case there matches an index, so every child element is
	 * skipped.
	 */
	private static final NameIndex attributeNames = new NameIndex(
			"config:name",
			"config:type"
	);

	private String name;
	private String text;
	private int type;

	public ConfigItemElementData() {
		init();
	}

	public ConfigItemElementData(XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			// Attributes with the xmlns prefix are namespace declarations and are never stored as
			// data.
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}

			boolean processed = false;

			switch (attributeNames.indexOf(xmlReader.getName()))
			{
			case 0:
				name = xmlReader.getValue();
				processed = true;
				break;
			case 1:
				type = XmlTypeMap.parseTypeCode(xmlReader.getValue());
				processed = true;
				break;
			default:
				break;
			}

			if (!processed) {
				// When the qualified name matched neither entry, the name returned by resolveName
				// gets a second try against the same two entries.
				switch (attributeNames.indexOf(resolveName(xmlReader)))
				{
				case 0:
					name = xmlReader.getValue();
					break;
				case 1:
					type = XmlTypeMap.parseTypeCode(xmlReader.getValue());
					break;
				default:
					break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, which the
		// isEmptyElement check and the reading loop in parseContent depend on.
		xmlReader.moveToElement();
	}

	@Override
	protected void resetFields() {
		type = 0;
	}

	public final void setType(int value) {
		type = value;
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		String tag = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) {
			return;
		}
		// A skipped element leaves the reader on the next node, so no read is needed then.
		boolean elementRead = false;
		while ((elementRead && !xmlReader.isEof() || xmlReader.read())
				&& (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(xmlReader.getLocalName(), tag))) {
			elementRead = false;
			switch (xmlReader.getNodeType())
			{
			case 1:
				switch (attributeNames.indexOf(xmlReader.getLocalName()))
				{
				default:
					xmlReader.skip();
					elementRead = true;
					break;
				}
				break;
			case 3:
			case 13:
			case 14:
				// Values of node types 3, 13 and 14 are joined in reading order, so text split
				// around skipped child elements ends up as one string.
				text = StringUtil.append(text, xmlReader.getValue());
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void onConstructed() {
	}

	public final void setName(String value) {
		name = value;
	}

	@Override
	public void writeContent(String wnamespace, OoxmlRelationshipWriter writer, String wname) {
		writer.writeStartElement(wnamespace,wname, null);
		writer.writeUriAttribute("config:name", name);
		writer.writeUriAttribute("config:type", XmlTypeMap.formatTypeCode(type));
		if (text != null) {
			writer.writeString(text);
		}
		writer.writeEndElement();
	}

	public final void setText(String value) {
		text = value;
	}
}
