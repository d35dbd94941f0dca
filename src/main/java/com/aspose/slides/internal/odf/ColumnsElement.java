/*
 * Holds a column layout: the column count and gap from attributes, an optional column-sep child,
 * and a list of column children. Each child is parsed by handing the reader to that child type's
 * constructor. writeContent emits the count, then the gap, then the separator, then the columns in
 * list order. initDelegates builds four delegate objects whose only override returns a fixed id
 * string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ColumnsElement extends ElementBase
{
	private ColumnElement2.AddDelegate addColumnInternal;

	private ColumnElement2.SetDelegate appendColumnInternal;
	private ColumnSepElement.AddDelegate addColumnSepInternal;
	private ColumnSepElement.SetDelegate setColumnSepInternal;
	/**
	 * Indexes 0 and 1 are child element names for parseContent; 2 and 3 are attributes for
	 * parseAttributes.
	 */
	private static final NameIndex attributeNames = new NameIndex(new String[]
	{
		"column-sep",
		"column",
		"fo:column-count",
		"fo:column-gap"
	});

	private String columnGap;
	private long columnCount;

	private void parseAttributes(XmlReader reader)
	{

		boolean parsed;
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{

			}
			else
			{

				parsed = true;
				switch (attributeNames.indexOf(reader.getAttributeLocalName()))
				{
				case 2:
					// Masked to the low 32 bits, so the stored count lies between 0 and
					// 4294967295.
					columnCount = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 4294967295L;
					break;
				case 3:
					columnGap = reader.getAttributeValue();
					break;
				default:
	                parsed = false;
	                break;
				}

				if (!parsed)
				{
					switch (attributeNames.indexOf(resolveName(reader)))
					{
					case 2:
						columnCount = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 4294967295L;
						break;
					case 3:
						columnGap = reader.getAttributeValue();
						break;
    				default:
    					break;
					}

				}
			}
		}

		reader.moveToElement();
	}
	private List<ColumnElement2> columns;
	private ColumnSepElement columnSep;

	public ColumnsElement()
	{
		init();
	}

	public ColumnsElement(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		// A fresh empty list replaces any earlier one, so columns from a previous parse are not
		// kept. columnSep, columnCount and columnGap are not set here.
		columns = new List<ColumnElement2>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		boolean isSkipped;
		String endName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{

		}
		else
		{

			isSkipped = false;
			while ((isSkipped && !reader.atEndOfContent() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.namesEqual(reader.getName(), endName)))
			{
				// only a skip() leaves the reader already on the next node
				isSkipped = false;
				if (reader.getNodeType() != XmlNodeKind.Element)
				{
					continue;
				}
				// Children are matched on local name. After a child constructor returns, isSkipped
				// stays false, so the loop's next read() advances from wherever that constructor
				// left the reader.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				case 0:
					// A later column-sep replaces an earlier one, so only the last is kept.
					columnSep = new ColumnSepElement(reader);
					break;
				case 1:

					final ColumnElement2 column = new ColumnElement2(reader);
					// Columns are appended in document order, and writeContent keeps that order.
					columns.addItem(column);
					break;
				default:
					reader.skip();
					isSkipped = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String namespace, final OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(namespace, name, null);

		// Written on every call. With no fo:column-count attribute and no other assignment, the
		// field still holds Java's default of 0.
		writer.writeUriAttribute("fo:column-count", NameValidator.toUnsignedString(columnCount));

		if (columnGap != null)
		{
			writer.writeUriAttribute("fo:column-gap", columnGap);
		}

		// The separator is written before the columns, whatever their order in the input.
		if (columnSep != null)
		{
			columnSep.writeContent("style", writer, "column-sep");
		}

		List.Enumerator<ColumnElement2> enumerator = columns.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				final ColumnElement2 element = enumerator.next();
				element.writeContent("style", writer, "column");
			}
		}
		finally
		{
			// Disposal sits in finally, so the enumerator is released even if writing a column
			// throws.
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
		// Each anonymous delegate overrides only getDelegateId, returning a fixed string.
		addColumnSepInternal = new ColumnSepElement.AddDelegate()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnsElementData.AddColumnSepInternal()";
			}
		};

		setColumnSepInternal = new ColumnSepElement.SetDelegate()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnsElementData.SetColumnSepInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnSepElementData)";
			}
		};

		addColumnInternal = new ColumnElement2.AddDelegate()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnsElementData.AddColumnInternal()";
			}
		};

		appendColumnInternal = new ColumnElement2.SetDelegate()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnsElementData.AppendColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_ColumnElementData)";
			}
		};

	}
}
