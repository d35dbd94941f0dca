/*
 * Consumes an element without keeping anything from it and writes it back as an empty element.
 * parseContent reads no attributes, returns at once for a self-closing element, and otherwise
 * skips every child element until the matching end tag. writeContent emits only a start and end
 * tag under the given namespace and name, so any attributes or children read in are not written
 * out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IgnoredElement extends ElementBase {
	private final static NameIndex ignoredNames = new NameIndex( new String[] { "" });
	public IgnoredElement() { init(); }
	public IgnoredElement(XmlReader xr) { parseElement(xr); }
	
	private void parseAttributes(XmlReader currentXmlReader) {
	}
	@Override
	protected void resetFields() {
	}
	@Override
	protected void parseContent(XmlReader currentXmlReader) {
		String xmlName = currentXmlReader.getName();

		parseAttributes(currentXmlReader);
		if (currentXmlReader.isEmptyElement()) { return; }

		// after skip() the reader already stands on the next node
		boolean skipNode = false;
		while ((skipNode && !currentXmlReader.isEndElement() || currentXmlReader.moveNext()) && !(currentXmlReader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(currentXmlReader.getName(), xmlName))) {
			if (currentXmlReader.getNodeType() != XmlNodeKind.Element) { skipNode = false; continue; }
			// Every child takes the default branch and is skipped whole.
			switch (ignoredNames.indexOf(currentXmlReader.getName())) {
			default:
				currentXmlReader.skip();
				skipNode = true;
			}
		}
	}
	@Override
	protected void onConstructed() {  }
	
	@Override
	protected void initDelegates() {  }
	
	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String xmlName) {
		writer.writeStartElement(namespace, xmlName, null);
		writer.writeEndElement();
	}
	

}
