/*
 * Models a horizontal position element: a relativeFrom attribute held in the field align and an
 * optional posOffset child holding an integer. parseContent reads the attribute through
 * parseAttributes and walks the children, keeping a posOffset value, stepping over an align child
 * without storing it and skipping anything else. writeContent always writes relativeFrom and adds
 * posOffset as a text node only when an offset exists. addOffset, reached through the delegate
 * built in initDelegates, creates the offset from a child name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PosHElement extends ElementBase {
	/**
	 * Indices 0 and 1 are child element names and 2 is the attribute relativeFrom, whose value
	 * goes into the field align.
	 */
	private final static NameIndex attributeNames = new NameIndex(new String[] { "align", "posOffset", "relativeFrom" });
	public PosHElement() { init(); }
	public PosHElement(XmlReader xr) { parseElement(xr); }
	
	private AnimationChildNode.NamedValueFactory addOffsetDelegate;
	
	/**
	 * A second call after the offset exists throws. For posOffset the offset starts at the int
	 * default 0; for align nothing is created and null comes back, since offset was just checked
	 * to be null; any other name throws.
	 */
	private AnimationChildNode addOffset(String chileName) {
		if (this.offset != null) { throw new Exception("PosH already is initialized."); }
		switch (attributeNames.indexOf(chileName)) {
		case 0:
			break;
		case 1:
			this.offset = new AnimationChildNode("posOffset", (Integer) TypeHelper.createDefault(int.class)); break;
		default:
			throw new Exception(StringExtensions.concat("Wrong element: ", chileName));
		}

		return this.offset;
	}

	private void parseAttributes(XmlReader currentXmlReader) {
		while (currentXmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(currentXmlReader.getAttributeName())) { continue; }
			boolean parsed = true;
			switch (attributeNames.indexOf(currentXmlReader.getAttributeLocalName())) {
			case 2:this.align = HorizontalAlignment.parse(currentXmlReader.getAttributeValue()); break;
			default : parsed = false; break;
			}
			if (!parsed) {
				String resolvedName = resolveName(currentXmlReader);
				switch (attributeNames.indexOf(resolvedName)) {
				case 2:this.align = HorizontalAlignment.parse(currentXmlReader.getAttributeValue()); break;  
				}
			}
		}
		currentXmlReader.finishAttributes();
	}
	@Override
	protected void resetFields() {
		// 0 is what align holds when relativeFrom is absent, and writeContent still writes it
		// through HorizontalAlignment.format.
		this.align = 0;
	}
	@Override
	protected void parseContent(XmlReader currentXmlReader) {
		String xmlName = currentXmlReader.getName();

		parseAttributes(currentXmlReader);
		if (currentXmlReader.isEmptyElement()) { return; }

		// after skip() the reader already stands on the next node
		boolean skipNode = false;
		while ((skipNode && !currentXmlReader.isEndElement() || currentXmlReader.moveNext()) && !(currentXmlReader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(currentXmlReader.getName(), xmlName))) {
			if (currentXmlReader.getNodeType() != XmlNodeKind.Element) { skipNode = false; continue; }
			switch (attributeNames.indexOf(currentXmlReader.getLocalName())) {
			case 0:currentXmlReader.moveNext(); skipNode = false; break;
			// The reader is moved one node on before its getAttributeValue is parsed as an int, so
			// the number is read from the node after the posOffset start tag.
			case 1:currentXmlReader.moveNext(); this.offset = new AnimationChildNode("posOffset", Int32Helper.parseInt( currentXmlReader.getAttributeValue())); skipNode = false; break;
			default:
				currentXmlReader.skip();
				skipNode = true;
			}
		}
	}
	@Override
	protected void onConstructed() {  }
	
	@Override
	protected void initDelegates() {  addOffsetDelegate = new AnimationChildNode.NamedValueFactory() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_PosHElementData.AddPosHInternal(System.String)"; } @Override public AnimationChildNode create(String childName) { return addOffset(childName); }  }; }
	
	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String xmlName) {
		writer.writeStartElement(namespace, xmlName, null);
		writer.writeUriAttribute("relativeFrom", HorizontalAlignment.format(this.align));
		// Only an offset named posOffset is written: a value of 914400 becomes the text 914400
		// under wp:posOffset.
		if (this.offset != null && attributeNames.indexOf(this.offset.getName()) == 1) { writeTextNode("wp", writer, "posOffset", NameValidator.formatInt(TypeHelper.convertTo(this.offset.getValue(), int.class).intValue()), false); }
		writer.writeEndElement();
	}
	
	private int align;
	private AnimationChildNode offset;
}
