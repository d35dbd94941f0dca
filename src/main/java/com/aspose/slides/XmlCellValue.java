/*
 * XML element for a spreadsheet cell value. It keeps the cell type in attribute "t", mapped
 * through cellTypeTags, a shared string index in "s", the cell reference in "r" and the value as
 * the inner text of a "v" child. The nested Factory builds instances for an element factory
 * lookup.
 */
package com.aspose.slides;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.markup.NameTable;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

public class XmlCellValue extends MarkupElement
{

	/**
	 * getCellType and setCellType translate the byte type through this table, with 1 as the
	 * fallback.
	 */
	final static NameTable cellTypeTags = new NameTable(new String[] { "b", "n", "e", "s", "str", "inlineStr"});

	public XmlCellValue(String namespaceURI, String localName, String prefix, XmlDocument document)
	{
		super(namespaceURI, localName, prefix, document);
	}

	static IXmlElementFactory createFactory()
	{
		return new Factory();
	}

	public static class Factory implements IXmlElementFactory
	{
		Factory()
		{
		}

		@Override
		public final XmlElement createElement(String namespaceURI, String localName, String prefix, XmlDocument document)
		{
			return new XmlCellValue(namespaceURI, localName, prefix, document);
		}
	}

	final byte getCellType()
	{
		return (byte)getEnumAttribute(cellTypeTags, "t", "", 1);
	}

	final void setCellType(byte value)
	{
		// Type 1 is the value getCellType falls back to, so the attribute is removed instead of
		// going through the table.
		if(value == 1)
		{
			removeAttribute("t", "");
		}
		else
		{
			if(value != 1)
			{
				setEnumAttribute(cellTypeTags, "t", "", value);
			}
		}
	}

	final void setSharedStringIndex(long value)
	{
		// Narrowed to int, so values above Integer.MAX_VALUE wrap negative; getSharedStringIndex
		// masks them back, so any 32-bit unsigned value survives a round trip.
		setIntAttribute("s", "", (int)value);
	}

	/**
	 * A null value leaves the element unchanged; otherwise the value is added as invariant-culture
	 * text in a "v" child with an empty prefix.
	 */
	final void setCellValue(Object value)
	{
		if(value == null)
		{
			return;
		}
		XmlElement sheet = addChildElement("v", getNamespaceURI());
		sheet.setPrefix("");
		sheet.setInnerText(Convert.formatObject(value, CultureHelper.getInvariantCulture()));
	}

	final void setCellReference(String value)
	{
		setAttribute("r", "", value);
	}

	/**
	 * Returns the "v" child's text as a String, or null when there is no such child.
	 */
	final Object getCellValue()
	{
		XmlElement sheet = findChildElement("v", getNamespaceURI());
		if(sheet != null)
		{
			return sheet.getInnerText();
		}
		return null;
	}

	final String getCellReference()
	{
		return getAttribute("r", "");
	}

	final long getSharedStringIndex()
	{
		// Defaults to 0 and is masked to read the stored int as unsigned.
		return getLongAttribute("s", "", 0) & 0xffffffffL;
	}
}
