/*
 * Holds a math element made of a base argument "e", a subscript argument "sub" and an optional
 * properties child "sSubPr". It is either read from an XmlReader or built empty, and then written
 * back out. parseContent fills the three fields from child elements, and onConstructed supplies
 * empty base and subscript arguments. The factory delegate can create the properties child once,
 * and it shares the sSubPr field with parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SSubElementData extends ElementBase {
	/**
	 * The switch in parseContent keys on each name's position here: 0 properties, 1 base, 2
	 * subscript, so reordering the names means renumbering the cases.
	 */
	private static final NameIndex nameTable = new NameIndex("sSubPr", "e", "sub");
	private SSubPrElementData sSubPr;
	private MathArgument subElement;
	private MathArgument eElement;
	private SSubPrElementData.FactoryDelegate sSubPrFactory;
	private SSubPrElementData.SetterDelegate sSubPrSetter;

	public SSubElementData() {
		init();
	}

	public SSubElementData(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Throws if properties already exist, whether parsed or added earlier, so the factory yields
	 * at most one per instance.
	 */
	private SSubPrElementData addSSubPr() {
		if (sSubPr != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <sSubPr> element can be added.");
		}

		sSubPr = new SSubPrElementData();
		return sSubPr;
	}

	private void readAttributes(XmlReader reader) {
	}

	public final MathArgument getSubElement() {
		return subElement;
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
		// After reader.skip() the call to read() is bypassed, because skip already moved onto the
		// next node and reading again would lose it. The isEof check ends the loop when a skip ran
		// to the end of input.
		while (((skipped != 0) && (!reader.isEof())) || reader.read()) {
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && StringUtil.areEqual(reader.getName(), elementName)) {
				return;
			}

			skipped = 0;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// A repeated child replaces the earlier one, and an unknown child is skipped together
			// with its whole subtree.
			switch (nameTable.indexOf(reader.getLocalName())) {
				case 0:
					sSubPr = new SSubPrElementData(reader);
					break;
				case 2:
					subElement = new MathArgument(reader);
					break;
				case 1:
					eElement = new MathArgument(reader);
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
			if (sSubPr != null) {
				sSubPr.writeContent("m", writer, "sSubPr");
			}
			// Base and subscript are written without a null check, so both must be set before
			// writing, as onConstructed does.
			eElement.writeContent("m", writer, "e");
			subElement.writeContent("m", writer, "sub");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		eElement = new MathArgument();
		subElement = new MathArgument();
	}

	@Override
	protected void initDelegates() {
		sSubPrFactory = new SSubPrElementData.FactoryDelegate() {
			@Override
			public SSubPrElementData create() {
				return addSSubPr();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubElementData.AddSSubPrInternal()";
			}
		};
		sSubPrSetter = new SSubPrElementData.SetterDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubElementData.SetSSubPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubPrElementData)";
			}
		};
	}

	public final SSubPrElementData.FactoryDelegate getSSubPrFactory() {
		return sSubPrFactory;
	}

	public final SSubPrElementData getSSubPr() {
		return sSubPr;
	}

	public final MathArgument getEElement() {
		return eElement;
	}
}
