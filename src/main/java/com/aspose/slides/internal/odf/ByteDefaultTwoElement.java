/*
 * Holds one byte taken from the val attribute of an XML element and writes it back out, using 2
 * when the attribute is absent. parseContent reads the attributes first, then skips every child
 * element until the matching end tag. Unlike its siblings, writeContent always emits val, even
 * when it holds the default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;

public class ByteDefaultTwoElement extends ElementBase {
	private static final NameIndex valueKey = new NameIndex("val");
	private byte value;

	public ByteDefaultTwoElement() {
		init();
	}

	public ByteDefaultTwoElement(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are attributes to the reader but carry no data, so they are
			// passed over.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean matched = false;
			switch (valueKey.indexOf(reader.getLocalName())) {
				case 0:
					matched = true;
					value = NameValidator.parseByte(reader.getValue());
					break;

				default:
					break;
			}

			// If the local name does not match, the name returned by resolveName is tried as a
			// fallback; either match parses the text as a byte.
			if (!matched) {
				switch (valueKey.indexOf(resolveName(reader))) {
					case 0:
						value = NameValidator.parseByte(reader.getValue());
						break;

					default:
						break;
				}
			}

		}

		// Returns the reader to the element node so that parseContent's isEmptyElement test
		// applies to the element, not to an attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// The value kept when the element has no val attribute.
		value = 0x2;
	}

	public final void setValue(byte value) {
		this.value = value;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipped = false;
		// skip() already advances the reader to the next node, so read() must not run again on
		// that pass or a node would be lost; the loop checks isEof instead.
		while ((skipped && !reader.isEof()) || reader.read()) {
			skipped = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement) {
				if (StringUtil.areEqual(reader.getName(), elementName)) {
					return;
				}
			} else if (reader.getNodeType() == XmlNodeKind.Element) {
				// No case is listed, so all children are skipped whole.
				switch (valueKey.indexOf(reader.getName())) {
					default:
						reader.skip();
						skipped = true;
						break;
				}
			}
		}
	}

	public static abstract class Factory extends Delegate {
		public abstract ByteDefaultTwoElement create();
	}

	public static abstract class Handler2 extends Delegate {
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);

		// Written unconditionally, so an element holding 2 still carries an explicit val.
		writer.writeUriAttribute("val", NameValidator.formatByte(value));

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public final byte getValue() {
		return value;
	}


}
