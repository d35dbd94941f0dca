/*
 * Parses and writes an ODF note made of note class and id attributes, a citation child read as a
 * LabelElement and a body child read as TextContent. Other children are skipped. On output the
 * note class is always written, formatted by NoteClass from its int code, and it is followed by
 * the citation and the body under fixed element names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NoteElement extends ElementBase {
	/**
	 * Indexes 0 and 1 are child local names used by parseContent, and 2 and 3 are attribute names
	 * used by readAttributes.
	 */
	private static final NameIndex noteAttributeNames = new NameIndex("note-citation","note-body","text:note-class","text:id");
	/**
	 * This is an int code from NoteClass.parse that NoteClass.format turns back into text; 0 is
	 * the reset default.
	 */
	private int noteClass;
	private LabelElement citation;
	private String id;
	private TextContent body;

	public NoteElement() { init(); }
	public NoteElement(XmlReader r) { parseElement(r); }

	private void readAttributes(XmlReader r)
	{
		while (r.moveToNextAttribute()) 
		{
			if ("xmlns".equals(r.getPrefix())) continue;
			boolean parsed = true;
			switch (noteAttributeNames.indexOf(r.getName())) {
				case 2:
				this.noteClass = NoteClass.parse(r.getValue());
				break;
				case 3:
				this.id = r.getValue();
				break;
				default:
				parsed = false;
				break;
			}
			// The attribute is matched again by resolveName's result only when its written name
			// matched none of the entries.
			if (!parsed) {
				switch (noteAttributeNames.indexOf(resolveName(r))) {
					case 2:
					this.noteClass = NoteClass.parse(r.getValue());
					break;
					case 3:
					this.id = r.getValue();
					break;
				}
			}
		}
		r.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		noteClass = 0;
	}
	@Override
	protected void initDelegates() {}

	@Override
	protected void onConstructed() {
		// These placeholders are replaced when note-citation or note-body children are found, and
		// writeContent calls both without a null check.
		citation = new LabelElement();
		body = new TextContent();
	}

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
			// The loop stops at this element's own closing tag, compared by local name only.
			if (r.getNodeType() == XmlNodeKind.EndElement&& StringUtil.areEqual(r.getLocalName(), elementName)) break;
			if (r.getNodeType() == XmlNodeKind.Element) 
			{
				switch (noteAttributeNames.indexOf(r.getLocalName())) {
					case 0:
					this.citation = new LabelElement(r);
					break;
					case 1:
					this.body = new TextContent(r);
					break;
					default:
					// After skip the reader already stands on the next node, so readerIsOk tells
					// the loop not to read again.
					r.skip();
					readerIsOk = true;
					break;
				}
				continue;
			}
		}
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter w, String elementName)
	{
		w.writeStartElement(ns,elementName,null);
		w.writeUriAttribute("text:note-class",NoteClass.format(noteClass));
		if(id!=null) w.writeUriAttribute("text:id",id);
		// The citation is always written before the body, whatever order the input had.
		citation.writeContent("text",w,"note-citation");
		body.writeContent("text",w,"note-body");
		w.writeEndElement();
	}
}
