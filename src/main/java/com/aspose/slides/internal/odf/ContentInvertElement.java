/*
 * Holds a four-way direction plus two flags, isContent and isInverted, that are taken from one XML
 * element's attributes. parseContent runs parseAttributes, returns at once for an empty element,
 * and otherwise skips every child element until its own end tag. writeContent writes dir only when
 * it differs from DEFAULT_DIR and writes each flag only when it is true. So resetFields and then
 * writeContent gives a bare element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;

public class ContentInvertElement extends ElementBase {
	public ContentInvertElement() {
		init();
	}

	public ContentInvertElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * This default is got by parsing "l". It is shared by resetFields and by the omission test in
	 * writeContent.
	 */
	public static final int DEFAULT_DIR = Direction4.parseDirection4("l");
	private boolean isContent;
	private int dir;
	private boolean isInverted;

	@Override
	protected void resetFields() {
		dir = DEFAULT_DIR;
		isContent = false;
		isInverted = false;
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

	private static final NameIndex ATTRIBUTES = new NameIndex("dir", "isContent", "isInverted");

	/**
	 * Each attribute goes through two lookups: the name as read, then the name from resolveName. A
	 * later attribute that maps to the same field overwrites the earlier value, and names that are
	 * not in ATTRIBUTES change nothing.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
            String name = reader.getPrefix();
			if ("xmlns".equals(name)) {
				continue;
			}
			boolean valueProcessed = false;
			switch (ATTRIBUTES.indexOf(reader.getName())) {
			case 0:
				dir = Direction4.parseDirection4(reader.getValue());
				valueProcessed = true;
				break;
			case 1:
				isContent = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
				valueProcessed = true;
				break;
			case 2:
				isInverted = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
				valueProcessed = true;
				break;
			default:
				break;
			}
			if (!valueProcessed) {
				String prefix = resolveName(reader);
				switch (ATTRIBUTES.indexOf(prefix)) {
				case 0:
					dir = Direction4.parseDirection4(reader.getValue());
					break;
				case 1:
					isContent = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
					break;
				case 2:
					isInverted = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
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
		// needsNextNode stops a second advance right after skip(), which has already left the
		// reader on the next node.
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

			// None of the ATTRIBUTES names is handled as a child here, so each nested element is
			// skipped as a whole.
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
			if (dir != DEFAULT_DIR) {
				writer.writeUriAttribute("dir", Direction4.formatDirection4(dir));
			}
			if (isContent) {
				// This runs only when isContent is true, so it writes "1". The same holds for
				// isInverted below.
				writer.writeUriAttribute("isContent", isContent ? "1" : "0");
			}
			if (isInverted) {
				writer.writeUriAttribute("isInverted", isInverted ? "1" : "0");
			}
		writer.writeEndElement();
	}

	public final void setIsContent(boolean value) {
		isContent = value;
	}

	public final boolean getIsContent() {
		return isContent;
	}

	public final void setIsInverted(boolean value) {
		isInverted = value;
	}

	public final boolean getIsInverted() {
		return isInverted;
	}
}
