/*
 * Reads a combo-box element: an optional lastValue attribute plus an ordered list of listItem
 * children, each parsed into a ListItemData. All other children are skipped. writeContent
 * reproduces the element with a w:lastValue attribute when one was read, followed by every item as
 * w:listItem. readAttributes must run before the child loop, because it leaves the reader back on
 * the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SdtComboBoxParser extends ElementBase
{
	/**
	 * Position 0 names the only child element kept and position 1 the only attribute kept; both
	 * lookups share this table.
	 */
	private static final NameIndex elementNames = new NameIndex("listItem", "w:lastValue");
	/**
	 * Null means no lastValue attribute was read, in which case writeContent omits it.
	 */
	private String lastValue;
	private ListItemData.ListItemAdder addListItemDelegate;
	private List<ListItemData> listItems;
	private ListItemData.ListItemAppender appendListItemDelegate;

	public SdtComboBoxParser()
	{
		init();
	}

	public SdtComboBoxParser(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Walks all attributes on the current element, storing lastValue when an attribute matches
	 * table position 1. Attributes named exactly "xmlns" are passed over, and any other unmatched
	 * attribute is ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName()))
				continue;

			boolean matched = false;
			if (elementNames.indexOf(reader.getAttributeLocalName()) == 1)
			{
				lastValue = reader.getValue();
				matched = true;
			}

			if (!matched)
			{
				// When the local name alone does not match, the name produced by resolveName gets
				// a second chance at position 1.
				switch (elementNames.indexOf(resolveName(reader)))
				{
					case 1:
						lastValue = reader.getValue();
						break;
					default:
						//skip unknown attribute
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, which parseContent
		// needs for its isEmptyElement check.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{
		listItems = new List<ListItemData>();

	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// node type 15 is an end element, node type 1 is an element
		boolean readed = false;
		while ((readed && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getLocalName(), startName)))
		{
			readed = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;

			// Only "listItem" (position 0) is parsed. Any other child, including one named
			// "w:lastValue", goes to default and is skipped with its subtree.
			switch (elementNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					ListItemData listItem = new ListItemData(reader);
					listItems.addItem(listItem);
				} break;
				default:
				{
					reader.skip();
					readed = true;
				} break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		String lastValue = this.lastValue;
		// A lastValue that was never set stays null, so the attribute is left out.
		if (lastValue != null)
			writer.writeUriAttribute("w:lastValue", lastValue);

		List.Enumerator<ListItemData> enumerator = listItems.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				// Items are written in the order they were read, each under the fixed name
				// listItem with prefix "w".
				enumerator.next().writeContent("w", writer, "listItem");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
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
		addListItemDelegate = new ListItemData.ListItemAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtComboBoxElementData.AddListItemInternal()";
			}
		};

		appendListItemDelegate = new ListItemData.ListItemAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtComboBoxElementData.AppendListItemInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtListItemElementData)";
			}
		};
	}
}
