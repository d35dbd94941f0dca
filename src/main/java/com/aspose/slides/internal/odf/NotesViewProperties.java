/*
 * Models an element holding one common slide view properties child and an optional extension list,
 * read from an XML reader and written back through a relationship writer. The reader constructor
 * accepts the children in any order, while writing always emits cSldViewPr first and then extLst
 * if present. The extension list can also be created or replaced through delegate objects built in
 * initDelegates, which route to the private addExtLst and setExtLst methods.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NotesViewProperties extends ElementBase {
	/**
	 * Children are looked up by local name: index 0 maps to cSldViewPr and 1 to extLst in
	 * parseContent's switch.
	 */
	private static final com.aspose.slides.internal.util.NameIndex notesChildNames = new com.aspose.slides.internal.util.NameIndex(
			new String[] { "cSldViewPr", "extLst" });

	public abstract static class NotesViewPropertiesSetter extends com.aspose.slides.ms.System.Delegate {
	}

	public abstract static class NotesViewPropertiesFactory extends com.aspose.slides.ms.System.Delegate {
		public abstract NotesViewProperties create();
	}

	private ExtensionCollection.ExtensionFactory addExtLstDelegate;

	private CommonSlideViewProperties cSldViewPr;

	private ExtensionCollection.ExtensionSetter setExtLstDelegate;

	private ExtensionList extLst;

	public NotesViewProperties() {
		init();
	}

	public NotesViewProperties(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Casts to ExtensionList, so an ExtensionCollection of any other runtime type fails with a
	 * ClassCastException; an existing list is replaced.
	 */
	private void setExtLst(ExtensionCollection extensions) {
		this.extLst = ((ExtensionList) extensions);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	}

	/**
	 * Allows at most one extension list: a second call throws instead of replacing, unlike
	 * parsing, where a later extLst overwrites the earlier one.
	 */
	private ExtensionCollection addExtLst() {
		if (this.extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		return (this.extLst = new ExtensionList());
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// The name is captured before attributes are read so the loop can recognise this element's
		// own end tag.
		String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// after skip() the reader already stands on the next node, so no read() is needed then
		boolean backward = false;
		// Reads the next node unless the previous pass skipped a subtree, and stops at the end tag
		// whose name matches startName or when input runs out; for <x><foo/><cSldViewPr/></x>, foo
		// is skipped and cSldViewPr is parsed.
		while (((backward && !reader.isAtEnd()) || (reader.read()))
				&& ((reader.getNodeType() != XmlNodeKind.EndElement) || (!com.aspose.slides.ms.System.StringUtil.equals(reader.getName(),
						startName)))) {
			backward = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}
			int num = notesChildNames.indexOf(reader.getLocalName());
			switch (num) {
			case 0:
				this.cSldViewPr = new CommonSlideViewProperties(reader);
				break;
			case 1:
				this.extLst = new ExtensionList(reader);
				break;
			default:
				// Unknown children are skipped whole, including any nested elements.
				reader.skip();
				backward = true;
			}
		}
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
			String localName) {
		writer.writeStartElement(prefix, localName, null);
		// cSldViewPr is written unconditionally, so it must be non-null here; onConstructed
		// supplies a default instance.
		this.cSldViewPr.writeContent("p", writer, "cSldViewPr");
		if (this.extLst != null) {
			this.extLst.writeContent("p", writer, "extLst");
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		this.cSldViewPr = new CommonSlideViewProperties();
	}

	@Override
	protected void initDelegates() {
		this.addExtLstDelegate = new ExtensionCollection.ExtensionFactory() {
			@Override
			public ExtensionCollection create() {
				return NotesViewProperties.this.addExtLst();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesViewPropertiesElementData.AddExtLstInternal()";
			}
		};
		this.setExtLstDelegate = new ExtensionCollection.ExtensionSetter() {
			@Override
			public void setExtension(ExtensionCollection extensions) {
				NotesViewProperties.this.setExtLst(extensions);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesViewPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final CommonSlideViewProperties getCSldViewPr() {
		return this.cSldViewPr;
	}

	/**
	 * The owner's hook for this element (Factory).
	 */
	public abstract static class Factory extends com.aspose.slides.ms.System.Delegate {
		public abstract NotesViewProperties create();
	}

	/**
	 * The owner's hook for this element (Setter).
	 */
	public abstract static class Setter extends com.aspose.slides.ms.System.Delegate {
	}
}
