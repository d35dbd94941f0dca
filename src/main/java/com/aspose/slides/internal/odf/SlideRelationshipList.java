/*
 * Keeps an ordered list of slide relationship entries for a list element. Parsing appends one
 * entry per child with local name sld, in document order, and skips other children. Writing emits
 * each entry as a p:sld child in the same order. Code that builds the list can obtain a factory
 * delegate that appends a new empty entry and returns it for filling.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SlideRelationshipList extends ElementBase {
	private static final com.aspose.slides.internal.util.NameIndex sldNames = new com.aspose.slides.internal.util.NameIndex(
			new String[] { "sld" });

	private SlideRelationshipEntry.SlideRelationshipEntrySetter appendSldDelegate;

	private SlideRelationshipEntry.SlideRelationshipEntryFactory addSldDelegate;

	/**
	 * Created in resetFields; parseContent and addSlide assume it is non-null.
	 */
	private List<SlideRelationshipEntry> slides;

	public SlideRelationshipList() {
		init();
	}

	public SlideRelationshipList(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	}

	/**
	 * Appends before returning, so the entry is in the list even if the caller never sets its id.
	 */
	private SlideRelationshipEntry addSlide() {
		SlideRelationshipEntry element = new SlideRelationshipEntry();
		this.slides.addItem(element);
		return element;
	}

	@Override
	protected void resetFields() {
		this.slides = new List<>();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String startName = reader.getName();
		readAttributes(reader);
		// An empty element leaves the list as it was, for example empty after a reset.
		if (reader.isEmptyElement()) {
			return;
		}
		// after skip() the reader already stands on the next node, so no read() is needed then
		boolean backward = false;
		// Reads the next node unless skip() already advanced past a child, and stops at the end
		// tag named like startName. For <x><sld/><foo/><sld/></x>, the list gains two entries and
		// foo is skipped.
		while (((backward && !reader.isAtEnd()) || (reader.read()))
				&& ((reader.getNodeType() != XmlNodeKind.EndElement) || (!com.aspose.slides.ms.System.StringUtil.equals(reader.getName(),
						startName)))) {
			backward = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}
			int num = sldNames.indexOf(reader.getLocalName());
			switch (num) {
			case 0:
				// Duplicates are kept: each sld child becomes its own entry.
				SlideRelationshipEntry element = new SlideRelationshipEntry(reader);
				this.slides.addItem(element);
				break;
			default:
				reader.skip();
				backward = true;
			}
		}
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
			String localName) {
		writer.writeStartElement(prefix, localName, null);
		// With no entries, only the start and end tags are written.
		List.Enumerator<SlideRelationshipEntry> localEnumerator = this.slides.iterator();
		try {
			while (localEnumerator.hasNext()) {
				SlideRelationshipEntry item = localEnumerator.next();
				item.writeContent("p", writer, "sld");
			}
		} finally {
			// The enumerator is disposed in finally, so it is released even if writing an entry
			// throws.
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(localEnumerator, IDisposable.class)) {
				localEnumerator.dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		this.addSldDelegate = new SlideRelationshipEntry.SlideRelationshipEntryFactory() {
			@Override
			public SlideRelationshipEntry create() {
				return SlideRelationshipList.this.addSlide();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideRelationshipListElementData.AddSldInternal()";
			}
		};
		this.appendSldDelegate = new SlideRelationshipEntry.SlideRelationshipEntrySetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideRelationshipListElementData.AppendSldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideRelationshipListEntryElementData)";
			}
		};
	}

	public final SlideRelationshipEntry.SlideRelationshipEntryFactory getAddSldDelegate() {
		return this.addSldDelegate;
	}

	/**
	 * Returns the entries as an array in list order; an empty list gives a zero-length array.
	 */
	public final SlideRelationshipEntry[] getSlides() {
		return this.slides.toArray(new SlideRelationshipEntry[0]);
	}
}
