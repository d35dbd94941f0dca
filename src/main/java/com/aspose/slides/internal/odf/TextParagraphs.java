/*
 * Holds the ordered list of paragraphs found in an element's "p" children. parseContent ignores
 * the element's attributes, turns each "p" child into a ParagraphElement appended to the list, and
 * skips any other child. writeContent writes the paragraphs back in the same order as text:p
 * elements inside the wrapping element, so the input's paragraph order is kept on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextParagraphs extends ElementBase {
	private static final com.aspose.slides.internal.util.NameIndex paragraphTag = 
		new com.aspose.slides.internal.util.NameIndex("p");
	/**
	 * Created by resetFields. parseContent adds to it without a null check, so the list must exist
	 * before parsing starts.
	 */
	private List<ParagraphElement> paragraphs;

	public TextParagraphs()
	{
		
		init();
	}

	public TextParagraphs(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Reads nothing, so the reader is still on the element when parseContent tests isEmptyElement.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		
	}

	@Override
	protected void resetFields()
	{
		
		// A fresh list replaces any paragraphs collected before the reset.
		paragraphs = new List<ParagraphElement>();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String endTag = (reader.getName());
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after skip() the reader already stands on the next node
		boolean processed = false;
		// A new node is read only when the previous pass did not skip; EOF after a skip ends the
		// loop.
		while ((processed && !reader.isEOF()) || reader.read()) {
			processed = false;
			if (reader.getNodeType() == XmlNodeKind.Element) {
				// Matched by local name, so the prefix written before "p" does not matter.
				switch (paragraphTag.indexOf(reader.getLocalName())) {
					case 0 :
						{
							ParagraphElement paragraph = new ParagraphElement(reader);
							paragraphs.addItem(paragraph);
						}
						break;
					default:
						reader.skip();
						processed = true;
						break;
				}
			}
			else if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.isEqual(reader.getName(), endTag))
				return;
		}
	}

	@Override
	public void writeContent(String scheme, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer
		, String tagname) {
		writer.writeStartElement(scheme, tagname, null);
		// The finally block disposes the enumerator when it is IDisposable, even if one of the
		// paragraphs throws while it is being written.
		List.Enumerator<ParagraphElement> enumerator = this.paragraphs.iterator();
		try {
			while (enumerator.hasNext()) {
				enumerator.next().writeContent("text", writer, "p");
			}
		} finally {
			if (com.aspose.slides.internal.runtime.TypeUtils.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		
	}

	@Override
	protected void initDelegates()
	{
		// Each anonymous delegate overrides only getDelegateId, which returns a fixed identifier
		// string.
		addDelegate = new ParagraphElement.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData.AddPInternal()";
			}
		};
		appendDelegate = new ParagraphElement.AppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
			}
		};
	}

	private ParagraphElement.AddDelegate addDelegate;

	public static abstract class AddParagraphDelegate extends com.aspose.slides.ms.System.Delegate {
		
		
	}

	private ParagraphElement.AppendDelegate appendDelegate;

	public static abstract class AppendParagraphDelegate extends com.aspose.slides.ms.System.Delegate {
		
		
	}
}
