/*
 * Holds a function application: optional function properties, a function-name argument and the
 * argument the function applies to. parseContent fills the fields from the child elements named in
 * propertyNames. For the no-argument constructor, onConstructed creates empty name and argument
 * parts. writeContent writes funcPr when present, then fName and e. The adder delegate from
 * getFuncPrAdder calls addFuncPr, which creates the properties once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FunctionElement extends ElementBase 
{
	private static final NameIndex propertyNames = new NameIndex(
		new String[] {"funcPr", "fName", "e"});


	private FunctionPr funcPr;

	public final FunctionPr getFuncPr() {
		return this.funcPr;
	}

	private FunctionPr.FunctionPrAdder funcPrAdder;

	public final FunctionPr.FunctionPrAdder getFuncPrAdder() {
		return this.funcPrAdder;
	}

	private FunctionPr.FunctionPrSetter funcPrSetter;

	/**
	 * Returns the newly created properties so the caller can fill them. It throws when funcPr
	 * already exists, whether an earlier call or parsing set it.
	 */
	private FunctionPr addFuncPr() {
		if (this.funcPr != null) 
			throw new Exception("Only one <funcPr> element can be added.");

		return this.funcPr = new FunctionPr();
	}

	private MathArgument fName;

	public final MathArgument getFName() {
		return this.fName;
	}

	private MathArgument e;

	public final MathArgument getE() {
		return this.e;
	}

	
	public FunctionElement() {
		this.init();
	}

	public FunctionElement(XmlReader xmlReader) {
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

		// Marks that skip() has already advanced the reader, so the loop handles the current node
		// without another read().
		boolean readed = false;
		// after a skip the reader already stands on the next node
		while (readed && !xmlReader.isEof() || xmlReader.read()) {
			readed = false;

			switch (xmlReader.getNodeType()) {

				case 15: // end element
					// End tags of other elements are passed over; only the matching closing tag
					// returns.
					if (StringUtil.areEqual(xmlReader.getLocalName(), elementName))
						return;
					break;

				case 1: // start element
					switch (propertyNames.indexOf(xmlReader.getLocalName())) {

						case 0: // funcPr
							// A second funcPr, fName or e child overwrites the earlier field.
							this.funcPr = new FunctionPr(xmlReader);
							break;
	
						case 1: // fName
							this.fName = new MathArgument(xmlReader);
							break;
	
						case 2: // e
							this.e = new MathArgument(xmlReader);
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
		writer.writeStartElement(prefix, tag, null);
		if (this.funcPr != null)
			this.funcPr.writeContent("m", writer, "funcPr");
		// fName and e are used without a null check, so both must be non-null before writing.
		this.fName.writeContent("m", writer, "fName");
		this.e.writeContent("m", writer, "e");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		// Empty arguments are created here because writeContent writes both parts every time.
		this.fName = new MathArgument();
		this.e = new MathArgument();
	}

	@Override
	protected void initDelegates() {
		this.funcPrAdder = new FunctionPr.FunctionPrAdder() {

			@Override
			public FunctionPr add() {
				return addFuncPr();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FuncElementData.AddFuncPrInternal()";
			}
		};

		this.funcPrSetter = new FunctionPr.FunctionPrSetter() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FuncElementData.SetFuncPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FuncPrElementData)";
			}
		};
	}

}
