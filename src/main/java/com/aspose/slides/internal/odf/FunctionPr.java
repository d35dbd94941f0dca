/*
 * Holds function properties, which here consist only of an optional control-properties child.
 * parseContent reads that child from an XmlReader and skips any other child. writeContent writes
 * it back only when present. The adder delegate from getCtrlPrAdder lets outside code create it
 * once through addCtrlPr. FunctionElement creates instances either through its own adder or by
 * parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FunctionPr extends ElementBase 
{
	/**
	 * Only ctrlPr maps to case 0; every other child name falls to the skip branch.
	 */
	private static final NameIndex propertyNames = new NameIndex(
		new String[] {"ctrlPr"});

	private CtrlPropertiesElement ctrlPr;

	public final CtrlPropertiesElement getCtrlPr() {
		return this.ctrlPr;
	}

	private CtrlPropertiesElement.RunPropertiesSetterBase ctrlPrSetter;

	private CtrlPropertiesElement.RunPropertiesGetter ctrlPrAdder;

	public final CtrlPropertiesElement.RunPropertiesGetter getCtrlPrAdder() {
		return this.ctrlPrAdder;
	}

	/**
	 * The first call creates an empty element, stores it and returns it; any later call throws, as
	 * does a call after parsing has set ctrlPr.
	 */
	private CtrlPropertiesElement addCtrlPr() {
		if (this.ctrlPr != null) 
			throw new Exception("Only one <ctrlPr> element can be added.");

		return this.ctrlPr = new CtrlPropertiesElement();
	}
	
	
	public FunctionPr() {
		this.init();
	}

	public FunctionPr(XmlReader xmlReader) {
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

		// Becomes true after skip(), which already leaves the reader on the next node; the loop
		// then examines that node instead of reading past it.
		boolean readed = false;
		// after a skip the reader already stands on the next node
		while (readed && !xmlReader.isEof() || xmlReader.read()) {
			readed = false;

			switch (xmlReader.getNodeType()) {

				case 15: // end element
					if (StringUtil.areEqual(xmlReader.getLocalName(), elementName))
						return;
					break;

				case 1: // start element
					switch (propertyNames.indexOf(xmlReader.getLocalName())) {

						case 0: // ctrlPr
							// Assigned directly and not through addCtrlPr, so the last ctrlPr
							// child read wins.
							this.ctrlPr = new CtrlPropertiesElement(xmlReader);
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
		// With no ctrlPr this writes an empty element of the given tag.
		writer.writeStartElement(prefix, tag, null);
		if (this.ctrlPr != null)
			this.ctrlPr.writeContent("m", writer, "ctrlPr");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		// Exposed by getCtrlPrAdder; each get() creates the control properties through addCtrlPr.
		this.ctrlPrAdder = new CtrlPropertiesElement.RunPropertiesGetter() {

			@Override
			public CtrlPropertiesElement get() {
				return addCtrlPr();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FuncPrElementData.AddCtrlPrInternal()";
			}
		};

		this.ctrlPrSetter = new CtrlPropertiesElement.RunPropertiesSetterBase() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FuncPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
			}
		};
	}

	public static abstract class FunctionPrSetter extends Delegate
	{
	}

	/**
	 * Delegate that returns a newly added FunctionPr; FunctionElement implements it by calling its
	 * addFuncPr.
	 */
	public static abstract class FunctionPrAdder extends Delegate
	{
		public abstract FunctionPr add();
	}

}
