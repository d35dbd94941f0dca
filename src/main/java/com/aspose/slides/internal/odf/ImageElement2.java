/*
 * Reads and writes an image element that may hold embedded binary data and text children.
 * parseContent takes xlink and filter attributes through parseAttributes, then reads child
 * elements, appending binary-data text to binaryData and adding p and list children to the
 * children list. writeContent emits the attributes, then the binary data, then the children in
 * stored order. ATTRIBUTE_NAMES serves both attribute and child-element lookups, and childFactory,
 * wired by initDelegates to addChild, lets children be created by name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ImageElement2 extends ElementBase {

	/**
	 * Default for type; writeContent omits xlink:type while type still equals it, so an image read
	 * without xlink:type writes none back.
	 */
	public static final int TYPE_SIMPLE = XlinkTypeConverter.parse("simple");

	/**
	 * Positions 0 to 2 are child element names looked up by parseContent, addChild and
	 * writeContent; positions 3 to 7 are attributes looked up by parseAttributes.
	 */
	private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex("binary-data", "p", "list", "draw:filter-name", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate");

	private String binaryData;
	/**
	 * Only resetFields creates this list, so it must have run before addChild, parseContent or
	 * writeContent uses it.
	 */
	private List<AnimationChildNode> children;
	private AnimationChildNode.NamedValueFactory childFactory;
	private String href;

	private String filterName;


	private int type;


	private int show;

	private int actuate;

	/**
	 * Creates an empty p or list child, appends it to children and returns it; any other name,
	 * binary-data included, throws an exception whose message ends with the rejected name.
	 */
	private AnimationChildNode addChild(String name) {

		AnimationChildNode value;

		switch (ATTRIBUTE_NAMES.indexOf(name))
		{
			case 1:
				value = new AnimationChildNode("p", new ParagraphElement());
				break;
			case 2:
				value = new AnimationChildNode("list", new ListElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));

		}

		children.addItem(value);
		return value;
	}

	/**
	 * Only cases 3 to 7 are handled, so an attribute named binary-data, p or list is ignored, as
	 * is any name that fails both lookups.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) { continue; }

			boolean flag = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 3:
					this.filterName = reader.getValue();
					break;
				case 4:
					this.href = reader.getValue();
					break;
				case 5:
					this.type = XlinkTypeConverter.parse(reader.getValue());
					break;
				case 6:
					this.show = XlinkShowConverter.parse(reader.getValue());
					break;
				case 7:
					this.actuate = XlinkActuateConverter.parse(reader.getValue());
					break;
				default:
					flag = false;
			}
			if (!flag) {
				switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
				{
					case 3:
						this.filterName = reader.getValue();
						break;
					case 4:
						this.href = reader.getValue();
						break;
					case 5:
						this.type = XlinkTypeConverter.parse(reader.getValue());
						break;
					case 6:
						this.show = XlinkShowConverter.parse(reader.getValue());
						break;
					case 7:
						this.actuate = XlinkActuateConverter.parse(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// type goes back to TYPE_SIMPLE and show and actuate to 0, the values writeContent treats
		// as absent; the fresh empty list drops any earlier children.
		this.type = TYPE_SIMPLE;

		this.show = 0;

		this.actuate = 0;
		this.children = new List<AnimationChildNode>();
	}

	public final void setShow(int value) {
		this.show = value;
	}

	public ImageElement2() {
		init();
	}

	public ImageElement2(com.aspose.slides.ms.System.Xml.XmlReader XmlReader) {

		parseElement(XmlReader);
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		boolean handled = false;
		String fullName = reader.getLocalName();

		parseAttributes(reader);

		if (reader.isEmptyElement()) { return; }

		// after skip() the reader already sits on the next node, so no read is needed
		while (((handled && !reader.isEOF()) || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), fullName))) {
			if (reader.getNodeType() == XmlNodeKind.Element) {
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						// readString gets the text; if the element was not empty, the loop reads
						// on and appends further text until the reader stands on an end node, so
						// pieces such as "AB" and "CD" end up as "ABCD". The reader is left on
						// that end node, and handled is false so the outer loop reads past it.
						this.binaryData = reader.readString();
						if (!reader.isEmptyElement()) {
							while (true) {
								if (reader.getNodeType() != XmlNodeKind.EndElement) {
									reader.read();
									this.binaryData = com.aspose.slides.ms.System.StringUtil.append(this.binaryData, reader.readString());

								} else {
									break;
								}
							}
						}
						handled = false;
						break;
					case 1:
						// The child parses itself from the reader; handled is false, so the outer
						// loop calls read() to move on from where that parse stopped.
						children.addItem(new AnimationChildNode("p", new ParagraphElement(reader)));
						handled = false;
						break;
					case 2:
						children.addItem(new AnimationChildNode("list", new ListElement(reader)));
						handled = false;
						break;
					default:

						reader.skip();
						handled = true;
						break;
				}
			} else {
				handled = false;
			}
		}

	}

	public final void setHref(String value) {
		this.href = value;
	}

	@Override
	public void writeContent(String namespace, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(namespace, name, null);

		if (this.filterName != null) {
			writer.writeUriAttribute("draw:filter-name", this.filterName);
		}

		if (this.href != null) {
			writer.writeUriAttribute("xlink:href", this.href);
		}

		if (this.type != TYPE_SIMPLE) {
			writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(this.type));
		}

		if (this.show != 0) {
			writer.writeUriAttribute("xlink:show", XlinkShowConverter.format(this.show));
		}

		if (this.actuate != 0) {
			writer.writeUriAttribute("xlink:actuate", XlinkActuateConverter.format(this.actuate));
		}

		// Binary data goes out through writeTextNode with prefix office, after all attributes,
		// since attributes cannot follow child content.
		if (this.binaryData != null) {
			writeTextNode("office", writer, "binary-data", binaryData, false);
		}

		// Children are written in the order they were added, each with prefix text and its stored
		// name; a name other than p or list would write nothing.
		List.Enumerator<AnimationChildNode> enumerator = children.iterator();
		try {
			while (enumerator.hasNext()) {
				AnimationChildNode value = enumerator.next();
				switch (ATTRIBUTE_NAMES.indexOf(value.getName()))
				{
					case 1:
						((ParagraphElement)value.getValue()).writeContent("text", writer, value.getName());
						break;
					case 2:
						((ListElement)value.getValue()).writeContent("text", writer, value.getName());
						break;
				}
			}
		}
		finally {
			// Disposal sits in finally, so the enumerator is released even if writing a child
			// throws.
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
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
		// Each create call goes through addChild, so children made by name through the factory
		// land in the children list.
		this.childFactory = new AnimationChildNode.NamedValueFactory() {

			@Override
			public AnimationChildNode create(String name) {
				return addChild(name);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ImageElementData.AddTextElementsInternal(System.String)";
			}

		}
		;
	}

	public final void setActuate(int value) {
		this.actuate = value;
	}

	public final void setBinaryData(String value) {
		this.binaryData = value;
	}

	public final String getHref() {
		return this.href;
	}


	public final String getBinaryData() {
		return this.binaryData;
	}


}
