/*
 * Holds an ordered list of attribute names read from attrName child elements, and writes each name
 * back as a p:attrName text element. The element has no attributes of its own. resetFields starts
 * an empty list, which both parsing and addAttrName append to.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AttrNameList extends ElementBase {
	private static final com.aspose.slides.internal.util.NameIndex attrNameTable = new com.aspose.slides.internal.util.NameIndex(
			"attrName");
	private List<String> attrNames;

	public AttrNameList() {
		init();
	}

	public AttrNameList(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	}

	@Override
	protected void resetFields() {
		this.attrNames = new List<>();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// After a skip the reader already stands on the next node
		boolean skipped = false;
		while ((skipped && !reader.isEOF() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement
				|| !com.aspose.slides.ms.System.StringUtil.areEqual(
						reader.getLocalName(), elementName))) {
			skipped = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// Any child other than attrName is skipped with its subtree.
			if (AttrNameList.attrNameTable.indexOf(reader.getLocalName()) != 0) {
				reader.skip();
				skipped = true;
				continue;
			}

			// If the reader reports an empty element after readString, this child adds no name.
			String attrName = reader.readString();
			if (reader.isEmptyElement()) {
				continue;
			}

			// Collect the text up to the closing tag
			while (reader.getNodeType() != XmlNodeKind.EndElement) {
				reader.read();
				attrName = com.aspose.slides.ms.System.StringUtil
						.concat(attrName, reader.readString());
			}

			// Names are appended in document order.
			this.attrNames.addItem(attrName);
		}
	}

	public final void addAttrName(String value) {
		this.attrNames.addItem(value);
	}

	@Override
	public void writeContent(String space,
			com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
			String elementName) {
		writer.writeStartElement(space, elementName, null);

		List.Enumerator<String> enumerator = this.attrNames.iterator();
		// The finally block releases the enumerator even if writing a name throws.
		try {
			while (enumerator.hasNext()) {
				this.writeTextNode("p", writer, "attrName", enumerator.next(), false);
			}
		} finally {
			if (com.aspose.slides.internal.runtime.Operators.is(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	/**
	 * Returns the names as an array in list order; an empty list gives an empty array.
	 */
	public final String[] getAttrNames() {
		return this.attrNames.toArray(new String[0]);
	}

	public abstract static class AttrNameSetter extends
			com.aspose.slides.ms.System.Delegate {
	}

	public abstract static class AttrNameAdder extends
			com.aspose.slides.ms.System.Delegate {
		/**
		 * Implementations create the AttrNameList that the delegate hands out.
		 */
		public abstract AttrNameList createAttrNameList();
	}
}
