/*
 * Reads and writes a slide zoom element made of sldId and cId attributes, a zmPr picture child
 * that must be present, and an optional extLst. readAttributes fills the two ids, parseContent
 * then walks the children, and writeContent emits the ids. It leaves out cId while that field
 * holds the unset marker set by resetFields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SlideZoomObject extends ElementBase {
	private ExtensionList extensionList;
	private ExtensionCollection.ExtensionFactory addExtLstDelegate;
	private ExtensionCollection.ExtensionSetter setExtLstDelegate;
	/**
	 * Shared by attributes and children: indexes 0 and 1 are the child tags that parseContent
	 * handles, and 2 and 3 are the attributes that readAttributes handles.
	 */
	private static final NameIndex attributeNames = new NameIndex(
"zmPr", "extLst", "sldId", "cId"
	);
	private long slideId;
	private PictureElement zoomPr;
	private long creationId;

	public SlideZoomObject() {
		init();
	}

	public SlideZoomObject(XmlReader reader) {
		parseElement(reader);
	}

	private ExtensionCollection addExtLst() {
		if (extensionList != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

		return extensionList = new ExtensionList();
	}

	private void setExtLst(ExtensionCollection extLst) {
		extensionList = (ExtensionList)extLst;
	}

	private void readAttributes(XmlReader reader) {
		// Attributes with the xmlns prefix are namespace declarations and are skipped.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean isKnown = true;
			// First match the name as written; if it is not sldId or cId, retry with
			// resolveName(reader), and names that still do not match are ignored.
			int attributeIndex = attributeNames.indexOf(reader.getName());

			// ids are unsigned 32-bit values
			switch (attributeIndex) {
				case 2:
					// The mask widens the value to long and keeps only the low 32 bits, so the id
					// is never negative: 4294967295 stays 4294967295 rather than becoming -1.
					this.slideId = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
					break;
				case 3:
					this.creationId = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
					break;
				default: isKnown = false;
			}

			if (isKnown)
				continue;

			attributeIndex = attributeNames.indexOf(resolveName(reader));
			switch (attributeIndex) {
				case 2:
					this.slideId = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
					break;
				case 3:
					this.creationId = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
					break;
			}
		}

		// Moving back to the element lets parseContent test isEmptyElement and read children from
		// the element itself.
		reader.moveToElement();
	}

	// 0xffffffff marks an unset creation id
	@Override
	protected void resetFields() {
		this.creationId = 0xffffffffL;
	}

	public final void setSlideId(long value) {
		this.slideId = value;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String localName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so it is not read again
		boolean parseNextChild = false;

		while ((parseNextChild && !reader.isEOF() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), localName))) {
			if (reader.getNodeType() != XmlNodeKind.Element) {
				parseNextChild = false;
				continue;
			}

			String name = reader.getLocalName();
			// Children use the same table, so a child tag named sldId or cId lands in the default
			// branch and is skipped.
			int index = attributeNames.indexOf(name);
			parseNextChild = false;

			switch (index) {
				case 0:
					zoomPr = new PictureElement(reader);
					break;

				case 1:
					this.extensionList = new ExtensionList(reader);
					break;

				default:
					reader.skip();
					parseNextChild = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
		// The element itself uses the caller's prefix and no namespace URI, while its children are
		// always written with the pslz prefix.
		writer.writeStartElement(prefix, localName, null);
		writer.writeUriAttribute("sldId", NameValidator.formatUInt32(slideId));

		// Only the low 32 bits are compared, so both 0xffffffff and 0x1ffffffff leave cId out,
		// while a creation id of 5 writes cId="5".
		if ((this.creationId & 0xffffffffL) != 0xffffffffL)
			writer.writeUriAttribute("cId", NameValidator.formatUInt32(this.creationId));

		// zoomPr is written without a null check; onConstructed supplies it.
		zoomPr.writeContent("pslz", writer, "zmPr");
		if (this.extensionList != null)
			this.extensionList.writeContent("pslz", writer, "extLst");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		zoomPr = new PictureElement();
	}

	@Override
	protected void initDelegates() {
		this.addExtLstDelegate = new com.aspose.slides.internal.odf.ExtensionCollection.ExtensionFactory() {
			@Override
			public ExtensionCollection create() {
				return addExtLst();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.zoom_CT_SlideZoomObjectElementData.AddExtLstInternal()";
			}
		};
		this.setExtLstDelegate = new com.aspose.slides.internal.odf.ExtensionCollection.ExtensionSetter() {
			@Override
			public void setExtension(ExtensionCollection value) {
				setExtLst(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.zoom_CT_SlideZoomObjectElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	/**
	 * Passing 0xffffffffL here makes writeContent omit cId.
	 */
	public final void setCreationId(long value) {
		this.creationId = value;
	}

	public final long getSlideId() {
		return slideId;
	}

	public final long getCreationId() {
		return creationId;
	}

	public final PictureElement getZoomPr() {
		return zoomPr;
	}
}
