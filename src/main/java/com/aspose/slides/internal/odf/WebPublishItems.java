/*
 * Holds a list of publish entries and the count attribute of their container, read from an
 * XmlReader and written back. readAttributes reads count, and parseContent builds a WebPublishItem
 * from each webPublishItem child, appending it to items in document order and skipping any other
 * child. writeContent writes count only when one was read, then each stored item. resetFields
 * provides the empty list and the count marker that the writer tests, and initDelegates sets two
 * delegate fields whose objects only return identifier strings.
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

public class WebPublishItems extends ElementBase
{
	public static abstract class AppendDelegate extends Delegate
	{
		public abstract void invoke(WebPublishItems target);
	}

	public static abstract class AddDelegate extends Delegate
	{
	}

	/**
	 * Index 0 is the child element name used in parseContent; index 1, count, is the only
	 * attribute readAttributes handles.
	 */
	private static final NameIndex attributeNames = new NameIndex("webPublishItem", "count");

	// 0xFFFFFFFF marks an absent count
	private long count;
	private List<WebPublishItem> items;

	private WebPublishItem.AddDelegate addWebPublishItemDelegate;
	private WebPublishItem.AppendDelegate appendWebPublishItemDelegate;

	public WebPublishItems()
	{
		init();
	}

	public WebPublishItems(XmlReader reader)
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
					// Masking after widening keeps the unsigned range: a parsed value that arrives
					// as the int -1 is stored as 4294967295.
					count = (long) XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;

				default:
					handled = false;
					break;
			}

			if (handled)
			{
				continue;
			}

			// Only when the raw name gave no match is resolveName tried.
			switch (attributeNames.indexOf(resolveName(reader)))
			{
				case 1:
					count = (long) XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		this.count = 0xFFFFFFFFL;
		// A fresh list on each reset means that parsing appends to an empty collection.
		this.items = new List<WebPublishItem>();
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
		WebPublishItem webPublishItem = null;

		// read() runs unless skip() has just advanced the reader; the loop returns at the end tag
		// named like this element.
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
					// The WebPublishItem constructor parses the child from the current reader
					// position; skipped stays false, so the next pass calls read().
					webPublishItem = new WebPublishItem(reader);
					items.addItem(webPublishItem);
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

		// count is written only when it differs from the marker; a parsed count of 2 is written
		// back as "2".
		if ((count & 0xFFFFFFFFL) != 4294967295L)
		{
			writer.writeUriAttribute("count", XmlConvert.uint32ToString(count));
		}

		List.Enumerator<WebPublishItem> tmpList = items.iterator();

		try
		{
			while (tmpList.hasNext())
			{
				// Items are always written with the ssml prefix and the name webPublishItem,
				// whatever prefix this element was given.
				tmpList.next().writeContent("ssml", writer, "webPublishItem");
			}
		}
		finally
		{
			// The finally block disposes the enumerator even when writing an item throws.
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
		// Both delegate objects override only getDelegateId, each returning a fixed identifier
		// string.
		this.addWebPublishItemDelegate = new WebPublishItem.AddDelegate()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishItemsElementData.AddWebPublishItemInternal()";
			}
		};
		this.appendWebPublishItemDelegate = new WebPublishItem.AppendDelegate()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishItemsElementData.AppendWebPublishItemInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishItemElementData)";
			}
		};
	}
}
