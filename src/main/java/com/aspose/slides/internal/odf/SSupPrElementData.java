package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.c_2;
import com.aspose.slides.ms.System.p;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds at most one <ctrlPr> child. Any other child element is skipped while parsing and never
 * written back.
 */
public class SSupPrElementData extends ElementBase {
	private static final NameIndex nameTable = new NameIndex("ctrlPr");
	private CtrlPropertiesElement ctrlPr;
	private CtrlPropertiesElement.RunPropertiesSetterBase ctrlPrSetter;
	private CtrlPropertiesElement.RunPropertiesGetter ctrlPrFactory;

	public SSupPrElementData() {
		init();
	}

	public SSupPrElementData(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
	}

	/**
	 * Used through the ctrlPr factory delegate. Once ctrlPr is set, by this method or by parsing,
	 * further calls throw.
	 */
	private CtrlPropertiesElement addCtrlPr() {
		if (ctrlPr != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
		}

		ctrlPr = new CtrlPropertiesElement();
		return ctrlPr;
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.long__2();
		readAttributes(reader);

		// When float__2 is true no child is read, and ctrlPr keeps whatever it held.
		if (reader.float__2()) {
			return;
		}

		// after a skip the reader already stands on the next node
		int skipped = 0;
		while (((skipped != 0) && (!reader.while__2())) || reader.aD_()) {
			if ((reader.else__2() == 15) && p.new__5(reader.long__2(), elementName)) {
				return;
			}

			skipped = 0;
			if (reader.else__2() != 1) {
				continue;
			}

			// A second <ctrlPr> in the input replaces the first rather than throwing as addCtrlPr
			// does.
			if (nameTable.indexOf(reader.long__2()) == 0) {
				ctrlPr = new CtrlPropertiesElement(reader);
			} else {
				reader.import__2();
				skipped = 1;
			}
		}
	}

	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(namespace, elementName, null);
			// Without ctrlPr the start and end tags are still written, leaving an element with no
			// children.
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
		ctrlPrFactory = new CtrlPropertiesElement.RunPropertiesGetter() {
			@Override
			public CtrlPropertiesElement get() {
				return addCtrlPr();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSupPrElementData.AddCtrlPrInternal()";
			}
		};
		ctrlPrSetter = new CtrlPropertiesElement.RunPropertiesSetterBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSupPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
			}
		};
	}

	public final CtrlPropertiesElement.RunPropertiesGetter getCtrlPrFactory() {
		return ctrlPrFactory;
	}

	public final CtrlPropertiesElement getCtrlPr() {
		return ctrlPr;
	}

	public static abstract class SetterDelegate extends c_2 {
	}

	public static abstract class FactoryDelegate extends c_2 {
		public abstract SSupPrElementData create();
	}
}
