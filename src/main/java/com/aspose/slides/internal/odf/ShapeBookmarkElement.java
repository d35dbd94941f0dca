/*
 * Holds a shape id and a bookmark name, read from and written to one XML element's "spid" and
 * "bmkName" attributes. parseContent reads both attributes and skips every child element until the
 * element's end tag. writeContent always writes both attributes, with no default checks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ShapeBookmarkElement extends ElementBase {
	public ShapeBookmarkElement() {
		init();
	}

	public ShapeBookmarkElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	private long spid;
	private String bmkName;

	/**
	 * Nothing is reset, so spid keeps the Java default 0 and bmkName keeps null until an attribute
	 * or caller sets them.
	 */
	@Override
	protected void resetFields() {
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void onConstructed() {
	}

	private static final NameIndex ATTRIBUTES = new NameIndex("spid", "bmkName");

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
            String name = reader.getPrefix();
			if ("xmlns".equals(name)) {
				continue;
			}
			boolean valueProcessed = false;
			switch (ATTRIBUTES.indexOf(reader.getName())) {
			case 0:
				// Masking keeps the low 32 bits as an unsigned long. For example, a parse result
				// of int -1 becomes 4294967295.
				spid = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
				valueProcessed = true;
				break;
			case 1:
				bmkName = reader.getValue();
				valueProcessed = true;
				break;
			default:
				break;
			}
			if (!valueProcessed) {
				String prefix = resolveName(reader);
				switch (ATTRIBUTES.indexOf(prefix)) {
				case 0:
					spid = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
					break;
				case 1:
					bmkName = reader.getValue();
					break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String tagName = reader.getLocalName();

		parseAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

        boolean needsNextNode = false;
		// A child subtree left by skip() leaves the reader on the next node, so needsNextNode
		// prevents an extra read().
		while (needsNextNode && !reader.isEof() || reader.read()) {
			needsNextNode = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement
					&& com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), tagName)) {
				break;
			}

			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
			default:
				reader.skip();
				needsNextNode = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String parentPrefix) {
		writer.writeStartElement(prefix, parentPrefix, null);
			// spid is formatted as unsigned 32-bit text, mirroring the mask applied when it is
			// parsed.
			writer.writeUriAttribute("spid", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(spid));
			writer.writeUriAttribute("bmkName", bmkName);
		writer.writeEndElement();
	}
}
