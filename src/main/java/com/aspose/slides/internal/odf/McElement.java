/*
 * Wraps an optional mcPr child, using the same single-child pattern as the other elements here.
 * parseContent keeps the last mcPr met among the children and skips everything else. writeContent
 * emits the wrapper with that child under the "m" prefix. Builders reach addMcPr through the adder
 * delegate, which creates the child once and refuses a second.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class McElement extends ElementBase {
	
	public abstract static class McPrSetter extends Delegate {
	}
	
	/**
	 * Although named for mcPr, this delegate's create() returns an McElement; McsElement uses it
	 * to add whole mc entries.
	 */
	public abstract static class McPrAdder extends Delegate {
		public abstract McElement create();
	}
	
	//     <xsd:element name="mcPr" type="CT_MCPr" minOccurs="0" maxOccurs="1"/>
	private static final NameIndex mcPrName = new NameIndex("mcPr");
	
	//     <xsd:element name="mcPr" type="CT_MCPr" minOccurs="0" maxOccurs="1"/>
	private McPrElement mcPr;
	
	public McElement() {
		init();
	}
	
	public McElement(XmlReader reader) {
		parseElement(reader);
	}
	
	private void readAttributes(XmlReader reader) {
	}
	
	/**
	 * Throws if mcPr is already set, whether it came from parsing or an earlier call, so this
	 * route gives at most one mcPr per element.
	 */
	private McPrElement addMcPr() {
		if (mcPr != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <mcPr> element can be added.");
		}
		
		mcPr = new McPrElement();
		return mcPr;
	}
	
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
				switch (mcPrName.indexOf(reader.getLocalName())) {
					case 0:
						// Parsing assigns the field directly rather than going through addMcPr, so
						// a duplicate mcPr in the input overwrites the earlier one instead of
						// throwing.
						mcPr = new McPrElement(reader);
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
		// An element without mcPr is written as an empty wrapper.
		if (mcPr != null) {mcPr.writeContent("m", writer, "mcPr");}
		writer.writeEndElement();
	}
	
	@Override
	protected void onConstructed() {
	}
	
	private McPrElement.McPrElementAdder mcPrAdder;
	private McPrElement.McPrElementSetter mcPrSetter;
	
	@Override
	protected void initDelegates() {
		// create() delegates to addMcPr and so shares its one-child rule.
		mcPrAdder = new McPrElement.McPrElementAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCElementData.AddMcPrInternal()";
			}
			@Override
			public McPrElement create() {
				return addMcPr();
			}
		};
		mcPrSetter = new McPrElement.McPrElementSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCElementData.SetMcPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCPrElementData)";
			}
		};
	}
	
	public final McPrElement.McPrElementAdder getMcPrAdder() { return mcPrAdder; }
	
	public final McPrElement getMcPr() { return mcPr; }
}
