/*
 * Reads and writes a control element whose data is carried in three attributes: shapeId, r:id and
 * name. readAttributes fills them, and parseContent skips every child element because its switch
 * has no cases. writeContent writes shapeId and r:id unconditionally, writes name only when
 * present, and declares the relationships namespace under the "r" prefix when the writer has no
 * prefix for it yet.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ControlElement extends ElementBase {
	public static abstract class SetDelegate extends Delegate {
	}

	public static abstract class AddDelegate extends Delegate {
	}

	/**
	 * "r:id" is compared with the attribute's qualified name, so it matches directly only when the
	 * attribute uses the "r" prefix; other spellings rely on the resolveName lookup further down.
	 */
	private static final NameIndex childNames = new NameIndex("shapeId", "r:id", "name");

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}
			boolean isProcessed = false;
			switch (childNames.indexOf(xmlReader.getName())) {
			case 0:
				// Masking keeps the low 32 bits, so the stored long lies between 0 and 4294967295.
				shapeId = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
				isProcessed = true;
				break;
			case 1:
				relId = xmlReader.getValue();
				isProcessed = true;
				break;
			case 2:
				name = xmlReader.getValue();
				isProcessed = true;
				break;
			}
			if (!isProcessed) {
				switch (childNames.indexOf(resolveName(xmlReader))) {
				case 0: {
					shapeId = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
					break;
				}
				case 1: {
					relId = xmlReader.getValue();
					break;
				}
				case 2: {
					name = xmlReader.getValue();
					break;
				}
				}
			}
		}
		xmlReader.moveToElement();
	}

	/**
	 * A long holds the unsigned 32-bit value, since a Java int cannot reach values above
	 * 2147483647.
	 */
	private long shapeId;
	private String relId;
	private String name;

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		String suffix = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;
		// set after skip(), which already moved the reader to the next node
		boolean isProcessed = false;
		while (isProcessed && !xmlReader.isEof() || xmlReader.read()) {
			isProcessed = false;
			switch (xmlReader.getNodeType()) {
			case 1:
				// No child name has a case, so every child element is skipped.
				switch (childNames.indexOf(xmlReader.getLocalName())) {
				default:
					xmlReader.skip();
					isProcessed = true;
					break;
				}
				continue;
			case 15:
				if (StringUtil.areEqual(xmlReader.getLocalName(), suffix)) {
					return;
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ns) {
		writer.writeStartElement(prefix, ns, null);
		writer.writeUriAttribute("shapeId", NameValidator.toXmlString(shapeId));
		// Declares xmlns:r only when the writer has no prefix for the relationships namespace, so
		// the r:id attribute below is bound without repeating the declaration.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
			writer.writeQualifiedAttribute("xmlns", "r", null,
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		writer.writeUriAttribute("r:id", relId);
		// name is optional and omitted when it was never read.
		if (name != null)
			writer.writeUriAttribute("name", name);
		writer.writeEndElement();
	}

	public ControlElement() {
		init();
	}

	public ControlElement(XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}
}
