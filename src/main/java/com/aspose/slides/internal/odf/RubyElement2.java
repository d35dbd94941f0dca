/*
 * Converts a ruby element between XML and an object: a text:style-name attribute and two children,
 * ruby-base and ruby-text, each handled by its own element class. parseContent reads the
 * attribute, then passes the reader to RubyBaseElement or StyleNameElement2 when it meets those
 * children, and skips anything else. writeContent writes the attribute if set, then both children
 * under the "text" scheme, always base first and text second, whatever the input order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RubyElement2 extends ElementBase {
	/**
	 * One index serves both the child element names (positions 0 and 1) and the attribute name
	 * (position 2). readAttributes uses only case 2, and parseContent uses only cases 0 and 1.
	 */
	private static final com.aspose.slides.internal.util.NameIndex rubyAttributes = 
		new com.aspose.slides.internal.util.NameIndex("ruby-base", "ruby-text", "text:style-name");
	private RubyBaseElement rubyBaseElement;
	private StyleNameElement2 rubyTextElement;
	private String styleName;

	public RubyElement2()
	{
		
		init();
	}

	public RubyElement2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		boolean processed;
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;
			processed = true;
			switch (rubyAttributes.indexOf(reader.getLocalName())) {
				case 2 :
					{
						styleName = (reader.getAttributeValue());
					}
					break;
				default:
					processed = false;
					break;
			}
			// retry with the resolved attribute name
			if (!processed)
				switch (rubyAttributes.indexOf(resolveName(reader))) {
					case 2 :
						{
							styleName = (reader.getAttributeValue());
						}
						break;
				} 
		}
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
		while ((processed && !reader.isEOF()) || reader.read()) {
			processed = false;
			if (reader.getNodeType() == XmlNodeKind.Element) {
				// Children are matched by local name. After a child is built, processed stays
				// false, so the loop reads the next node itself.
				switch (rubyAttributes.indexOf(reader.getLocalName())) {
					case 0 :
						{
							rubyBaseElement = new RubyBaseElement(reader);
						}
						break;
					case 1 :
						{
							rubyTextElement = new StyleNameElement2(reader);
						}
						break;
					default:
						// Unknown children are skipped whole; processed tells the loop the reader
						// already stands on the next node.
						reader.skip();
						processed = true;
						break;
				}
			}
			else if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.isEqual(reader.getName(), endTag))
				return;
		}
	}

	@Override
	public void writeContent(String scheme, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer
		, String tagname) {
		writer.writeStartElement(scheme, tagname, null);
		if (this.styleName != null) {
			writer.writeUriAttribute("text:style-name", this.styleName);
		}
		// Both children are written without a null check, so they must be set, by parsing or by
		// onConstructed, before this runs.
		rubyBaseElement.writeContent("text", writer, "ruby-base");
		rubyTextElement.writeContent("text", writer, "ruby-text");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		
		// Creates empty children so the instance holds both before any ruby-base or ruby-text is
		// parsed.
		rubyBaseElement = new RubyBaseElement();
		rubyTextElement = new StyleNameElement2();
	}

	@Override
	protected void initDelegates()
	{
		
		;
	}
}
