/*
 * Font description holding an info operand plus char string and subroutine entries keyed by
 * integer index; the nested classes model those entries and operands. getName reads the info
 * operand's text, so info must be set before it is called. CharStringTable casts info to
 * BytesOperand and each char string entry to ShortEntry, so other subtypes there would fail the
 * cast.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.Dictionary;

public class Type2Font extends FontInfo
{
	private Operand info;
	private Dictionary<Integer, DataEntry> charStrings = new Dictionary<Integer, DataEntry>();
	private Dictionary<Integer, DataEntry> subrs = new Dictionary<Integer, DataEntry>();
	@Override
	public String getName()
	{
		return getInfo().getText();
	}

	public Type2Font()
	{
		super(0, (CharString)null);
	}

	public final Dictionary<Integer, DataEntry> getCharStrings()
	{
		return charStrings;
	}

	public final Dictionary<Integer, DataEntry> getSubrs()
	{
		return subrs;
	}

	public final Operand getInfo()
	{
		return info;
	}

	/**
	 * Base for dictionary entries, holding raw bytes together with a separate length count.
	 */
	public static abstract class DataEntry
	{
		private byte[] data;
		private int length;

		public final int getLength()
		{
			return length;
		}

		public final byte[] getData()
		{
			return data;
		}
	}

	public static class ShortEntry extends DataEntry
	{
		private short value;

		public final short getValue()
		{
			return value;
		}
	}

	/**
	 * Entry variant that also carries flags, ascent, descent, leading and width as 16-bit values.
	 */
	public static class MetricsEntry extends DataEntry
	{
		private short flags;
		private short ascent;
		private short descent;
		private short leading;
		private short width;

		public final short getFlags()
		{
			return flags;
		}

		public final short getAscent()
		{
			return ascent;
		}

		public final short getDescent()
		{
			return descent;
		}

		public final short getLeading()
		{
			return leading;
		}

		public final short getWidth()
		{
			return width;
		}
	}

	/**
	 * Base for operands carrying both text and a float number; the subclasses add an int or a byte
	 * array.
	 */
	public static abstract class Operand
	{
		private String text;
		private float number;

		public final float getNumber()
		{
			return number;
		}

		public final String getText()
		{
			return text;
		}
	}

	public static class IntOperand extends Operand
	{
		private int value;

		public final int getValue()
		{
			return value;
		}
	}

	public static class BytesOperand extends Operand
	{
		private byte[] bytes;

		public final byte[] getBytes()
		{
			return bytes;
		}
	}
}
