/*
 * Accepts an element, ignores its attributes, skips every child element whole and discards any
 * text. Writing always produces an empty element under the caller's prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PlainTextElement2 extends ElementBase {
	@Override
	protected void parseContent(final XmlReader reader) {
		final String text = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// After a skip the reader already stands on the next node, so no read is needed then.
		for (boolean b = false; (b && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), text));) {
			b = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}
			// The switch has only a default branch, so every child element is skipped whatever
			// index the lookup returns.
			switch (PlainTextElement2.emptyName.indexOf(reader.getLocalName())) {
				default: {
					reader.skip();
					b = true;
					break;
				}
			}
		}
	}
	
	@Override
	public void writeContent(final String s, final OoxmlRelationshipWriter ooxmlRelationshipWriter, final String name) {
		ooxmlRelationshipWriter.writeStartElement(s, name, null);
		// No attributes or content are kept from parsing, so output never has more than the bare
		// start and end tags.
		ooxmlRelationshipWriter.writeEndElement();
	}
	
	@Override
	protected void onConstructed() {
	}
	
	@Override
	protected void initDelegates() {
	}
	
	public PlainTextElement2() {
		init();
	}
	
	public PlainTextElement2(final XmlReader xmlReader) {
		parseElement(xmlReader);
	}
	
	private void readAttributes(final XmlReader xmlReader) {
	}
	
	@Override
	protected void resetFields() {
	}
	
	private static final NameIndex emptyName;
	
	static {
		emptyName = new NameIndex("");
	}
}
