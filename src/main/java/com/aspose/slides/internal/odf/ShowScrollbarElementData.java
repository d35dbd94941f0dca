/*
 * Holds one showScrollbar flag, read from and written to a boolean attribute and true by default.
 * parseContent reads the attributes and then skips every child element. writeContent writes an
 * empty element that carries showScrollbar only when the flag is false.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ShowScrollbarElementData extends ElementBase {

	private static final NameIndex showScrollbarAttr = new NameIndex("showScrollbar");

	private boolean showScrollbar;

	public ShowScrollbarElementData() {
		init();
	}

	public ShowScrollbarElementData(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean knownAttr = true;
			// The plain attribute name is checked first, then the name from resolveName. Namespace
			// declarations and unrelated attributes leave the flag unchanged.
			switch (showScrollbarAttr.indexOf(reader.getName())) {
			case 0:
				showScrollbar = NameValidator.toBoolean(reader.getValue());
				break;
			default:
				knownAttr = false;
			}
			if (knownAttr) {
				continue;
			}
			switch (showScrollbarAttr.indexOf(resolveName(reader))) {
			case 0:
				showScrollbar = NameValidator.toBoolean(reader.getValue());
				break;
			}
		}
		// Moves back to the element node so that isEmptyElement reports on the element rather than
		// on its last attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		showScrollbar = true;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// after a skip the reader already stands on the next node, so no read is needed
		for (boolean readFirstNode = false; (readFirstNode && !reader.isEof()) || reader.read();) {
			readFirstNode = false;
			// The loop ends at the end tag that matches this element's local name. Every child
			// element met on the way is skipped, since the switch below has only a default case.
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), name)) {
				break;
			}
			if (reader.getNodeType() == XmlNodeKind.Element) {
				switch (showScrollbarAttr.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					readFirstNode = true;
				}
			}
		}
	}

	@Override
	public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(nsPrefix, name, null);
		boolean showScrollbar = this.showScrollbar;
		if (!(showScrollbar)) {
			// Inside this check the flag is false, so the attribute written always carries "0".
			writer.writeUriAttribute("showScrollbar", showScrollbar ? "1" : "0");
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}
}
