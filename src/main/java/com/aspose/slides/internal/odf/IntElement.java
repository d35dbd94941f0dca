/*
 * Holds one int from an element's val attribute, read with IntConverter.parse and written back
 * with IntConverter.format as the element's only attribute. It uses the same lookup as
 * DoubleElement, local name first and then resolveName, and skips every child element. resetFields
 * changes nothing, so a new instance without a val attribute keeps Java's default of 0, which
 * cannot be told apart from an explicit zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringUtil;

public class IntElement extends ElementBase {
	private static final NameIndex valueKey = new NameIndex("val");

	public IntElement() {
		init();
	}

	public IntElement(XmlReader reader) {
		parseElement(reader);
	}

	private int value;

	/**
	 * Attributes named exactly "xmlns" are ignored; if val appears more than once, the last one
	 * parsed wins.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.hasNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}

			boolean nameParsed = false;

			if (valueKey.indexOf(reader.getAttributeLocalName()) == 0) {
				nameParsed = true;
				value = IntConverter.parse(reader.getAttributeValue());
			}

			// fall back to the resolved attribute name
			if (!nameParsed) {
				String attribName = resolveName(reader);
				if (valueKey.indexOf(attribName) == 0) {
					value = IntConverter.parse(reader.getAttributeValue());
				}
			}
		}

		reader.endAttributes();
	}

	/**
	 * Empty, unlike DoubleElement's reset to NaN, so the value is not cleared here.
	 */
	@Override
	protected void resetFields() {
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getName();
		boolean alreadyAdvanced = false;

		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		for (;;) {
			// a skipped element leaves the reader on the following node already
			if (alreadyAdvanced && !reader.isAtEnd() || reader.read()) {
			} else {
				return;
			}

			alreadyAdvanced = false;

			switch (reader.getNodeType()) {
			case 1: // element
				String elementName0 = reader.getName();
				// No case matches, so every child element is skipped with its subtree and the loop
				// resumes at the node after it.
				switch (valueKey.indexOf(elementName0)) {
				default:
					reader.skip();
					alreadyAdvanced = true;
					break;
				}
				break;

			case 15: // end element
				if (StringUtil.isEqual(reader.getName(), elementName)) {
					return;
				}
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);

		int value0 = getValue();
		// val is written unconditionally, 0 included.
		writer.writeUriAttribute("val", IntConverter.format(value0));

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}
}
