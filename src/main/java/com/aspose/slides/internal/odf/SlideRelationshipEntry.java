/*
 * Holds one relationship id, read from and written to an r:id attribute. Parsing reads only
 * attributes and skips any nested elements. Writing declares the r prefix when the writer lacks it
 * and then emits the stored id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SlideRelationshipEntry extends ElementBase {
	/**
	 * Single-entry table: index 0 means the attribute name matched "r:id".
	 */
	private static final com.aspose.slides.internal.util.NameIndex relIdNames = new com.aspose.slides.internal.util.NameIndex(
			new String[] { "r:id" });

	public abstract static class SlideRelationshipEntrySetter extends com.aspose.slides.ms.System.Delegate {
	}

	public abstract static class SlideRelationshipEntryFactory extends com.aspose.slides.ms.System.Delegate {
		public abstract SlideRelationshipEntry create();
	}

	private String relId;

	public SlideRelationshipEntry() {
		init();
	}

	public SlideRelationshipEntry(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Only the bare xmlns attribute is excluded. The local name is tried first and, if it
		// misses, the name from resolveName(reader). A repeated match overwrites relId, so the
		// last one wins.
		while (reader.moveToNextAttribute()) {
			if (!"xmlns".equals(reader.getAttributeName())) {
				boolean handled = false;
				if (relIdNames.indexOf(reader.getAttributeLocalName()) == 0) {
					this.relId = reader.getAttributeValue();
					handled = true;
				}
				if (handled) {
					continue;
				}
				if (relIdNames.indexOf(resolveName(reader)) == 0) {
					this.relId = reader.getAttributeValue();
					continue;
				}
			}
		}
		// Returns the reader from the attributes to the element node, so isEmptyElement and later
		// reads refer to the element itself.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// after skip() the reader already stands on the next node, so no read() is needed then
		boolean skipped = false;
		// Walks to the matching end tag and skips every child element whole; the skipped flag
		// avoids an extra read() after skip() has already advanced.
		while (((skipped && !reader.isAtEnd()) || (reader.read()))
				&& ((reader.getNodeType() != XmlNodeKind.EndElement) || (!com.aspose.slides.ms.System.StringUtil.equals(reader.getName(),
						startName)))) {
			skipped = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}
			relIdNames.indexOf(reader.getName());
			reader.skip();
			skipped = true;
		}
	}

	public final void setRelId(String value) {
		this.relId = value;
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
			String localName) {
		writer.writeStartElement(prefix, localName, null);
		String nsUri = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
		// Adds the xmlns:r declaration only when the writer has no prefix bound to the
		// relationships namespace URI.
		if (writer.lookupPrefix(nsUri) == null) {
			writer.writeQualifiedAttribute("xmlns", "r", null, nsUri);
		}
		// relId is written as is; it is null unless set by parsing or by setRelId.
		writer.writeUriAttribute("r:id", this.relId);
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public final String getRelId() {
		return this.relId;
	}
}
