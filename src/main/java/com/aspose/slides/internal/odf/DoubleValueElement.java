/*
 * Holds one floating-point val attribute of an XML element. parseContent reads the attributes,
 * stores val through parseDouble and skips every child element. writeContent emits an element that
 * carries only val, formatted by NameValidator.formatDouble. resetFields sets the value to NaN, so
 * an element read without val keeps NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DoubleValueElement extends ElementBase {
	/**
	 * Index 0 means the name is val; any other index leaves value unchanged.
	 */
	private static final NameIndex VAL_ATTRIBUTE = new NameIndex("val");

	private double value;

	public DoubleValueElement() {
		init();
	}

	public DoubleValueElement(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations named xmlns are passed over before any name lookup.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}

			boolean readAttr = true;
			switch (VAL_ATTRIBUTE.indexOf(reader.getAttributeLocalName())) {
			case 0:
				value = parseDouble(reader.getAttributeValue());
				break;
			default:
				readAttr = false;
			}

			// Unknown local name: retry with the resolved attribute name
			if (!readAttr) {
				switch (VAL_ATTRIBUTE.indexOf(resolveName(reader))) {
				case 0:
					value = parseDouble(reader.getAttributeValue());
					break;
				}
			}
		}
		// Returns the reader from the attribute list to the element node, so that isEmptyElement
		// and the loop in parseContent test the element itself.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		value = Double.NaN;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String mainName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// After a skip the reader already stands on the next node
		boolean read = false;
		// Without the read flag, reader.read() would run after each skip and lose the node that
		// skip already moved to.
		while (((read && !reader.isEOF()) || (reader.read()))
				&& ((reader.getNodeType() != XmlNodeKind.EndElement) || (!StringUtil.equals(reader.getName(), mainName)))) {
			read = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			switch (VAL_ATTRIBUTE.indexOf(reader.getName())) {
			default:
				reader.skip();
				read = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String defaultPrefix, OoxmlRelationshipWriter w, String name) {
		w.writeStartElement(defaultPrefix, name, null);
		// val is written on every call; a NaN left by resetFields is passed to formatDouble
		// unchanged.
		w.writeUriAttribute("val", NameValidator.formatDouble(value));
		w.writeEndElement();
	}

	@Override
	protected void onConstructed() {

	}

	@Override
	protected void initDelegates() {

	}
}
