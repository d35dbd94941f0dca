/*
 * Holds one optional string from an attribute named id, read from an XML element and written back
 * out. readAttributes takes the value under its raw or resolved name, and parseContent skips every
 * child element, so only that attribute survives a read. writeContent emits the element with the
 * id attribute only when idValue is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IdElement2 extends ElementBase {
	private String idValue;
	private static final NameIndex id = new NameIndex("id");

	@Override
	protected void resetFields() {
	}

	public IdElement2() {
		this.init();
	}

	public IdElement2(XmlReader xmlReader) {
		this.parseElement(xmlReader);
	}

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}
			// The index holds only "id", so index 0 means the attribute matched; the raw name is
			// tried before the name from resolveName.
			boolean flag = id.indexOf(xmlReader.getName()) == 0;
			if (!flag) {
				flag = id.indexOf(this.resolveName(xmlReader)) == 0;
				if (!flag) {
					continue;
				}
			}
			// When id occurs under both forms, the later attribute overwrites the earlier value.
			this.idValue = xmlReader.getValue();
		}
		xmlReader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		boolean flag = false;
		String localName = xmlReader.getLocalName();
		this.readAttributes(xmlReader);
		// A self-closing element has no children to walk, so parsing ends after the attributes.
		if (xmlReader.isEmptyElement()) {
			return;
		}
		// after skip() the reader already stands on the next node, so read() is not called again
		while ((flag && !xmlReader.isEof()) || xmlReader.read()) {
			flag = false;
			if ((xmlReader.getNodeType() == XmlNodeKind.EndElement) && StringExtensions.areEqual(xmlReader.getLocalName(), localName)) {
				break;
			}
			if (xmlReader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}
			// Child elements carry no data here: each one is skipped whole and the indexOf result
			// goes unused.
			id.indexOf(xmlReader.getLocalName());
			xmlReader.skip();
			flag = true;
		}
	}

	public final void setIdValue(String value) {
		this.idValue = value;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String namespaceURI) {
		writer.writeStartElement(prefix, namespaceURI, null);
		// A null idValue, for example when no id attribute was read, leaves the attribute out.
		if (idValue != null) {
			writer.writeUriAttribute("id", idValue);
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public final String getIdValue() {
		return idValue;
	}
}
