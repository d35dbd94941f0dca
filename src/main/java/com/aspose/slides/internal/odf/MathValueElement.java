/*
 * Models an element whose single m:val attribute is kept as an int code, read through
 * VerticalAlignConverter.parseVerticalAlign and written back through formatVerticalAlign.
 * parseContent pulls the attribute, then steps over any child content until the closing tag;
 * writeContent emits the start tag, the attribute and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MathValueElement extends ElementBase {

	private static final NameIndex attributeNames = new NameIndex("m:val");

	private int value;

	public MathValueElement() {
		super();
		init();
	}
	
	public abstract static class ValueApplier extends Delegate {
		public abstract void apply(MathValueElement element);
	}
	
	public abstract static class ValueHandler extends Delegate {
	}

	public MathValueElement(XmlReader xmlReader) {
		super();
		parseElement(xmlReader);
	}

	/**
	 * Attributes in the xmlns prefix are namespace declarations and are passed over; any other
	 * attribute is matched by local name first, and by the resolved name only if that misses.
	 */
	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) continue;
			boolean processed = false;
			switch (attributeNames.indexOf(xmlReader.getLocalName())) {
				case 0:
					processed = true;
					value = VerticalAlignConverter.parseVerticalAlign(xmlReader.getValue());
					break;
			}
			if (processed) continue;
			// Retry with the resolved qualified name when the local name is not known
			switch (attributeNames.indexOf(resolveName(xmlReader))) {
				case 0:
					value = VerticalAlignConverter.parseVerticalAlign(xmlReader.getValue());
					break;
			}
		}
		// Returns the reader from the last attribute to the element node, which the isEmptyElement
		// test in parseContent relies on.
		xmlReader.moveToElement();
	}

	@Override
	protected void resetFields() {
		value = 0;
	}

	public final void setValue(int newValue){
		value = newValue;
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		String startElementName = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) 
			return;
		// Skips all child elements up to the matching end tag
		for (boolean foundChild = false; (foundChild && !xmlReader.isEndElement()) || xmlReader.read();) {
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(xmlReader.getName(), startElementName)) 
				return;
			if (xmlReader.getNodeType() != XmlNodeKind.Element) {
				foundChild = false;
				continue;
			}
			foundChild = true;
			switch (attributeNames.indexOf(xmlReader.getName())) {
			}
			xmlReader.skip();
		}
	}

	@Override
	public void writeContent(String elementName, OoxmlRelationshipWriter writer, String ns) {
		// m:val is written on every call, including when value is 0.
		writer.writeStartElement(elementName, ns, null);
		OoxmlRelationshipWriter tempVar = writer;
		String tempVar2 = "m:val";
		tempVar.writeUriAttribute(tempVar2, VerticalAlignConverter.formatVerticalAlign(value));
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public final int getValue() {
		return value;
	}

}
