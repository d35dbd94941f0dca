/*
 * Holds a line-numbering separator: an optional text:increment attribute plus the concatenated
 * text content of the element. Parsing reads the attribute, appends every text-bearing node to
 * separatorText and skips child elements whole. Writing emits the increment only when it differs
 * from the 4294967295 "not set" value, then the text, then the end tag. The two nested abstract
 * delegate types are subclassed in LineNumberingConfig.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LineNumberingSeparator extends ElementBase {
	private long increment;
	private String separatorText;

	@Override
	protected void parseContent(final XmlReader reader) {
		final String text = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean b = false;
		// After a skip the reader already stands on the next node, so no read is needed then.
		while ((b && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), text))) {
			b = false;
			switch (reader.getNodeType()) {
			// Node type 1 is the Element kind, so child elements are skipped with their whole
			// subtree, and their text is not added to the separator.
			case 1: {
				LineNumberingSeparator.incrementName.indexOf(reader.getLocalName());
				reader.skip();
				b = true;
				continue;
			}
			// Text from these node kinds is appended in document order. For example, a node "x"
			// followed by a node " " gives "x ".
			case 3:
			case 13:
			case 14: {
				separatorText = StringUtil.concat(separatorText, reader.getValue());
				continue;
			}
			}
		}
	}

	@Override
	public void writeContent(final String s, final OoxmlRelationshipWriter ooxmlRelationshipWriter, final String name) {
		ooxmlRelationshipWriter.writeStartElement(s, name, null);
		// An increment equal to 4294967295, including one parsed from that exact string, is
		// treated as "not set" and is not written.
		if ((increment & 4294967295L) != 4294967295L) {
			ooxmlRelationshipWriter.writeUriAttribute("text:increment", NameValidator.toString(increment));
		}
		if (separatorText != null) {
			ooxmlRelationshipWriter.writeString(separatorText);
		}
		ooxmlRelationshipWriter.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public LineNumberingSeparator() {
		init();
	}

	public LineNumberingSeparator(final XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	/**
	 * The only attribute recognised is text:increment, matched first by its literal name and then
	 * by resolveName. Namespace declarations are skipped, and the reader is moved back to the
	 * element at the end.
	 */
	private void readAttributes(final XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}
			boolean b = true;
			if (LineNumberingSeparator.incrementName.indexOf(xmlReader.getName()) != 0) {
				b = false;
			} else {
				increment = (NameValidator.toUInt32(xmlReader.getValue()) & 4294967295L);
			}
			if (!b && LineNumberingSeparator.incrementName.indexOf(this.resolveName(xmlReader)) == 0) {
				increment = (NameValidator.toUInt32(xmlReader.getValue()) & 4294967295L);
			}
		}
		xmlReader.moveToElement();
	}

	@Override
	protected void resetFields() {
		increment = 4294967295L;
	}

	private static final NameIndex incrementName;

	static {
		incrementName = new NameIndex("text:increment");
	}

	/**
	 * These types declare no members. Each subclass in LineNumberingConfig supplies only
	 * getDelegateId.
	 */
	public abstract static class SetSeparatorDelegate extends Delegate {
	}

	public abstract static class AddSeparatorDelegate extends Delegate {
	}
}
