/*
 * Models a named placeholder style element: it reads the style:name and style:display-name
 * attributes and any placeholder children from an XML reader, and writes the same structure back
 * through an OoxmlRelationshipWriter. Reading runs through parseContent, which first consumes the
 * attributes in readAttributes and then turns each placeholder child into a
 * PresentationObjectElement appended to the elements list. Writing emits the attributes and then
 * the children in list order, so the placeholders keep their input order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PresentationPlaceholderStyle extends ElementBase
{
	public PresentationPlaceholderStyle()
	{
		init();
	}

	public PresentationPlaceholderStyle(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			String localName = reader.getName();
			boolean success = true;
			// Cases start at 1 because slot 0 of attributeNames holds the child element name
			// placeholder, not an attribute.
			switch (attributeNames.indexOf(localName))
			{
				case 1:
					name = reader.getValue();
					break;

				case 2:
					displayName = reader.getValue();
					break;

				default:
					success = false;
					break;

			}
			if (success)
				continue;
			// The qualified name as written did not match, so the name from resolveName is tried;
			// an attribute that still matches nothing is ignored.
			String fullName = resolveName(reader);
			switch (attributeNames.indexOf(fullName))
			{
				case 1:
					name = reader.getValue();
					break;

				case 2:
					displayName = reader.getValue();
					break;

			}
		}
		// Returns the reader from the attributes to the element itself, so the emptiness check and
		// the child reads in parseContent start from the element.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		elements = new List<PresentationObjectElement>();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String endElement = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		boolean skipRead = false;
		// Reads until the end tag whose local name equals the start tag's. The skipRead flag makes
		// the next test use the current node instead of calling read(), which would step over it,
		// unless input has ended.
		while (((skipRead && !reader.isEOF()) || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringExtensions.areEqual(reader.getLocalName(), endElement)))
		{
			skipRead = false;
			if (reader.getNodeType() != XmlNodeKind.Element) continue;
			String localName = reader.getLocalName();
			switch (attributeNames.indexOf(localName))
			{
				case 0:
					elements.addItem(new PresentationObjectElement(reader));
					break;
				default:
					{
					    reader.skip();
					    // skip() has already moved the reader to the next node
					    skipRead = true;
					}
			}
		}
	}

	@Override
	public void writeContent(String nsUri, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(nsUri, localName, null);
		writer.writeUriAttribute("style:name", this.name);
		// The display name is optional and left out when null, while style:name is written every
		// time.
		if (this.displayName != null)
			writer.writeUriAttribute("style:display-name", this.displayName);
		for (PresentationObjectElement element : this.elements)
		{
			element.writeContent("presentation", writer, "placeholder");
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		addPlaceholderDelegate = new PresentationObjectElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PresentationPageLayoutElementData.AddPlaceholderInternal()";
			}
		};
		appendPlaceholderDelegate = new PresentationObjectElement.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PresentationPageLayoutElementData.AppendPlaceholderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_PlaceholderElementData)";
			}
		};
	}

	private static final NameIndex attributeNames = new NameIndex("placeholder", "style:name", "style:display-name");
	private String name;
	private com.aspose.slides.Collections.Generic.List<PresentationObjectElement> elements;
	private String displayName;
	private PresentationObjectElement.AddDelegate addPlaceholderDelegate;
	private PresentationObjectElement.AppendDelegate appendPlaceholderDelegate;

	public final String getName()
	{
		return name;
	}

}
