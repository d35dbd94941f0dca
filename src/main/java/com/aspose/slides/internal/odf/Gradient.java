/*
 * Holds a gradient definition read from element attributes and writes it back. parseContent fills
 * the fields through parseAttributes and skips child elements, the getters and setters let other
 * code read or change the values, and writeContent emits them as attributes of one element. style
 * is the only field converted on the way in and out, through GradientStyle.parse and
 * GradientStyle.format; the rest stay as attribute text. Name and style are written on every call,
 * the remaining attributes only when not null.
 */
package com.aspose.slides.internal.odf;

public class Gradient extends ElementBase {
	/**
	 * Order fixes the case numbers in parseAttributes: "draw:start-color" at 7 fills startColor,
	 * and "draw:style" at 2 goes through GradientStyle.parse.
	 */
	private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex("draw:name", "draw:display-name", "draw:style", "draw:cx", "draw:cy", "draw:angle", "draw:border", "draw:start-color", "draw:end-color", "draw:start-intensity", "draw:end-intensity");

	private String border;
	private String startColor;
	private String endColor;
	private String name;
	private String startIntensity;
	private int style;
	private String endIntensity;
	private String displayName;
	private String cx;
	private String cy;
	private String angle;

	/**
	 * Matches each attribute without the xmlns prefix first by reader.getName() and, when no case
	 * hits, again by resolveName(reader); unknown attributes fall through both switches and change
	 * nothing. moveToElement returns the reader from the last attribute to the element before
	 * parseContent continues.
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
					this.style = GradientStyle.parse(reader.getValue());
					break;
				case 3:
					this.cx = reader.getValue();
					break;
				case 4:
					this.cy = reader.getValue();
					break;
				case 5:
					this.angle = reader.getValue();
					break;
				case 6:
					this.border = reader.getValue();
					break;
				case 7:
					this.startColor = reader.getValue();
					break;
				case 8:
					this.endColor = reader.getValue();
					break;
				case 9:
					this.startIntensity = reader.getValue();
					break;
				case 10:
					this.endIntensity = reader.getValue();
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
						this.style = GradientStyle.parse(reader.getValue());
						break;
					case 3:
						this.cx = reader.getValue();
						break;
					case 4:
						this.cy = reader.getValue();
						break;
					case 5:
						this.angle = reader.getValue();
						break;
					case 6:
						this.border = reader.getValue();
						break;
					case 7:
						this.startColor = reader.getValue();
						break;
					case 8:
						this.endColor = reader.getValue();
						break;
					case 9:
						this.startIntensity = reader.getValue();
						break;
					case 10:
						this.endIntensity = reader.getValue();
						break;
				}
			}
		}
		reader.moveToElement();
	}


	/**
	 * Accessors store and return the values as given, with no checks; for example setCy(null)
	 * makes the next writeContent leave out draw:cy.
	 */
	public final String getCy() {
		return this.cy;
	}

	public final void setCy(String value) {
		this.cy = value;
	}

	public final String getStartColor() {
		return this.startColor;
	}

	public final void setStartColor(String value) {
		this.startColor = value;
	}

	public final String getEndColor() {
		return this.endColor;
	}

	public final void setEndColor(String value) {
		this.endColor = value;
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String value) {
		this.name = value;
	}

	public final String getStartIntensity() {
		return this.startIntensity;
	}

	public final void setStartIntensity(String value) {
		this.startIntensity = value;
	}

	public final int getStyle() {
		return this.style;
	}

	public final void setStyle(int value) {
		this.style = value;
	}

	public final String getEndIntensity() {
		return this.endIntensity;
	}

	public final void setEndIntensity(String value) {
		this.endIntensity = value;
	}

	public final void setDisplayName(String value) {
		this.displayName = value;
	}

	public final String getCx() {
		return this.cx;
	}

	public final void setCx(String value) {
		this.cx = value;
	}

	public final String getAngle() {
		return this.angle;
	}

	public final void setAngle(String value) {
		this.angle = value;
	}

	public final String getBorder() {
		return this.border;
	}

	public final void setBorder(String value) {
		this.border = value;
	}

	@Override
	protected void resetFields() {
		this.style = 0;
	}

	public Gradient() {
		init();
	}

	public Gradient(com.aspose.slides.ms.System.Xml.XmlReader XmlReader) {

		parseElement(XmlReader);
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		boolean handled = false;
		// Local name of the start tag, compared with closing nodes so the loop stops at this
		// element's end.
		String fullName = reader.getLocalName();

		parseAttributes(reader);

		// A self-closing element has only attributes and no closing node, so there is nothing more
		// to read.
		if (reader.isEmptyElement()) { return; }

		// after skip() the reader already sits on the next node, so no read is needed
		while (((handled && !reader.isEOF()) || reader.read()) && (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), fullName))) {
			// Every child element is skipped in full and its content discarded; handled stops the
			// next pass from calling read() again.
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
		// Attributes are written straight after the start tag, and the element is closed without
		// any children.
		writer.writeStartElement(namespace, name, null);

		// draw:name is written on every call, whether or not a name was read or set.
		writer.writeUriAttribute("draw:name", this.name);

		if (this.displayName != null) {
			writer.writeUriAttribute("draw:display-name", this.displayName);
		}

		// Example: a gradient read without draw:style keeps style 0, so whatever
		// GradientStyle.format(0) returns is written here.
		writer.writeUriAttribute("draw:style", GradientStyle.format(this.style));

		if (this.cx != null) {
			writer.writeUriAttribute("draw:cx", this.cx);
		}

		if (this.cy != null) {
			writer.writeUriAttribute("draw:cy", this.cy);
		}

		if (this.angle != null) {
			writer.writeUriAttribute("draw:angle", this.angle);
		}

		if (this.border != null) {
			writer.writeUriAttribute("draw:border", this.border);
		}

		if (this.startColor != null) {
			writer.writeUriAttribute("draw:start-color", this.startColor);
		}

		if (this.endColor != null) {
			writer.writeUriAttribute("draw:end-color", this.endColor);
		}

		if (this.startIntensity != null) {
			writer.writeUriAttribute("draw:start-intensity", this.startIntensity);
		}

		if (this.endIntensity != null) {
			writer.writeUriAttribute("draw:end-intensity", this.endIntensity);
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {

	}

	@Override
	protected void initDelegates() {

	}
}
