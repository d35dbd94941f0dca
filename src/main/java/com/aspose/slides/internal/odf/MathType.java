/*
 * Holds one m:val attribute as an int code. When reading, the text is converted with
 * FractionBarType.parse; when writing, the code is turned back into text with
 * FractionBarType.format. parseContent reads the attributes, then skips every child element.
 * resetFields sets the code to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathType extends ElementBase 
{
	/**
	 * The key is the qualified name with the m prefix, so a lookup by reader.getName() matches
	 * only when the document uses that exact prefix.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		new String[] {"m:val",});

	private int value;

	public final void setValue(int value) {
		this.value = value;
	}
	
	public final int getValue() {
		return this.value;
	}

		
	public MathType() {
		this.init();
	}

	public MathType(XmlReader xmlReader) {
		this.parseElement(xmlReader);
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Prefixed namespace declarations (xmlns:…) are not data and are skipped.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean processed = false;
			switch (this.attributeNames.indexOf(reader.getName())) {

				case 0: // m:val
					value = FractionBarType.parse(reader.getValue());
					processed = true;
					break;

			}

			// fall back to the resolved qualified name
			if (processed || this.attributeNames.indexOf(this.resolveName(reader)) != 0)
				continue;

			value = FractionBarType.parse(reader.getValue());
		}
		// Moves the reader from the last attribute back to the element, so the later
		// isEmptyElement and read() calls in parseContent act on the element itself.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		value = 0;
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		String elementName = xmlReader.getLocalName();

		readAttributes(xmlReader);

		if (xmlReader.isEmptyElement())
			return;

		boolean readed = false;
		// after a skip the reader already stands on the next node
		while (readed && !xmlReader.isEof() || xmlReader.read()) {
			readed = false;

			switch (xmlReader.getNodeType()) {

				case 15: // end element
					if (StringUtil.areEqual(xmlReader.getLocalName(), elementName))
						return;
					break;

				case 1: // start element
					switch (attributeNames.indexOf(xmlReader.getLocalName()))
					{

					}

					// Every child element is skipped whole, because this type keeps no child
					// content.
					xmlReader.skip();
					readed = true;
					break;

			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tag) {
		writer.writeStartElement(prefix, tag, null);
		
		// The attribute is written even when value holds the reset default 0.
		writer.writeUriAttribute("m:val", FractionBarType.format(value));

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public static abstract class MathTypeAdder extends Delegate
	{
	}

	public static abstract class MathTypeSetter extends Delegate
	{
		public abstract void apply(MathType arg);
	}
}
