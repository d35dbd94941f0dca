/*
 * Keeps an ordered list of line-property entries read from or written as ln children. parseContent
 * turns each ln child into a LineProperties in document order, lineFactory appends a new empty
 * entry at the end, and writeContent writes every entry back as a:ln in list order inside one
 * element named by the caller.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LineStyleList extends ElementBase
{
	private static final com.aspose.slides.internal.util.NameIndex lnElement = new com.aspose.slides.internal.util.NameIndex("ln");

	public LineStyleList()
	{
		init();
	}

	public LineStyleList(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Starts with an empty list, so getLines gives a zero-length array and writeContent writes an
	 * element with no children.
	 */
	@Override
	protected void resetFields()
	{
		this.lines = new List<LineProperties>();
	}

	private List<LineProperties> lines;

	public final LineProperties.LinePropertiesFactory getLineFactory()
	{
		return this.lineFactory;
	}

	public final LineProperties[] getLines()
	{
		return lines.toArray(new LineProperties[0]);
	}

	/**
	 * Attributes of the list element are not read; the reader never leaves the element node, so
	 * parseContent can test isEmptyElement directly.
	 */
	private void skipAttributes(XmlReader reader)
	{
	}

	private com.aspose.slides.internal.odf.LineProperties.LinePropertiesFactory lineFactory;
	private com.aspose.slides.internal.odf.LineProperties.LinePropertiesAppender lineAppender;

	@Override
	protected void initDelegates()
	{
		this.lineFactory = new com.aspose.slides.internal.odf.LineProperties.LinePropertiesFactory()
		{
			@Override
			public LineProperties create()
			{
				return addLine();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LineStyleListElementData.AddLnInternal()";
			}
		};

		this.lineAppender = new com.aspose.slides.internal.odf.LineProperties.LinePropertiesAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LineStyleListElementData.AppendLnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
			}
		};
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getNodeName();
		skipAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// After a skipped element the current node is processed without another read
		boolean skipRead = false;
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;
			switch (reader.getNodeType())
			{
				case 15:
                {
                    if (com.aspose.slides.ms.System.StringHelper.areEqual(reader.getNodeName(), elementName))
                    {
                        return;
                    }
                    break;
                }

				case 1:
                {
                    // Only ln, position 0 of the index, is kept; any other child is skipped and
                    // the loop examines the node after it without reading again.
                    if (lnElement.indexOf(reader.getNodeName()) == 0)
                    {
                        // LineProperties.parseContent returns at its own end tag, so the loop
                        // resumes after the whole ln element.
                        lines.addItem(new LineProperties(reader));
                    }
                    else
                    {
                        skipRead = true;
                        reader.skip();
                    }
                    break;
                }
			}
		}
	}

	@Override
	public void writeContent(String alias, OoxmlRelationshipWriter writer, String elementName)
	{
		// Unlike LineProperties, no namespace is passed here.
		writer.writeStartElement(alias, elementName, null);

		List.Enumerator<LineProperties> enumerator = this.lines.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().writeContent("a", writer, "ln");
			}
		}
		finally
		{
			// Disposing in finally means dispose runs even when writing an entry throws.
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}

		writer.writeEndElement();
	}

	/**
	 * Appends a new empty entry and returns it for the caller to fill; there is no limit on the
	 * number of entries.
	 */
	private LineProperties addLine()
	{
		LineProperties nested = new LineProperties();
		lines.addItem(nested);
		return nested;
	}
}
