/*
 * Models a recolor-info element that holds a recolor state, a color count and a list of
 * RecolorInfoEntryElement children. Parsing reads the recolorstate and numcolors attributes, turns
 * each child named recolorinfoentry into an entry parsed in place, and skips all other children.
 * On output the state is written only when it differs from DEFAULT_RECOLOR_STATE, numcolors is
 * written every time, and the entries follow in list order. The entry factory delegate created in
 * initDelegates appends a fresh entry through addEntry, to the same list that getEntries reads.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RecolorInfoElement extends ElementBase {
	/**
	 * The default comes from RecolorStateConverter.parse of "f"; writeContent compares against it
	 * to decide whether recolorstate is emitted.
	 */
	public static final int DEFAULT_RECOLOR_STATE = RecolorStateConverter.parse("f");
	private int recolorState;
	private long numColors;
	private List<RecolorInfoEntryElement> entries;
	/**
	 * Index 0 is the child element name; indexes 1 and 2 are the recolorstate and numcolors
	 * attributes, and both switches in readAttributes depend on this order.
	 */
	private static final NameIndex attributeNames = new NameIndex("recolorinfoentry", "recolorstate", "numcolors");
	private RecolorInfoEntryElement.RecolorInfoEntryAppender entryAppender;
	private RecolorInfoEntryElement.RecolorInfoEntryFactory entryFactory;

	@Override
	protected void resetFields() {
		this.recolorState = DEFAULT_RECOLOR_STATE;
		this.entries = new List<RecolorInfoEntryElement>();
	}

	public final void setRecolorState(int value) {
		this.recolorState = value;
	}

	public final void setNumColors(long value) {
		this.numColors = value;
	}

	public RecolorInfoElement() {
		this.init();
	}

	public RecolorInfoElement(XmlReader xmlReader) {
		this.parseElement(xmlReader);
	}

	/**
	 * Creates an empty entry, appends it to entries and returns it for the caller to fill in; this
	 * is what the entryFactory delegate calls.
	 */
	private RecolorInfoEntryElement addEntry() {
		RecolorInfoEntryElement recolorInfoEntryElement = new RecolorInfoEntryElement();
		entries.addItem(recolorInfoEntryElement);
		return recolorInfoEntryElement;
	}

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}
			// The raw name is matched first; if it is neither attribute, the name from resolveName
			// goes through the same switch, and anything else, including a recolorinfoentry
			// attribute, is ignored.
			switch (attributeNames.indexOf(xmlReader.getName())) {
			case 1:
				this.recolorState = RecolorStateConverter.parse(xmlReader.getValue());
				break;
			case 2:
				// The mask keeps numColors within 0..4294967295.
				this.numColors = NameValidator.toUInt32(xmlReader.getValue()) & 4294967295L;
				break;
			default:
				switch (attributeNames.indexOf(this.resolveName(xmlReader))) {
				case 1:
					this.recolorState = RecolorStateConverter.parse(xmlReader.getValue());
					break;
				case 2:
					this.numColors = NameValidator.toUInt32(xmlReader.getValue()) & 4294967295L;
					break;
				}
				break;
			}
		}
		// Returns the reader to the element node, so parseContent can test isEmptyElement and read
		// the children.
		xmlReader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		boolean flag = false;
		String localName = xmlReader.getLocalName();
		this.readAttributes(xmlReader);
		// A self-closing element has no entries to read, so only its attributes are kept.
		if (xmlReader.isEmptyElement()) {
			return;
		}
		// after skip() the reader already stands on the next node, so read() is not called again
		while ((flag && !xmlReader.isEof()) || xmlReader.read()) {
			flag = false;
			if ((xmlReader.getNodeType() == XmlNodeKind.EndElement) && StringExtensions.areEqual(xmlReader.getLocalName(), localName)) {
				break;
			}
			if (xmlReader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}
			if (attributeNames.indexOf(xmlReader.getLocalName()) == 0) {
				// The entry constructor parses the child from the current reader position, and
				// entries keep document order.
				entries.addItem(new RecolorInfoEntryElement(xmlReader));
			} else {
				xmlReader.skip();
				flag = true;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String namespaceURI) {
		writer.writeStartElement(prefix, namespaceURI, null);
		if (recolorState != DEFAULT_RECOLOR_STATE) {
			writer.writeUriAttribute("recolorstate", RecolorStateConverter.format(recolorState));
		}
		// numcolors has no default check, so a value of 0 is written too.
		writer.writeUriAttribute("numcolors", NameValidator.toXmlString(numColors));
		List.Enumerator<RecolorInfoEntryElement> enumerator = entries.iterator();
		try {
			while (enumerator.hasNext()) {
				// Each entry is written with "ppt" and "recolorinfoentry" as its first and third
				// arguments.
				enumerator.next().writeContent("ppt", writer, "recolorinfoentry");
			}
		} finally {
			// Disposal happens only for an IDisposable enumerator and runs even when writing an
			// entry throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		this.entryFactory = new RecolorInfoEntryElement.RecolorInfoEntryFactory() {
			@Override
			public RecolorInfoEntryElement create() {
				return addEntry();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ppt_CT_RecolorInfoElementData.AddRecolorinfoentryInternal()";
			}
		};
		this.entryAppender = new RecolorInfoEntryElement.RecolorInfoEntryAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ppt_CT_RecolorInfoElementData.AppendRecolorinfoentryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ppt_CT_RecolorInfoEntryElementData)";
			}
		};
	}

	public final RecolorInfoEntryElement.RecolorInfoEntryFactory getEntryFactory() {
		return entryFactory;
	}

	public final int getRecolorState() {
		return recolorState;
	}

	public final RecolorInfoEntryElement[] getEntries() {
		// Returns the entries as an array in the order they were parsed or added.
		return entries.toArray(new RecolorInfoEntryElement[0]);
	}
}
