/*
 * Holds a slide size: width cx, height cy and an integer size type code. Attribute values are
 * divided by 12700 when read and multiplied by 12700, rounded half-even, when written, so the
 * getters and setters work in the divided unit. The type defaults to the code parsed from
 * "custom", and that code is never written as an attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SlideSize extends ElementBase {
	/**
	 * The code SlideSizeType.parseSizeName returns for "custom"; it is the reset default and
	 * suppresses the type attribute on write.
	 */
	public static final int customType = SlideSizeType.parseSizeName("custom");

	/**
	 * Index 0 is cx, 1 is cy and 2 is type, matching both switches in readAttributes.
	 */
	private static final com.aspose.slides.internal.util.NameIndex sizeNames = new com.aspose.slides.internal.util.NameIndex(
			new String[] { "cx", "cy", "type" });

	public abstract static class SlideSizeSetter extends com.aspose.slides.ms.System.Delegate {
	}

	public abstract static class SlideSizeFactory extends com.aspose.slides.ms.System.Delegate {
		public abstract SlideSize create();
	}

	private double cy;

	private double cx;

	private int type;

	public SlideSize() {
		init();
	}

	public SlideSize(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Both the bare xmlns attribute and prefixed xmlns: declarations are ignored.
			if (!"xmlns".equals(reader.getAttributeName()) && !reader.getAttributeName().startsWith("xmlns:")) {
				boolean handled = false;
				int num = sizeNames.indexOf(reader.getAttributeLocalName());
				switch (num) {
				case 0:
					// Example: cx="9144000" gives 9144000 / 12700 = 720.0.
					this.cx = (com.aspose.slides.ms.System.Xml.NameValidator.parseDouble(reader.getAttributeValue()) / 12700.0D);
					handled = true;
					break;
				case 1:
					this.cy = (com.aspose.slides.ms.System.Xml.NameValidator.parseDouble(reader.getAttributeValue()) / 12700.0D);
					handled = true;
					break;
				case 2:
					this.type = SlideSizeType.parseSizeName(reader.getAttributeValue());
					handled = true;
					break;
				}
				if (handled) {
					continue;
				}
				// Fallback for when the local name matched none of the three: the name from
				// resolveName(reader) is tried against the same table.
				switch (sizeNames.indexOf(resolveName(reader))) {
				case 0:
					this.cx = (com.aspose.slides.ms.System.Xml.NameValidator.parseDouble(reader.getAttributeValue()) / 12700.0D);
					break;
				case 1:
					this.cy = (com.aspose.slides.ms.System.Xml.NameValidator.parseDouble(reader.getAttributeValue()) / 12700.0D);
					break;
				case 2:
					this.type = SlideSizeType.parseSizeName(reader.getAttributeValue());
					break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// NaN marks width and height as unset until an attribute or a setter supplies them.
		this.cx = Double.NaN;
		this.cy = Double.NaN;
		this.type = customType;
	}

	public final void setCx(double value) {
		this.cx = value;
	}

	public final void setType(int value) {
		this.type = value;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// after skip() the reader already stands on the next node, so no read() is needed then
		boolean skipped = false;
		// Consumes any child content up to the matching end tag, skipping every child element
		// whole.
		while (((skipped && !reader.isAtEnd()) || (reader.read()))
				&& ((reader.getNodeType() != XmlNodeKind.EndElement) || (!com.aspose.slides.ms.System.StringUtil.equals(reader.getName(),
						startName)))) {
			skipped = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}
			sizeNames.indexOf(reader.getName());
			reader.skip();
			skipped = true;
		}
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
			String localName) {
		writer.writeStartElement(prefix, localName, null);
		// Reverses the read scale: cx 720.0 gives 720.0 * 12700 = 9144000, and a product of 2.5
		// would round half-even to 2.
		writer.writeUriAttribute("cx", com.aspose.slides.ms.System.Xml.NameValidator.formatValue(com.aspose.slides.internal.runtime.TypeHelper.toFixedPoint(
				com.aspose.slides.ms.System.MathUtil.roundHalfEven(this.cx * 12700.0D), 14)));

		writer.writeUriAttribute("cy", com.aspose.slides.ms.System.Xml.NameValidator.formatValue(com.aspose.slides.internal.runtime.TypeHelper.toFixedPoint(
				com.aspose.slides.ms.System.MathUtil.roundHalfEven(this.cy * 12700.0D), 14)));

		// Writing omits the attribute for the default code, so a type parsed from "custom"
		// produces no type attribute.
		if (this.type != customType) {
			writer.writeUriAttribute("type", SlideSizeType.formatSizeName(this.type));
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public final void setCy(double value) {
		this.cy = value;
	}

	public final double getCx() {
		return this.cx;
	}

	public final double getCy() {
		return this.cy;
	}

	public final int getType() {
		return this.type;
	}
}
