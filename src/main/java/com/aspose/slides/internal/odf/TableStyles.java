/*
 * Holds a list of table style entries plus the count, defaultTableStyle and defaultPivotStyle
 * attributes of their container, read from an XmlReader and written back. readAttributes fills the
 * three attributes. parseContent builds a TableStyle from each tableStyle child and appends it to
 * tableStyles in document order, skipping any other child. writeContent emits the attributes that
 * are set, then each stored style. resetFields provides the empty list and the count marker that
 * the writer checks, while initDelegates fills the two delegate fields with objects that only
 * return identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableStyles extends ElementBase
{
	public static abstract class AppendDelegate extends Delegate
	{
		public abstract void invoke(TableStyles target);
	}

	public static abstract class AddDelegate extends Delegate
	{
	}

	/**
	 * Index 0 names the child element handled in parseContent, and indexes 1 to 3 are attributes;
	 * readAttributes has no case 0, so an attribute named tableStyle is ignored.
	 */
	private static final NameIndex attributeNames = new NameIndex("tableStyle", "count", "defaultTableStyle", "defaultPivotStyle");

	// 0xFFFFFFFF marks an absent count
	private long count;
	private java.lang.String defaultPivotStyle;
	private java.lang.String defaultTableStyle;
	private List<TableStyle> tableStyles;

	private TableStyle.AddDelegate addTableStyleDelegate;
	private TableStyle.AppendDelegate appendTableStyleDelegate;

	public TableStyles()
	{
		init();
	}

	public TableStyles(XmlReader reader)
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
			boolean handled = true;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 1:
					// Widening to long and masking keeps the unsigned 32-bit range: if the parsed
					// value comes back as the int -1, it is stored as 4294967295.
					count = (long) XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;

				case 2:
					defaultTableStyle = reader.getValue();
					break;

				case 3:
					defaultPivotStyle = reader.getValue();
					break;

				default:
					handled = false;
					break;
			}

			if (handled)
			{
				continue;
			}

			// Reached only when the raw name matched nothing; resolveName gives a second name to
			// try against the same indexes.
			switch (attributeNames.indexOf(resolveName(reader)))
			{
				case 1:
					count = (long) XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;

				case 2:
					defaultTableStyle = reader.getValue();
					break;

				case 3:
					defaultPivotStyle = reader.getValue();
					break;
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		this.count = 0xFFFFFFFFL;
		// A new list on each reset means that parsing appends to an empty collection.
		this.tableStyles = new List<TableStyle>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		java.lang.String elementName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		int nameIndex = -1;
		// skip() already moves the reader to the following node, so no read is needed after it
		boolean skipped = false;
		TableStyle tableStyle = null;

		// Each pass reads the next node, except right after skip(), which has already moved the
		// reader on; the loop stops at the end tag that matches elementName.
		while ((skipped && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), elementName))
			{
				return;
			}

			skipped = false;

			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			nameIndex = attributeNames.indexOf(reader.getLocalName());

			switch (nameIndex)
			{
				case 0:
					// The TableStyle constructor parses the child from the current reader
					// position; skipped stays false, so the next pass calls read().
					tableStyle = new TableStyle(reader);
					tableStyles.addItem(tableStyle);
					break;

				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(java.lang.String prefix, OoxmlRelationshipWriter writer, java.lang.String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// count is written only when it differs from the marker; a parsed count of 3 is written
		// back as "3".
		if ((count & 0xFFFFFFFFL) != 4294967295L)
		{
			writer.writeUriAttribute("count", XmlConvert.uint32ToString(count));
		}

		if (defaultTableStyle != null)
		{
			writer.writeUriAttribute("defaultTableStyle", defaultTableStyle);
		}

		if (defaultPivotStyle != null)
		{
			writer.writeUriAttribute("defaultPivotStyle", defaultPivotStyle);
		}

		List.Enumerator<TableStyle> tmpList = tableStyles.iterator();

		try
		{
			while (tmpList.hasNext())
			{
				// Children are always written with the ssml prefix and the name tableStyle,
				// whatever prefix this element was given.
				tmpList.next().writeContent("ssml", writer, "tableStyle");
			}
		}
		finally
		{
			// Disposal happens in finally, so the enumerator is released even when writing a child
			// throws.
			if (TypeHelper.isInstanceOf(tmpList, IDisposable.class))
			{
				tmpList.dispose();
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
		// Each delegate object overrides only getDelegateId and returns a fixed identifier string.
		this.addTableStyleDelegate = new TableStyle.AddDelegate()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableStylesElementData.AddTableStyleInternal()";
			}
		};
		this.appendTableStyleDelegate = new TableStyle.AppendDelegate()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableStylesElementData.AppendTableStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableStyleElementData)";
			}
		};
	}
}
