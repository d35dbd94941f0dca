/*
 * Holds a named section with a GUID id, a slide id list and an optional extension list.
 * parseContent reads name and id from attributes, builds a SlideIdList from an sldIdLst child and
 * an ExtensionList from an extLst child, and skips any other child. writeContent writes name when
 * it is not null, then id when it differs from the empty default, then the slide list and, if
 * present, the extension list, both with the "p14" prefix. The two delegates built in
 * initDelegates wrap addExtLstInternal and setExtLstInternal, so code that holds them can create
 * or replace extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SectionElement2 extends ElementBase {
	public SectionElement2() {
		init();
	}

	public SectionElement2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * This is a copy of Guid.EMPTY. resetFields copies it into id, and writeContent omits id while
	 * the two are still equal.
	 */
	public static final com.aspose.slides.ms.System.Guid DEFAULT_ID_SET = com.aspose.slides.ms.System.Guid.EMPTY.copy();
	private String name;
	private SlideIdList sldIdList;
	private ExtensionCollection.ExtensionSetter extLstSetter;
	private ExtensionList extLst;
	private ExtensionCollection.ExtensionFactory extLstCreator;
	private com.aspose.slides.ms.System.Guid id = new com.aspose.slides.ms.System.Guid();

	@Override
	protected void resetFields() {
		// The value is copied into the existing id object; the reference is not replaced.
		DEFAULT_ID_SET.copyTo(id);
	}

	/**
	 * The caller's Guid is copied into id, so later changes to idSet do not reach this element.
	 */
	public final void applyId(com.aspose.slides.ms.System.Guid idSet) {
		idSet.copyTo(id);
	}

	/**
	 * Each delegate pairs a callback with a fixed text id from getDelegateId.
	 */
	@Override
	protected void initDelegates() {
		extLstCreator = new ExtensionCollection.ExtensionFactory() {
			@Override
			public ExtensionCollection create() {
				return SectionElement2.this.addExtLstInternal();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtensionCollection.ExtensionSetter() {
			@Override
			public void setExtension(ExtensionCollection value) {
				SectionElement2.this.setExtLstInternal(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionElementData.SetExtLstInternal(" +
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	@Override
	protected void onConstructed() {
		// This gives the element an empty slide list before any sldIdLst child is parsed.
		// writeContent writes sldIdList without a null check.
		sldIdList = new SlideIdList();
	}

	/**
	 * The cast makes any ExtensionCollection other than an ExtensionList fail with a
	 * ClassCastException.
	 */
	private void setExtLstInternal(ExtensionCollection value) {
		extLst = (ExtensionList) value;
	}

	private static final NameIndex ATTRIBUTES = new NameIndex("sldIdLst", "extLst", "name", "id");

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
            String name = reader.getPrefix();
			if ("xmlns".equals(name)) {
				continue;
			}
			boolean valueProcessed = false;
			// Only "name" (index 2) and "id" (index 3) are attributes. Indexes 0 and 1 name child
			// elements and are ignored here.
			switch (ATTRIBUTES.indexOf(reader.getName())) {
			case 2:
				this.name = reader.getValue();
				valueProcessed = true;
				break;
			case 3:
				id = new com.aspose.slides.ms.System.Guid(reader.getValue());
				valueProcessed = true;
				break;
			default:
				break;
			}
			if (!valueProcessed) {
				String prefix = resolveName(reader);
				switch (ATTRIBUTES.indexOf(prefix)) {
				case 2:
					this.name = reader.getValue();
					break;
				case 3:
					id = new com.aspose.slides.ms.System.Guid(reader.getValue());
					break;
				}
			}
		}
		reader.moveToElement();
	}

	/**
	 * A second call while extLst is set throws, so at most one extension list is created this way.
	 */
	private ExtensionCollection addExtLstInternal() {
		if (extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		return (extLst = new ExtensionList());
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String tagName = reader.getLocalName();

		parseAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

        boolean needsNextNode = false;
		while (needsNextNode && !reader.isEof() || reader.read()) {
			needsNextNode = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement
					&& com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), tagName)) {
				break;
			}

			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// A parsed sldIdLst replaces the list made in onConstructed, and a parsed extLst
			// replaces any earlier one. needsNextNode stays false after either, so read() runs on
			// the next pass.
			switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
			case 0:
				sldIdList = new SlideIdList(reader);
				break;
			case 1:
				extLst = new ExtensionList(reader);
				break;
			default:
				reader.skip();
				needsNextNode = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String parentPrefix) {
		writer.writeStartElement(prefix, parentPrefix, null);
			if (name != null) {
				writer.writeUriAttribute("name", name);
			}
			// The GUID text is uppercased and wrapped in braces. For example, formatted text
			// "0f8f…950e" is written as "{0F8F…950E}".
			if (com.aspose.slides.ms.System.Guid.notEquals(id, DEFAULT_ID_SET)) {
				writer.writeUriAttribute("id", com.aspose.slides.ms.System.StringUtil.concat("{", com.aspose.slides.ms.System.StringUtil.toUpper(com.aspose.slides.ms.System.Xml.NameValidator.formatGuid(id.copy())), "}"));
			}
			// The slide list is written even when it is empty. The extension list that follows is
			// written only when it exists.
			sldIdList.writeContent("p14", writer, "sldIdLst");
			if (extLst != null) {
				extLst.writeContent("p14", writer, "extLst");
			}
		writer.writeEndElement();
	}

	public final void setName(String value) {
		name = value;
	}

	public final String getName() {
		return name;
	}

	public final SlideIdList getSldIdList() {
		return sldIdList;
	}

	public abstract static class Setter extends com.aspose.slides.ms.System.Delegate {
	}

	/**
	 * Produces a SectionElement2 through create().
	 */
	public abstract static class Factory extends com.aspose.slides.ms.System.Delegate {
		public abstract SectionElement2 create();
	}

	/**
	 * The owner's hook for this element (DelegateCreatorStub).
	 */
	public abstract static class DelegateCreatorStub extends com.aspose.slides.ms.System.Delegate {
		public abstract SectionElement2 create();
	}

	/**
	 * The owner's hook for this element (DelegateSetterStub).
	 */
	public abstract static class DelegateSetterStub extends com.aspose.slides.ms.System.Delegate {
	}
}
