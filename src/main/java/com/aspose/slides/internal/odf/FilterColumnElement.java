/*
 * Models one filter column: a column id, two button flags and at most one filter child of seven
 * kinds. readAttributes fills colId and the two flags. parseContent keeps the last recognised
 * filter child as a named AnimationChildNode. writeContent writes the attributes, then that child,
 * cast by its stored name. addFilter is reached through the factory from initDelegates; it creates
 * an empty child of the named kind and allows this only once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FilterColumnElement extends ElementBase {

	/**
	 * Indices 0 to 6 are the child element names used by the filter switches, and indices 7 to 9
	 * are the attribute names used by readAttributes.
	 */
	private static final com.aspose.slides.internal.util.NameIndex elementNames = new com.aspose.slides.internal.util.NameIndex("filters", "top10", "customFilters", "dynamicFilter", "colorFilter", "iconFilter", "extLst", "colId", "hiddenButton", "showButton");

	public FilterColumnElement() {
		init();
	}

	public FilterColumnElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Column id as an unsigned 32-bit value held in a long; writeContent emits it whether or not
	 * an attribute was read.
	 */
	private long colId;

	private AnimationChildNode.NamedValueFactory addFilterDelegate;

	private boolean showButton;

	private boolean hiddenButton;

	/**
	 * The single filter child, or null; its name is one of the first seven entries and selects the
	 * cast in writeContent.
	 */
	private AnimationChildNode filter;

	/**
	 * addFilter("top10") yields index 1 and an empty TopFilterElement. A name outside the first
	 * seven, such as colId at index 7, reaches the default and throws, as does any call once a
	 * filter exists.
	 */
	private AnimationChildNode addFilter(String name) {
		if (this.filter != null)
			throw new com.aspose.slides.exceptions.Exception("Filter already is initialized.");


		AnimationChildNode result = null;
		switch (elementNames.indexOf(name)) {
			case 0:
				result = new AnimationChildNode("filters", new FiltersElement());
				break;

			case 1:
				result = new AnimationChildNode("top10", new TopFilterElement());
				break;

			case 2:
				result = new AnimationChildNode("customFilters", new CustomFiltersParser());
				break;

			case 3:
				result = new AnimationChildNode("dynamicFilter", new CfvoElementData());
				break;

			case 4:
				result = new AnimationChildNode("colorFilter", new DxfRefElement());
				break;

			case 5:
				result = new AnimationChildNode("iconFilter", new IconElement());
				break;

			case 6:
				result = new AnimationChildNode("extLst", new ExtensionListElementData());
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
		}
		this.filter = result;

		return this.filter;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;


			boolean parsed = true;
			// Only indices 7 to 9 count as attributes here; a child element name used as an
			// attribute falls through to the resolveName retry and is then ignored.
			switch (elementNames.indexOf(reader.getAttributeLocalName())) {
				case 7:
					// The mask keeps the low 32 bits as a non-negative long, so a parse result of
					// the int -1 would become 4294967295.
					this.colId = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getAttributeValue()) & 0xffffffffL;
					break;

				case 8:
					this.hiddenButton = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getAttributeValue());
					break;

				case 9:
					this.showButton = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getAttributeValue());
					break;

				default:
					parsed = false;
					break;
			}
			if (!parsed) {
				switch (elementNames.indexOf(resolveName(reader))) {
					case 7:
						this.colId = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getAttributeValue()) & 0xffffffffL;
						break;

					case 8:
						this.hiddenButton = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getAttributeValue());
						break;

					case 9:
						this.showButton = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getAttributeValue());
						break;

					default:
						break;
				}
			}
		}
		// Returns the reader from the last attribute to the element, so parseContent's
		// isEmptyElement check applies to the element itself.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// These defaults are the values that writeContent leaves out: hiddenButton false,
		// showButton true.
		this.hiddenButton = false;
		this.showButton = true;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;


		// after a skip the reader already stands on the next node
		boolean skipped = false;
		// After a skip, if wasSkipped is false, short-circuiting means hasNextNode is not called
		// and the current node is examined as it stands.
		while (((skipped && !reader.wasSkipped()) || reader.hasNextNode())) {
			if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), elementName))
				break;


			if (reader.getNodeType() != XmlNodeKind.Element) {
				skipped = false;
				continue;
			}

			AnimationChildNode result = null;
			switch (elementNames.indexOf(reader.getLocalName())) {
				case 0:
					result = new AnimationChildNode("filters", new FiltersElement(reader));
					break;

				case 1:
					result = new AnimationChildNode("top10", new TopFilterElement(reader));
					break;

				case 2:
					result = new AnimationChildNode("customFilters", new CustomFiltersParser(reader));
					break;

				case 3:
					result = new AnimationChildNode("dynamicFilter", new CfvoElementData(reader));
					break;

				case 4:
					result = new AnimationChildNode("colorFilter", new DxfRefElement(reader));
					break;

				case 5:
					result = new AnimationChildNode("iconFilter", new IconElement(reader));
					break;

				case 6:
					result = new AnimationChildNode("extLst", new ExtensionListElementData(reader));
					break;

				default:
					skipped = true;
					reader.skip();
					continue;
			}
			// Only recognised children get here; each one replaces any earlier filter, so the last
			// of several wins.
			this.filter = result;
			skipped = false;

		}
	}

	@Override
	public void writeContent(String namespace, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(namespace, elementName, null);

		// Written unconditionally, unlike the other two attributes.
		writer.writeUriAttribute("colId", com.aspose.slides.ms.System.Xml.NameValidator.toUnsignedString(this.colId));

		// Emitted only when true, so the value written is always 1.
		if (this.hiddenButton != false)
			writer.writeUriAttribute("hiddenButton", this.hiddenButton ? "1" : "0");

		// Emitted only when false, so the value written is always 0.
		if (this.showButton != true)
			writer.writeUriAttribute("showButton", this.showButton ? "1" : "0");

		if (this.filter != null) {
			// addFilter and parseContent pair each stored name with its value type. Index 3,
			// dynamicFilter, therefore always holds a CfvoElementData, and each cast matches.
			switch (elementNames.indexOf(this.filter.getName())) {
				case 0:
					((FiltersElement) this.filter.getValue()).writeContent("ssml", writer, this.filter.getName());
					break;

				case 1:
					((TopFilterElement) this.filter.getValue()).writeContent("ssml", writer, this.filter.getName());
					break;

				case 2:
					((CustomFiltersParser) this.filter.getValue()).writeContent("ssml", writer, this.filter.getName());
					break;

				case 3:
					((CfvoElementData) this.filter.getValue()).writeContent("ssml", writer, this.filter.getName());
					break;

				case 4:
					((DxfRefElement) this.filter.getValue()).writeContent("ssml", writer, this.filter.getName());
					break;

				case 5:
					((IconElement) this.filter.getValue()).writeContent("ssml", writer, this.filter.getName());
					break;

				case 6:
					((ExtensionListElementData) this.filter.getValue()).writeContent("ssml", writer, this.filter.getName());
					break;

				default:
					break;
			}
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		// Routes the factory's create to addFilter, so children made this way follow its
		// one-filter rule.
		addFilterDelegate = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String elementName) {
				return addFilter(elementName);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FilterColumnElementData.AddFilterInternal(System.String)";
			}
		};
	}

	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	public static abstract class AppendDelegate extends com.aspose.slides.ms.System.Delegate {
	}
}
