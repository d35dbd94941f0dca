/*
 * Holds an optional mPr properties child and any number of mr row children, parsed from or written
 * to XML. parseContent fills mPr and appends a row to mrs for each mr it meets. This relies on
 * resetFields having created the list first. writeContent emits mPr ahead of every row under the
 * "m" prefix. The delegates built in initDelegates let outside builders set mPr and append new
 * empty rows, and getMPr and getMrs expose the results.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MElement extends ElementBase {
	
	public MElement() {
		init();
	}
	
	public MElement(XmlReader reader) {
		parseElement(reader);
	}
	
	//     <xsd:element name="mr" type="CT_MR" minOccurs="0" maxOccurs="unbounded"/>
	private static final NameIndex mPrAndMrNames = new NameIndex("mPr", "mr");
	
	//     <xsd:element name="mPr" type="CT_MPr" minOccurs="0" maxOccurs="1"/>
	private MathProperties mPr;
	
	//     <xsd:element name="mr" type="CT_MR" minOccurs="0" maxOccurs="unbounded"/>
	private List<MathRow> mrs;
	
	private void setMPr(MathProperties mPr) {
		this.mPr = mPr;
	}
	
	/**
	 * Appends a new empty row and returns it so the caller can fill it. Unlike the single-child
	 * adders, there is no limit on how many rows it adds.
	 */
	private MathRow addMr() {
		MathRow value = new MathRow();
		this.mrs.addItem(value);
		return value;
	}
	
	private void readAttributes(XmlReader reader) {
	}
	
	public final MathRow[] getMrs() { return mrs.toArray(new MathRow[0]); }
	
	@Override
	protected void resetFields() {
		// A fresh list on each reset means rows from an earlier parse or build do not carry over.
		// parseContent and addMr both need this list to exist before they add to it.
		mrs = new List<MathRow>();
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
				switch (mPrAndMrNames.indexOf(reader.getLocalName())) {
					case 0:
						// A second mPr in the input overwrites the first; this path has no
						// single-child check.
						this.mPr = new MathProperties(reader);
						continue nextNode;
					case 1:
						// Each mr child becomes a new row, appended after those already read.
						this.mrs.addItem(new MathRow(reader));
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
		// mPr is written before any row, and an absent mPr is left out.
		if (mPr != null) {mPr.writeContent("m", writer, "mPr");}
		// The enumerator is released in the finally block, so an exception while writing a row
		// does not leave it open. The dispose call runs only when the enumerator implements
		// IDisposable.
		List.Enumerator<MathRow> enumerator = this.mrs.iterator();
		try {
			while (enumerator.hasNext()) {
				enumerator.next().writeContent("m", writer, "mr");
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
	
	private MathProperties.MathPropsCreator mPrAdder;
	private MathProperties.MathPropsHandler mPrSetter;
	private MathRow.MathRowFactory mrAdder;
	private MathRow.MathRowAppender mrSetter;
	
	@Override
	protected void initDelegates() {
		mPrAdder = new MathProperties.MathPropsCreator() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MElementData.AddMPrInternal()";
			}
		};
		// The setter delegate replaces mPr through setMPr. Passing null clears it, and
		// writeContent then leaves it out.
		mPrSetter = new MathProperties.MathPropsHandler() {
			@Override
			public void handle(MathProperties mPr) {
				setMPr(mPr);
			}
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MElementData.SetMPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData)";
			}
		};
		// The row factory goes through addMr, so each call adds one more row to what writeContent
		// will emit.
		mrAdder = new MathRow.MathRowFactory() {
			@Override
			public MathRow createElement() {
				return addMr();
			}
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MElementData.AddMrInternal()";
			}
		};
		mrSetter = new MathRow.MathRowAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MElementData.AppendMrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MRElementData)";
			}
		};
	}
	
	public final MathProperties.MathPropsHandler getMPrSetter() { return mPrSetter; }
	
	public final MathRow.MathRowFactory getMrAdder() { return mrAdder; }
	
	public final MathProperties getMPr() { return mPr; }
}
