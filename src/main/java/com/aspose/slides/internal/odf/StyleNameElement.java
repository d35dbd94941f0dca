/*
 * Reads and writes an ODF element that keeps an optional text:style-name attribute and its text
 * content. parseContent reads the attribute through parseAttributes, then joins every text and
 * whitespace node in order while skipping child elements entirely. writeContent writes the
 * attribute and that joined text back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StyleNameElement extends ElementBase
{
	private String styleName;
	private String text;

	@Override
	protected void resetFields() {
	}

	public StyleNameElement() {
		init();
	}

	public StyleNameElement(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Keeps only text:style-name, found either under the name as written or under the name from
	 * resolveName; every other attribute is ignored.
	 */
	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean found;
			int index;
			index = STYLE_NAME_KEYS.indexOf(reader.getName());
			found = true;
			switch (index) {
				case 0:
					styleName = reader.getValue();
					break;
				default:
					found = false;
			}
			if (!found && (index = STYLE_NAME_KEYS.indexOf(resolveName(reader))) >= 0) {
				switch (index) {
					case 0:
						styleName = reader.getValue();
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
					STYLE_NAME_KEYS.indexOf(reader.getLocalName());
					reader.skip();
					skipped = true;
					break;
				// text, whitespace and significant whitespace are collected
				case 3:
				case 13:
				case 14:
					// Pieces are joined in document order. If the element has no text, the field
					// is never assigned and stays null, so writeContent writes no text.
					text = StringUtil.append(text, reader.getValue());
					break;
			}
		}
	}

	@Override
	public void writeContent(String space, OoxmlRelationshipWriter writer, String name) {
		// The attribute is written before the text, since nothing can be added to the start tag
		// once content follows.
		writer.writeStartElement(space, name, null);
		if (styleName != null) {
			writer.writeAttributeString("text:style-name", styleName);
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

	public static abstract class ChildHandler extends Delegate
	{
	}

	public static abstract class ValueHandler extends Delegate
	{
	}

	private static final NameIndex STYLE_NAME_KEYS = new NameIndex(
		/*  0 */ "text:style-name"
	);
}
