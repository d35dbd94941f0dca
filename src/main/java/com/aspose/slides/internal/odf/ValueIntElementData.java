/*
 * Holds one integer carried in the "m:val" attribute of an element whose children are all ignored.
 * MathVariantType.parse and MathVariantType.format convert between the attribute text and the
 * number. readAttributes sets the value, and parseContent skips every child element. writeContent
 * leaves the attribute out when the value is 0, the value resetFields restores, so a 0 is written
 * as an element without m:val.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ValueIntElementData extends ElementBase {
	private static final NameIndex valNameTable = new NameIndex("m:val");
	private int value;

	public ValueIntElementData() {
		init();
	}

	public ValueIntElementData(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
		// Namespace declarations with the xmlns prefix are passed over, so they never reach the
		// name lookup.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			// The local name is tried first. The resolved name is consulted only when that lookup
			// fails, so each attribute is parsed at most once.
			boolean read = valNameTable.indexOf(reader.getLocalName()) == 0;
			if (read) {
				value = MathVariantType.parse(reader.getValue());
			}
			// fall back to the namespace-resolved attribute name
			if (!read && valNameTable.indexOf(this.resolveName(reader)) == 0) {
				value = MathVariantType.parse(reader.getValue());
			}
		}

		// Moves back from the attributes onto the element, so the empty-element test and read()
		// that follow start from the element.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		value = 0;
	}

	public final void setValue(int propertyValue) {
		value = propertyValue;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// after a skip the reader already stands on the next node
		int skipped = 0;
		// read() is bypassed after a skip, because the reader already stands on the next node. All
		// child elements are skipped, leaving the attribute as the only data.
		while (((skipped != 0) && (!reader.isEof())) || reader.read()) {
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && StringUtil.areEqual(reader.getName(), elementName)) {
				return;
			}

			skipped = 0;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			valNameTable.indexOf(reader.getName());
			reader.skip();
			skipped = 1;
		}
	}

	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(namespace, elementName, null);
			// A value of 0 produces no attribute. For example, after resetFields the output is
			// just the bare element.
			if (value != 0) {
				writer.writeAttribute("m:val", MathVariantType.format(value));
			}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public static abstract class SetterDelegate extends Delegate {
		public abstract void set(ValueIntElementData property);
	}

	public static abstract class FactoryDelegate extends Delegate {
	}
}
