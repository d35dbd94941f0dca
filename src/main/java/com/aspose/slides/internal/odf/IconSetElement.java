/*
 * Maps an icon-set element: an icon set code, three boolean flags and an ordered list of cfvo
 * children, each parsed by CfvoElement. Attributes are matched by local name, then retried with
 * the name from resolveName. Cfvo children are collected and any other child is skipped. Writing
 * emits only the attributes that differ from the defaults set in resetFields, then each cfvo in
 * stored order. The two callback fields only return identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IconSetElement extends ElementBase {
	/**
	 * Holds the code IconSetType gives for "3TrafficLights1". resetFields uses it as the starting
	 * value, and writeContent leaves iconSet out while it matches.
	 */
	public static final int DEFAULT_ICON_SET = IconSetType
			.fromName("3TrafficLights1");
	/**
	 * Index 0 names the cfvo child element, and indices 1 to 4 name attributes. An attribute
	 * called "cfvo" therefore matches no case in either attribute check and is ignored.
	 */
	private static final NameIndex attributeIndex = new NameIndex("cfvo",
			"iconSet", "showValue", "percent", "reverse");
	private com.aspose.slides.internal.odf.CfvoElement.CfvoAddCallback addCfvoDelegate;
	private com.aspose.slides.internal.odf.CfvoElement.CfvoSetCallback appendCfvoDelegate;
	private boolean showValue;
	private int iconSet;
	private boolean percent;
	private boolean reverse;
	private List<CfvoElement> cfvos;

	public IconSetElement(XmlReader reader) {
		parseElement(reader);
	}

	public IconSetElement() {
		init();
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			boolean done = true;
			// Unknown local names fall to default, which clears done and sends the attribute to
			// the resolveName retry below.
			switch (attributeIndex.indexOf(reader.getAttributeLocalName())) {
			case 1:
				this.iconSet = IconSetType.fromName(reader.getAttributeValue());
				break;
			case 2:
				this.showValue = NameValidator.parseBoolean(reader
						.getAttributeValue());
				break;
			case 3:
				this.percent = NameValidator.parseBoolean(reader
						.getAttributeValue());
				break;
			case 4:
				this.reverse = NameValidator.parseBoolean(reader
						.getAttributeValue());
				break;
			default:
				done = false;
			}
			if (!done) {
				int index = attributeIndex.indexOf(resolveName(reader));
				if (index == 1)
					this.iconSet = IconSetType.fromName(reader.getAttributeValue());
				else
					if (index == 2)
						this.showValue = NameValidator.parseBoolean(reader
								.getAttributeValue());
					else
						if (index == 3)
							this.percent = NameValidator.parseBoolean(reader
									.getAttributeValue());
						else
							if (index == 4)
								this.reverse = NameValidator.parseBoolean(reader
										.getAttributeValue());
			}
		}
		// Runs after the attribute loop so that parseContent's isEmptyElement check and child
		// reads start from the element rather than from an attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// These defaults mirror the write conditions: iconSet equal to DEFAULT_ICON_SET, showValue
		// true, percent true and reverse false are all omitted on output. An element with no
		// attributes therefore writes back with none.
		this.iconSet = DEFAULT_ICON_SET;

		this.showValue = true;

		this.percent = true;

		this.reverse = false;

		this.cfvos = new List();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String computedName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after a skip the reader already stands on the next node
		boolean read = false;
		while ((read && !reader.isEndOfBlock()) || reader.readNext()) {
			read = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement
					&& StringUtil.equals(reader.getLocalName(), computedName))
				return;
			else if (reader.getNodeType() == XmlNodeKind.Element) {
				// A cfvo child is parsed by CfvoElement from the current reader position. read
				// stays false, so the next pass advances with readNext.
				if (attributeIndex.indexOf(reader.getLocalName()) == 0) {
					CfvoElement cfvo = new CfvoElement(reader);
					this.cfvos.addItem(cfvo);
				} else {
					reader.skip();
					read = true;
				}
			}
		}
	}

	@Override
	public void writeContent(String containerUri,
			OoxmlRelationshipWriter relationshipWriter, String localName) {
		relationshipWriter.writeStartElement(containerUri, localName, null);

		int iconSet = this.iconSet;
		// Example: with showValue false and every other field at its default, only showValue="0"
		// is written, followed by the cfvo children.
		if (iconSet != DEFAULT_ICON_SET)
			relationshipWriter.writeUriAttribute("iconSet",
					IconSetType.toName(iconSet));
		boolean showValue = this.showValue;
		if (!showValue)
			relationshipWriter.writeUriAttribute("showValue",
					showValue ? "1" : "0");

		boolean percent = this.percent;
		if (!percent)
			relationshipWriter.writeUriAttribute("percent",
					percent ? "1" : "0");

		boolean reverse = this.reverse;
		if (reverse) {
			relationshipWriter.writeUriAttribute("reverse",
					reverse ? "1" : "0");
		}
		// Cfvo children come after all attributes, in the order they were read. The finally block
		// disposes the enumerator only when it implements IDisposable.
		List.Enumerator<CfvoElement> enumerator = this.cfvos.iterator();
		try {
			while (enumerator.hasNext()) {
				CfvoElement item = enumerator.next();
				item.writeContent("ssml", relationshipWriter, "cfvo");
			}
		} finally {
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		relationshipWriter.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		addCfvoDelegate = new CfvoElement.CfvoAddCallback() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IconSetElementData.AddCfvoInternal()";
			}
		};
		appendCfvoDelegate = new CfvoElement.CfvoSetCallback() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IconSetElementData.AppendCfvoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfvoElementData)";
			}
		};
	}

	public static abstract class IconSetAddCfvoDelegate extends Delegate {
	}

	public static abstract class IconSetAppendCfvoDelegate extends Delegate {
	}
}
