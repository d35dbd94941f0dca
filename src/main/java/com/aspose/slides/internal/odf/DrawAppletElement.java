/*
 * Reads and writes an applet element: string attributes for its code, object and archive, a
 * may-script flag, xlink link attributes kept as converter codes, and a list of param children.
 * Parsing reads the attributes from the opening tag. It then appends one DrawNamedValue per param
 * child in document order and skips all other children up to the matching end tag. Writing emits
 * the attributes that are set or differ from their defaults, then each param in list order, then
 * the end tag. resetFields sets the defaults that writing compares against.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DrawAppletElement extends ElementBase {

	/**
	 * Integer code that XlinkTypeConverter gives for simple. resetFields uses it as the default
	 * link type, and writeContent omits xlink:type while the type still equals it.
	 */
	public static final int simpleType = XlinkTypeConverter.parse("simple");

	// region private fields:
	private String code;

	private String object;

	private String archive;

	private boolean mayScript;

	private String href;

	private int linkType;

	private int show;

	private int actuate;

	/**
	 * Param children in the order they were read. writeContent iterates this list directly, so it
	 * must be non-null before writing.
	 */
	private List<DrawNamedValue> params;

	private DrawNamedValue.ValueAttributeBase addParamDelegate;

	private DrawNamedValue.NameAttributeBase appendParamDelegate;

	// endregion
	private static final com.aspose.slides.internal.util.NameIndex attributeNames;

	// static:
	static {
		attributeNames = new com.aspose.slides.internal.util.NameIndex(new String[] { "param", "draw:code", "draw:object",
				"draw:archive", "draw:may-script", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate" });
	}

	// ctor
	public DrawAppletElement() {
		init();
	}

	public DrawAppletElement(XmlReader reader) {
		super();
		parseElement(reader);
	}

	// init
	@Override
	protected void initDelegates() {
		addParamDelegate = new DrawNamedValue.ValueAttributeBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AppletElementData.AddParamInternal()";
			}
		};
		appendParamDelegate = new DrawNamedValue.NameAttributeBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AppletElementData.AppendParamInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ParamElementData)";
			}
		};
	}

	// region xml parsing

	@Override
	protected void resetFields() {
		{
			// These are the values writeContent treats as unset: a false may-script flag, the
			// simple link type, and 0 for show and actuate. The param list starts empty.
			this.mayScript = false;
			this.linkType = simpleType;
			this.show = 0;
			this.actuate = 0;
			this.params = new List<DrawNamedValue>();
		}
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
				switch (attributeNames.indexOf(reader.getLocalName())) {
				case 0: // param
				{
					// Each param child is parsed into a DrawNamedValue and appended, so repeated
					// params are all kept, in document order.
					DrawNamedValue param = new DrawNamedValue(reader);
					this.params.addItem(param);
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
			case 1: // draw:code
			{
				this.code = reader.getValue();
				break;
			}
			case 2: // draw:object
			{
				this.object = reader.getValue();
				break;
			}
			case 3: // draw:archive
			{
				this.archive = reader.getValue();
				break;
			}
			case 4: // draw:may-script
			{
				// may-script is converted to a boolean with NameValidator.toBoolean; writeContent
				// emits it only when true.
				this.mayScript = NameValidator.toBoolean(reader.getValue());
				break;
			}
			case 5: // xlink:href
			{
				this.href = reader.getValue();
				break;
			}
			case 6: // xlink:type
			{
				// The three xlink enumerations are stored as integer codes from their converters,
				// so the parse and format calls of each converter must stay paired.
				this.linkType = XlinkTypeConverter.parse(reader.getValue());
				break;
			}
			case 7: // xlink:show
			{
				this.show = XlinkShowConverter.parse(reader.getValue());
				break;
			}
			case 8: // xlink:actuate
			{
				this.actuate = XlinkActuateConverter.parse(reader.getValue());
				break;
			}
			default: {
				attrHandled = false;
				break;
			}
			}
			if (!attrHandled) {
				// Attributes whose local name matched nothing are looked up again by resolveName's
				// result, reaching the same fields.
				switch (attributeNames.indexOf(resolveName(reader))) {
				case 1: // draw:code
				{
					this.code = reader.getValue();
					break;
				}
				case 2: // draw:object
				{
					this.object = reader.getValue();
					break;
				}
				case 3: // draw:archive
				{
					this.archive = reader.getValue();
					break;
				}
				case 4: // draw:may-script
				{
					this.mayScript = NameValidator.toBoolean(reader.getValue());
					break;
				}
				case 5: // xlink:href
				{
					this.href = reader.getValue();
					break;
				}
				case 6: // xlink:type
				{
					this.linkType = XlinkTypeConverter.parse(reader.getValue());
					break;
				}
				case 7: // xlink:show
				{
					this.show = XlinkShowConverter.parse(reader.getValue());
					break;
				}
				case 8: // xlink:actuate
				{
					this.actuate = XlinkActuateConverter.parse(reader.getValue());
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
		if (code != null) {
			writer.writeUriAttribute("draw:code", code);
		}
		if (object != null) {
			writer.writeUriAttribute("draw:object", object);
		}
		if (archive != null) {
			writer.writeUriAttribute("draw:archive", archive);
		}
		// Written only when true, so a false flag and a missing attribute produce the same output.
		if (mayScript) {
			writer.writeUriAttribute("draw:may-script", mayScript ? "true" : "false");
		}
		if (href != null) {
			writer.writeUriAttribute("xlink:href", href);
		}
		if (linkType != simpleType) {
			writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(linkType));
		}
		if (show != 0) {
			writer.writeUriAttribute("xlink:show", XlinkShowConverter.format(show));
		}
		if (actuate != 0) {
			writer.writeUriAttribute("xlink:actuate", XlinkActuateConverter.format(actuate));
		}
		// Params follow all attributes, because attributes cannot be added once child content is
		// written.
		List.Enumerator<DrawNamedValue> iterator = params.iterator();
		try {
			while (iterator.hasNext()) {
				DrawNamedValue param = iterator.next();
				param.writeContent("draw", writer, "param");
			}
		} finally {
			// The iterator is disposed in finally only when it implements IDisposable, so a
			// failing param write still releases it.
			if (com.aspose.slides.internal.runtime.Operators.isInstanceOf(iterator, IDisposable.class)) {
				iterator.dispose();
			}
		}
		writer.writeEndElement();
	}

	// endregion

}
