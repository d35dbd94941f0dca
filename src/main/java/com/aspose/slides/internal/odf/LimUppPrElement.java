/*
 * Models an element whose only content is an optional ctrlPr child, read from and written back to
 * XML. It either starts empty or is parsed from an XmlReader through parseElement, which reaches
 * parseContent. parseContent walks the children and keeps the last ctrlPr it meets, skipping
 * anything else. writeContent emits the wrapper element and that child under the "m" prefix. The
 * adder delegate built in initDelegates lets outside builders create the child through addCtrlPr,
 * which allows just one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LimUppPrElement extends ElementBase {
	
	public abstract static class CtrlPrSetter extends Delegate {
	}
	
	public abstract static class CtrlPrAdder extends Delegate {
		public abstract LimUppPrElement invoke();
	}
	
	//     <xsd:element name="ctrlPr" type="CT_CtrlPr" minOccurs="0" maxOccurs="1"/>
	private static final NameIndex ctrlPrName = new NameIndex("ctrlPr");
	
	//     <xsd:element name="ctrlPr" type="CT_CtrlPr" minOccurs="0" maxOccurs="1"/>
	private CtrlPropertiesElement ctrlPr;
	
	public LimUppPrElement() {
		init();
	}
	
	public LimUppPrElement(XmlReader reader) {
		parseElement(reader);
	}
	
	private void readAttributes(XmlReader reader) {
	}
	
	/**
	 * Creates the ctrlPr child on demand. A second call throws instead of replacing the existing
	 * child, so a builder must check getCtrlPr first when one may already be present, for example
	 * after parsing.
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
		// The element's own local name is captured before any child is read, because the loop
		// below stops on the end tag with this name.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing tag has no children and no end tag, so reading on would consume nodes
		// that belong to the parent.
		if (reader.isEmptyElement()) {
			return;
		}
		nextNode:
		for (;;) {
			// after skip() the current node is used as is unless the reader is at its end
			boolean skipped = false;
			// The loop ends when read() reports no more input or when the end tag named like this
			// element is reached. A parsed child or any non-element node, such as text or
			// whitespace, leads back through nextNode to a fresh read. After an unknown element is
			// skipped, the node skip() left the reader on is examined directly on the next pass.
			while (((skipped && !reader.isEof()) || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), elementName))) {
				if (reader.getNodeType() != XmlNodeKind.Element) {
					continue nextNode;
				}
				switch (ctrlPrName.indexOf(reader.getLocalName())) {
					case 0:
						// A repeated ctrlPr in the input replaces the earlier one, without the
						// error that addCtrlPr raises.
						ctrlPr = new CtrlPropertiesElement(reader);
						continue nextNode;
					default:
						reader.skip();
						skipped = true;
						break;
				}
			}
			return;
		}
	}
	
	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(namespace, name, null);
		// The child is always written under the "m" prefix, whatever namespace the wrapper gets.
		// When ctrlPr is absent, an empty wrapper is written.
		if (ctrlPr != null) {ctrlPr.writeContent("m", writer, "ctrlPr");}
		writer.writeEndElement();
	}
	
	@Override
	protected void onConstructed() {
	}
	
	private CtrlPropertiesElement.RunPropertiesGetter ctrlPrAdder;
	private CtrlPropertiesElement.RunPropertiesSetterBase ctrlPrSetter;
	
	@Override
	protected void initDelegates() {
		// The adder delegate forwards to addCtrlPr, so it shares that method's one-child limit.
		ctrlPrAdder = new CtrlPropertiesElement.RunPropertiesGetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimUppPrElementData.AddCtrlPrInternal()";
			}
			@Override
			public CtrlPropertiesElement get() {
				return addCtrlPr();
			}
			
		};
		ctrlPrSetter = new CtrlPropertiesElement.RunPropertiesSetterBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimUppPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
			}
		};
	}
	
	public final CtrlPropertiesElement.RunPropertiesGetter getCtrlPrAdder() { return ctrlPrAdder; }
	
	public final CtrlPropertiesElement getCtrlPr() { return ctrlPr; }
}
