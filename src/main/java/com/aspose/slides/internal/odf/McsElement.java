/*
 * Keeps a list of mc entries, each an McElement, read from or written to XML. resetFields must
 * create the list before parseContent or addMc add to it. parseContent appends one entry per mc
 * child and skips other children. writeContent emits the entries in list order under the "m"
 * prefix inside the wrapper. Builders append empty entries through the adder delegate and read
 * them back with getMcs.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class McsElement extends ElementBase {
	
	public abstract static class McsElementSetter extends Delegate {
		public abstract void apply(McsElement value);
	}
	
	public abstract static class McsElementAdder extends Delegate {
	}
	
	//     <xsd:element name="mc" type="CT_MC" minOccurs="0" maxOccurs="unbounded"/>
	private static final NameIndex mcName = new NameIndex("mc");
	
	//     <xsd:element name="mc" type="CT_MC" minOccurs="0" maxOccurs="unbounded"/>
	private List<McElement> mcs;
	
	public McsElement() {
		init();
	}
	
	public McsElement(XmlReader reader) {
		parseElement(reader);
	}
	
	/**
	 * Every call adds another empty entry and returns it for filling. There is no cap, in line
	 * with the unbounded mc child.
	 */
	private McElement addMc() {
		McElement value = new McElement();
		this.mcs.addItem(value);
		return value;
	}
	
	private void readAttributes(XmlReader reader) {
	}
	
	@Override
	protected void resetFields() {
		// Replacing the list on each reset drops any entries from an earlier parse or build.
		mcs = new List<McElement>();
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
				switch (mcName.indexOf(reader.getLocalName())) {
					case 0:
						// Each mc child is parsed into its own McElement, which reads its own
						// mcPr, and is appended after the entries already read.
						this.mcs.addItem(new McElement(reader));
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
		// The enumerator is disposed in the finally block only when it implements IDisposable, so
		// it is released even if writing an entry throws.
		List.Enumerator<McElement> enumerator = this.mcs.iterator();
		try {
			while (enumerator.hasNext()) {
				enumerator.next().writeContent("m", writer, "mc");
			}
		} finally {
			if (Operators.is(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		writer.writeEndElement();
	}
	
	@Override
	protected void onConstructed() {
	}
	
	private McElement.McPrAdder mcAdder;
	private McElement.McPrSetter mcSetter;
	
	@Override
	protected void initDelegates() {
		// The adder uses McElement.McPrAdder, whose create() here returns a new McElement made by
		// addMc rather than an mcPr.
		mcAdder = new McElement.McPrAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCSElementData.AddMcInternal()";
			}
			@Override
			public McElement create() {
				return addMc();
			}
		};
		mcSetter = new McElement.McPrSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCSElementData.AppendMcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCElementData)";
			}
		};
	}
	
	public final McElement.McPrAdder getMcAdder() { return mcAdder; }
	
	/**
	 * Returns the entries as an array in the order the list iterates them.
	 */
	public final McElement[] getMcs() { return mcs.toArray(new McElement[0]); }
}
