/*
 * Holds a math element with a base "e", a subscript "sub", a superscript "sup" and optional
 * properties "sSubSupPr". parseContent fills these from child elements, and onConstructed gives
 * the three arguments empty defaults. Unlike the plain subscript element, the properties are
 * attached through a setter delegate, which replaces the field outright. writeContent emits
 * properties, base, subscript and superscript in that fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SSubSupElementData extends ElementBase {
	private static final NameIndex nameTable = new NameIndex("sSubSupPr", "e", "sub", "sup");
	private SSubSupPrElementData sSubSupPr;
	private MathArgument eElement;
	private MathArgument subElement;
	private MathArgument supElement;
	private SSubSupPrElementData.FactoryDelegate sSubSupPrFactory;
	private SSubSupPrElementData.SetterDelegate sSubSupPrSetter;

	public SSubSupElementData() {
		init();
	}

	public SSubSupElementData(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Assigns with no check for an existing value. Passing null removes the properties, and
	 * writeContent then omits them.
	 */
	private void setSSubSupPr(SSubSupPrElementData propertyValue) {
		sSubSupPr = propertyValue;
	}

	private void readAttributes(XmlReader reader) {
	}

	public final MathArgument getSubElement() {
		return subElement;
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
		// next node. The isEof check stops the loop once a skip reaches the end of input.
		while (((skipped != 0) && (!reader.isEof())) || reader.read()) {
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && StringUtil.areEqual(reader.getName(), elementName)) {
				return;
			}

			skipped = 0;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// The case numbers follow the order of names in nameTable: 0 properties, 1 base, 2
			// sub, 3 sup. A repeated child overwrites the earlier one.
			switch (nameTable.indexOf(reader.getLocalName())) {
				case 0:
					sSubSupPr = new SSubSupPrElementData(reader);
					break;
				case 2:
					subElement = new MathArgument(reader);
					break;
				case 3:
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
			if (sSubSupPr != null) {
				sSubSupPr.writeContent("m", writer, "sSubSupPr");
			}
			// Base, subscript and superscript are dereferenced without null checks, so all three
			// must be set before writing.
			eElement.writeContent("m", writer, "e");
			subElement.writeContent("m", writer, "sub");
			supElement.writeContent("m", writer, "sup");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		eElement = new MathArgument();
		subElement = new MathArgument();
		supElement = new MathArgument();
	}

	@Override
	protected void initDelegates() {
		sSubSupPrFactory = new SSubSupPrElementData.FactoryDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubSupElementData.AddSSubSupPrInternal()";
			}
		};
		// Exposed through getSSubSupPrSetter, and its set forwards straight to setSSubSupPr.
		sSubSupPrSetter = new SSubSupPrElementData.SetterDelegate() {
			@Override
			public void set(SSubSupPrElementData propertyValue) {
				setSSubSupPr(propertyValue);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubSupElementData.SetSSubSupPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubSupPrElementData)";
			}
		};
	}

	public final SSubSupPrElementData.SetterDelegate getSSubSupPrSetter() {
		return sSubSupPrSetter;
	}

	public final SSubSupPrElementData getSSubSupPr() {
		return sSubSupPr;
	}

	public final MathArgument getEElement() {
		return eElement;
	}
}
