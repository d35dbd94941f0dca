/*
 * Reads an ODF index element from an XmlReader into fields and writes it back through an
 * OoxmlRelationshipWriter. Parsing first takes the style name, name, protection flag and
 * protection key from the attributes. It then walks the children, hands object-index-source and
 * index-body to their own parser classes, and skips any other child. Writing emits the name, the
 * other attributes when set, and then both children in a fixed order whatever order the input had.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IndexElement extends ElementBase {
	/**
	 * One table serves both child element local names (indexes 0 and 1) and prefixed attribute
	 * names (2 to 5), and the switch cases below depend on these positions; for example
	 * "text:protected" is 4.
	 */
	private static final NameIndex indexAttributeNames
			= new NameIndex("object-index-source","index-body","text:style-name","text:name","text:protected","text:protection-key");
	private String styleName;
	/**
	 * Holds -1, set in resetFields, until the attribute is read, and otherwise holds
	 * parseBoolean's result; writeContent writes "true" only for 1.
	 */
	private byte protectedFlag;
	private String name;
	private String protectionKey;
	private ObjectIndexSource source;
	private OdfBodyElementParser body;

	public IndexElement() { init(); }
	public IndexElement(XmlReader r) { parseElement(r); }

	private void readAttributes(XmlReader r)
	{
		// Each attribute is first matched by its name as written, and only if that fails is
		// resolveName's result tried with the same index mapping.
		while (r.moveToNextAttribute()) 
		{
			if ("xmlns".equals(r.getPrefix())) continue;
			boolean parsed = true;
			switch (indexAttributeNames.indexOf(r.getName())) {
				case 2:
				this.styleName = r.getValue();
				break;
				case 3:
				this.name = r.getValue();
				break;
				case 4:
				this.protectedFlag = parseBoolean(r.getValue());
				break;
				case 5:
				this.protectionKey = r.getValue();
				break;
				default:
				parsed = false;
				break;
			}

			if (!parsed) {
				switch (indexAttributeNames.indexOf(resolveName(r))) {
					case 2:
					this.styleName = r.getValue();
					break;
					case 3:
					this.name = r.getValue();
					break;
					case 4:
					this.protectedFlag = parseBoolean(r.getValue());
					break;
					case 5:
					this.protectionKey = r.getValue();
					break;
				}
			}
		}

		// Moves the reader from the last attribute back to the element, which isEmptyElement and
		// the child loop below need.
		r.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		protectedFlag = -1;	
		}

	@Override
	protected void initDelegates() {	}

	@Override
	protected void onConstructed() {
		// These are default children, replaced in parseContent when the matching child elements
		// are read, and writeContent calls both without a null check.
		source = new ObjectIndexSource();
		body = new OdfBodyElementParser();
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
			// The loop stops at this element's own closing tag, compared by local name so the
			// prefix is ignored.
			if (r.getNodeType() == XmlNodeKind.EndElement&& StringUtil.areEqual(r.getLocalName(), elementName)) break;
			if (r.getNodeType() == XmlNodeKind.Element) 
			{
				switch (indexAttributeNames.indexOf(r.getLocalName())) {
					case 0:
					this.source = new ObjectIndexSource(r);
					break;
					case 1:
					this.body = new OdfBodyElementParser(r);
					break;
					default:
					// skip leaves the reader on the following node, so readerIsOk makes the loop
					// test that node instead of calling read and passing over it.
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

		if(styleName!=null) w.writeUriAttribute("text:style-name",styleName);
		w.writeUriAttribute("text:name",name);
		if(protectedFlag!=-1) w.writeUriAttribute("text:protected",protectedFlag==1?"true":"false");
		if(protectionKey!=null)w.writeUriAttribute("text:protection-key",protectionKey);

		source.writeContent("text", w, "object-index-source");
		body.writeContent("text",w,"index-body");

		w.writeEndElement();
	}
}
