/*
 * Holds one connection between a source and a destination read from an XML element: their ids and
 * ordinals, a type code, transition and presentation ids, and an optional extension list.
 * parseContent reads the attributes through readAttributes, then walks the children; it parses an
 * extLst child into an ExtensionList2 and skips everything else. writeContent writes the same data
 * back but leaves out type, parTransId, sibTransId and presId when they equal the defaults set in
 * resetFields. The delegates built in initDelegates route extension-list creation and assignment
 * back to addExtLst and setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CxnElementData
	extends ElementBase {
	/**
	 * This is the type code for parOf. resetFields uses it as the default type, and writeContent
	 * omits the type attribute when it matches.
	 */
	public static final int parOfType = com.aspose.slides.internal.odf.ModelTypeMapper.parse("parOf");

	/**
	 * Index 0, extLst, names a child element and is matched only in parseContent. Indexes 1 to 9
	 * are attributes matched in readAttributes.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("extLst", "modelId", "type", "srcId", "destId", "srcOrd", "destOrd", "parTransId", "sibTransId", "presId");
	private long destOrd;
	private String parTransId;
	private String sibTransId;
	private String presId;
	private int type;
	private com.aspose.slides.internal.odf.ExtensionList2 extLst;
	private String modelId;
	private String srcId;
	private com.aspose.slides.internal.odf.ExtensionCollection.ExtensionFactory extLstAdder;
	private com.aspose.slides.internal.odf.ExtensionCollection.ExtensionSetter extLstSetter;
	private long srcOrd;
	private String destId;

	public CxnElementData() {
		init();
	}

	public CxnElementData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * The cast throws ClassCastException if the collection passed in is not an ExtensionList2.
	 */
	private void setExtLst(com.aspose.slides.internal.odf.ExtensionCollection extLst) {
		this.extLst = (com.aspose.slides.internal.odf.ExtensionList2) extLst;
	}

	/**
	 * Creates the extension list on the first call and throws on any later call while one is set,
	 * so this path can add at most one list.
	 */
	private com.aspose.slides.internal.odf.ExtensionCollection addExtLst() {
		if (this.extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		this.extLst = new com.aspose.slides.internal.odf.ExtensionList2();
		return this.extLst;
	}

	/**
	 * Reads each attribute except xmlns declarations, first by its name as written and then, if
	 * that misses, by resolveName. An attribute named extLst lands on index 0, which neither
	 * switch handles, so it is ignored like any unknown name. srcOrd and destOrd keep the low 32
	 * bits as a non-negative long; for example, an int result of -1 becomes 4294967295.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean processed = true;
			switch (attributeNames.indexOf(reader.getName())) {
				case 1:
					this.modelId = reader.getValue();
					break;
				case 2:
					this.type = com.aspose.slides.internal.odf.ModelTypeMapper.parse(reader.getValue());
					break;
				case 3:
					this.srcId = reader.getValue();
					break;
				case 4:
					this.destId = reader.getValue();
					break;
				case 5:
					this.srcOrd = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				case 6:
					this.destOrd = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				case 7:
					this.parTransId = reader.getValue();
					break;
				case 8:
					this.sibTransId = reader.getValue();
					break;
				case 9:
					this.presId = reader.getValue();
					break;
				default:
					processed = false;
					break;
			}
			if (processed) {
				continue;
			}
			switch (attributeNames.indexOf(this.resolveName(reader))) {
				case 1:
					this.modelId = reader.getValue();
					continue;
				case 2:
					this.type = com.aspose.slides.internal.odf.ModelTypeMapper.parse(reader.getValue());
					continue;
				case 3:
					this.srcId = reader.getValue();
					continue;
				case 4:
					this.destId = reader.getValue();
					continue;
				case 5:
					this.srcOrd = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
					continue;
				case 6:
					this.destOrd = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
					continue;
				case 7:
					this.parTransId = reader.getValue();
					continue;
				case 8:
					this.sibTransId = reader.getValue();
					continue;
				case 9:
					this.presId = reader.getValue();
					continue;
			}
		}
		// Returns the reader to the element so parseContent can check isEmptyElement.
		reader.moveToElement();
	}

	public final String getDestId() {
		return destId;
	}

	public final long getSrcOrd() {
		return srcOrd;
	}

	public final String getParTransId() {
		return parTransId;
	}

	@Override
	protected void resetFields() {
		// When the fields hold these values, writeContent leaves the matching attributes out.
		this.type = parOfType;
		this.parTransId = "0";
		this.sibTransId = "0";
		this.presId = "";
	}

	public final void setType(int value) {
		type = value;
	}

	public final void setSrcOrd(long value) {
		srcOrd = value;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		final String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		nextNode:
		while (true) {
			// node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node
			for (boolean skipped = false;
					(skipped && !reader.isEof() || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), name));
					skipped = true) {
				// Non-element nodes are passed over by restarting the loop, which then reads the
				// next node.
				if (reader.getNodeType() != XmlNodeKind.Element) {
					continue nextNode;
				}
				if (attributeNames.indexOf(reader.getLocalName()) == 0) {
					// An extLst child is parsed straight into the field without going through
					// addExtLst. A second extLst child therefore replaces the first without an
					// error.
					this.extLst = new com.aspose.slides.internal.odf.ExtensionList2(reader);
					continue nextNode;
				}
				// Any other child element is skipped with its subtree.
				reader.skip();
			}
			return;
		}
	}

	public final void setModelId(String value) {
		modelId = value;
	}

	@Override
	public void writeContent(String ctx, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(ctx, name, null);
		// modelId, srcId, destId, srcOrd and destOrd are written on every call, whether or not
		// they were set.
		writer.writeUriAttribute("modelId", modelId);
		int ctType = type;
		// A type equal to parOfType produces no type attribute. Any other code is turned back into
		// its name by ModelTypeMapper.format.
		if (ctType != parOfType) {
			writer.writeUriAttribute("type", com.aspose.slides.internal.odf.ModelTypeMapper.format(ctType));
		}
		writer.writeUriAttribute("srcId", srcId);
		writer.writeUriAttribute("destId", destId);
		writer.writeUriAttribute("srcOrd", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(srcOrd));
		writer.writeUriAttribute("destOrd", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(destOrd));
		// Transition ids equal to "0" and an empty presId count as absent and are not written.
		if (!"0".equals(parTransId)) {
			writer.writeUriAttribute("parTransId", parTransId);
		}
		if (!"0".equals(sibTransId)) {
			writer.writeUriAttribute("sibTransId", sibTransId);
		}
		if (!"".equals(presId)) {
			writer.writeUriAttribute("presId", presId);
		}
		// The extension list is written with the dgm prefix only when one was parsed, added or
		// set.
		if (this.extLst != null) {
			this.extLst.writeContent("dgm", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public final String getSibTransId() {
		return sibTransId;
	}

	@Override
	protected void onConstructed() {
	}

	public final void setDestId(String value) {
		destId = value;
	}

	@Override
	protected void initDelegates() {
		// extLstAdder creates the extension list through addExtLst and extLstSetter assigns one
		// through setExtLst; each also reports an identifier string.
		extLstAdder = new com.aspose.slides.internal.odf.ExtensionCollection.ExtensionFactory() {
			@Override
			public com.aspose.slides.internal.odf.ExtensionCollection create() {
				return addExtLst();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new com.aspose.slides.internal.odf.ExtensionCollection.ExtensionSetter() {
			@Override
			public void setExtension(com.aspose.slides.internal.odf.ExtensionCollection e) {
				setExtLst(e);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final void setDestOrd(long value) {
		destOrd = value;
	}

	public final void setSrcId(String value) {
		srcId = value;
	}

	public final String getModelId() {
		return modelId;
	}

	public final void setParTransId(String value) {
		parTransId = value;
	}

	public final int getType() {
		return type;
	}

	public final void setSibTransId(String value) {
		sibTransId = value;
	}

	public final String getSrcId() {
		return srcId;
	}

	public final void setPresId(String value) {
		presId = value;
	}

	/**
	 * Delegate type whose subclasses receive a CxnElementData in invoke.
	 */
	public static abstract class ExtLstSetter extends com.aspose.slides.ms.System.Delegate {
		public abstract void invoke(CxnElementData element);
	}

	public static abstract class ExtLstAdder extends com.aspose.slides.ms.System.Delegate {

	}
}
