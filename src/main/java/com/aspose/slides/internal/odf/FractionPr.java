/*
 * Holds the properties of a fraction: an optional bar type and optional control properties, both
 * read from and written as child elements. parseContent dispatches child start tags through
 * propertyNames, and writeContent writes only the children that are present, type before ctrlPr.
 * initDelegates wires delegate objects to the private members: the type setter calls setType, and
 * the ctrlPr adder calls addCtrlPr, which creates the control properties at most once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FractionPr extends ElementBase 
{
	/**
	 * Index 0 is type and index 1 is ctrlPr, matching the parseContent switch.
	 */
	private static final NameIndex propertyNames = new NameIndex(
		new String[] {"type", "ctrlPr"});


	private MathType type;

	public final MathType getType() {
		return this.type;
	}

	private MathType.MathTypeAdder typeAdder;

	private MathType.MathTypeSetter typeSetter;

	public final MathType.MathTypeSetter getTypeSetter() {
		return this.typeSetter;
	}

	private void setType(MathType sval) {
		this.type = sval;
	}

	private CtrlPropertiesElement ctrlPr;

	public final CtrlPropertiesElement getCtrlPr() {
		return this.ctrlPr;
	}

	private CtrlPropertiesElement.RunPropertiesGetter ctrlPrAdder;

	public final CtrlPropertiesElement.RunPropertiesGetter getCtrlPrAdder() {
		return this.ctrlPrAdder;
	}

	private CtrlPropertiesElement.RunPropertiesSetterBase ctrlPrSetter;

	/**
	 * The first call creates an empty element, stores it and returns it for the caller to fill. A
	 * second call, for example get() on the adder twice, throws instead of replacing the existing
	 * element. It also throws if parsing already set ctrlPr.
	 */
	private CtrlPropertiesElement addCtrlPr() {
		if (this.ctrlPr != null) 
			throw new Exception("Only one <ctrlPr> element can be added.");

		return this.ctrlPr = new CtrlPropertiesElement();
	}


	public FractionPr() {
		this.init();
	}

	public FractionPr(XmlReader xmlReader) {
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

		// Set after skip(), because skip() already moves the reader past the subtree; without it
		// the next read() would lose that node.
		boolean readed = false;
		// after a skip the reader already stands on the next node
		while (readed && !xmlReader.isEof() || xmlReader.read()) {
			readed = false;

			switch (xmlReader.getNodeType()) {

				case 15: // end element
					// Only the closing tag of this element stops the loop; end tags with other
					// names do not.
					if (StringUtil.areEqual(xmlReader.getLocalName(), elementName))
						return;
					break;

				case 1: // start element
					switch (propertyNames.indexOf(xmlReader.getLocalName())) {

						case 0: // type
							this.type = new MathType(xmlReader);
							break;
	
						case 1: // ctrlPr
							// Parsing assigns the field directly and bypasses addCtrlPr's check,
							// so a repeated ctrlPr child replaces the earlier one.
							this.ctrlPr = new CtrlPropertiesElement(xmlReader);
							break;
	

						default:
							// Unknown children are skipped whole, with their attributes and
							// descendants.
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
		// Both children are optional, so an instance with neither writes just an empty element of
		// the given tag.
		if (this.type != null)
			this.type.writeContent("m", writer, "type");
		if (this.ctrlPr != null)
			this.ctrlPr.writeContent("m", writer, "ctrlPr");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		this.typeAdder = new MathType.MathTypeAdder() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FPrElementData.AddTypeInternal()";
			}
		};

		this.typeSetter = new MathType.MathTypeSetter() {

			@Override
			public void apply(MathType arg) {
				setType(arg);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FPrElementData.SetTypeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FTypeElementData)";
			}
		};

		// Handed out through getCtrlPrAdder, so outside code can create the control properties
		// without the private field. Each get() goes through addCtrlPr and its single-instance
		// rule.
		this.ctrlPrAdder = new CtrlPropertiesElement.RunPropertiesGetter() {

			@Override
			public CtrlPropertiesElement get() {
				return addCtrlPr();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FPrElementData.AddCtrlPrInternal()";
			}
		};

		this.ctrlPrSetter = new CtrlPropertiesElement.RunPropertiesSetterBase() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
			}
		};
	}

	public static abstract class FractionPrAdder extends Delegate
	{
	}

	public static abstract class FractionPrSetter extends Delegate
	{
		public abstract void apply(FractionPr arg);
	}

}
