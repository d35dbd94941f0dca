/*
 * Converts a date field element between XML and an object: the attributes text:fixed,
 * style:data-style-name and text:date-value, plus the element's text. parseContent calls
 * readAttributes first, then skips child elements and joins text-like nodes into textValue.
 * writeContent writes each attribute only when it differs from its unset marker (-1 for fixedFlag,
 * null for the style name, defaultDateStore for the date), then the collected text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DateField3 extends ElementBase {
	/**
	 * The positions 0, 1 and 2 select the cases in readAttributes. Reordering these names changes
	 * which field each attribute fills.
	 */
	private static final com.aspose.slides.internal.util.NameIndex fixedAttributes = new com.aspose.slides.internal.util.NameIndex("text:fixed", "style:data-style-name", "text:date-value");
	/**
	 * Has three states. -1, set by resetFields, means no text:fixed was seen; 1 is written back as
	 * "true" and any other value as "false".
	 */
	private byte fixedFlag;
	/**
	 * A shared sentinel that means no date. resetFields copies it into dateValue, and writeContent
	 * compares against it to decide whether to write the date.
	 */
	public static final com.aspose.slides.ms.System.DateTime defaultDateStore = 
		com.aspose.slides.ms.System.DateTime.Empty.copy();
	private com.aspose.slides.ms.System.DateTime dateValue = new com.aspose.slides.ms.System.DateTime();
	private String dataStyleName;
	private String textValue;

	public DateField3()
	{
		
		init();
	}

	public DateField3(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		boolean processed;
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
				case 1 :
					{
						dataStyleName = (reader.getAttributeValue());
					}
					break;
				case 2 :
					{
						// Parses with the invariant culture, so the result does not depend on the
						// machine's locale. The parsed value is copied into the existing dateValue
						// instance rather than replacing it.
						com.aspose.slides.ms.System.DateTime.parseWithStyle(reader.getAttributeValue(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture(), 16).copyTo(dateValue);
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
					case 1 :
						{
							dataStyleName = (reader.getAttributeValue());
						}
						break;
					case 2 :
						{
							com.aspose.slides.ms.System.DateTime.parseWithStyle(reader.getAttributeValue(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture(), 16).copyTo(dateValue);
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
		// Copying instead of assigning keeps dateValue from ever being the same object as the
		// shared static sentinel.
		defaultDateStore.copyTo(dateValue);
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String endTag = (reader.getName());
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after skip() the reader already stands on the next node
		boolean processed = false;
		// A new node is read only when the last pass did not skip, and EOF after a skip stops the
		// loop. Consecutive text-like nodes are appended in order, so text split across several
		// nodes ends up as one string.
		while ((processed && !reader.isEOF()) || reader.read()) {
			processed = false;
			if (reader.getNodeType() == XmlNodeKind.Element) {
				switch (fixedAttributes.indexOf(reader.getName())) {
				}
				// Every child element is skipped whole, so an end tag that matches endTag can only
				// belong to this element.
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
		if (this.fixedFlag != -1) {
			writer.writeUriAttribute("text:fixed", (this.fixedFlag == 1) ? "true" : "false");
		}
		if (this.dataStyleName != null) {
			writer.writeUriAttribute("style:data-style-name", this.dataStyleName);
		}
		// If no text:date-value was read after resetFields, dateValue still equals the sentinel
		// and the attribute is left out. Otherwise the date is written with seven
		// fractional-second digits and the zone suffix from the K specifier.
		if (com.aspose.slides.ms.System.DateTime.notEquals(this.dateValue, defaultDateStore)) {
			writer.writeUriAttribute("text:date-value", 
				com.aspose.slides.ms.System.Xml.NameValidator.formatDateTime(this.dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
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
