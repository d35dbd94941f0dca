package com.aspose.slides.internal.drawing;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A font family by name, looked up as an Android typeface. Style bits: 1 bold, 2 italic (the
 * underline and strikeout bits take no part in the face). Metrics are in design units of an em
 * of 2048, the usual TrueType grid.
 */
public class FontSource
{
	private static final int EM_HEIGHT = 2048;

	private final String name;
	private final Typeface typeface;

	public FontSource(String name)
	{
		this(name, null);
	}

	/** A face loaded from a font file or font data, answering to name. */
	public FontSource(String name, Typeface typeface)
	{
		this.name = name;
		this.typeface = typeface;
	}

	/** The generic families every device has. */
	public static FontSource[] getAll()
	{
		return new FontSource[] { serif(), sansSerif(), monospace() };
	}

	public static FontSource serif()
	{
		return new FontSource("serif");
	}

	public static FontSource sansSerif()
	{
		return new FontSource("sans-serif");
	}

	public static FontSource monospace()
	{
		return new FontSource("monospace");
	}

	/** The family used when none is named: the platform's sans-serif. */
	public static FontSource getDefault()
	{
		return sansSerif();
	}

	public String getName()
	{
		return name;
	}

	private Typeface face(int style)
	{
		return typeface != null ? Typeface.create(typeface, style & 3) : Typeface.create(name, style & 3);
	}

	/** The Android typeface with the bold (1) and italic (2) bits of style. */
	public Typeface getTypeface(int style)
	{
		return face(style);
	}

	/** True when the family has a face with the bold and italic bits of style. */
	public boolean isStyleAvailable(int style)
	{
		int wanted = style & 3;
		return (face(style).getStyle() & wanted) == wanted;
	}

	public boolean hasStyle(int style)
	{
		return isStyleAvailable(style);
	}

	public int getEmHeight(int style)
	{
		return EM_HEIGHT;
	}

	private Paint.FontMetrics metrics(int style)
	{
		Paint paint = new Paint();
		paint.setTypeface(face(style));
		paint.setTextSize(EM_HEIGHT);
		return paint.getFontMetrics();
	}

	/** Height above the baseline, in design units. */
	public int getAscent(int style)
	{
		return Math.round(-metrics(style).ascent);
	}

	/** Distance between the baselines of two lines, in design units. */
	public int getLineSpan(int style)
	{
		Paint.FontMetrics m = metrics(style);
		return Math.round(m.descent - m.ascent + m.leading);
	}
}
