/*
 * Holds an element with an optional text:fixed flag and text content. Parsing reads the flag,
 * appends each text-bearing node to the text field and skips child elements whole. Writing emits
 * the flag only when it was set, then the text, then the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextFixedElement3 extends ElementBase {
	/**
	 * This is a tri-state value: -1 (from resetFields) means omit, 1 is written as "true", and any
	 * other value as "false".
	 */
	private byte fixed;
	/**
	 * The local variable named text in parseContent hides this field, so the field is always
	 * accessed there as this.text.
	 */
	private String text;
	
	@Override
	protected void parseContent(final XmlReader reader) {
		// This local holds the element's own name and is used to detect the matching end tag, not
		// the text content.
		final String text = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// After a skip the reader already stands on the next node, so no read is needed then.
		for (boolean b = false; (b && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), text));) {
			b = false;
			switch (reader.getNodeType()) {
				// Node type 1 is the Element kind. Such children are skipped whole, so their text
				// never reaches this.text.
				case 1: {
					TextFixedElement3.textFixedName.indexOf(reader.getLocalName());
					reader.skip();
					b = true;
					break;
				}
				case 3:
				case 13:
				case 14: {
					// Text from these node kinds is appended in reading order. For example, nodes
					// "12" and " " leave this.text as "12 ".
					this.text = StringUtil.concat(this.text, reader.getValue());
					break;
				}
			}
		}
	}
	
	@Override
	public void writeContent(final String s, final OoxmlRelationshipWriter ooxmlRelationshipWriter, final String name) {
		ooxmlRelationshipWriter.writeStartElement(s, name, null);
		final byte fixed = this.fixed;
		if (fixed != -1) {
			ooxmlRelationshipWriter.writeUriAttribute("text:fixed", (fixed == 1) ? "true" : "false");
		}
		if (this.text != null) {
			ooxmlRelationshipWriter.writeString(this.text);
		}
		ooxmlRelationshipWriter.writeEndElement();
	}
	
	@Override
	protected void onConstructed() {
	}
	
	@Override
	protected void initDelegates() {
	}
	
	public TextFixedElement3() {
		init();
	}
	
	public TextFixedElement3(final XmlReader xmlReader) {
		parseElement(xmlReader);
	}
	
	/**
	 * text:fixed is matched by its literal name first, and then by resolveName only if that
	 * failed. Namespace declarations are skipped, and a repeated attribute overwrites the flag.
	 */
	private void readAttributes(final XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}
			boolean b = true;
			if (TextFixedElement3.textFixedName.indexOf(xmlReader.getName()) != 0) {
				b = false;
			} else {
				this.fixed = parseBoolean(xmlReader.getValue());
			}
			if (!b && TextFixedElement3.textFixedName.indexOf(this.resolveName(xmlReader)) == 0) {
				this.fixed = parseBoolean(xmlReader.getValue());
			}
		}
		// This moves the reader back from the attributes to the element, so parseContent checks
		// isEmptyElement on the element itself.
		xmlReader.moveToElement();
	}
	
	@Override
	protected void resetFields() {
		// Only the flag is reset. this.text is left alone, so it stays null until text content is
		// read.
		this.fixed = -1;
	}
	
	private static final NameIndex textFixedName;
	
	static {
		textFixedName = new NameIndex("text:fixed");
	}
}
