/*
 * Holds a pair of color strings, tocolor and fromcolor, for one recolor entry. readAttributes
 * stores each one by its raw name or, failing that, by the name from resolveName, and child
 * elements are skipped whole. writeContent writes both attributes, tocolor first and fromcolor
 * second, passing whatever the fields hold.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RecolorInfoEntryElement extends ElementBase {
	private String toColor;
	private String fromColor;
	/**
	 * Index 0 is tocolor and index 1 fromcolor; the case labels in readAttributes depend on this
	 * order.
	 */
	private static final NameIndex attributeNames = new NameIndex("tocolor", "fromcolor");

	@Override
	protected void resetFields() {
	}

	public final void setToColor(String value) {
		this.toColor = value;
	}

	/**
	 * Delegate type whose create returns a new entry; RecolorInfoElement implements it by
	 * appending the entry to its own list.
	 */
	public abstract static class RecolorInfoEntryFactory extends Delegate {
		public abstract RecolorInfoEntryElement create();
	}

	public abstract static class RecolorInfoEntryAppender extends Delegate {
	}

	public RecolorInfoEntryElement() {
		this.init();
	}

	public RecolorInfoEntryElement(XmlReader xmlReader) {
		this.parseElement(xmlReader);
	}

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}
			// A later attribute with the same name overwrites the earlier value; names matching
			// neither color fall through both switches unchanged.
			switch (attributeNames.indexOf(xmlReader.getName())) {
			case 1:
				this.fromColor = xmlReader.getValue();
				break;
			case 0:
				this.toColor = xmlReader.getValue();
				break;
			default:
				switch (attributeNames.indexOf(this.resolveName(xmlReader))) {
				case 1:
					this.fromColor = xmlReader.getValue();
					break;
				case 0:
					this.toColor = xmlReader.getValue();
					break;
				}
				break;
			}
		}
		// Returns the reader to the element node before parseContent tests isEmptyElement.
		xmlReader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		boolean flag = false;
		String localName = xmlReader.getLocalName();
		this.readAttributes(xmlReader);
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
			// Children carry no data here: each is skipped whole and the indexOf result goes
			// unused.
			attributeNames.indexOf(xmlReader.getLocalName());
			xmlReader.skip();
			flag = true;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String namespaceURI) {
		writer.writeStartElement(prefix, namespaceURI, null);
		// Both attributes are passed without a null test, so a field never read or set is handed
		// to writeUriAttribute as it stands.
		writer.writeUriAttribute("tocolor", toColor);
		writer.writeUriAttribute("fromcolor", fromColor);
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public final void setFromColor(String value) {
		this.fromColor = value;
	}

	public final String getToColor() {
		return toColor;
	}

	public final String getFromColor() {
		return fromColor;
	}
}
