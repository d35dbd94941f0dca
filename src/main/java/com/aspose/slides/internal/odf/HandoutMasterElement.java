/*
 * Models a handout master with four child slots: common slide data, a color map, an optional
 * header/footer and an optional extension list. parseContent dispatches each child element by
 * local name to the matching type's reader constructor and skips unknown ones. writeContent opens
 * an element in the presentation namespace, declares a fixed set of namespace prefixes only where
 * the writer has none in scope, then writes the children in a fixed order. initDelegates wraps the
 * private add and set methods in delegate objects, each reporting an id string, so other code can
 * reach them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class HandoutMasterElement extends ElementBase {
	private CommonSlideData cSldElement;
	private HeaderFooter hfElement;
	private ClrMapElementData clrMapElement;
	private ExtensionListModify extLstElement;
	private HeaderFooter.ExtLstAdder hfFactory;
	private ExtensionCollection.ExtensionFactory extLstFactory;
	private HeaderFooter.ExtLstSetter hfSetter;
	private ExtensionCollection.ExtensionSetter extLstSetter;
	private static final NameIndex childNames;

	static {
		childNames = new NameIndex("cSld", "clrMap", "hf", "extLst");
	}

	public HandoutMasterElement() {
		this.init();
	}

	public HandoutMasterElement(XmlReader reader) {
		this.parseElement(reader);
	}

	/**
	 * Replaces any existing header/footer without a check, unlike addHf; reached through hfSetter.
	 */
	private void setHf(HeaderFooter hf) {
		this.hfElement = hf;
	}

	/**
	 * The cast means an ExtensionCollection that is not an ExtensionListModify throws
	 * ClassCastException here.
	 */
	private void setExtLst(ExtensionCollection extLst) {
		this.extLstElement = (ExtensionListModify) extLst;
	}

	/**
	 * Reads no attributes, so the reader is left where it was for parseContent.
	 */
	private void parseChildren(XmlReader reader) {
	}

	/**
	 * Creates and stores an empty header/footer and throws if one is already set, so a second add
	 * cannot silently replace the first; reached through hfFactory.
	 */
	private HeaderFooter addHf() {
		if (this.hfElement != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <hf> element can be added.");
		}
		return this.hfElement = new HeaderFooter();
	}

	/**
	 * Same single-instance rule as addHf, for the extension list; reached through extLstFactory.
	 */
	private ExtensionCollection addExtLst() {
		if (this.extLstElement != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		return this.extLstElement = new ExtensionListModify();
	}

	public final ClrMapElementData getClrMap() {
		return clrMapElement;
	}

	public final HeaderFooter getHf() {
		return hfElement;
	}

	public final ExtensionCollection getExtLst() {
		return extLstElement;
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		// Captured first so the loop can stop at this element's own end tag.
		String handoutMasterElName = reader.getLocalName();
		parseChildren(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// set after skipping a child, since the reader then already stands on the next node
		boolean skip = false;

		while ((skip && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), handoutMasterElName))) {
			skip = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// Indexes follow the NameIndex order: 0 cSld, 1 clrMap, 2 hf, 3 extLst. Each
			// constructor receives the reader on the child's start tag. A repeated child replaces
			// the earlier one, unlike addHf and addExtLst, which throw.
			switch (childNames.indexOf(reader.getLocalName())) {
			case 0: {
				this.cSldElement = new CommonSlideData(reader);
			}
				break;
			case 1: {
				this.clrMapElement = new ClrMapElementData(reader);
			}
				break;
			case 2: {
				this.hfElement = new HeaderFooter(reader);
			}
				break;
			case 3: {
				this.extLstElement = new ExtensionListModify(reader);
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
		// The prefix argument is not used; the element always gets prefix p in the presentation
		// namespace.
		writer.writeStartElement("p", name, "http://schemas.openxmlformats.org/presentationml/2006/main");

		// Each declaration is written only when lookupPrefix finds no prefix for that namespace in
		// scope, so a prefix an ancestor already declared is not declared again here.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
			writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}

		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null) {
			writer.writeQualifiedAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
		}

		if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null) {
			writer.writeQualifiedAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		}

		if (writer
				.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null) {
			writer.writeQualifiedAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
		}

		if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null) {
			writer.writeQualifiedAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
		}

		if (writer.lookupPrefix("http://schemas.openxmlformats.org/markup-compatibility/2006") == null) {
			writer.writeQualifiedAttribute("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");
		}

		if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2010/main") == null) {
			writer.writeQualifiedAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");
		}

		// cSld and clrMap are written on every call; hf and extLst only when set. The order is
		// fixed no matter what order parsing met them in.
		this.cSldElement.writeContent("p", writer, "cSld");
		this.clrMapElement.writeContent("p", writer, "clrMap");

		if (this.hfElement != null) {
			this.hfElement.writeContent("p", writer, "hf");
		}

		if (this.extLstElement != null) {
			this.extLstElement.writeContent("p", writer, "extLst");
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		// Gives a newly constructed master empty common slide data and an empty color map.
		this.cSldElement = new CommonSlideData();
		this.clrMapElement = new ClrMapElementData();
	}

	@Override
	protected void initDelegates() {
		// Each anonymous delegate forwards to one private add or set method and returns an id
		// string naming that target.
		hfFactory = new HeaderFooter.ExtLstAdder() {
			@Override
			public HeaderFooter create() {
				return addHf();
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.HandoutMasterElementData.AddHfInternal()";
			}
		};
		hfSetter = new HeaderFooter.ExtLstSetter() {
			@Override
			public void setExtLst(HeaderFooter hf2) {
				setHf(hf2);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.HandoutMasterElementData.SetHfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData)";
			}
		};
		extLstFactory = new ExtensionCollection.ExtensionFactory() {
			@Override
			public ExtensionCollection create() {
				return addExtLst();
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.HandoutMasterElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtensionCollection.ExtensionSetter() {
			@Override
			public void setExtension(ExtensionCollection extLst2) {
				setExtLst(extLst2);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.HandoutMasterElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final HeaderFooter.ExtLstSetter getHfSetter() {
		return hfSetter;
	}

	public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
		return extLstSetter;
	}

	public final CommonSlideData getCSld() {
		return cSldElement;
	}
}
