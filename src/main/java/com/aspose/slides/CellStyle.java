/*
 * Holds one cell format record in plain fields and copies it to and from a CellXf element.
 * readFrom fills the fields from the element's attributes and writeTo pushes them back, so a style
 * can be edited in memory between a load and a save. The six apply flags start at -1 and the id
 * fields at 0 until readFrom or a setter changes them. borderData, fillData and fontData live only
 * in memory, because neither copy method touches them.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CellAlignment;
import com.aspose.slides.internal.odf.CellProtection;
import com.aspose.slides.internal.odf.ExtensionListElementData;

public class CellStyle
{
	/**
	 * The constructor is package-private, so instances are created inside this package, for
	 * example by CellStyleCollection.loadFormats.
	 */
	CellStyle()
	{
	}

	/**
	 * -1 marks a flag that has not been set, and every apply flag below uses the same default;
	 * readFrom replaces it with whatever CellXf.getApplyAlignment returns.
	 */
	private byte applyAlignment = -1;

	public final byte getApplyAlignment()
	{
		return applyAlignment;
	}

	public final void setApplyAlignment(byte value__)
	{
		applyAlignment = value__;
	}

	private byte applyBorder = -1;

	public final byte getApplyBorder()
	{
		return applyBorder;
	}

	public final void setApplyBorder(byte value__)
	{
		applyBorder = value__;
	}

	private byte applyFill = -1;

	public final byte getApplyFill()
	{
		return applyFill;
	}

	public final void setApplyFill(byte value__)
	{
		applyFill = value__;
	}

	private byte applyFont = -1;

	public final byte getApplyFont()
	{
		return applyFont;
	}

	public final void setApplyFont(byte value__)
	{
		applyFont = value__;
	}

	private byte applyNumberFormat = -1;

	public final byte getApplyNumberFormat()
	{
		return applyNumberFormat;
	}

	public final void setApplyNumberFormat(byte value__)
	{
		applyNumberFormat = value__;
	}

	private byte applyProtection = -1;

	public final byte getApplyProtection()
	{
		return applyProtection;
	}

	public final void setApplyProtection(byte value__)
	{
		applyProtection = value__;
	}

	/**
	 * Held as a long so the unsigned 32-bit value read through CellXf never turns negative.
	 * writeTo narrows it back to int, so only values from 0 to 4294967295 survive a save and a
	 * reload.
	 */
	private long borderId;

	public final long getBorderId()
	{
		return borderId;
	}

	public final void setBorderId(long value__)
	{
		borderId = value__;
	}

	private CellAlignment borderData;

	final CellAlignment getBorderData()
	{
		return borderData;
	}

	final void setBorderData(CellAlignment value__)
	{
		borderData = value__;
	}

	private CellProtection fillData;

	final CellProtection getFillData()
	{
		return fillData;
	}

	final void setFillData(CellProtection value__)
	{
		fillData = value__;
	}

	private long fillId;

	public final long getFillId()
	{
		return fillId;
	}

	public final void setFillId(long value__)
	{
		fillId = value__;
	}

	private ExtensionListElementData fontData;

	final ExtensionListElementData getFontData()
	{
		return fontData;
	}

	final void setFontData(ExtensionListElementData value__)
	{
		fontData = value__;
	}

	private long fontId;

	public final long getFontId()
	{
		return fontId;
	}

	public final void setFontId(long value__)
	{
		fontId = value__;
	}

	private long numFmtId;

	public final long getNumFmtId()
	{
		return numFmtId;
	}

	public final void setNumFmtId(long value__)
	{
		numFmtId = value__;
	}

	private boolean pivotButton;

	public final boolean isPivotButton()
	{
		return pivotButton;
	}

	public final void setPivotButton(boolean value__)
	{
		pivotButton = value__;
	}

	private boolean quotePrefix;

	public final boolean isQuotePrefix()
	{
		return quotePrefix;
	}

	public final void setQuotePrefix(boolean value__)
	{
		quotePrefix = value__;
	}

	private long xfId;

	public final long getXfId()
	{
		return xfId;
	}

	public final void setXfId(long value__)
	{
		xfId = value__;
	}

	/**
	 * Copies every attribute-backed field from the element. A null element returns at once and
	 * leaves the current values, including the -1 defaults, unchanged.
	 */
	final void readFrom(CellXf cellXf)
	{
		if (cellXf == null)
		{
			return;
		}

		applyAlignment = cellXf.getApplyAlignment();
		applyBorder = cellXf.getApplyBorder();
		applyFill = cellXf.getApplyFill();
		applyFont = cellXf.getApplyFont();
		applyNumberFormat = cellXf.getApplyNumberFormat();
		applyProtection = cellXf.getApplyProtection();

		borderId = cellXf.getBorderId();
		fillId = cellXf.getFillId();
		fontId = cellXf.getFontId();
		numFmtId = cellXf.getNumFmtId();
		pivotButton = cellXf.isPivotButton();
		quotePrefix = cellXf.isQuotePrefix();
		xfId = cellXf.getXfId();
	}

	/**
	 * Unlike readFrom, this has no null check, so a null element throws NullPointerException at
	 * the first setter call; the in-memory data fields are not written.
	 */
	final void writeTo(CellXf cellXf)
	{
		cellXf.setApplyAlignment(applyAlignment);
		cellXf.setApplyBorder(applyBorder);
		cellXf.setApplyFill(applyFill);
		cellXf.setApplyFont(applyFont);
		cellXf.setApplyNumberFormat(applyNumberFormat);
		cellXf.setApplyProtection(applyProtection);

		cellXf.setBorderId(borderId);
		cellXf.setFillId(fillId);
		cellXf.setFontId(fontId);
		cellXf.setNumFmtId(numFmtId);
		cellXf.setPivotButton(pivotButton);
		cellXf.setQuotePrefix(quotePrefix);
		cellXf.setXfId(xfId);
	}
}
