package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * The relationship ids of a diagram's data, layout, quick style and colors parts. They are read
 * from and written as r:dm, r:lo, r:qs and r:cs attributes.
 */
public class DiagramDataRefs extends ElementBase
{
	/**
	 * Delegate that supplies a DiagramDataRefs instance on request.
	 */
	public static abstract class DiagramDataFactory
		extends Delegate
	{

		public abstract DiagramDataRefs addDataRefs();
	}

	/**
	 * Index order is used by both switches in readAttributes: 0 data, 1 layout, 2 quick style, 3
	 * colors.
	 */
	private static final NameIndex relAttributeNames = new NameIndex(
			"r:dm", "r:lo", "r:qs", "r:cs"
		);
	private String dataRelId;
	private String quickStyleRelId;
	private String layoutRelId;
	private String colorsRelId;

	public DiagramDataRefs()
	{
		init();
	}

	public DiagramDataRefs(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Stores the four relationship ids and ignores xmlns declarations and other attributes. An
	 * attribute that appears twice keeps the last value read.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean processed = false;
			String qualifiedName = reader.getName();
			int attributtiIndex = relAttributeNames.indexOf(qualifiedName);
			switch (attributtiIndex)
			{
			case 0:
				dataRelId = reader.getValue();
				processed = true;
				break;
			case 1:
				layoutRelId = reader.getValue();
				processed = true;
				break;
			case 2:
				quickStyleRelId = reader.getValue();
				processed = true;
				break;
			case 3:
				colorsRelId = reader.getValue();
				processed = true;
				break;
			}

			// If the literal qualified name matched none, the name from resolveName(reader) gets a
			// second lookup.
			if (!processed)
			{
				String attributeName = resolveName(reader);
				attributtiIndex = relAttributeNames.indexOf(attributeName);
				switch (attributtiIndex)
				{
				case 0:
					dataRelId = reader.getValue();
					break;
				case 1:
					layoutRelId = reader.getValue();
					break;
				case 2:
					quickStyleRelId = reader.getValue();
					break;
				case 3:
					colorsRelId = reader.getValue();
					break;
				}
			}
		}
		// Moves the reader back to the element before parseContent checks isEmptyElement.
		reader.moveToElement();
	}

	/** Возвращает идентификатор части, относящийся к диаграмме. 
     <returns>Возвращает значение свойство.</returns> */
	public final String getColorsRelId()
	{
		return colorsRelId;
	}

	@Override
	protected void resetFields()
	{
	}

	/**
	 * Only attributes carry data. Any child elements are read past until this element's end tag.
	 */
	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node, so read() is not called for it.
		boolean skipped = false;
		while (skipped && !reader.isEof() || reader.read())
		{
			skipped = false;

			if (reader.getNodeType() == XmlNodeKind.EndElement)
			{
				String endElementName = reader.getLocalName();
				if (StringUtil.areEqual(endElementName, elementName))
				{
					break;
				}
			}
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			String childName = reader.getLocalName();
			relAttributeNames.indexOf(childName);
			// skip() leaves the reader on the next node, hence the skipped flag in the loop
			// condition.
			reader.skip();
			skipped = true;

		}
	}

	/** The id that points to the data part of the diagram. */
	public final void setDataRelId(String value)
	{
		dataRelId = value;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement("dgm", name, "http://schemas.openxmlformats.org/drawingml/2006/diagram");
		// Declares the r prefix when it is not in scope before any r: attribute is written.
		String relPrefix = writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (relPrefix == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		relPrefix = writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (relPrefix == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		// Attributes are always written in the order dm, lo, qs, cs.
		writer.writeUriAttribute("r:dm", dataRelId);
		relPrefix = writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (relPrefix == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		writer.writeUriAttribute("r:lo", layoutRelId);
		relPrefix = writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (relPrefix == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		writer.writeUriAttribute("r:qs", quickStyleRelId);
		relPrefix = writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (relPrefix == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		writer.writeUriAttribute("r:cs", colorsRelId);
		writer.writeEndElement();
	}

	/** The id that points to the quick style part of the diagram. */
	public final void setQuickStyleRelId(String value)
	{
		quickStyleRelId = value;
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	/** The id that points to the layout part of the diagram. */
	public final void setLayoutRelId(String value)
	{
		layoutRelId = value;
	}

	/** The id that points to the data part of the diagram. 
     <returns>Returns the relationship ID.</returns> */
	public final String getDataRelId()
	{
		return dataRelId;
	}

	/** The id that points to the colors part of the diagram. */
	public final void setColorsRelId(String value)
	{
		colorsRelId = value;
	}

	/** The id that points to the layout part of the diagram. 
     <returns>Returns the relationship ID.</returns> */
	public final String getLayoutRelId()
	{
		return layoutRelId;
	}

	/** Получает идентификатор части, относящийся к быстрому стилю диаграммы. 
     <returns>Возвращает значение свойства.</returns> */
	public final String getQuickStyleRelId()
	{
		return quickStyleRelId;
	}
}
