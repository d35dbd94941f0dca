/*
 * Represents a chart legend with three attributes (position, alignment, overlay) and optional
 * shape properties, text properties and extension list children. parseChildren reads the
 * attributes, then parseContent builds each known child from the reader and skips the rest.
 * writeContent always writes pos, writes align and overlay only when they differ from their
 * defaults, and writes the children under prefix cx. resetFields supplies the defaults: side r,
 * alignment ctr, no overlay. initDelegates exposes the private add and set methods as delegate
 * objects; the add methods throw if the slot is already filled.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LegendElement extends ElementBase {
	/**
	 * Delegate type whose implementers supply a create method returning a legend.
	 */
	public static abstract class LegendChildFactory extends Delegate {
		public abstract LegendElement create();
	}

	public static abstract class LegendChildSetter extends Delegate {
	}

	private ShapeProperties spPr;
	private TextBodyData txPrElement;
	private ShapeProperties.Factory spPrFactory;
	private ShapeProperties.Setter spPrSetter;
	private TextBodyData.TextBodyFactory txPrFactory;
	private ExtensionListElement2.ExtensionListFactory extLstFactory;
	private TextBodyData.TextBodyVisitor txPrSetter;
	private ExtensionListElement2.ExtensionListSetter extLstSetter;
	private ExtensionListElement2 extLstElement;
	/**
	 * Side code as produced by SideType.parseSideType; reset to rPrefixCode.
	 */
	private int pos;
	/**
	 * Alignment code from AlignmentPoint.parseAlignmentPoint; both ctrCode and 0 suppress the
	 * align attribute on write.
	 */
	private int align;
	private boolean overlay;
	private static final NameIndex childNames;
	/**
	 * Computed once at class load by parsing the literal names, so the defaults follow whatever
	 * codes SideType and AlignmentPoint assign.
	 */
	public static final int rPrefixCode;
	public static final int ctrCode;

	static {
		// One index serves both children (0–2) and attributes (3–5). parseChildren acts only on
		// 3–5 and parseContent only on 0–2, so an element named pos is skipped and an attribute
		// named spPr is ignored.
		childNames = new NameIndex("spPr", "txPr", "extLst", "pos", "align", "overlay");

		rPrefixCode = SideType.parseSideType("r");
		ctrCode = AlignmentPoint.parseAlignmentPoint("ctr");
	}

	public LegendElement() {
		this.init();
	}

	public LegendElement(XmlReader reader) {
		this.parseElement(reader);
	}

	private void setSpPr(ShapeProperties spPr) {
		this.spPr = spPr;
	}

	private void setTxPr(TextBodyData txPr) {
		this.txPrElement = txPr;
	}

	private void setExtLst(ExtensionListElement2 extLst) {
		this.extLstElement = extLst;
	}

	/**
	 * Walks every attribute except namespace declarations. The raw name is tried first; only if it
	 * matches none of indexes 3–5 is the resolveName form tried with the same handling.
	 */
	private void parseChildren(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean setValDone = false;
			switch (childNames.indexOf(reader.getName())) {
			case 3: {
				this.pos = SideType.parseSideType(reader.getValue());
				setValDone = true;
			}
				break;
			case 4: {
				this.align = AlignmentPoint.parseAlignmentPoint(reader.getValue());
				setValDone = true;
			}
				break;
			case 5: {
				this.overlay = NameValidator.toBoolean(reader.getValue());
				setValDone = true;
			}
			}

			if (!setValDone) {
				switch (childNames.indexOf(this.resolveName(reader))) {
				case 3:
					this.pos = SideType.parseSideType(reader.getValue());
					break;
				case 4:
					this.align = AlignmentPoint.parseAlignmentPoint(reader.getValue());
					break;
				case 5:
					this.overlay = NameValidator.toBoolean(reader.getValue());
					break;
				}
			}
		}
		// Returns the reader to the element node so parseContent can test isEmptyElement and read
		// on from there.
		reader.moveToElement();
	}

	/**
	 * Creates the shape properties only if none exist yet and throws otherwise; reached through
	 * spPrFactory.
	 */
	private ShapeProperties addSpPr() {
		if (this.spPr != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		}
		return this.spPr = new ShapeProperties();
	}

	/**
	 * Same single-instance rule for the text properties; reached through txPrFactory.
	 */
	private TextBodyData addTxPr() {
		if (this.txPrElement != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
		}
		return this.txPrElement = new TextBodyData();
	}

	public final int getPos() {
		return pos;
	}

	public final int getAlign() {
		return align;
	}

	public final boolean isOverlay() {
		return overlay;
	}

	@Override
	protected void resetFields() {
		// Defaults used when the attributes are absent: right side, centered, no overlay.
		pos = rPrefixCode;
		align = ctrCode;
		overlay = false;
	}

	public final void setPos(int pos) {
		this.pos = pos;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String legendElName = reader.getLocalName();
		parseChildren(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// set after skipping a child, since the reader then already stands on the next node
		boolean skip = false;

		// The loop ends at this legend's own end tag or when read returns false at end of input.
		while ((skip && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), legendElName))) {
			skip = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// Each known child's constructor gets the reader on its start tag; a repeated child
			// replaces the earlier one.
			switch (childNames.indexOf(reader.getLocalName())) {
			case 0: {
				this.spPr = new ShapeProperties(reader);
			}
				break;
			case 1: {
				this.txPrElement = new TextBodyData(reader);
			}
				break;
			case 2: {
				this.extLstElement = new ExtensionListElement2(reader);
			}
				break;
			default:
				reader.skip();
				skip = true;
			}
		}

	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// pos is written even when it equals the default.
		writer.writeAttribute("pos", SideType.formatSideType(this.pos));

		// Omitted for the default: for example, align parsed from ctr equals ctrCode and is not
		// written, and neither is 0.
		if (this.align != ctrCode && this.align != 0) {
			writer.writeAttribute("align", AlignmentPoint.formatAlignmentPoint(this.align));
		}

		// Only a true overlay is written, always as 1; false is left to the reader's default.
		if (this.overlay) {
			writer.writeAttribute("overlay", this.overlay ? "1" : "0");
		}

		if (this.spPr != null) {
			// Child elements use the fixed prefix cx; the prefix argument applies only to the
			// legend's own start tag.
			this.spPr.writeContent("cx", writer, "spPr");
		}

		if (this.txPrElement != null) {
			this.txPrElement.writeContent("cx", writer, "txPr");
		}

		if (this.extLstElement != null) {
			this.extLstElement.writeContent("cx", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public final void setOverlay(boolean overlay) {
		this.overlay = overlay;
	}

	public final ShapeProperties getSpPr() {
		return spPr;
	}

	@Override
	protected void onConstructed() {
	}

	public final TextBodyData getTxPr() {
		return txPrElement;
	}

	@Override
	protected void initDelegates() {
		// Each delegate forwards to one private add or set method and reports an id string for it.
		spPrFactory = new ShapeProperties.Factory() {
			@Override
			public ShapeProperties create() {
				return addSpPr();
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.AddSpPrInternal()";
			}
		};
		spPrSetter = new ShapeProperties.Setter() {
			@Override
			public void setValue(ShapeProperties spPr2) {
				setSpPr(spPr2);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}
		};
		txPrFactory = new TextBodyData.TextBodyFactory() {
			@Override
			public TextBodyData create() {
				return addTxPr();
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.AddTxPrInternal()";
			}
		};
		txPrSetter = new TextBodyData.TextBodyVisitor() {
			@Override
			public void apply(TextBodyData txPr2) {
				setTxPr(txPr2);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}
		};
		extLstFactory = new ExtensionListElement2.ExtensionListFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtensionListElement2.ExtensionListSetter() {
			@Override
			public void apply(ExtensionListElement2 extLst2) {
				setExtLst(extLst2);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
			}
		};
	}

	public final void setAlign(int align) {
		this.align = align;
	}

	public final ShapeProperties.Factory getSpPrFactory() {
		return spPrFactory;
	}

	public final ExtensionListElement2 getExtLst() {
		return extLstElement;
	}

	public final TextBodyData.TextBodyFactory getTxPrFactory() {
		return txPrFactory;
	}

	public final ExtensionListElement2.ExtensionListSetter getExtLstSetter() {
		return extLstSetter;
	}
}
