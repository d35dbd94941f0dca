/*
 * Holds a page-layout element: a style name, a page-usage code and at most one each of
 * page-layout-properties, header-style and footer-style. pageUsage starts at ALL_USAGE from
 * resetFields and is written only when it differs from that value. The public adder creates
 * page-layout-properties through createPageLayoutProperties, which refuses a second instance, but
 * parseContent assigns the field directly, so a repeated child in the XML simply replaces the
 * earlier one. Children are always written in the fixed order properties, header-style,
 * footer-style.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PageLayoutStyle extends ElementBase
{
	/**
	 * Indices 0–2 are child element local names and 3–4 are qualified attribute names;
	 * parseAttributes and parseContent use these positions as case labels.
	 */
	private static final com.aspose.slides.internal.util.NameIndex tagNames = new com.aspose.slides.internal.util.NameIndex(
		"page-layout-properties",
		"header-style",
		"footer-style",
		"style:name",
		"style:page-usage");

	private PageLayoutProperties.AddDelegate pageLayoutPropertiesAdder;
	/**
	 * Throws if page-layout-properties already exists; otherwise creates it, stores it in the
	 * field and returns the same object.
	 */
	private PageLayoutProperties createPageLayoutProperties()
	{
		if (pageLayoutProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <page_layout_properties> element can be added.");
		return pageLayoutProperties = new PageLayoutProperties();
	}
	private PageLayoutProperties.SetDelegate pageLayoutPropertiesSetter;
	private PageLayoutProperties pageLayoutProperties;
	/**
	 * The only adapter exposed publicly, and the only one that overrides create.
	 */
	public final PageLayoutProperties.AddDelegate getPageLayoutPropertiesAdder()
	{
		return this.pageLayoutPropertiesAdder;
	}
	public final PageLayoutProperties getPageLayoutProperties()
	{
		return this.pageLayoutProperties;
	}
	private HeaderStyleElementParser.HeaderStyleAdder headerStyleAdder;
	private HeaderStyleElementParser.HeaderStyleSetter2 headerStyleSetter;
	private HeaderStyleElementParser headerStyle;
	private FooterStyleElement.AddDelegate footerStyleAdder;

	private FooterStyleElement.SetDelegate footerStyleSetter;
	private FooterStyleElement footerStyle;
	private String styleName;
	public final String getStyleName()
	{
		return this.styleName;
	}
	public final void setStyleName(String value)
	{
		this.styleName = value;
	}
	/**
	 * Holds the integer code produced by PageSides.parse, not the attribute text.
	 */
	private int pageUsage;


	/**
	 * The code PageSides.parse gives for "all". It serves both as the default and as the value
	 * that writeContent leaves out.
	 */
	public final static int ALL_USAGE = PageSides.parse("all");

	/**
	 * Every adapter returns a fixed delegate id string; only pageLayoutPropertiesAdder also builds
	 * an object.
	 */
	@Override
	protected void initDelegates()
	{
		pageLayoutPropertiesAdder = new PageLayoutProperties.AddDelegate()
		{
			@Override
			public PageLayoutProperties create()
			{
				return createPageLayoutProperties();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.AddPageLayoutPropertiesInternal()";
			}
		};
		pageLayoutPropertiesSetter = new PageLayoutProperties.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.SetPageLayoutPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StylePageLayoutPropertiesContentElementData)";
			}
		};
		headerStyleAdder = new HeaderStyleElementParser.HeaderStyleAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.AddHeaderStyleInternal()";
			}
		};
		headerStyleSetter = new HeaderStyleElementParser.HeaderStyleSetter2()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.SetHeaderStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderStyleElementData)";
			}
		};
		footerStyleAdder = new FooterStyleElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.AddFooterStyleInternal()";
			}
		};
		footerStyleSetter = new FooterStyleElement.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.SetFooterStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterStyleElementData)";
			}
		};
	}

	@Override
	protected void onConstructed() { }

	public PageLayoutStyle()
	{
		init();
	}

	public PageLayoutStyle(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}
	/**
	 * Only pageUsage needs a non-default starting value; the string and child fields start out
	 * null.
	 */
	@Override
	protected void resetFields()
	{
		pageUsage = (ALL_USAGE);
	}
	/**
	 * Uses the same two-pass lookup as the master-page parser: first the written qualified name,
	 * then the namespace-resolved name. page-usage is converted to its code with PageSides.parse.
	 * Unknown attributes are ignored, and a later duplicate overwrites the earlier value.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}

			boolean parsed = true;
			switch (tagNames.indexOf(xmlReader.getName()))
			{
				case 3:
					this.styleName = xmlReader.getValue();
					break;

				case 4:
					this.pageUsage = PageSides.parse(xmlReader.getValue());
					break;

				default:
					parsed = false; break;
			}

			if (parsed) continue;

			// retry with the name resolved from the attribute's namespace
			switch (tagNames.indexOf(resolveName(xmlReader)))
			{
				case 3:
					this.styleName = xmlReader.getValue();
					break;

				case 4:
					this.pageUsage = PageSides.parse(xmlReader.getValue());
					break;

			}
		}

		// Puts the reader back on the element so parseContent can test isEmptyElement.
		xmlReader.moveToElement();
	}

	/**
	 * The loop ends at the closing tag whose local name matches this element's own. Unknown
	 * children are skipped, and the skip flag then stops the next read.
	 */
	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
		final String queryName = xmlReader.getLocalName();
		parseAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) return;

		// after a skip the reader already stands on the next node, so it is not read again
		boolean hasSubTag = false;
		while (hasSubTag && !xmlReader.isEOF() || xmlReader.read())
		{
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(
				xmlReader.getLocalName(), queryName)) break;

			hasSubTag = false;
			if (xmlReader.getNodeType() != XmlNodeKind.Element) continue;

			switch (tagNames.indexOf(xmlReader.getLocalName()))
			{
				// Direct assignment bypasses the single-instance check in
				// createPageLayoutProperties, so a second child replaces the first without error.
				case 0:
					this.pageLayoutProperties = new PageLayoutProperties(xmlReader);
					break;

				case 1:
					this.headerStyle = new HeaderStyleElementParser(xmlReader);
					break;

				case 2:
					this.footerStyle = new FooterStyleElement(xmlReader);
					break;

				default:
					xmlReader.skip();
					hasSubTag = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// style:name is written even when null, while page usage and the three children each have
		// their own guard.
		writer.writeUriAttribute("style:name", this.styleName);

		// For example, page-usage="all" parses to ALL_USAGE and is omitted on output, the same as
		// if the attribute had been absent.
		if (this.pageUsage != ALL_USAGE)
			writer.writeUriAttribute("style:page-usage", PageSides.format(this.pageUsage));

		if (this.pageLayoutProperties != null) this.pageLayoutProperties.writeContent("style", writer, "page-layout-properties");
		if (this.headerStyle != null) this.headerStyle.writeContent("style", writer, "header-style");
		if (this.footerStyle != null) this.footerStyle.writeContent("style", writer, "footer-style");
		writer.writeEndElement();
	}
}
