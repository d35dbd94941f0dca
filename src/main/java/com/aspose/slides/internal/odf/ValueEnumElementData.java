/*
 * Holds one integer carried in the "m:val" attribute of an element with no meaningful children.
 * CenteredMatchType.parse converts the attribute text to the number, and CenteredMatchType.format
 * converts it back for writing. readAttributes sets the value, parseContent discards every child
 * element, and writeContent always emits the attribute, including the 0 that resetFields sets.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ValueEnumElementData extends ElementBase {
	private static final NameIndex valNameTable = new NameIndex("m:val");
	private int value;

	public ValueEnumElementData() {
		init();
	}

	public ValueEnumElementData(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
		// Namespace declarations with the xmlns prefix are passed over, so they never reach the
		// name lookup.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			// A match on the local name wins. The resolved-name lookup below runs only when this
			// one failed, so one attribute is never parsed twice.
			boolean read = valNameTable.indexOf(reader.getLocalName()) == 0;
			if (read) {
				value = CenteredMatchType.parse(reader.getValue());
			}
			// fall back to the namespace-resolved attribute name
			if (!read && valNameTable.indexOf(this.resolveName(reader)) == 0) {
				value = CenteredMatchType.parse(reader.getValue());
			}
		}

		// Moves back from the attributes onto the element, so isEmptyElement and read() in
		// parseContent act on the element itself.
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
		// read() is bypassed after a skip, because the reader already stands on the next node.
		// Every child element is skipped whole, so only the attribute carries data.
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
			// Written even when value is 0, unlike ValueIntElementData, which leaves a 0 out.
			writer.writeAttribute("m:val", CenteredMatchType.format(value));
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public final int getValue() {
		return value;
	}

	public static abstract class SetterDelegate extends Delegate {
		public abstract void set(ValueEnumElementData property);
	}

	public static abstract class FactoryDelegate extends Delegate {
	}
}
