/*
 * Reads and writes a plugin element made of a mime type, XLink attributes and repeated param
 * children. parseContent first pulls the attributes through readAttributes, then turns each param
 * child into a DrawNamedValue, keeping them in document order. writeContent emits the same data
 * back. It omits the optional attributes that still hold their resetFields defaults and writes the
 * params last, in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PluginElement extends ElementBase {
	private List<DrawNamedValue> params;
	private DrawNamedValue.ValueAttributeBase addParamDelegate;
	private DrawNamedValue.NameAttributeBase appendParamDelegate;
	private String href;
	private String mimeType;
	private int type;
	/**
	 * Parsed once from "simple". resetFields uses it as the default type, and writeContent omits
	 * xlink:type while type still equals it, so an input xlink:type="simple" is not written back.
	 */
	public static final int simpleType = XlinkTypeConverter.parse("simple");
	private int show;
	private int actuate;

	/**
	 * Positions matter: the switches below match on the index. Entry 0 is the child element name
	 * param and entries 1 to 5 are qualified attribute names, so reordering entries changes which
	 * field each name fills.
	 */
	private static final NameIndex attributeNames = new NameIndex("param", "draw:mime-type", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate");

	public PluginElement() {
		super();
		init();
	}

	/**
	 * Fills the element from the reader through the inherited parseElement instead of calling
	 * init().
	 */
	public PluginElement(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Visits each attribute of the current element, trying its name first as written, with prefix,
	 * and then as resolved; a name matching neither is ignored.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Attributes with the xmlns prefix are namespace declarations, not element data.
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean matched = true;
			switch (attributeNames.indexOf(reader.getName()))
			{
			case 1:
				mimeType = reader.getValue();
				break;
			case 2:
				href = reader.getValue();
				break;
			case 3:
				type = XlinkTypeConverter.parse(reader.getValue());
				break;
			case 4:
				show = XlinkShowConverter.parse(reader.getValue());
				break;
			case 5:
				actuate = XlinkActuateConverter.parse(reader.getValue());
				break;
			default:
				matched = false;
				break;
			}
			if (!matched)
			{
				// retry with the name resolved from the attribute's namespace
				switch (attributeNames.indexOf(resolveName(reader)))
				{
				case 1:
					mimeType = reader.getValue();
					break;
				case 2:
					href = reader.getValue();
					break;
				case 3:
					type = XlinkTypeConverter.parse(reader.getValue());
					break;
				case 4:
					show = XlinkShowConverter.parse(reader.getValue());
					break;
				case 5:
					actuate = XlinkActuateConverter.parse(reader.getValue());
					break;
				default:
					break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, which parseContent
		// needs for its isEmptyElement test and for read() to step into the children.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// These defaults double as absence markers: writeContent omits xlink:type, xlink:show and
		// xlink:actuate while they hold these values.
		type = simpleType;
		show = 0;
		actuate = 0;
		params = new List<DrawNamedValue>();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		// Saved so the loop can recognize the element's own end tag by local name.
		String rootName = reader.getLocalName();
		readAttributes(reader);
		boolean skipped = false;
		// A self-closing element has no children and no end tag, so reading further would run into
		// the nodes after it.
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skip() the reader already stands on the following node
		while ((skipped && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), rootName))
			{
				return;
			}
			skipped = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
			case 0:
			{
				// DrawNamedValue parses the param from the reader, and the list keeps document
				// order, which writeContent reproduces.
				DrawNamedValue param = new DrawNamedValue(reader);
				params.addItem(param);
				break;
			}
			default:
				reader.skip();
				skipped = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		if (mimeType != null)
		{
			writer.writeUriAttribute("draw:mime-type", mimeType);
		}
		// href is written unconditionally, unlike the optional attributes around it.
		writer.writeUriAttribute("xlink:href", href);
		if (type != simpleType)
		{
			writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
		}
		if (show != 0)
		{
			writer.writeUriAttribute("xlink:show", XlinkShowConverter.format(show));
		}
		if (actuate != 0)
		{
			writer.writeUriAttribute("xlink:actuate", XlinkActuateConverter.format(actuate));
		}
		// Each param is written as draw:param whatever prefix it was read with, since parsing
		// matched it by local name alone.
		List.Enumerator<DrawNamedValue> enumerator = params.iterator();
		try {
			while (enumerator.hasNext()) {
				DrawNamedValue param = enumerator.next();
				param.writeContent("draw", writer, "param");
			}
		} finally {
			// Runs in finally, so the enumerator is disposed even when writing a param throws.
			if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		// Both delegates only report a fixed identifier string through getDelegateId and carry no
		// other behavior here.
		addParamDelegate = new DrawNamedValue.ValueAttributeBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PluginElementData.AddParamInternal()";
			}
		};
		appendParamDelegate = new DrawNamedValue.NameAttributeBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PluginElementData.AppendParamInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ParamElementData)";
			}
		};
	}
}
