/*
 * Holds a "through block" flag and a left/right direction taken from one XML element's attributes.
 * parseContent runs parseAttributes, returns for an empty element, and otherwise skips each child
 * element until the element's own end tag. writeContent writes thruBlk only when it is true and
 * dir only when it differs from DEFAULT_DIR, in that order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ThruBlockElement extends ElementBase {
	public ThruBlockElement() {
		init();
	}

	public ThruBlockElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * This default is got by parsing "l". resetFields assigns it and writeContent compares against
	 * it.
	 */
	public static final int DEFAULT_DIR = LeftRight.parseLeftRight("l");
	private int dir;
	private boolean thruBlk;

	@Override
	protected void resetFields() {
		thruBlk = false;
		dir = DEFAULT_DIR;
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

	private static final NameIndex ATTRIBUTES = new NameIndex("thruBlk", "dir");

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
            String name = reader.getPrefix();
			if ("xmlns".equals(name)) {
				continue;
			}
			boolean valueProcessed = false;
			// Index 0 is "thruBlk" and index 1 is "dir". The resolveName lookup below handles
			// names that do not match as written.
			switch (ATTRIBUTES.indexOf(reader.getName())) {
			case 0:
				thruBlk = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
				valueProcessed = true;
				break;
			case 1:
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
					thruBlk = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
					break;
				case 1:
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
		// When needsNextNode is set, the reader is already past a skipped child, so the condition
		// tests it without reading.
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
			if (thruBlk) {
				// This line is only reached when thruBlk is true, so it writes "1".
				writer.writeUriAttribute("thruBlk", thruBlk ? "1" : "0");
			}
			if (dir != DEFAULT_DIR) {
				writer.writeUriAttribute("dir", LeftRight.formatLeftRight(dir));
			}
		writer.writeEndElement();
	}

	public final void setThruBlk(boolean value) {
		thruBlk = value;
	}

	public final boolean getThruBlk() {
		return thruBlk;
	}
}
