/*
 * Reads an element whose only recognised child is "change-info", parses it into an
 * OdfCoreProperties held in content, and skips every other child element whole. Writing emits a
 * start tag with the caller's prefix and name, then the held properties as office:change-info,
 * then the end tag. A reader-built instance gets content only if a change-info child appears; the
 * default constructor starts from an empty OdfCoreProperties.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChangeInfoElement2 extends ElementBase {
	private OdfCoreProperties content;
	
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
			// Only a lookup result of 0 means "change-info"; any other result goes to the default
			// branch and the whole subtree is skipped.
			switch (ChangeInfoElement2.changeInfoName.indexOf(reader.getLocalName())) {
				case 0: {
					// If several change-info children appear, the last one parsed replaces the
					// earlier ones.
					content = new OdfCoreProperties(reader);
					break;
				}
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
		// This needs content to be non-null; onConstructed supplies an empty one for the default
		// constructor.
		content.writeContent("office", ooxmlRelationshipWriter, "change-info");
		ooxmlRelationshipWriter.writeEndElement();
	}
	
	@Override
	protected void onConstructed() {
		content = new OdfCoreProperties();
	}
	
	@Override
	protected void initDelegates() {
	}
	
	public ChangeInfoElement2() {
		init();
	}
	
	public ChangeInfoElement2(final XmlReader xmlReader) {
		parseElement(xmlReader);
	}
	
	private void readAttributes(final XmlReader xmlReader) {
	}
	
	@Override
	protected void resetFields() {
	}
	
	private static final NameIndex changeInfoName;
	
	static {
		changeInfoName = new NameIndex("change-info");
	}
}
