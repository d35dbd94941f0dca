/*
 * Reads and writes an element that carries one relationship id attribute and a list of
 * cellSmartTag children. In parseContent, readAttributes first takes the "r" value. Each
 * cellSmartTag child is then built by CellSmartTag's reader constructor and appended in document
 * order, and any other child is skipped. writeContent replays that state: the start tag, the "r"
 * attribute, each stored tag under the "ssml" prefix, then the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellSmartTags2 extends ElementBase
{
	private String relId;
	private CellSmartTag.AddHandler cellSmartTagAdder;
	private CellSmartTag.SetHandler cellSmartTagAppender;
	private List<CellSmartTag> cellSmartTags;
	/**
	 * The code treats position 0 of this index as the cellSmartTag child element and position 1 as
	 * the "r" attribute, and compares indexOf results against those positions.
	 */
	private static final NameIndex addSmartTagPr;

	public CellSmartTags2()
	{
		init();
	}

	public CellSmartTags2(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean processed = false;

			// The raw qualified name is tried first. The processed flag keeps the resolveName
			// lookup from assigning relId a second time for the same attribute.
			if (addSmartTagPr.indexOf(reader.getName()) == 1)
			{
				relId = reader.getValue();
				processed = true;
			}

			if (!processed && addSmartTagPr.indexOf(resolveName(reader)) == 1)
			{
				relId = reader.getValue();
			}
		}

		// Moving back from the last attribute to the element node lets parseContent test
		// isEmptyElement and read children from the element itself.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// parseContent and writeContent both use this list without a null check, so it must be
		// created here.
		cellSmartTags = new List<CellSmartTag>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String n = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node
		boolean skipped = false;

		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;

			if (reader.getNodeType() == XmlNodeKind.EndElement)
			{
				// An end tag with a different local name falls through and is then dropped by the
				// Element test below, so only the matching close ends the loop.
				if (StringUtil.areEqual(reader.getLocalName(), n))
				{
					break;
				}
			}

			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			int localId = addSmartTagPr.indexOf(reader.getLocalName());

			if (localId == 0)
			{
				// Every cellSmartTag child is appended, so repeated tags are all kept in document
				// order.
				CellSmartTag value = new CellSmartTag(reader);
				cellSmartTags.addItem(value);
			}
			else
			{
				reader.skip();
				skipped = true;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// The r attribute is written every time, whatever relId holds.
		writer.writeUriAttribute("r", relId);

		List.Enumerator<CellSmartTag> enumerator = cellSmartTags.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().writeContent("ssml", writer, "cellSmartTag");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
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

		// Both handlers only report fixed delegate ids and never touch the list, so within this
		// class the list grows only in parseContent.
		cellSmartTagAdder = new CellSmartTag.AddHandler()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagsElementData.AddCellSmartTagInternal()";
			}
		};

		cellSmartTagAppender = new CellSmartTag.SetHandler()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagsElementData.AppendCellSmartTagInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagElementData)";
			}
		};

	}

	static
	{
		addSmartTagPr = new NameIndex("cellSmartTag", "r");
	}

	public abstract static class CellSmartTagsAdder extends Delegate
	{
	}

	public abstract static class CellSmartTagsAppender extends Delegate
	{
	}
}
