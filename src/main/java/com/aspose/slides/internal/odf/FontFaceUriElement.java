/*
 * Holds one font-face-uri element: its xlink:href, xlink:type and xlink:actuate attributes, plus
 * its font-face-format children, each parsed into an SvgStringElement. parseContent reads the
 * attributes first, then walks the children up to the matching end tag. writeContent emits the
 * attributes, then the formats in order. Type and actuate start at the defaults set by
 * resetFields, and writeContent leaves out either one while it still equals its default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExt;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FontFaceUriElement extends ElementBase {
	/**
	 * Type code for "simple", computed once when the class loads; resetFields uses it as the
	 * default, and writeContent omits xlink:type when the value equals it.
	 */
	public static final int SIMPLE = XlinkTypeConverter.parse("simple");

	public FontFaceUriElement() {
		init();
	}

	public FontFaceUriElement(XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	private String href;
	private int typeValue;
	private int actuateValue;

	/**
	 * Index 0 is the child element name used in parseContent; indices 1 to 3 are the attribute
	 * names used in readAttributes.
	 */
	private static final NameIndex fontFaceAttributes = new NameIndex(
			"font-face-format", "xlink:href", "xlink:type", "xlink:actuate");

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getAttributeName()))
				continue;
			boolean attrFlag = true;
			// The attribute's local name is tried first. If it matches index 0 or nothing,
			// attrFlag becomes false and the name from resolveName is tried against the same
			// table; an attribute that matches neither is ignored.
			switch (fontFaceAttributes.indexOf(xmlReader
					.getAttributeLocalName())) {
			case 1:
				this.href = xmlReader.getAttributeValue();
				break;
			case 2:
				this.typeValue = XlinkTypeConverter.parse(xmlReader.getAttributeValue());
				break;
			case 3:
				this.actuateValue = XlinkActuateConverter.parse(xmlReader.getAttributeValue());
				break;
			default:
				attrFlag = false;
				break;
			}
			if (!attrFlag) {
				String prefix = resolveName(xmlReader);
				switch (fontFaceAttributes.indexOf(prefix)) {
				case 1:
					this.href = xmlReader.getAttributeValue();
					break;
				case 2:
					this.typeValue = XlinkTypeConverter.parse(xmlReader.getAttributeValue());
					break;
				case 3:
					this.actuateValue = XlinkActuateConverter.parse(xmlReader.getAttributeValue());
					break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, so that
		// isEmptyElement and read in parseContent work from the element.
		xmlReader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// Example: a source with xlink:type="simple" parses to SIMPLE, so reading and then writing
		// drops that attribute; an actuate of 0 is likewise never written.
		this.typeValue = SIMPLE;
		this.actuateValue = 0;
		this.formats = new List<SvgStringElement>();
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		String name = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;
		// after skip() the reader already stands on the next node
		boolean skipped = false;
		while (((skipped && !xmlReader.isEOF()) || xmlReader.read())
				&& !(xmlReader.getNodeType() == XmlNodeKind.EndElement && StringExt.equals(xmlReader.getName(), name))) {
			skipped = false;
			if (xmlReader.getNodeType() == XmlNodeKind.Element) {
				switch ((byte) fontFaceAttributes.indexOf(xmlReader.getLocalName())) {
				case 0: {
					SvgStringElement svgString = new SvgStringElement(xmlReader);
					this.formats.addItem(svgString);
					break;
				}
				default: {
					xmlReader.skip();
					skipped = true;
					break;
				}
				}
			}
		}
	}

	@Override
	public void writeContent(String uri, OoxmlRelationshipWriter tw, String name) {
		tw.writeStartElement(uri, name, (String) null);
		// href is written unconditionally, unlike type and actuate.
		tw.writeUriAttribute("xlink:href", this.href);
		if (typeValue != SIMPLE)
			tw.writeUriAttribute("xlink:type", XlinkTypeConverter.format(this.typeValue));
		if (actuateValue != 0)
			tw.writeUriAttribute("xlink:actuate",
					XlinkActuateConverter.format(this.actuateValue));
		List.Enumerator<SvgStringElement> enumerator = this.formats.iterator();
		try {
			while (enumerator.hasNext()) {
				// Every format is written as svg font-face-format, whatever prefix it was read
				// under.
				enumerator.next().writeContent("svg", tw, "font-face-format");
			}
		} finally {
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		tw.writeEndElement();
	}

	@Override
	protected void initDelegates() {
		// Both anonymous delegates override only getDelegateId.
		this.addFormatDelegate = new SvgStringElement.AddChildDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceUriElementData.AddFontFaceFormatInternal()";
			}
		};
		this.appendFormatDelegate = new SvgStringElement.AppendChildDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceUriElementData.AppendFontFaceFormatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceFormatElementData)";
			}
		};
	}

	private SvgStringElement.AppendChildDelegate appendFormatDelegate;

	private List<SvgStringElement> formats;

	private SvgStringElement.AddChildDelegate addFormatDelegate;

	@Override
	protected void onConstructed() {
	}
}
