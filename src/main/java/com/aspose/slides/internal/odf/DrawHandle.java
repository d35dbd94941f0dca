/*
 * Reads and writes an element whose attributes describe a draw handle. parseContent sends each
 * attribute through parseAttributes into a field and then skips any child elements, and
 * writeContent writes the stored fields back as attributes of a single element under the namespace
 * and name its caller passes. Attribute names are matched by their position in ATTRIBUTE_NAMES,
 * first with the reader's name and then, if that fails, with the name resolveName returns. The
 * three flags are written only when true, position on every call, and the other strings only when
 * not null.
 */
package com.aspose.slides.internal.odf;

public class DrawHandle extends ElementBase {

	/**
	 * Each name's position is the case number in parseAttributes, so reordering this list changes
	 * which field an attribute fills; for example "draw:handle-position" sits at 3 and sets
	 * position.
	 */
	private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex("draw:handle-mirror-vertical", "draw:handle-mirror-horizontal", "draw:handle-switched", "draw:handle-position", "draw:handle-range-x-minimum", "draw:handle-range-x-maximum", "draw:handle-range-y-minimum", "draw:handle-range-y-maximum", "draw:handle-polar", "draw:handle-radius-range-minimum", "draw:handle-radius-range-maximum");

	/**
	 * Range, polar and position values are kept as the raw attribute text; nothing here parses or
	 * checks them before they are written back.
	 */
	private String rangeYMinimum;
	private String rangeYMaximum;
	private String polar;

	private boolean mirrorVertical;


	private String radiusRangeMinimum;
	private boolean switched;


	private String radiusRangeMaximum;


	private boolean mirrorHorizontal;
	private String position;


	private String rangeXMinimum;
	private String rangeXMaximum;

	/**
	 * Visits each attribute of the current element, passing over namespace declarations with
	 * prefix xmlns, then moveToElement puts the reader back on the element so parseContent can
	 * check isEmptyElement and read the children.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) { continue; }

			// flag stays true only if the direct lookup by reader.getName() hit a case; otherwise
			// the second switch retries with resolveName(reader), and a name that matches neither
			// is ignored.
			boolean flag = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0:
					this.mirrorVertical = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
					break;
				case 1:
					this.mirrorHorizontal = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
					break;
				case 2:
					this.switched = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
					break;
				case 3:
					this.position = reader.getValue();
					break;
				case 4:
					this.rangeXMinimum = reader.getValue();
					break;
				case 5:
					this.rangeXMaximum = reader.getValue();
					break;
				case 6:
					this.rangeYMinimum = reader.getValue();
					break;
				case 7:
					this.rangeYMaximum = reader.getValue();
					break;
				case 8:
					this.polar = reader.getValue();
					break;
				case 9:
					this.radiusRangeMinimum = reader.getValue();
					break;
				case 10:
					this.radiusRangeMaximum = reader.getValue();
					break;
				default:
					flag = false;
			}
			if (!flag) {
				switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
				{
					case 0:
						this.mirrorVertical = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
						break;
					case 1:
						this.mirrorHorizontal = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
						break;
					case 2:
						this.switched = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
						break;
					case 3:
						this.position = reader.getValue();
						break;
					case 4:
						this.rangeXMinimum = reader.getValue();
						break;
					case 5:
						this.rangeXMaximum = reader.getValue();
						break;
					case 6:
						this.rangeYMinimum = reader.getValue();
						break;
					case 7:
						this.rangeYMaximum = reader.getValue();
						break;
					case 8:
						this.polar = reader.getValue();
						break;
					case 9:
						this.radiusRangeMinimum = reader.getValue();
						break;
					case 10:
						this.radiusRangeMaximum = reader.getValue();
						break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		this.mirrorVertical = false;
		this.mirrorHorizontal = false;
		this.switched = false;
	}

	public DrawHandle() {
		init();
	}

	public DrawHandle(com.aspose.slides.ms.System.Xml.XmlReader XmlReader) {

		parseElement(XmlReader);
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		boolean handled = false;
		// Local name of the opening tag, kept so the loop can recognise this element's own closing
		// node.
		String fullName = reader.getLocalName();

		parseAttributes(reader);

		// A self-closing element has no closing node for the loop to stop on, so it ends here
		// after the attributes.
		if (reader.isEmptyElement()) { return; }

		// after skip() the reader already sits on the next node, so no read is needed
		while (((handled && !reader.isEOF()) || reader.read()) && (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), fullName))) {
			// Child elements carry nothing this class stores: each one is skipped whole, and
			// handled records that the reader has already moved on.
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
		// No child content is ever written, matching parseContent, which drops children when
		// reading.
		writer.writeStartElement(namespace, name, null);

		// Example: draw:handle-mirror-vertical="false" on input leaves mirrorVertical false, so
		// the attribute is left out here instead of being written as "false".
		if (this.mirrorVertical) {
			writer.writeUriAttribute("draw:handle-mirror-vertical", mirrorVertical ? "true" : "false");
		}

		if (this.mirrorHorizontal) {
			writer.writeUriAttribute("draw:handle-mirror-horizontal", mirrorHorizontal ? "true" : "false");
		}

		if (this.switched) {
			writer.writeUriAttribute("draw:handle-switched", switched ? "true" : "false");
		}

		// position is passed to the writer on every call, even when no draw:handle-position was
		// read, unlike the optional strings below.
		writer.writeUriAttribute("draw:handle-position", this.position);

		// Optional values are written only when set, so an attribute missing on input stays
		// missing on output.
		if (this.rangeXMinimum != null) {
			writer.writeUriAttribute("draw:handle-range-x-minimum", this.rangeXMinimum);
		}

		if (this.rangeXMaximum != null) {
			writer.writeUriAttribute("draw:handle-range-x-maximum", this.rangeXMaximum);
		}

		if (this.rangeYMinimum != null) {
			writer.writeUriAttribute("draw:handle-range-y-minimum", this.rangeYMinimum);
		}

		if (this.rangeYMaximum != null) {
			writer.writeUriAttribute("draw:handle-range-y-maximum", this.rangeYMaximum);
		}

		if (this.polar != null) {
			writer.writeUriAttribute("draw:handle-polar", this.polar);
		}

		if (this.radiusRangeMinimum != null) {
			writer.writeUriAttribute("draw:handle-radius-range-minimum", this.radiusRangeMinimum);
		}

		if (this.radiusRangeMaximum != null) {
			writer.writeUriAttribute("draw:handle-radius-range-maximum", this.radiusRangeMaximum);
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {

	}

	@Override
	protected void initDelegates() {

	}

	public static abstract class HandleTypeA extends com.aspose.slides.ms.System.Delegate {
	}

	public static abstract class HandleTypeB extends com.aspose.slides.ms.System.Delegate {
	}

	/**
	 * Adds a new child to its owner.
	 */
	public static abstract class HandleBuilder extends com.aspose.slides.ms.System.Delegate
	{
	}

	/**
	 * Stores a child read or made elsewhere in its owner.
	 */
	public static abstract class HandleContainer extends com.aspose.slides.ms.System.Delegate
	{
	}
}
