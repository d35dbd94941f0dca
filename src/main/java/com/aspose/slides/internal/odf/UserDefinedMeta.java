/*
 * Holds one user-defined metadata entry: a name, a value type stored as an integer code from
 * ValueTypes, and a text value. Parsing reads the meta:name and meta:value-type attributes and
 * joins the text nodes inside the element into the value. Writing puts the name and a non-zero
 * type back as attributes and the value as the element text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class UserDefinedMeta extends ElementBase {
	/**
	 * Qualified attribute names: index 0 is the entry name, index 1 is the value type.
	 */
	private static final NameIndex attributeNames = new NameIndex("meta:name", "meta:value-type");
	private String name;
	private String value;
	/**
	 * 0 means no type: parseValueType returns it for an unrecognised name, and writeContent then
	 * omits the attribute.
	 */
	private int valueType;

	public UserDefinedMeta() {
		init();
	}

	public UserDefinedMeta(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
		// Same two-pass match as in other elements: the name as read, then the name from
		// resolveName; attributes that match neither are ignored.
		while (reader.moveToNextAttribute() == true) {
			String ns = reader.getPrefix();
			if ("xmlns".equals(ns)) {
				continue;
			}
			String name = reader.getName();
			boolean done = false;
			switch (attributeNames.indexOf(name)) {
			case 0:
				this.name = reader.getValue();
				done = true;
				break;
			case 1:
				this.valueType = ValueTypes.parseValueType(reader.getValue());
				done = true;
				break;
			default:
				break;
			}
			if (done) {
				continue;
			}

			// unknown qualified name: retry with the resolved name
			name = resolveName(reader);
			switch (attributeNames.indexOf(name)) {
			case 0:
				this.name = reader.getValue();
				break;
			case 1:
				this.valueType = ValueTypes.parseValueType(reader.getValue());
				break;
			default: // ignored attributes
				break;
			}
		}

		// Returns the reader to the element node so isEmptyElement and the child loop in
		// parseContent work on the element.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		this.valueType = 0;
	}

	public final void setValueType(int value) {
		this.valueType = value;
	}


	@Override
	protected void parseContent(XmlReader reader) {
		String parentName = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement() == true)
			return;

		// after skip() the reader already stands on the next node, so read() is not called again
		boolean contentStarted = false;
		while (((contentStarted == true && reader.isEof() == false) || reader.read() == true)
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), parentName))) {
			contentStarted = false;
			switch (reader.getNodeType()) {
			// Child elements are skipped whole and contribute nothing to the value.
			case 1:
				attributeNames.indexOf(reader.getLocalName());
				reader.skip();
				contentStarted = true;
				break;

			// Text, whitespace and significant whitespace nodes are appended in order, so text
			// split across several nodes is rejoined into one value.
			case 3:
			case 13:
			case 14:
				this.value = StringUtil.concat(this.value, reader.getValue());
				break;
			}
		}
	}

	public final void setName(String value) {
		this.name = value;
	}

	@Override
	public void writeContent(String contentNamespace, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(contentNamespace, elementName, null);

		writer.writeUriAttribute("meta:name", name);
		// A type code of 0 leaves the attribute out.
		if (this.valueType != 0) {
			String s = ValueTypes.formatValueType(this.valueType);
			writer.writeUriAttribute("meta:value-type", s);
		}

		// The text is written only when set; a null value yields an empty element.
		if (this.value != null)
			writer.writeString(this.value);

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {}

	@Override
	protected void initDelegates()  {}

	public final void setValue(String value)  {
		this.value = value;
	}

	public final String getName()  {
		return name;
	}

	public final int getValueType()  {
		return valueType;
	}

	public final String getValue()  {
		return value;
	}
}
