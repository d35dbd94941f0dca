/*
 * Reads and writes an element with three optional string attributes. parseContent first reads the
 * attributes, then walks the element's body up to its end tag, and writeContent writes back each
 * attribute that is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// Element data of ink_CT_SourcePropertyElementData.
/**
 * An inkml:sourceProperty of an ink source: its name, value and units attributes, kept as read.
 * Child elements are skipped.
 */
public class SourcePropertyData extends ElementBase {
	private static final NameIndex attributeNames = new NameIndex("name", "value", "units");
	private String name;
	private String value;
	private String units;

	public SourcePropertyData() {
		init();
	}

	public SourcePropertyData(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Nothing is reset here, so the fields keep Java's null default and a new element writes no
	 * attributes.
	 */
	@Override
	protected void resetFields() {
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// The qualified name is tried first, then resolveName's form of it. A name matching
			// neither gives -1 and falls to the default case, so that attribute is dropped.
			int index = attributeNames.indexOf(reader.getName());
			if (index < 0)
				index = attributeNames.indexOf(resolveName(reader));
			switch (index) {
				case 0:
					name = reader.getValue();
					break;
				case 1:
					value = reader.getValue();
					break;
				case 2:
					units = reader.getValue();
					break;
				default:
					break;
			}
		}
		// Moves the reader back from the attributes to the element, so the isEmptyElement and read
		// calls that follow act on the element itself.
		reader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		// Saved so the loop below can stop at this element's end tag.
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		// The loop ends at the matching end tag, or when read returns false at the end of input.
		while ((skipped && !reader.isEof()) || reader.read()) {
			skipped = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), localName))
				break;
			if (reader.getNodeType() == XmlNodeKind.Element) {
				reader.skip();
				skipped = true;
			}
		}
	}

	/**
	 * An attribute read with an empty value is non-null, so it is written back as empty; with
	 * name="X" alone, only name is written.
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		if (name != null)
			writer.writeUriAttribute("name", name);
		if (value != null)
			writer.writeUriAttribute("value", value);
		if (units != null)
			writer.writeUriAttribute("units", units);
		writer.writeEndElement();
	}

	public static abstract class SourcePropertyAdder extends Delegate {
	}

	public static abstract class SourcePropertyAppender extends Delegate {
	}
}
