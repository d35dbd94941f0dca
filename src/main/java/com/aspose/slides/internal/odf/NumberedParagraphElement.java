/*
 * Models a numbered paragraph with level, style name, continue-numbering and start-value
 * attributes, an optional number text child, and one content child that is either a paragraph (p)
 * or a heading (h). Parsing fills the fields from the attributes, reads the number text, and
 * builds a ParagraphElement or HeadingElement wrapped in an AnimationChildNode tagged "p" or "h".
 * The delegate built in initDelegates exposes addTextElement, which creates the content child by
 * name only while none exists. Writing leaves out attributes still at their defaults, then writes
 * the number and the content child under its stored name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumberedParagraphElement extends ElementBase {
	/**
	 * Positions 0 to 2 are child local names and 3 to 6 are attribute names; addTextElement and
	 * writeContent rely on p being 1 and h being 2.
	 */
	private static final NameIndex numberedAttributeNames = new NameIndex("number","p","h","text:level","text:style-name","text:continue-numbering","text:start-value");
	private AnimationChildNode.NamedValueFactory elementFactory;
	/**
	 * level and startValue hold unsigned 32-bit values in longs.
	 */
	private long level;
	private byte continueNumbering;
	private String styleName;
	private long startValue;
	private String number;
	private AnimationChildNode content;

	public NumberedParagraphElement() { init(); }
	public NumberedParagraphElement(XmlReader r) { parseElement(r); }

	private AnimationChildNode addTextElement(String name)
	{
		// Through this path the content child can be created only once, and a second call throws.
		if (this.content != null)
		throw new com.aspose.slides.exceptions.Exception("TextElement already is initialized.");

		AnimationChildNode result;
		// Only "p" and "h" are accepted, and any other name throws with that name in the message.
		switch (numberedAttributeNames.indexOf(name)) {
			case 1:
			result = new AnimationChildNode("p", new ParagraphElement());
			break;
			case 2:
			result = new AnimationChildNode("h", new HeadingElement());
			break;
			default:
			throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}

		content = result;
		return content;
	}

	private void readAttributes(XmlReader r)
	{
		while (r.moveToNextAttribute()) 
		{
			if ("xmlns".equals(r.getPrefix())) continue;
			boolean parsed = true;
			switch (numberedAttributeNames.indexOf(r.getName())) {
				case 3:
				// The mask keeps the low 32 bits, so if the parse result is a negative int such as
				// -1 it becomes 4294967295 rather than a negative long.
				this.level = NameValidator.parseUnsignedInt(r.getValue()) & 0xFFFFFFFFL;
				break;
				case 4:
				this.styleName = r.getValue();
				break;
				case 5:
				this.continueNumbering = parseBoolean(r.getValue());
				break;
				case 6:
				this.startValue = ((long) NameValidator.parseUnsignedInt(r.getValue())) & 0xFFFFFFFFL;
				break;
				default:
				parsed = false;
				break;
			}
			if (!parsed) {
				switch (numberedAttributeNames.indexOf(resolveName(r))) {
					case 3:
					this.level = NameValidator.parseUnsignedInt(r.getValue()) & 0xFFFFFFFFL;
					break;
					case 4:
					this.styleName = r.getValue();
					break;
					case 5:
					this.continueNumbering = parseBoolean(r.getValue());
					break;
					case 6:
					this.startValue = NameValidator.parseUnsignedInt(r.getValue()) & 0xFFFFFFFFL;
					break;
				}
			}
		}
		r.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// writeContent treats these defaults as "not given": level 1, continue-numbering -1, and
		// start value 4294967295, which is all 32 bits set.
		level = 1L;
		continueNumbering = -1;
		startValue = 4294967295L;
	}

	@Override
	protected void initDelegates()
	{
		// Wraps addTextElement so that the content child can be requested by name through an
		// AnimationChildNode.NamedValueFactory.
		elementFactory=new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return NumberedParagraphElement.this.addTextElement(name);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_NumberedParagraphElementData.AddTextElementInternal(System.String)";
			}
		};
	}

	@Override
	protected void onConstructed() {	}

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
			if (r.getNodeType() == XmlNodeKind.EndElement&& StringUtil.areEqual(r.getLocalName(), elementName)) break;
			if (r.getNodeType() == XmlNodeKind.Element) 
			{
				switch (numberedAttributeNames.indexOf(r.getLocalName())) {
					case 0:
					// readString collects the number's text, and if the reader is not yet on an
					// end tag afterwards, the loop keeps reading and appending text until it
					// reaches one.
					number = r.readString();
					if (r.isEmptyElement()) break;
					while (r.getNodeType() != XmlNodeKind.EndElement) 
					{
						r.read();
						number = StringUtil.append(number, r.readString());
					}
					break;
					case 1:
					// The child is built straight from the reader without addTextElement's check,
					// so a later p or h child replaces an earlier one.
					content = new AnimationChildNode("p", new ParagraphElement(r));
					break;
					case 2:
					content = new AnimationChildNode("h", new HeadingElement(r));
					break;
					default:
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
		// For example, level 1 is left out and level 3 writes text:level="3"; startValue is left
		// out only while it still equals 4294967295.
		if((level&0xFFFFFFFFL)!=1L){w.writeUriAttribute("text:level",NameValidator.formatUnsignedInt(level));}
		if(styleName!=null) w.writeUriAttribute("text:style-name",styleName);
		if(continueNumbering!=-1) w.writeUriAttribute("text:continue-numbering",continueNumbering==1?"true":"false");
		if((startValue&0xFFFFFFFFL)!=4294967295L) w.writeUriAttribute("text:start-value",NameValidator.formatUnsignedInt(startValue));
		if(number!=null) writeTextNode("text",w,"number",number,false);
		if(content!=null)
		{
			// The stored name picks the cast, so the wrapped value must match it, with a
			// ParagraphElement under "p" and a HeadingElement under "h".
			switch (numberedAttributeNames.indexOf(content.getName())) {
				case 1:
				((ParagraphElement)content.getValue()).writeContent("text",w,content.getName());
				break;
				case 2:
				((HeadingElement)content.getValue()).writeContent("text",w,content.getName());
				break;
			}
		}
		w.writeEndElement();
	}

}
