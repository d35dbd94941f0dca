/*
 * Holds one fraction: optional fraction properties plus a numerator and a denominator argument.
 * parseContent fills the fields from an XmlReader by looking up each child start tag in
 * propertyNames. The no-argument constructor leaves num and den to onConstructed, and writeContent
 * emits fPr, num and den in that order. The setter delegate from getFPrSetter lets outside code
 * replace fPr through the private setFPr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FractionElement extends ElementBase 
{
	/**
	 * Positions must match the parseContent switch: 0 is fPr, 1 num, 2 den; any other name falls
	 * to the default branch.
	 */
	private static final NameIndex propertyNames = new NameIndex(
		new String[] {"fPr", "num", "den"});


	private FractionPr fPr;

	public final FractionPr getFPr() {
		return this.fPr;
	}

	private FractionPr.FractionPrAdder fPrAdder;

	private FractionPr.FractionPrSetter fPrSetter;

	public final FractionPr.FractionPrSetter getFPrSetter() {
		return this.fPrSetter;
	}

	private void setFPr(FractionPr sval) {
		this.fPr = sval;
	}

	private MathArgument num;

	public final MathArgument getNum() {
		return this.num;
	}

	private MathArgument den;

	public final MathArgument getDen() {
		return this.den;
	}


	public FractionElement() {
		this.init();
	}

	public FractionElement(XmlReader xmlReader) {
		this.parseElement(xmlReader);
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		String elementName = xmlReader.getLocalName();

		readAttributes(xmlReader);

		if (xmlReader.isEmptyElement())
			return;

		// Set after skip(), which leaves the reader on the node following the skipped subtree; the
		// loop condition then handles that node instead of calling read() and passing over it.
		boolean readed = false;
		// after a skip the reader already stands on the next node
		while (readed && !xmlReader.isEof() || xmlReader.read()) {
			readed = false;

			switch (xmlReader.getNodeType()) {

				case 15: // end element
					// Only this element's own closing tag ends parsing; end tags with other names
					// are ignored.
					if (StringUtil.areEqual(xmlReader.getLocalName(), elementName))
						return;
					break;

				case 1: // start element
					switch (propertyNames.indexOf(xmlReader.getLocalName())) {

						case 0: // fPr
							// A repeated child replaces the one parsed before it, so the last
							// occurrence wins.
							this.fPr = new FractionPr(xmlReader);
							break;
	
						case 1: // num
							this.num = new MathArgument(xmlReader);
							break;
	
						case 2: // den
							this.den = new MathArgument(xmlReader);
							break;
	

						default:
							xmlReader.skip();
							readed = true;

							break;
					}
					break;

			}
		}
	}

	private void readAttributes(XmlReader reader) {
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tag) {
		// The prefix argument applies only to this element; every child is written with the m
		// prefix.
		writer.writeStartElement(prefix, tag, null);
		if (this.fPr != null)
			this.fPr.writeContent("m", writer, "fPr");
		// num and den are written without a null check, so both must be set before writing;
		// onConstructed assigns empty ones.
		this.num.writeContent("m", writer, "num");
		this.den.writeContent("m", writer, "den");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		this.num = new MathArgument();
		this.den = new MathArgument();
	}

	@Override
	protected void initDelegates() {
		this.fPrAdder = new FractionPr.FractionPrAdder() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FElementData.AddFPrInternal()";
			}
		};

		this.fPrSetter = new FractionPr.FractionPrSetter() {

			@Override
			public void apply(FractionPr arg) {
				setFPr(arg);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FElementData.SetFPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FPrElementData)";
			}
		};
	}

}
