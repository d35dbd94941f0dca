/*
 * Maps an element with a single unsigned 32-bit attribute "v" to a long field and back. Child
 * elements are skipped. Namespace declarations, both "xmlns" and any "xmlns:" prefixed name, are
 * passed over before matching, and an unmatched local name is retried with the name from
 * resolveName.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ValueElement6 extends ElementBase {
	private static final NameIndex attributeIndex = new NameIndex("v");
	/**
	 * The mask applied on reading keeps this value between 0 and 4294967295. resetFields leaves it
	 * alone, so without a "v" attribute it stays at the Java default of 0.
	 */
	private long value;

	public ValueElement6(XmlReader reader) {
		parseElement(reader);
	}

	public ValueElement6() {
		init();
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Prefixed namespace declarations are skipped as well as "xmlns" itself, so an
			// attribute such as "xmlns:x" never reaches the name lookup.
			if ("xmlns".equals(reader.getAttributeName())
					|| reader.getAttributeName().startsWith("xmlns:"))
				continue;
			boolean done = true;
			if (attributeIndex
					.indexOf(reader.getAttributeLocalName()) == 0) {
				this.value = (NameValidator.parseUnsignedInt(reader
						.getAttributeValue()) & 0xFFFFFFFFL);
			} else {
				done = false;
			}
			// Reached only when the local name was not "v". The name from resolveName gets one
			// more match against the same single entry.
			if (!done && attributeIndex
					.indexOf(resolveName(reader)) == 0) {
				this.value = (NameValidator.parseUnsignedInt(reader
						.getAttributeValue()) & 0xFFFFFFFFL);
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String computedName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after a skip the reader already stands on the next node
		boolean read = false;
		while ((read && !reader.isEndOfBlock()) || reader.readNext()) {
			read = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement
					&& StringUtil.equals(reader.getLocalName(), computedName))
				return;
			else if (reader.getNodeType() == XmlNodeKind.Element) {
				// attributeIndex holds only "v" and the switch has no cases, so every child
				// element is skipped whatever its name.
				int i = attributeIndex.indexOf(reader.getLocalName());
				switch (i) {
				default:
					reader.skip();
				}

				read = true;
			}
		}
	}

	@Override
	public void writeContent(String containerUri,
			OoxmlRelationshipWriter relationshipWriter, String localName) {
		relationshipWriter.writeStartElement(containerUri, localName, null);
		// v is always written, including when it still holds 0.
		relationshipWriter.writeUriAttribute("v",
				NameValidator.formatUnsignedInt(this.value));
		relationshipWriter.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public static abstract class ValueAddDelegate extends Delegate {
	}

	public static abstract class ValueAppendDelegate extends Delegate {
	}

	/**
	 * The owner's hook for this element (PivotAreaAddDelegate).
	 */
	public abstract static class PivotAreaAddDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	/**
	 * The owner's hook for this element (PivotAreaAppendDelegate).
	 */
	public abstract static class PivotAreaAppendDelegate extends com.aspose.slides.ms.System.Delegate {
	}
}
