/*
 * Reads and writes a polyline shape element whose state is five attributes: a recreate-on-edit
 * flag, width, height, view box and point list, all kept as strings except the flag. Parsing reads
 * them from the opening tag and skips every child element up to the matching end tag, so no nested
 * content survives. Writing emits the flag, the view box and the points on every call, and the
 * width and height only when they were read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PolylineElement extends ElementBase {

	// region private fields:
	private boolean recreateOnEdit;

	private String svgWidth;

	private String svgHeight;

	private String viewBox;

	/**
	 * Point list kept as the raw attribute string; it is not split into coordinates here.
	 */
	private String points;

	// endregion
	private static final com.aspose.slides.internal.util.NameIndex attributeNames;

	// static:
	static {
		// All five names are attributes. The child switch in parseContent has no case, so even an
		// index match there still leads to skip().
		attributeNames = new com.aspose.slides.internal.util.NameIndex(new String[] { "draw:recreate-on-edit",
				"svg:width", "svg:height", "svg:viewBox", "draw:points" });
	}

	// ctor
	public PolylineElement() {
		init();
	}

	public PolylineElement(XmlReader reader) {
		super();
		parseElement(reader);
	}

	// init
	@Override
	protected void initDelegates() {
	}

	// region xml parsing

	@Override
	protected void resetFields() {
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getElementName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipRead = false;
		for (;;) {
			// after skip() the reader already stands on the next node
			if ((!skipRead || reader.isEndElement()) && !reader.read())
				break;
			skipRead = false;
			switch (reader.getNodeType()) {
			case 1: {
				switch (attributeNames.indexOf(reader.getElementName())) {
				default: {
					reader.skip();
					skipRead = true;
				}
					break;
				}
			}
				break;
			// Parsing returns on the end tag whose qualified name equals the opening element's;
			// end tags with other names keep the loop reading.
			case 15: {
				if (com.aspose.slides.ms.System.StringUtil.equals(reader.getElementName(), elementName)) {
					return;
				}
				break;
			}
			}
		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName())) {
				continue;
			}
			boolean attrHandled = true;
			switch (attributeNames.indexOf(reader.getLocalName())) {
			case 0: // draw:recreate-on-edit
			{
				// The flag field stays false unless this attribute is present and converts to
				// true.
				this.recreateOnEdit = NameValidator.toBoolean(reader.getValue());
				break;
			}
			case 1: // svg:width
			{
				this.svgWidth = reader.getValue();
				break;
			}
			case 2: // svg:height
			{
				this.svgHeight = reader.getValue();
				break;
			}
			case 3: // svg:viewBox
			{
				this.viewBox = reader.getValue();
				break;
			}
			case 4: // draw:points
			{
				this.points = reader.getValue();
				break;
			}
			default: {
				attrHandled = false;
				break;
			}
			}
			if (!attrHandled) {
				switch (attributeNames.indexOf(resolveName(reader))) {
				case 0: // draw:recreate-on-edit
				{
					this.recreateOnEdit = NameValidator.toBoolean(reader.getValue());
					break;
				}
				case 1: // svg:width
				{
					this.svgWidth = reader.getValue();
					break;
				}
				case 2: // svg:height
				{
					this.svgHeight = reader.getValue();
					break;
				}
				case 3: // svg:viewBox
				{
					this.viewBox = reader.getValue();
					break;
				}
				case 4: // draw:points
				{
					this.points = reader.getValue();
					break;
				}
				default: {
					break;
				}
				}
			}
		}
		// Moves back from the attribute to the element, so the empty-element check in parseContent
		// sees the element.
		reader.moveToElement();
	}

	@Override
	public void writeContent(String localname, OoxmlRelationshipWriter writer, String prefix) {
		writer.writeStartElement(localname, prefix, null);
		// attributes
		writer.writeUriAttribute("draw:recreate-on-edit", recreateOnEdit ? "true" : "false");
		if (svgWidth != null) {
			writer.writeUriAttribute("svg:width", svgWidth);
		}
		if (svgHeight != null) {
			writer.writeUriAttribute("svg:height", svgHeight);
		}
		writer.writeUriAttribute("svg:viewBox", viewBox);
		writer.writeUriAttribute("draw:points", points);
		writer.writeEndElement();
	}

	// endregion

}
