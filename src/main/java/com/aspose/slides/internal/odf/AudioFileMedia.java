/*
 * Represents an audio file referenced through a relationship id in the r:link attribute, plus an
 * optional extension list. readAttributes picks up r:link, and parseContent reads an extLst child
 * and skips any other element. writeContent makes sure the relationships namespace is declared
 * before it writes r:link, then writes extLst when present. The delegates from initDelegates route
 * extension-list creation and assignment to createExtLst and setExtLst, which allow a single list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AudioFileMedia extends ElementBase {
	/**
	 * One table serves two roles: index 0 (extLst) is matched against child element names, and
	 * index 1 (r:link) against attribute names.
	 */
	private static final NameIndex names = new NameIndex(new String[] { "extLst", "r:link" });
	private String link;
	private ExtensionList2 extLst;

	public AudioFileMedia() {
		init();
	}

	public AudioFileMedia(XmlReader reader) {
		parseElement(reader);
	}

	private void setExtLst(ExtensionCollection collection) {
		// The cast assumes an ExtensionList2; a different ExtensionCollection type throws a
		// ClassCastException.
		extLst = (ExtensionList2) collection; 
	}

	private ExtensionCollection createExtLst() {
		// A second extension list cannot be created; the call throws and the existing list stays.
		if (extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionList2();
		return extLst;
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean handled = false;

			// getName gives the name as written, prefix included, so this matches only a literal
			// "r:link".
			switch (names.indexOf(reader.getName())) {
				case 1: /*r:link*/
					link = reader.getValue();
					handled = true;
					break;
				default:
					break;
			}

			// Not matched by its own name: try the resolved attribute name.
			if (!handled) {
				// The resolved name is tried next, for a link attribute written in a form other
				// than the literal "r:link".
				String name = resolveName(reader);
				switch (names.indexOf(name)) {
					case 1: /*r:link*/
						link = reader.getValue();
						break;
					default:
						break;
				}
			}
		}
		reader.moveToElement();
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
					// Child elements are matched by local name, and only extLst (index 0) is kept;
					// an element named r:link would not match here and is skipped.
					nextHash = names.indexOf(reader.getLocalName());
					switch (nextHash) {
						case 0: /*extLst*/
							extLst = new ExtensionList2(reader);
							break;
						default:
							reader.skip();
							skip = true;
							break;
					}
				default:
					break;
			}
		}
	}

	public final void setLink(String value) {
		link = value;
	}

	public final String getLink() {
		return link;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
		writer.writeStartElement(prefix, tagName, null);

		// A lookup result of null means no prefix is bound to the relationships namespace, so "r"
		// is declared for it before r:link is written.
		String ns = writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (ns == null) {
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		writer.writeUriAttribute("r:link", link);
		
		if (extLst != null) {
			// The extension list is written after the attributes, since attributes must come
			// before any child content.
			extLst.writeContent("a", writer, "extLst");
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	private ExtensionCollection.ExtensionFactory extLstFactory;

	private ExtensionCollection.ExtensionSetter extLstSetter;

	@Override
	protected void initDelegates() {
		extLstFactory = new ExtensionCollection.ExtensionFactory() {
			@Override
			public ExtensionCollection create() {
				return createExtLst();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AudioFileElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtensionCollection.ExtensionSetter() {
			@Override
			public void setExtension(ExtensionCollection collection) {
				setExtLst(collection);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AudioFileElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}
}
