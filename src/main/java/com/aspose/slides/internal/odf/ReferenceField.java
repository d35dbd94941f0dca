/*
 * Converts a reference field element between XML and an object: the attributes text:ref-name and
 * text:reference-format, plus the element's text. readAttributes runs at the start of
 * parseContent. Child elements are then skipped and text nodes are joined into textValue.
 * writeContent writes back only the attributes that were set, followed by the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ReferenceField extends ElementBase {
	private static final com.aspose.slides.internal.util.NameIndex referenceAttributes = 
		new com.aspose.slides.internal.util.NameIndex("text:ref-name", "text:reference-format");
	private String refName;
	/**
	 * An integer code produced by PageNumberKind.parse and turned back into a string by
	 * PageNumberKind.format. 0 is treated as no format.
	 */
	private int referenceFormat;
	private String textValue;

	public ReferenceField()
	{
		
		init();
	}

	public ReferenceField(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		boolean processed;
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;
			processed = true;
			// The local name is tried first, and resolveName's result only when no case matched.
			switch (referenceAttributes.indexOf(reader.getLocalName())) {
				case 0 :
					{
						refName = (reader.getAttributeValue());
					}
					break;
				case 1 :
					{
						referenceFormat = PageNumberKind.parse(reader.getAttributeValue());
					}
					break;
				default:
					processed = false;
					break;
			}
			// retry with the resolved attribute name
			if (!processed)
				switch (referenceAttributes.indexOf(resolveName(reader))) {
					case 0 :
						{
							refName = (reader.getAttributeValue());
						}
						break;
					case 1 :
						{
							referenceFormat = PageNumberKind.parse(reader.getAttributeValue());
						}
						break;
				} 
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		
		// Only the format code is reset, to its unset value 0; refName and textValue are not
		// cleared here.
		referenceFormat = 0;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String endTag = (reader.getName());
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after skip() the reader already stands on the next node
		boolean processed = false;
		// A new node is read only when nothing was just skipped, because skip() has already
		// advanced the reader. EOF right after a skip ends the loop.
		while ((processed && !reader.isEOF()) || reader.read()) {
			processed = false;
			if (reader.getNodeType() == XmlNodeKind.Element) {
				switch (referenceAttributes.indexOf(reader.getName())) {
				}
				// Skipping child elements whole means an end tag that matches endTag can only be
				// this element's own.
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
		if (this.refName != null) {
			writer.writeUriAttribute("text:ref-name", this.refName);
		}
		// Example: if no text:reference-format was read since the reset, referenceFormat is 0 and
		// the attribute is omitted; any nonzero code is written through PageNumberKind.format.
		if (this.referenceFormat != 0) {
			writer.writeUriAttribute("text:reference-format", PageNumberKind.format(this.referenceFormat));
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
