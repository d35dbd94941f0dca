/*
 * Models an inline drawing object: four distance attributes plus the children extent,
 * effectExtent, docPr, cNvGraphicFramePr and graphic. Constructing from an XmlReader runs
 * parseElement, which reaches parseContent; that reads the distances through parseAttributes, then
 * builds each known child from the reader and skips anything else. writeContent writes the
 * distances that were set, then the children in a fixed order, leaving out the two optional ones
 * when they are null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Inline extends ElementBase {
	/**
	 * One list serves both lookups: indices 0 to 4 are child element names matched in
	 * parseContent, and 5 to 8 are the distance attribute names matched in parseAttributes.
	 */
	private final static NameIndex attributeNames = new NameIndex(new String[] { "extent", "effectExtent", "docPr", "cNvGraphicFramePr", "graphic", "distT", "distB", "distL", "distR" });
	public Inline() { init(); }
	public Inline(XmlReader xr) { parseElement(xr); }
	
	/**
	 * The four delegate fields are filled by initDelegates with objects that only return a fixed
	 * id string.
	 */
	private GraphicFramePrData.FactoryDelegate addGraphicFrameDelegate;
	private GraphicFramePrData.SetterDelegate setGraphicFrameDelegate;
	private EffectExtent.AddEffectExtentDelegate addEffectExtentDelegate;
	private EffectExtent.SetEffectExtentDelegate setEffectExtentDelegate;
	
	private void parseAttributes(XmlReader currentXmlReader) {
		while (currentXmlReader.moveToNextAttribute()) {
			// Only an attribute named exactly xmlns is passed over before the lookups; prefixed
			// declarations are not tested for here.
			if ("xmlns".equals(currentXmlReader.getAttributeName())) { continue; }
			boolean parsed = true;
			switch (attributeNames.indexOf(currentXmlReader.getAttributeLocalName())) {
			// The parsed value is masked to its low 32 bits and kept in a long, so it stays
			// non-negative: an int of -1 becomes 4294967295.
			case 5:this.distT = NameValidator.parseUnsignedInt( currentXmlReader.getAttributeValue()) & 0xFFFFFFFFL; break;  
			case 6:this.distB = NameValidator.parseUnsignedInt( currentXmlReader.getAttributeValue()) & 0xFFFFFFFFL; break;  
			case 7:this.distL = NameValidator.parseUnsignedInt( currentXmlReader.getAttributeValue()) & 0xFFFFFFFFL; break;  
			case 8:this.distR = NameValidator.parseUnsignedInt( currentXmlReader.getAttributeValue()) & 0xFFFFFFFFL; break;
			default : parsed = false; break;
			}
			// A name not matched in its local form is retried through resolveName; indices 0 to 4
			// have no case here, so a child name used as an attribute is ignored.
			if (!parsed) {
				String resolvedName = resolveName(currentXmlReader);
				switch (attributeNames.indexOf(resolvedName)) {
				case 5:this.distT = NameValidator.parseUnsignedInt( currentXmlReader.getAttributeValue()) & 0xFFFFFFFFL; break;  
				case 6:this.distB = NameValidator.parseUnsignedInt( currentXmlReader.getAttributeValue()) & 0xFFFFFFFFL; break;  
				case 7:this.distL = NameValidator.parseUnsignedInt( currentXmlReader.getAttributeValue()) & 0xFFFFFFFFL; break;  
				case 8:this.distR = NameValidator.parseUnsignedInt( currentXmlReader.getAttributeValue()) & 0xFFFFFFFFL; break;  
				}
			}
		}
		currentXmlReader.finishAttributes();
	}
	@Override
	protected void resetFields() {
		// 4294967295, all 32 bits set, marks a distance as unset; writeContent tests for it and
		// then leaves the attribute out.
		this.distT = 4294967295L;
		this.distB = 4294967295L;
		this.distL = 4294967295L;
		this.distR = 4294967295L;
	}
	@Override
	protected void parseContent(XmlReader currentXmlReader) {
		String xmlName = currentXmlReader.getName();

		parseAttributes(currentXmlReader);
		if (currentXmlReader.isEmptyElement()) { return; }

		// after skip() the reader already stands on the next node
		boolean skipNode = false;
		while ((skipNode && !currentXmlReader.isEndElement() || currentXmlReader.moveNext()) && !(currentXmlReader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(currentXmlReader.getName(), xmlName))) {
			if (currentXmlReader.getNodeType() != XmlNodeKind.Element) { skipNode = false; continue; }
			// Children are matched by local name, so any prefix is ignored; each known child is
			// built straight from the reader, and a second occurrence replaces the first.
			switch (attributeNames.indexOf(currentXmlReader.getLocalName())) {
			case 0:this.extent = new Extent(currentXmlReader); skipNode = false; break;
			case 1:this.effectExtent = new EffectExtent(currentXmlReader); skipNode = false; break;
			case 2:this.docPr = new CNvPr(currentXmlReader); skipNode = false; break;
			case 3:this.cNvGraphicFrameProps = new GraphicFramePrData(currentXmlReader); skipNode = false; break;
			case 4:this.graphic = new GraphicDataContainer(currentXmlReader); skipNode = false; break;
			default:
				currentXmlReader.skip();
				skipNode = true;
			}
		}
	}
	@Override
	protected void onConstructed() {
		// Defaults for the three children that writeContent writes without a null check;
		// effectExtent and cNvGraphicFrameProps stay null here and so are optional.
		extent = new Extent();
		docPr = new CNvPr();
		graphic = new GraphicDataContainer();
	}
	@Override
	protected void initDelegates() {
		addEffectExtentDelegate = new EffectExtent.AddEffectExtentDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_InlineElementData.AddEffectExtentInternal()";
			}
		};
		setEffectExtentDelegate = new EffectExtent.SetEffectExtentDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_InlineElementData.SetEffectExtentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_EffectExtentElementData)";
			}
		};
		addGraphicFrameDelegate = new GraphicFramePrData.FactoryDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_InlineElementData.AddCNvGraphicFramePrInternal()";
			}
		};
		setGraphicFrameDelegate = new GraphicFramePrData.SetterDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_InlineElementData.SetCNvGraphicFramePrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData)";
			}
		};
	}
	
	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String xmlName) {
		writer.writeStartElement(namespace, xmlName, null);
		// A distance is written only when it differs from the unset marker stored by resetFields:
		// a distT of 114300 is written, one still at 4294967295 is not.
		if ((this.distT & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
			writer.writeUriAttribute("distT", NameValidator.formatUnsigned(this.distT));
		}
		if ((this.distB & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
			writer.writeUriAttribute("distB", NameValidator.formatUnsigned(this.distB));
		}
		if ((this.distL & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
			writer.writeUriAttribute("distL", NameValidator.formatUnsigned(this.distL));
		}
		if ((this.distR & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
			writer.writeUriAttribute("distR", NameValidator.formatUnsigned(this.distR));
		}
		
		// Children go out after all attributes in a fixed order: extent, effectExtent, docPr,
		// cNvGraphicFramePr, graphic; graphic alone is written in the a namespace, the rest in wp.
		this.extent.writeContent("wp", writer, "extent");
		if (this.effectExtent != null) { this.effectExtent.writeContent("wp", writer, "effectExtent"); }
		this.docPr.writeContent("wp", writer, "docPr");
		if (this.cNvGraphicFrameProps != null) { this.cNvGraphicFrameProps.writeContent("wp", writer, "cNvGraphicFramePr"); }
		this.graphic.writeContent("a", writer, "graphic");
		writer.writeEndElement();
	}
	
	private Extent extent;
	private EffectExtent effectExtent;
	private CNvPr docPr;
	private GraphicFramePrData cNvGraphicFrameProps;
	private GraphicDataContainer graphic;
	private long distT;
	private long distB;
	private long distL;
	private long distR;
}
