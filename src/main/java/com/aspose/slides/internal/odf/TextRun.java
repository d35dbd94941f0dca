/*
 * Parses a text-run element holding optional rPr run properties and a t text child, and writes
 * them back in that order. parseContent fills the two fields, getText exposes the collected text,
 * and writeContent always writes a t element but writes rPr only when one was parsed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextRun extends ElementBase {

	// region Fields

	private static final com.aspose.slides.internal.util.NameIndex elementNames =
		new com.aspose.slides.internal.util.NameIndex(
			"rPr",
			"t");

	/**
	 * Stays null unless an rPr child is read; a later rPr replaces an earlier one.
	 */
	private RunProperties runProperties;
	/**
	 * Only parseContent assigns this, so it is null when no t child was seen; a second t
	 * overwrites the first.
	 */
	private String text;

	// endregion

	// region Constructors

	public TextRun() {
		super();

		init();
	}

	public TextRun(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	// endregion

	// region Methods

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		boolean isRead = false;
		while (((isRead && !reader.isEof()) || reader.read()) &&
			!(reader.getNodeType() == XmlNodeKind.EndElement &&
				com.aspose.slides.ms.System.StringUtil.isEqual(reader.getName(), elementName))) {
			// After a skip the reader already stands on the next node, so no read is needed then
			isRead = false;
			if (reader.getNodeType() == XmlNodeKind.Element)

				switch (elementNames.indexOf(reader.getLocalName())) {
					case 0: // rPr
						runProperties = new RunProperties(reader);
						break;
					case 1: // t
						// readString takes the text at the start of t; unless t is empty, the loop
						// below keeps reading and appending each further readString result until
						// the reader stands on an end tag, so text split across several nodes is
						// joined into one string.
						text = reader.readString();
						if (reader.isEmptyElement()) break;
						while (reader.getNodeType() != XmlNodeKind.EndElement) {
							reader.read();
							text = com.aspose.slides.ms.System.StringUtil.concat(text, reader.readString());
						}
						break;
					default: // Unknown element. Skip it
						reader.skip();
						isRead = true;
				}
		}
	}

	@Override
	public void writeContent(String ns, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(ns, name, null);

		// Writing rPr before t gives a fixed output order whatever order the two children had in
		// the file.
		if (runProperties != null)
			runProperties.writeContent("ssml", writer, "rPr");

		writeTextNode("ssml", writer, "t", text, true);

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		// Both delegates override only getDelegateId.
		addRunPropertiesDelegate = new RunProperties.AddRunPropertyDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_REltElementData.AddRPrInternal()";
			}
		};
		setRunPropertiesDelegate = new RunProperties.SetRunPropertyDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_REltElementData.SetRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RPrEltElementData)";
			}
		};
	}

	// endregion

	// region Properties

	public final String getText() {
		return text;
	}

	public abstract static class SetRunPropertiesDelegate extends com.aspose.slides.ms.System.Delegate {
	}
	public abstract static class AddRunPropertiesDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	private RunProperties.AddRunPropertyDelegate addRunPropertiesDelegate;

	private RunProperties.SetRunPropertyDelegate setRunPropertiesDelegate;

	// endregion
}
