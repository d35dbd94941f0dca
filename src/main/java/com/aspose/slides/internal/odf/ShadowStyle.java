/*
 * Reads and writes a shadow definition held in element attributes. parseContent fills the fields
 * through parseAttributes and skips any child elements, and writeContent writes them back as
 * attributes of a single element. style is converted with LineCount.parse and LineCount.format and
 * rotation with NameValidator.toInt32 and fromInt32; the other fields keep the attribute text.
 */
package com.aspose.slides.internal.odf;

public class ShadowStyle extends ElementBase {


	/**
	 * List position is the case number in parseAttributes; for example "draw:rotation" at 5 is
	 * parsed as an integer.
	 */
	private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex("draw:name", "draw:display-name", "draw:style", "draw:color", "draw:distance", "draw:rotation");

	private String name;

	private int style;
	private String displayName;

	private String color;

	private String distance;
	/**
	 * 0 is both the default and the value writeContent leaves out, so an input rotation of "0" is
	 * not written back.
	 */
	private int rotation;


	/**
	 * Each attribute is tried by reader.getName() and, if no case matches, by resolveName(reader);
	 * xmlns-prefixed declarations are passed over and the reader ends on the element again.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) { continue; }

			boolean flag = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0:
					this.name = reader.getValue();
					break;
				case 1:
					this.displayName = reader.getValue();
					break;
				case 2:
					this.style = LineCount.parse(reader.getValue());
					break;
				case 3:
					this.color = reader.getValue();
					break;
				case 4:
					this.distance = reader.getValue();
					break;
				case 5:
					this.rotation = com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue());
					break;
				default:
					flag = false;
			}
			if (!flag) {
				switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
				{
					case 0:
						this.name = reader.getValue();
						break;
					case 1:
						this.displayName = reader.getValue();
						break;
					case 2:
						this.style = LineCount.parse(reader.getValue());
						break;
					case 3:
						this.color = reader.getValue();
						break;
					case 4:
						this.distance = reader.getValue();
						break;
					case 5:
						this.rotation = com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}


	public final String getDistance() {
		return this.distance;
	}


	public final int getRotation() {
		return this.rotation;
	}

	@Override
	protected void resetFields() {
		this.style = 0;
		this.rotation = 0;
	}

	public ShadowStyle() {
		init();
	}

	public ShadowStyle(com.aspose.slides.ms.System.Xml.XmlReader XmlReader) {

		parseElement(XmlReader);
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		boolean handled = false;
		String fullName = reader.getLocalName();

		parseAttributes(reader);

		// An empty element has no content and no closing node, so reading stops here.
		if (reader.isEmptyElement()) { return; }

		// after skip() the reader already sits on the next node, so no read is needed
		while (((handled && !reader.isEOF()) || reader.read()) && (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), fullName))) {
			// Child elements are skipped whole and not stored.
			if (reader.getNodeType() == 1) {
				ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
				reader.skip();
				handled = true;
			} else {
				handled = false;
			}
		}

	}

	@Override
	public void writeContent(String namespace, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(namespace, name, null);

		// draw:name and draw:style are written on every call, the others only when set.
		writer.writeUriAttribute("draw:name", this.name);

		if (this.displayName != null) {
			writer.writeUriAttribute("draw:display-name", this.displayName);
		}

		writer.writeUriAttribute("draw:style", LineCount.format(this.style));

		if (this.color != null) {
			writer.writeUriAttribute("draw:color", this.color);
		}

		if (this.distance != null) {
			writer.writeUriAttribute("draw:distance", this.distance);
		}

		// Example: draw:rotation="45" parses to 45 and is written back through fromInt32(45),
		// while a rotation of 0 writes no attribute.
		if (this.rotation != 0) {
			writer.writeUriAttribute("draw:rotation", com.aspose.slides.ms.System.Xml.NameValidator.fromInt32(this.rotation));
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {

	}

	@Override
	protected void initDelegates() {

	}

	public final String getName() {
		return this.name;
	}


	public final int getStyle() {
		return this.style;
	}

	public final String getColor() {
		return this.color;
	}


}
