/*
 * Handles an element whose attributes and children are all ignored. Parsing walks to the matching
 * end tag and skips every child element, and writing emits just an empty element with the given
 * prefix and name. No state is kept, so an element read and then written back loses any content it
 * had.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EmptyElementParser extends ElementBase {
	public EmptyElementParser() {
		init();
	}

	public EmptyElementParser(XmlReader reader) {
		parseElement(reader);
	}


	private final static NameIndex names = new NameIndex("");


	private void skipAttributes(XmlReader reader) {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getName();
		skipAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		outer:
		while (true) {
			// after skip() the reader already stands on the next node, so no read() is needed
			boolean skipped = false;
			while ((skipped && !reader.isEndOfElement() || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), elementName))) {
				if (reader.getNodeType() != XmlNodeKind.Element)
					continue outer;
				names.indexOf(reader.getName());

				// Every child element is skipped whole, since this class has no fields to store it
				// in.
				reader.skip();
				skipped = true;
			}
			return;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		writer.writeEndElement();
	}

	@Override
	protected void resetFields() {

	}

	@Override
	protected void onConstructed() {

	}

	@Override
	protected void initDelegates() {

	}
}
