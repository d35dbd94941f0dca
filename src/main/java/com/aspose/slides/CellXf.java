/*
 * Exposes the attributes of one spreadsheet xf element as typed getters and setters that read and
 * write the element directly, with nothing cached. Id attributes are stored as 32-bit ints and
 * widened to unsigned longs on read, while apply flags pass through as bytes. The nested factory
 * lets a document create elements of this class.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

public class CellXf extends MarkupElement
{
	public CellXf(String prefix, String localName, String namespaceURI, XmlDocument doc)
	{
		super(prefix, localName, namespaceURI, doc);
	}

	/**
	 * Elements built through this factory are CellXf instances, which is what the casts in
	 * CellStyleCollection rely on.
	 */
	static IXmlElementFactory createFactory()
	{
		return new CellXfFactory();
	}

	final long getFillId()
	{
		// The mask treats the stored int as unsigned: a stored -1 reads as 4294967295, and a
		// missing attribute yields the default 0.
		return getIntAttribute("fillId", "", 0) & 0xFFFFFFFFL;
	}

	final long getFontId()
	{
		return getIntAttribute("fontId", "", 0) & 0xFFFFFFFFL;
	}

	final long getNumFmtId()
	{
		return getIntAttribute("numFmtId", "", 0) & 0xFFFFFFFFL;
	}

	final boolean isPivotButton()
	{
		return getBooleanAttribute("pivotButton", "", false);
	}

	final void setApplyAlignment(byte value__)
	{
		setByteAttribute("applyAlignment", "", value__);
	}

	final void setBorderId(long value__)
	{
		// The cast keeps only the low 32 bits, so 4294967296 is written as 0, while 4294967295 is
		// written as -1 and reads back unchanged through getBorderId.
		setIntAttribute("borderId", "", (int)value__);
	}

	final void setPivotButton(boolean value__)
	{
		setBooleanAttribute("pivotButton", "", value__);
	}

	final boolean isQuotePrefix()
	{
		return getBooleanAttribute("quotePrefix", "", false);
	}

	final long getXfId()
	{
		return getIntAttribute("xfId", "", 0) & 0xFFFFFFFFL;
	}

	final byte getApplyAlignment()
	{
		// Unlike the id getters, no default is passed here, so getByteAttribute decides what a
		// missing attribute yields.
		return getByteAttribute("applyAlignment", "");
	}

	final void setApplyFill(byte value__)
	{
		setByteAttribute("applyFill", "", value__);
	}

	final void setFontId(long value__)
	{
		setIntAttribute("fontId", "", (int)(value__));
	}

	final byte getApplyFont()
	{
		return getByteAttribute("applyFont", "");
	}

	final void setApplyBorder(byte value__)
	{
		setByteAttribute("applyBorder", "", value__);
	}

	final void setFillId(long value__)
	{
		setIntAttribute("fillId", "", (int)(value__));
	}

	final void setQuotePrefix(boolean value__)
	{
		setBooleanAttribute("quotePrefix", "", value__);
	}

	final byte getApplyBorder()
	{
		return getByteAttribute("applyBorder", "");
	}

	final void setApplyFont(byte value__)
	{
		setByteAttribute("applyFont", "", value__);
	}

	final void setNumFmtId(long value__)
	{
		setIntAttribute("numFmtId", "", (int)(value__));
	}

	final byte getApplyNumberFormat()
	{
		return getByteAttribute("applyNumberFormat", "");
	}

	final byte getApplyFill()
	{
		return getByteAttribute("applyFill", "");
	}

	final void setApplyNumberFormat(byte value__)
	{
		setByteAttribute("applyNumberFormat", "", value__);
	}

	final void setXfId(long value__)
	{
		setIntAttribute("xfId", "", (int)(value__));
	}

	final byte getApplyProtection()
	{
		return getByteAttribute("applyProtection", "");
	}

	final void setApplyProtection(byte value__)
	{
		setByteAttribute("applyProtection", "", value__);
	}

	final long getBorderId()
	{
		return getIntAttribute("borderId", "", 0) & 0xFFFFFFFFL;
	}

	public static class CellXfFactory implements IXmlElementFactory
	{
		CellXfFactory()
		{
		}

		@Override
		public final XmlElement createElement(String prefix, String localName, String ns, XmlDocument doc)
		{
			return new CellXf(prefix, localName, ns, doc);
		}
	}
}
