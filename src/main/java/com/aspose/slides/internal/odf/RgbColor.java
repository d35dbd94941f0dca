/*
 * Holds one 32-bit colour value read from an element's rgb attribute and writes it back as an
 * empty element carrying that attribute. readAttributes fills the field while parsing,
 * parseContent skips every child element, and writeContent emits the attribute only when the value
 * differs from the 0xFFFFFFFF marker that resetFields stores.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RgbColor extends ElementBase {

	// region Fields

	private static final com.aspose.slides.internal.util.NameIndex attributeNames =
		new com.aspose.slides.internal.util.NameIndex(
			"rgb");

	/**
	 * Kept as a long so an unsigned 32-bit value fits; 4294967295 (0xFFFFFFFF) marks that no
	 * colour was given.
	 */
	private long rgb;

	// endregion

	// region Constructors

	public RgbColor() {
		super();

		init();
	}

	public RgbColor(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	// endregion

	// region Methods

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Each matching attribute overwrites rgb, so if the name matches more than once the last
		// match wins; the local-name and resolveName branches store the same parse result.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;

			if (attributeNames.indexOf(reader.getAttributeLocalName()) == 0) {
				rgb = com.aspose.slides.ms.System.UInt32Helper.parse(reader.getAttributeValue(), 515, null);
				continue; 
			}

			if (attributeNames.indexOf(resolveName(reader)) == 0) {
				rgb = com.aspose.slides.ms.System.UInt32Helper.parse(reader.getAttributeValue(), 515, null);
				continue; 
			}
		}
		// Returns the reader to the element node so parseContent asks isEmptyElement of the
		// element rather than of the last attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		rgb = 4294967295L;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		boolean isRead = false;
		while (((isRead && !reader.isEof()) || reader.read()) &&
			!(reader.getNodeType() == XmlNodeKind.EndElement &&
				com.aspose.slides.ms.System.StringUtil.isEqual(reader.getName(), elementName))) {
			// After a skip the reader already stands on the next node, so no read is needed then
			isRead = false;
			// attributeNames holds only an attribute name and the switch has no case, so every
			// child element is skipped.
			if (reader.getNodeType() == XmlNodeKind.Element)

				switch (attributeNames.indexOf(reader.getName())) {
					default: // Unknown element. Skip it
						reader.skip();
						isRead = true;
				}
		}
	}

	@Override
	public void writeContent(String ns, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(ns, name, null);

		// The mask keeps the low 32 bits; a stored 0xFFFFFFFF, including one read from the file,
		// equals the marker and writes no attribute. For example 4278190335 (0xFF0000FF) becomes
		// "FF0000FF" under the X8 pattern.
		if ((rgb & 0xffffffffl) != 4294967295l)
			writer.writeUriAttribute(
				"rgb",
				com.aspose.slides.internal.formatting.NumberFormatter.formatNumber(Long.valueOf((rgb & 0xffffffffl) & 0xffffffffl), "X8"));

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	// endregion

	// region Properties

	public abstract static class SetRgbDelegate extends com.aspose.slides.ms.System.Delegate {
	}
	public abstract static class AddRgbDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	// endregion

	/**
	 * The owner's hook for this element (RgbColorAddDelegate).
	 */
	public abstract static class RgbColorAddDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	/**
	 * The owner's hook for this element (RgbColorSetter).
	 */
	public abstract static class RgbColorSetter extends com.aspose.slides.ms.System.Delegate {
	}
}
