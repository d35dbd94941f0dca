/*
 * Holds the properties of a combined sub- and superscript math element, made of two optional
 * children: "alnScr", an on/off flag element, and "ctrlPr". parseContent fills both from the
 * reader. Outside it, alnScr is assigned through the alnScrSetter delegate, which replaces it
 * freely, while ctrlPr is created through the ctrlPrFactory delegate, which allows only one.
 * writeContent emits whichever children are present, alnScr first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SSubSupPrElementData extends ElementBase {
	/**
	 * parseContent maps position 0 to alnScr and position 1 to ctrlPr, so the order here must
	 * match the switch cases.
	 */
	private static final NameIndex nameTable = new NameIndex("alnScr", "ctrlPr");
	private OnOffElement2 alnScr;
	private OnOffElement2.ValueAdder alnScrFactory;
	private CtrlPropertiesElement ctrlPr;
	private OnOffElement2.ValueSetter alnScrSetter;
	private CtrlPropertiesElement.RunPropertiesGetter ctrlPrFactory;
	private CtrlPropertiesElement.RunPropertiesSetterBase ctrlPrSetter;

	public SSubSupPrElementData() {
		init();
	}

	public SSubSupPrElementData(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Throws if ctrlPr is already set, by parsing or by an earlier call, so the factory adds it at
	 * most once.
	 */
	private CtrlPropertiesElement addCtrlPr() {
		if (ctrlPr != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
		}

		ctrlPr = new CtrlPropertiesElement();
		return ctrlPr;
	}

	/**
	 * Replaces alnScr without any check. Null clears it, so writeContent then leaves it out.
	 */
	private void setAlnScr(OnOffElement2 propertyValue) {
		alnScr = propertyValue;
	}

	private void readAttributes(XmlReader reader) {
	}

	public final CtrlPropertiesElement getCtrlPr() {
		return ctrlPr;
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// after a skip the reader already stands on the next node
		int skipped = 0;
		// read() is bypassed right after a skip, because the reader already stands on the next
		// node. The end tag check below ends parsing at this element's own closing tag.
		while (((skipped != 0) && (!reader.isEof())) || reader.read()) {
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && StringUtil.areEqual(reader.getName(), elementName)) {
				return;
			}

			skipped = 0;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// A repeated alnScr or ctrlPr replaces the one read before, and any other child is
			// skipped with its subtree.
			switch (nameTable.indexOf(reader.getLocalName())) {
				case 0:
					alnScr = new OnOffElement2(reader);
					break;
				case 1:
					ctrlPr = new CtrlPropertiesElement(reader);
					break;

				default:
					reader.skip();
					skipped = 1;
					break;
			}
		}
	}

	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(namespace, elementName, null);
			// Each child is written only when present. An instance with neither child produces
			// just an empty element.
			if (alnScr != null) {
				alnScr.writeContent("m", writer, "alnScr");
			}
			if (ctrlPr != null) {
				ctrlPr.writeContent("m", writer, "ctrlPr");
			}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		alnScrFactory = new OnOffElement2.ValueAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubSupPrElementData.AddAlnScrInternal()";
			}
		};
		// Reached through getAlnScrSetter. Its apply forwards to setAlnScr, so this is how alnScr
		// is set outside parsing.
		alnScrSetter = new OnOffElement2.ValueSetter() {
			@Override
			public void apply(OnOffElement2 propertyValue) {
				setAlnScr(propertyValue);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubSupPrElementData.SetAlnScrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
			}
		};
		ctrlPrFactory = new CtrlPropertiesElement.RunPropertiesGetter() {
			@Override
			public CtrlPropertiesElement get() {
				return addCtrlPr();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubSupPrElementData.AddCtrlPrInternal()";
			}
		};
		ctrlPrSetter = new CtrlPropertiesElement.RunPropertiesSetterBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubSupPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
			}
		};
	}

	public final OnOffElement2.ValueSetter getAlnScrSetter() {
		return alnScrSetter;
	}

	public final CtrlPropertiesElement.RunPropertiesGetter getCtrlPrFactory() {
		return ctrlPrFactory;
	}

	public final OnOffElement2 getAlnScr() {
		return alnScr;
	}

	/**
	 * SSubSupElementData implements set to replace its properties object, null included.
	 */
	public static abstract class SetterDelegate extends Delegate {
		public abstract void set(SSubSupPrElementData property);
	}

	public static abstract class FactoryDelegate extends Delegate {
	}
}
