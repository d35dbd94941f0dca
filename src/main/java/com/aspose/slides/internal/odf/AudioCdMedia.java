/*
 * Models an audio CD range: a start position, an end position and an optional extension list.
 * parseContent reads st, end and extLst children and skips any other element. writeContent always
 * emits st and then end, followed by extLst only when present; it has no null check on the two
 * tracks, so they must already be set, either by onConstructed or by parsing. The factory and
 * setter delegates built in initDelegates route to createExtLst and setExtLst, which keep a single
 * extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AudioCdMedia extends ElementBase {
	/**
	 * Index 0 is st, 1 is end and 2 is extLst, matching the cases in parseContent.
	 */
	private static final NameIndex childNames = new NameIndex(new String[] { "st", "end", "extLst" });
	private AudioCdTrack start;
	private AudioCdTrack end;
	private ExtensionList2 extLst;

	public AudioCdMedia() {
		init();
	}

	public AudioCdMedia(XmlReader reader) {
		parseElement(reader);
	}

	private void setExtLst(ExtensionCollection collection) {
		// The cast assumes the collection is an ExtensionList2; any other ExtensionCollection type
		// throws a ClassCastException here.
		extLst = (ExtensionList2) collection; 
	}

	private ExtensionCollection createExtLst() {
		// Only one extension list is allowed; a second creation request throws instead of
		// discarding the first list.
		if (extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionList2();
		return extLst;
	}

	private void readAttributes(XmlReader reader) {
	}


	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		int nextHash;
		String tagName = reader.getLocalName();
		int nodeType;

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean skip = false;

		// After a skip the reader already stands on the next node, so it is not read again.
		while ((skip && !reader.isEof()) || reader.read()) {
			skip = false;

			nodeType = reader.getNodeType();
			if ((nodeType == 15 /*EndElement*/) && StringUtil.areEqual(reader.getLocalName(), tagName)) {
				break;
			}

			switch (nodeType) {
				case 1: /*Element*/
					nextHash = childNames.indexOf(reader.getLocalName());
					switch (nextHash) {
						case 0: /*st*/
							// A repeated st or end element replaces the earlier track without
							// error.
							start = new AudioCdTrack(reader);
							break;
						case 1: /*end*/
							end = new AudioCdTrack(reader);
							break;
						case 2: /*extLst*/
							extLst = new ExtensionList2(reader);
							break;
						default:
							reader.skip();
							skip = true;
							break;
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
		writer.writeStartElement(prefix, tagName, null);

		// Output order is fixed as st, end, extLst; a null start or end would fail here with a
		// NullPointerException.
		start.writeContent("a", writer, "st");
		end.writeContent("a", writer, "end");
		if (extLst != null) {
			extLst.writeContent("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		// Fresh empty tracks give writeContent something to write when the object was not built
		// from XML.
		start = new AudioCdTrack();
		end = new AudioCdTrack();
	}

	private ExtensionCollection.ExtensionFactory extLstFactory;

	private ExtensionCollection.ExtensionSetter extLstSetter;

	@Override
	protected void initDelegates() {
		// Both delegates carry an id string alongside the call they wrap; the factory goes through
		// createExtLst's one-list guard.
		extLstFactory = new ExtensionCollection.ExtensionFactory() {
			@Override
			public ExtensionCollection create() {
				return createExtLst();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AudioCDElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtensionCollection.ExtensionSetter() {
			@Override
			public void setExtension(ExtensionCollection collection) {
				setExtLst(collection);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AudioCDElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final AudioCdTrack getStart() {
		return start;
	}

	public final AudioCdTrack getEnd() {
		return end;
	}
}
