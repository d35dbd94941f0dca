/*
 * Holds a math element made of a base argument "e", a superscript argument "sup" and an optional
 * properties child "sSupPr". It is either read from an XmlReader or built empty, and then written
 * back out. parseContent fills the three fields from child elements, and onConstructed supplies
 * empty base and superscript arguments. The factory delegate can create the properties child once,
 * and it shares the sSupPr field with parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SSupElementData extends ElementBase {
	/**
	 * The switch in parseContent keys on each name's position here: 0 properties, 1 base, 2
	 * superscript, so reordering the names means renumbering the cases.
	 */
	private static final NameIndex nameTable = new NameIndex("sSupPr", "e", "sup");
	private SSupPrElementData sSupPr;
	private MathArgument supElement;
	private MathArgument eElement;
	private SSupPrElementData.FactoryDelegate sSupPrFactory;
	private SSupPrElementData.SetterDelegate sSupPrSetter;

	public SSupElementData() {
		init();
	}

	public SSupElementData(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Throws if properties already exist, whether parsed or added earlier, so the factory yields
	 * at most one per instance.
	 */
	private SSupPrElementData addSSupPr() {
		if (sSupPr != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <sSupPr> element can be added.");
		}

		sSupPr = new SSupPrElementData();
		return sSupPr;
	}

	private void readAttributes(XmlReader reader) {
	}

	public final MathArgument getSupElement() {
		return supElement;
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
					sSupPr = new SSupPrElementData(reader);
					break;
				case 2:
					supElement = new MathArgument(reader);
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
			if (sSupPr != null) {
				sSupPr.writeContent("m", writer, "sSupPr");
			}
			// Base and superscript are written without a null check, so both must be set before
			// writing, as onConstructed does.
			eElement.writeContent("m", writer, "e");
			supElement.writeContent("m", writer, "sup");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		eElement = new MathArgument();
		supElement = new MathArgument();
	}

	@Override
	protected void initDelegates() {
		sSupPrFactory = new SSupPrElementData.FactoryDelegate() {
			@Override
			public SSupPrElementData create() {
				return addSSupPr();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSupElementData.AddSSupPrInternal()";
			}
		};
		sSupPrSetter = new SSupPrElementData.SetterDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSupElementData.SetSSupPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSupPrElementData)";
			}
		};
	}

	public final SSupPrElementData.FactoryDelegate getSSupPrFactory() {
		return sSupPrFactory;
	}

	public final SSupPrElementData getSSupPr() {
		return sSupPr;
	}

	public final MathArgument getEElement() {
		return eElement;
	}
}
