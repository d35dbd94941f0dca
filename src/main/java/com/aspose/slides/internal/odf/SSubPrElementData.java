/*
 * Holds the properties child of a subscript math element, whose only recognised content is an
 * optional "ctrlPr" child. parseContent fills ctrlPr from the reader and skips any other child.
 * The ctrlPrFactory delegate creates ctrlPr on demand through addCtrlPr, and both paths share that
 * one field. writeContent emits an empty element when ctrlPr is null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SSubPrElementData extends ElementBase {
	private static final NameIndex nameTable = new NameIndex("ctrlPr");
	private CtrlPropertiesElement ctrlPr;
	private CtrlPropertiesElement.RunPropertiesSetterBase ctrlPrSetter;
	private CtrlPropertiesElement.RunPropertiesGetter ctrlPrFactory;

	public SSubPrElementData() {
		init();
	}

	public SSubPrElementData(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
	}

	/**
	 * Refuses a second ctrlPr, including one already parsed, so the factory can add it only once
	 * per instance.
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
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// after a skip the reader already stands on the next node
		int skipped = 0;
		// read() is bypassed right after a skip, because the reader already stands on the
		// following node. The end tag check below stops parsing at this element's own closing tag.
		while (((skipped != 0) && (!reader.isEof())) || reader.read()) {
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && StringUtil.areEqual(reader.getName(), elementName)) {
				return;
			}

			skipped = 0;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// A repeated ctrlPr replaces the previous one, and any other child is skipped whole.
			if (nameTable.indexOf(reader.getLocalName()) == 0) {
				ctrlPr = new CtrlPropertiesElement(reader);
			} else {
				reader.skip();
				skipped = 1;
			}
		}
	}

	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(namespace, elementName, null);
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubPrElementData.AddCtrlPrInternal()";
			}
		};
		ctrlPrSetter = new CtrlPropertiesElement.RunPropertiesSetterBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
			}
		};
	}

	public final CtrlPropertiesElement.RunPropertiesGetter getCtrlPrFactory() {
		return ctrlPrFactory;
	}

	public final CtrlPropertiesElement getCtrlPr() {
		return ctrlPr;
	}

	/**
	 * Adds nothing beyond Delegate, and SSubElementData instantiates it supplying only
	 * getDelegateId.
	 */
	public static abstract class SetterDelegate extends Delegate {
	}

	/**
	 * SSubElementData implements create by returning a new properties object, or by throwing if
	 * one already exists.
	 */
	public static abstract class FactoryDelegate extends Delegate {
		public abstract SSubPrElementData create();
	}
}
