/*
 * Converts an element holding a single text:name attribute between XML and an object. parseContent
 * reads that attribute with readAttributes and then skips all content until the matching end tag.
 * writeContent writes the element back with just that attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SequenceNameField extends ElementBase {
	private static final com.aspose.slides.internal.util.NameIndex nameAttributes = 
		new com.aspose.slides.internal.util.NameIndex("text:name");
	/**
	 * Stays null until a text:name attribute is read; resetFields does not clear it.
	 */
	private String name;

	public SequenceNameField()
	{
		
		init();
	}

	public SequenceNameField(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		boolean processed;
		// xmlns-prefixed attributes are passed over. Other attributes are matched by local name
		// first and by the result of resolveName as a fallback.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;
			processed = true;
			switch (nameAttributes.indexOf(reader.getLocalName())) {
				case 0 :
					{
						name = (reader.getAttributeValue());
					}
					break;
				default:
					processed = false;
					break;
			}
			// retry with the resolved attribute name
			if (!processed)
				switch (nameAttributes.indexOf(resolveName(reader))) {
					case 0 :
						{
							name = (reader.getAttributeValue());
						}
						break;
				} 
		}
		// Moves the reader back onto the element so that parseContent's isEmptyElement test
		// applies to the element itself.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String endTag = (reader.getName());
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after skip() the reader already stands on the next node
		boolean processed = false;
		// read() is called only when nothing was just skipped, since skip() has already advanced
		// the reader. EOF after a skip ends the loop.
		while ((processed && !reader.isEOF()) || reader.read()) {
			processed = false;
			if (reader.getNodeType() == XmlNodeKind.Element) {
				switch (nameAttributes.indexOf(reader.getName())) {
				}
				// The switch is empty, so every child element is skipped whole, and only this
				// element's own end tag can stop the loop.
				reader.skip();
				processed = true;
			}
			else if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.isEqual(reader.getName(), endTag))
				return;
		}
	}

	@Override
	public void writeContent(String scheme, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer
		, String tagname) {
		writer.writeStartElement(scheme, tagname, null);
		// text:name is always written and nothing is written inside the element, so any content
		// seen while parsing is not kept.
		writer.writeUriAttribute("text:name", this.name);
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
