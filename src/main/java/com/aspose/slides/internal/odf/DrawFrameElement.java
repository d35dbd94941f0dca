/*
 * Reads and writes a frame element holding xlink link attributes, a frame name, a title, a target
 * frame name, a server-map flag and one nested frame child kept as an OdfFrameElement2.
 * onConstructed supplies an empty nested frame, which a parsed frame child replaces; other
 * children are skipped until the matching end tag. Writing emits the href, then the other
 * attributes that are set or differ from their defaults, then the nested frame, then the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DrawFrameElement extends ElementBase {

	/**
	 * Code for the simple link type. It is the default set by resetFields, and xlink:type is
	 * written only when linkType differs from it.
	 */
	public static final int simpleType = XlinkTypeConverter.parse("simple");

	// region private fields:
	private String frameName;

	private String title;

	private boolean serverMap;

	/**
	 * writeContent calls this without a null check, so it must hold an object before writing;
	 * onConstructed and a parsed frame child both assign one.
	 */
	private OdfFrameElement2 eventListeners;

	private int linkType;

	private String href;

	private int actuate;

	private String targetFrameName;

	private int show;

	// endregion
	private static final com.aspose.slides.internal.util.NameIndex attributeNames;

	// static:
	static {
		// Index 0 names the frame child element; indices 1 to 8 are attribute names. The switches
		// in parseContent and parseAttributes depend on these positions.
		attributeNames = new com.aspose.slides.internal.util.NameIndex(new String[] { "frame", "xlink:href", "xlink:type",
				"xlink:actuate", "office:target-frame-name", "xlink:show", "office:name", "office:title",
				"office:server-map" });
	}

	// ctor
	public DrawFrameElement() {
		init();
	}

	public DrawFrameElement(XmlReader reader) {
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
		{
			// Defaults that writeContent leaves out: the simple link type, 0 for actuate and show,
			// and a false server-map flag.
			this.linkType = simpleType;
			this.actuate = 0;
			this.show = 0;
			this.serverMap = false;
		}
	}

	@Override
	protected void onConstructed() {
		{
			eventListeners = new OdfFrameElement2();
		}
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
				switch (attributeNames.indexOf(reader.getLocalName())) {
				case 0: // frame
				{
					// A later frame child replaces the earlier one, so only the last is kept.
					this.eventListeners = new OdfFrameElement2(reader);
				}
					break;
				default: {
					reader.skip();
					skipRead = true;
				}
					break;
				}
			}
				break;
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
			case 1: // xlink:href
			{
				this.href = reader.getValue();
				break;
			}
			case 2: // xlink:type
			{
				this.linkType = XlinkTypeConverter.parse(reader.getValue());
				break;
			}
			case 3: // xlink:actuate
			{
				this.actuate = XlinkActuateConverter.parse(reader.getValue());
				break;
			}
			case 4: // office:target-frame-name
			{
				this.targetFrameName = reader.getValue();
				break;
			}
			case 5: // xlink:show
			{
				// show is parsed with XlinkShowConverter, and writeContent formats it with the
				// same converter. Keep the pair matched.
				this.show = XlinkShowConverter.parse(reader.getValue());
				break;
			}
			case 6: // office:name
			{
				this.frameName = reader.getValue();
				break;
			}
			case 7: // office:title
			{
				this.title = reader.getValue();
				break;
			}
			case 8: // office:server-map
			{
				// office:server-map is turned into a boolean and written back only when true.
				this.serverMap = NameValidator.toBoolean(reader.getValue());
				break;
			}
			default: {
				attrHandled = false;
				break;
			}
			}
			if (!attrHandled) {
				// Names unmatched by local name are retried through resolveName and reach the same
				// fields.
				switch (attributeNames.indexOf(resolveName(reader))) {
				case 1: // xlink:href
				{
					this.href = reader.getValue();
					break;
				}
				case 2: // xlink:type
				{
					this.linkType = XlinkTypeConverter.parse(reader.getValue());
					break;
				}
				case 3: // xlink:actuate
				{
					this.actuate = XlinkActuateConverter.parse(reader.getValue());
					break;
				}
				case 4: // office:target-frame-name
				{
					this.targetFrameName = reader.getValue();
					break;
				}
				case 5: // xlink:show
				{
					this.show = XlinkShowConverter.parse(reader.getValue());
					break;
				}
				case 6: // office:name
				{
					this.frameName = reader.getValue();
					break;
				}
				case 7: // office:title
				{
					this.title = reader.getValue();
					break;
				}
				case 8: // office:server-map
				{
					this.serverMap = NameValidator.toBoolean(reader.getValue());
					break;
				}
				default: {
					break;
				}
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	public void writeContent(String localname, OoxmlRelationshipWriter writer, String prefix) {
		writer.writeStartElement(localname, prefix, null);
		// attributes
		writer.writeUriAttribute("xlink:href", href);
		if (linkType != simpleType) {
			writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(linkType));
		}
		if (actuate != 0) {
			writer.writeUriAttribute("xlink:actuate", XlinkActuateConverter.format(actuate));
		}
		if (targetFrameName != null) {
			writer.writeUriAttribute("office:target-frame-name", targetFrameName);
		}
		if (show != 0) {
			writer.writeUriAttribute("xlink:show", XlinkShowConverter.format(show));
		}
		if (frameName != null) {
			writer.writeUriAttribute("office:name", frameName);
		}
		if (title != null) {
			writer.writeUriAttribute("office:title", title);
		}
		if (serverMap) {
			writer.writeUriAttribute("office:server-map", serverMap ? "true" : "false");
		}
		// The nested frame is written last, after all attributes, so the attributes land on this
		// element rather than on the child.
		eventListeners.writeContent("draw", writer, "frame");
		writer.writeEndElement();
	}

	// endregion

}
