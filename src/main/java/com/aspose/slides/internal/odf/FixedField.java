/*
 * Converts an element with an optional text:fixed flag and text content between XML and an object.
 * parseContent reads the flag through readAttributes, skips any child elements and joins text-like
 * nodes into textValue. writeContent writes the flag only when one was read, then the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FixedField extends ElementBase {
	private static final com.aspose.slides.internal.util.NameIndex fixedAttributes = 
		new com.aspose.slides.internal.util.NameIndex("text:fixed");
	/**
	 * -1 after resetFields means the attribute was absent; 1 is written back as "true" and every
	 * other value as "false".
	 */
	private byte fixedFlag;
	private String textValue;

	public FixedField()
	{
		
		init();
	}

	public FixedField(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		boolean processed;
		// Attributes with the xmlns prefix are ignored. The rest are looked up by local name and
		// then by the result of resolveName.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;
			processed = true;
			switch (fixedAttributes.indexOf(reader.getLocalName())) {
				case 0 :
					{
						fixedFlag = parseBoolean(reader.getAttributeValue());
					}
					break;
				default:
					processed = false;
					break;
			}
			// retry with the resolved attribute name
			if (!processed)
				switch (fixedAttributes.indexOf(resolveName(reader))) {
					case 0 :
						{
							fixedFlag = parseBoolean(reader.getAttributeValue());
						}
						break;
				} 
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		
		this.fixedFlag = -1;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String endTag = (reader.getName());
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after skip() the reader already stands on the next node
		boolean processed = false;
		// A new node is read only when the previous pass did not skip; EOF after a skip ends the
		// loop. Text nodes met along the way are appended to textValue in document order.
		while ((processed && !reader.isEOF()) || reader.read()) {
			processed = false;
			if (reader.getNodeType() == XmlNodeKind.Element) {
				switch (fixedAttributes.indexOf(reader.getName())) {
				}
				// Children are dropped whole, including their text, so only text that sits
				// directly inside this element is kept.
				reader.skip();
				processed = true;
			}
			else if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() ==  13 || reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
				textValue = (com.aspose.slides.ms.System.StringUtil.concat(textValue, reader.getAttributeValue()));
			else if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.isEqual(reader.getName(), endTag))
				return;
		}
	}

	@Override
	public void writeContent(String scheme, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer
		, String tagname) {
		writer.writeStartElement(scheme, tagname, null);
		// Example: with no text:fixed read, fixedFlag stays at -1, so no attribute is written and
		// only the start tag, the text and the end tag come out.
		if (this.fixedFlag != -1) {
			writer.writeUriAttribute("text:fixed", (this.fixedFlag == 1) ? "true" : "false");
		}
		if (this.textValue != null) {
			writer.writeString(this.textValue);
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		
	}

	@Override
	protected void initDelegates()
	{
		
		;
	}
}
