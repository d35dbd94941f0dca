/*
 * Keeps an optional count attribute and an ordered list of cellStyle children. parseContent takes
 * count through readAttributes, trying the raw attribute name and then resolveName's form. It then
 * builds each cellStyle child with CellStyle's reader constructor and skips any other child.
 * writeContent writes count only when it differs from the unset marker, then writes each style
 * under the "ssml" prefix. The two delegates created in initDelegates only report fixed ids and do
 * not touch the list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellStyles extends ElementBase
{
	private CellStyle.CellStyleAdder cellStyleAdder;
	private CellStyle.CellStyleSetter cellStyleAppender;
	private List<CellStyle> cellStyles;
	/**
	 * 4294967295 marks count as unset. Nothing checks it against the number of stored styles.
	 */
	private long count;
	/**
	 * Position 0 is the cellStyle child name and position 1 is the count attribute.
	 */
	private static final NameIndex attributeNames;

	public CellStyles()
	{
		init();
	}

	public CellStyles(XmlReader reader)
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

			// The processed flag keeps the resolveName lookup from parsing count a second time
			// when the raw name already matched.
			if (attributeNames.indexOf(reader.getName()) == 1)
			{
				// The mask keeps the low 32 bits, so the long holds the unsigned value; a bit
				// pattern of -1 is stored as 4294967295.
				count = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
				processed = true;
			}

			if (!processed && attributeNames.indexOf(resolveName(reader)) == 1)
			{
				count = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
			}
		}

		// Moving back to the element node lets parseContent test isEmptyElement on the element
		// rather than on an attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		count = 4294967295L;
		// Both parseContent and writeContent use the list directly, so it must exist before either
		// runs.
		cellStyles = new List<CellStyle>();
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
				if (StringUtil.areEqual(reader.getLocalName(), n))
				{
					break;
				}
			}

			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			int localId = attributeNames.indexOf(reader.getLocalName());

			// Every cellStyle child is appended in document order, including repeats with the same
			// name.
			if (localId == 0)
			{
				CellStyle value = new CellStyle(reader);
				cellStyles.addItem(value);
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

		// A count that was never set, or that was parsed as 4294967295, is left out of the output.
		if (((count) & 0xFFFFFFFFL) != 4294967295L)
		{
			writer.writeUriAttribute("count", NameValidator.formatUInt32(count));
		}

		List.Enumerator<CellStyle> enumerator = cellStyles.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				// Each style writes its own start tag, attributes, optional extension list and end
				// tag inside this element.
				enumerator.next().writeContent("ssml", writer, "cellStyle");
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

		cellStyleAdder = new CellStyle.CellStyleAdder()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStylesElementData.AddCellStyleInternal()";
			}
		};

		cellStyleAppender = new CellStyle.CellStyleSetter()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStylesElementData.AppendCellStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStyleElementData)";
			}
		};

	}

	static
	{
		attributeNames = new NameIndex("cellStyle", "count");
	}

	public abstract static class CellStylesAdder extends Delegate
	{
	}

	public abstract static class CellStylesSetter extends Delegate
	{
		public abstract void apply(CellStyles value);
	}
}
