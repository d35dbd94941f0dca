/*
 * Represents a reference element made of text:ref-name, text:note-class and text:reference-format
 * attributes plus its text content. Note class and reference format are stored as int codes from
 * NoteClass.parse and PageNumberKind.parse, and the matching format methods turn them back into
 * strings. Child elements are skipped, and text and whitespace nodes are concatenated. On output
 * the note class is always written, the reference format only when it is not 0, and the ref name
 * and text only when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ReferenceElement2 extends ElementBase {
	private static final NameIndex refAttributeNames = new NameIndex("text:ref-name","text:note-class","text:reference-format");
	private String refName;
	/**
	 * This is a code from PageNumberKind.parse; 0 is the reset default and keeps the attribute out
	 * of the output.
	 */
	private int referenceFormat;
	private int noteClass;
	private String text;
	public ReferenceElement2() { init(); }
	public ReferenceElement2(XmlReader r) { parseElement(r); }

	private void readAttributes(XmlReader r)
	{
		while (r.moveToNextAttribute()) 
		{
			if ("xmlns".equals(r.getPrefix())) continue;
			boolean parsed = true;
			// The first match uses the name as written, and a retry with resolveName's result
			// follows only on failure.
			switch (refAttributeNames.indexOf(r.getName())) {
				case 0:
				this.refName = r.getValue();
				break;
				case 1:
				this.noteClass = NoteClass.parse(r.getValue());
				break;
				case 2:
				this.referenceFormat = PageNumberKind.parse(r.getValue());
				break;
				default:
				parsed = false;
				break;
			}

			if (!parsed) {
				switch (refAttributeNames.indexOf(resolveName(r))) {
					case 0:
					this.refName = r.getValue();
					break;
					case 1:
					this.noteClass = NoteClass.parse(r.getValue());
					break;
					case 2:
					this.referenceFormat = PageNumberKind.parse(r.getValue());
					break;
				}
			}
		}
		// Moves the reader back to the element so the emptiness check and the content loop work
		// from it.
		r.moveToElement();
	}

	@Override
	protected void resetFields()
	{	
		// Both codes default to 0; noteClass 0 is still written through NoteClass.format, while a
		// referenceFormat of 0 is left out.
		noteClass = 0;
		referenceFormat = 0;
	}
	@Override
	protected void initDelegates() {}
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
			// The loop ends at this element's closing tag, matched by local name.
			if (r.getNodeType() == XmlNodeKind.EndElement&& StringUtil.areEqual(r.getLocalName(), elementName)) break;
			if (r.getNodeType() == XmlNodeKind.Element) 
			{
				refAttributeNames.indexOf(r.getLocalName());
				// Nested elements are skipped whole, and readerIsOk makes the loop examine the
				// node after them instead of reading past it.
				r.skip();
				readerIsOk = true;
				continue;
			}
			if (r.getNodeType() == XmlNodeKind.Text || r.getNodeType() == XmlNodeKind.Whitespace|| r.getNodeType() == XmlNodeKind.SignificantWhitespace) 
			{
				// Text, whitespace and significant whitespace pieces are joined in order into one
				// string, which writeContent writes back as the element's content.
				text = StringUtil.append(text, r.getValue());
				continue;
			}
		}
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter w, String elementName)
	{
		w.writeStartElement(ns,elementName,null);
		if(refName!=null) w.writeUriAttribute("text:ref-name",refName);
		w.writeUriAttribute("text:note-class",NoteClass.format(noteClass));
		if(referenceFormat!=0)
		{
			w.writeUriAttribute("text:reference-format",PageNumberKind.format(referenceFormat));
		}
		if(text!=null) w.writeString(text);
		w.writeEndElement();
	}
}
