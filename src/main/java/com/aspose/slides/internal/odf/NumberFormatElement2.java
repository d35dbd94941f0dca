/*
 * Carries the style:num-format and style:num-letter-sync attributes of an element together with
 * its text content, parsed from an XmlReader and written back. Attributes are matched first by
 * their written name and then by resolveName's result. Child elements are skipped, and text or
 * whitespace nodes are concatenated. On output each attribute appears only when set, followed by
 * the collected text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumberFormatElement2 extends ElementBase {
	private static final NameIndex numFormatAttributeNames = new NameIndex("style:num-format","style:num-letter-sync");
	private String numFormat;
	private String text;
	/**
	 * Holds -1 when the attribute was not read, and otherwise parseBoolean's result; writeContent
	 * writes "true" for 1 and "false" for any other value.
	 */
	private byte numLetterSync;
	
	public NumberFormatElement2() { init(); }
	public NumberFormatElement2(XmlReader r) { parseElement(r); }

	private void readAttributes(XmlReader r)
	{
		while (r.moveToNextAttribute()) 
		{
			if ("xmlns".equals(r.getPrefix())) continue;
			boolean parsed = true;
			switch (numFormatAttributeNames.indexOf(r.getName())) {
				case 0:
				this.numFormat = r.getValue();
				break;
				case 1:
				this.numLetterSync = parseBoolean(r.getValue());
				break;
				default:
				parsed = false;
				break;
			}
			if (!parsed) {
				switch (numFormatAttributeNames.indexOf(resolveName(r))) {
					case 0:
					this.numFormat = r.getValue();
					break;
					case 1:
					this.numLetterSync = parseBoolean(r.getValue());
					break;
				}
			}
		}
		// Returns the reader to the element before the emptiness test and the content loop.
		r.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// This default keeps style:num-letter-sync out of the output unless the input had it.
		numLetterSync = -1;
	}

	@Override
	protected void initDelegates() {}
	@Override
	protected void onConstructed() {}

	@Override
	protected void parseContent(XmlReader r)
	{
		String elementName = r.getLocalName(); // Note: local name!
		readAttributes(r);

		if (r.isEmptyElement()) return;

		boolean readerIsOk = false;
		// After a skip the reader already stands on the next node, so no read is needed
		while ((readerIsOk && !r.isEof()) || r.read()) 
		{
			readerIsOk = false;
			// The loop ends at the closing tag with this element's local name.
			if (r.getNodeType() == XmlNodeKind.EndElement&& StringUtil.areEqual(r.getLocalName(), elementName)) break;
			if (r.getNodeType() == XmlNodeKind.Element) 
			{
				numFormatAttributeNames.indexOf(r.getLocalName());
				// Nested elements are dropped, and readerIsOk makes the loop test the node that
				// skip lands on rather than reading past it.
				r.skip();
				readerIsOk = true;
				continue;
			}
			if (r.getNodeType() == XmlNodeKind.Text || r.getNodeType() == XmlNodeKind.Whitespace|| r.getNodeType() == XmlNodeKind.SignificantWhitespace) 
			{
				// Text and whitespace chunks are appended in document order, so whitespace
				// survives the round trip.
				text = StringUtil.append(text, r.getValue());
				continue;
			}
		}
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter w, String elementName)
	{
		w.writeStartElement(ns,elementName,null);
		if(numFormat!=null) w.writeUriAttribute("style:num-format",numFormat);
		if(numLetterSync!=-1) w.writeUriAttribute("style:num-letter-sync",numLetterSync==1?"true":"false");
		if(text!=null) w.writeString(text);
		w.writeEndElement();
	}
}
