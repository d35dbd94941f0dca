/*
 * Holds a left/right direction that is read from an XML element's "dir" attribute and written
 * back. parseContent reads the attribute and skips any child elements until its own end tag.
 * Unlike similar elements, writeContent writes "dir" unconditionally, including the reset value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;

public class DirElement extends ElementBase {
	public DirElement() {
		init();
	}

	public DirElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	private int dir;

	@Override
	protected void resetFields() {
		// The reset value is the raw integer 1. Because writeContent has no default check, it is
		// formatted and written even when it was never set.
		dir = 1;
	}

	public final void setDir(int value) {
		dir = value;
	}

	public final int getDir() {
		return dir;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void onConstructed() {
	}

	private static final NameIndex ATTRIBUTES = new NameIndex("dir");

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
            String name = reader.getPrefix();
			if ("xmlns".equals(name)) {
				continue;
			}
			boolean valueProcessed = false;
			switch (ATTRIBUTES.indexOf(reader.getName())) {
			case 0:
				// Both the direct match and the resolveName fallback pass the text through
				// LeftRight.parseLeftRight.
				dir = LeftRight.parseLeftRight(reader.getValue());
				valueProcessed = true;
				break;
			default:
				break;
			}
			if (!valueProcessed) {
				String prefix = resolveName(reader);
				switch (ATTRIBUTES.indexOf(prefix)) {
				case 0:
					dir = LeftRight.parseLeftRight(reader.getValue());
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
		// After skip(), needsNextNode lets the loop test the current node without calling read();
		// at any other point read() advances.
		while (needsNextNode && !reader.isEof() || reader.read()) {
			needsNextNode = false;
			// node type 15: end element
			if (reader.getNodeType() == 15
					&& com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), tagName)) {
				break;
			}

			// node type 1: element
			if (reader.getNodeType() != 1) {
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
			// "dir" is written even when it equals the reset value.
			writer.writeUriAttribute("dir", LeftRight.formatLeftRight(dir));
		writer.writeEndElement();
	}
}
