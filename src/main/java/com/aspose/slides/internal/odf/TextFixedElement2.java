/*
 * Reads and writes an ODF element with an optional text:fixed flag and its text content.
 * parseAttributes stores the flag, and parseContent then joins all text and whitespace nodes while
 * skipping child elements. writeContent writes the flag and the text back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextFixedElement2 extends ElementBase
{
	/**
	 * -1 means text:fixed was absent and is not written; otherwise it holds parseBoolean's result,
	 * with 1 written as "true" and any other value as "false".
	 */
	private byte fixed;
	private String text;

	@Override
	protected void resetFields() {
		fixed = -1;
	}

	public TextFixedElement2() {
		init();
	}

	public TextFixedElement2(XmlReader reader) {
		parseElement(reader);
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean found;
			int index;
			index = FIXED_KEYS.indexOf(reader.getName());
			found = true;
			switch (index) {
				case 0:
					fixed = parseBoolean(reader.getValue());
					break;
				default:
					found = false;
			}
			if (!found && (index = FIXED_KEYS.indexOf(resolveName(reader))) >= 0) {
				switch (index) {
					case 0:
						fixed = parseBoolean(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		// The loop ends at the first end element with this local name.
		String skipName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// after skip() the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		while (skipped && !reader.isEOF() || reader.read()) {
			skipped = false;
			int nodeType;
			// node type 15 is an end element
			if (((nodeType = reader.getNodeType()) == 15)
					&& StringUtil.equals(reader.getLocalName(), skipName)) {
				break;
			}
			switch (nodeType) {
				// child elements are skipped
				case 1:
					FIXED_KEYS.indexOf(reader.getLocalName());
					reader.skip();
					skipped = true;
					break;
				// text, whitespace and significant whitespace are collected
				case 3:
				case 13:
				case 14:
					// Pieces are joined in document order; with no text the field stays null and
					// writeContent writes none.
					text = StringUtil.append(text, reader.getValue());
					break;
			}
		}
	}

	@Override
	public void writeContent(String space, OoxmlRelationshipWriter writer, String name) {
		byte fixedValue;
		writer.writeStartElement(space, name, null);
		if ((fixedValue = fixed) != -1) {
			writer.writeAttributeString("text:fixed", (fixedValue == 1) ? "true" : "false");
		}
		if (text != null) {
			writer.writeString(text);
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	private static final NameIndex FIXED_KEYS = new NameIndex(
		/*  0 */ "text:fixed"
	);
}
