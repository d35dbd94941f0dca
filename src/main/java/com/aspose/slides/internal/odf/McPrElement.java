/*
 * Carries two optional settings, a count and an mcJc value, each held as its own child element.
 * parseContent assigns whichever of the two it meets, with a later copy winning, and skips unknown
 * children. writeContent writes count before mcJc under the "m" prefix and omits any that are
 * absent. Outside builders change either value through the setter delegates returned by
 * getCountSetter and getMcJcSetter, which go straight to the private setters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class McPrElement extends ElementBase {
	
	public abstract static class McPrElementSetter extends Delegate {
	}
	
	/**
	 * Its create() returns an McPrElement, and McElement supplies it as the adder for its mcPr
	 * child.
	 */
	public abstract static class McPrElementAdder extends Delegate {
		public abstract McPrElement create();
	}
	
	//     <xsd:element name="count" type="CT_Integer255" minOccurs="0" maxOccurs="1"/>
	//     <xsd:element name="mcJc" type="CT_XAlign" minOccurs="0" maxOccurs="1"/>
	private static final NameIndex countAndJcNames = new NameIndex("count", "mcJc");
	
	//     <xsd:element name="count" type="CT_Integer255" minOccurs="0" maxOccurs="1"/>
	private MathSignedByteValueElement count;
	
	//     <xsd:element name="mcJc" type="CT_XAlign" minOccurs="0" maxOccurs="1"/>
	private ShortValueElement2 mcJc;
	
	public McPrElement() {
		init();
	}
	
	public McPrElement(XmlReader reader) {
		parseElement(reader);
	}
	
	/**
	 * A plain assignment; passing null removes count, and writeContent then leaves it out.
	 */
	private void setCount(MathSignedByteValueElement count) {
		this.count = count;
	}
	
	/**
	 * A plain assignment; passing null removes mcJc, and writeContent then leaves it out.
	 */
	private void setMcJc(ShortValueElement2 mcJc) {
		this.mcJc = mcJc;
	}
	
	private void readAttributes(XmlReader reader) {
	}
	
	public final ShortValueElement2 getMcJc() { return mcJc; }
	
	@Override
	protected void resetFields() {
	}
	
	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		nextNode:
		for (;;) {
			// after skip() the current node is used as is unless the reader is at its end
			boolean skipped = false;
			while (((skipped && !reader.isEof()) || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), elementName))) {
				if (reader.getNodeType() != XmlNodeKind.Element) {
					continue nextNode;
				}
				// Children are matched by local name only, so a count or mcJc is accepted whatever
				// its namespace prefix.
				switch (countAndJcNames.indexOf(reader.getLocalName())) {
					case 0:
						// A second count in the input replaces the first, and the same holds for
						// mcJc on the next case.
						this.count = new MathSignedByteValueElement(reader);
						continue nextNode;
					case 1:
						this.mcJc = new ShortValueElement2(reader);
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
		// The output order is fixed as count then mcJc, regardless of the order in which they were
		// read or set.
		if (count != null) {count.writeContent("m", writer, "count");}
		if (mcJc != null) {mcJc.writeContent("m", writer, "mcJc");}
		writer.writeEndElement();
	}
	
	@Override
	protected void onConstructed() {
	}
	
	private MathSignedByteValueElement.CountElementAdder countAdder;
	private MathSignedByteValueElement.CountElementSetter countSetter;
	private ShortValueElement2.ShortValueFactory mcJcAdder;
	private ShortValueElement2.ShortValueSetter mcJcSetter;
	
	@Override
	protected void initDelegates() {
		countAdder = new MathSignedByteValueElement.CountElementAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCPrElementData.AddCountInternal()";
			}
		};
		// Each setter delegate replaces the current value through the matching private setter. For
		// example, invoking the count setter and then writeContent emits the new count first,
		// followed by any existing mcJc.
		countSetter = new MathSignedByteValueElement.CountElementSetter() {
			@Override
			public void invoke(MathSignedByteValueElement count) {
				setCount(count);
			}
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCPrElementData.SetCountInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_Integer255ElementData)";
			}
		};
		mcJcAdder = new ShortValueElement2.ShortValueFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCPrElementData.AddMcJcInternal()";
			}
		};
		mcJcSetter = new ShortValueElement2.ShortValueSetter() {
			@Override
			public void apply(ShortValueElement2 mcJc) {
				setMcJc(mcJc);
			}
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCPrElementData.SetMcJcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_XAlignElementData)";
			}
		};
	}
	
	public final MathSignedByteValueElement.CountElementSetter getCountSetter() { return countSetter; }
	
	public final ShortValueElement2.ShortValueSetter getMcJcSetter() { return mcJcSetter; }
	
	public final MathSignedByteValueElement getCount() { return count; }
}
