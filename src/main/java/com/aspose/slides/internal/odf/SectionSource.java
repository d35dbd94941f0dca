/*
 * Holds a section's link to its source: the xlink href, type and show values plus
 * text:section-name and text:filter-name. These are parsed from an element's attributes and
 * written back as an empty element. Child elements are read past and dropped, and type and show
 * values equal to their defaults are omitted on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.StringUtil;

public class SectionSource extends ElementBase
{
	/**
	 * Default link type, computed with the converter used for parsing and formatting. resetFields
	 * starts xlinkType at it and writeContent omits the attribute when equal, so an explicit
	 * xlink:type="simple" is not written back.
	 */
	public static final int SIMPLE = XlinkTypeConverter.parse("simple");

	public SectionSource()
	{
		init ();
	}

	public SectionSource(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	private String href;
	private int xlinkType;
	/**
	 * 0 means no show mode was set and the attribute is not written.
	 */
	private int xlinkShow;
	private String sectionName;
	private String filterName;

	/**
	 * New objects start as a simple link with no show mode; the string fields stay null until
	 * parsed.
	 */
	@Override
	protected void resetFields()
	{
		xlinkType = SIMPLE;
		xlinkShow = 0;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after a skip the reader already stands on the next node, so it is read again only at the end of input
		boolean skipped = false;
		while ((skipped && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), localName)))
		{
			skipped = false;
			// Every child element is skipped with its subtree, so only the attributes survive
			// parsing.
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			attributeIndex.indexOf(reader.getLocalName());
			reader.skip();
			skipped = true;
		}
	}

	private static final NameIndex attributeIndex
	= new NameIndex ("xlink:href", "xlink:type", "xlink:show", "text:section-name", "text:filter-name");

	/**
	 * Same two-step lookup as the section: qualified name first, then the name from resolveName;
	 * namespace declarations and unknown attributes are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
		for (;reader.moveToNextAttribute(); )
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			switch (attributeIndex.indexOf(reader.getName()))
			{
				case 0 :
					href = reader.getValue();
					break;
				case 1 :
					xlinkType = XlinkTypeConverter.parse(reader.getValue());
					break;
				case 2 :
					xlinkShow = XlinkShowConverter.parse(reader.getValue());
					break;
				case 3 :
					sectionName = reader.getValue();
					break;
				case 4 :
					filterName = reader.getValue();
					break;
				default :
					switch (attributeIndex.indexOf(resolveName(reader)))
					{
						case 0 :
							href = reader.getValue();
							break;
						case 1 :
							xlinkType = XlinkTypeConverter.parse(reader.getValue());
							break;
						case 2 :
							xlinkShow = XlinkShowConverter.parse(reader.getValue());
							break;
						case 3 :
							sectionName = reader.getValue();
							break;
						case 4 :
							filterName = reader.getValue();
							break;
					}					break;
			}
		}
		// Back on the element so the empty check in parseContent applies to it.
		reader.moveToElement();
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter xw, String elementName)
	{
		// The element is always written with no children, whatever it held when parsed.
		xw.writeStartElement(prefix, elementName, null);
		if (href != null)
			xw.writeUriAttribute("xlink:href", href);
		if (xlinkType != SIMPLE)
			xw.writeUriAttribute("xlink:type", XlinkTypeConverter.format(xlinkType));
		if (xlinkShow != 0)
			xw.writeUriAttribute("xlink:show", XlinkShowConverter.format(xlinkShow));
		if (sectionName != null)
			xw.writeUriAttribute("text:section-name", sectionName);
		if (filterName != null)
			xw.writeUriAttribute("text:filter-name", filterName);
		xw.writeEndElement();
	}
}
