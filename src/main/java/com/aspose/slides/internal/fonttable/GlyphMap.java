/*
 * Holds glyphs keyed by character code and answers lookups by code or by glyph index, falling back
 * to a substitute glyph when nothing matches. Cmap subtables fill it through addGlyph and
 * setDefaultGlyph. When compatibility mode is on, findGlyph may retry once through CharCodeMapper.
 * findFallbackGlyph tries, in order, the default glyph, the glyph for code 32, and a made-up glyph
 * built from the first stored metrics, caching that last one as the default.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.charmap.CharCodeMapper;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class GlyphMap
{

	private final com.aspose.slides.Collections.Generic.Dictionary<Integer, Glyph> glyphs;
	/**
	 * Set by cmap subtables or cached by findFallbackGlyph; it is the first choice for the
	 * fallback.
	 */
	private Glyph defaultGlyph;
	private boolean compatibilityMode;
	/**
	 * The made-up glyph takes code 50 and index 0 with the first enumerated glyph's metrics. It is
	 * stored as defaultGlyph, so later calls return it at once; a null first value throws
	 * InvalidOperationException.
	 */
	private Glyph findFallbackGlyph()
	{
		Glyph fallbackGlyph = defaultGlyph;

		if (fallbackGlyph != null)
		{
			return defaultGlyph;
		}
		else
		{
			Glyph fallbackGlyph1 = findGlyph(32);
			if (fallbackGlyph1 != null)
			{
				return fallbackGlyph1;
			}
			else
			{
				Dictionary.ValueCollection.Enumerator<Integer, Glyph> enumerator = glyphs.getValues().iterator();
				enumerator.hasNext();
				Glyph first = enumerator.next();
				if (first == null)
				{
					throw (new InvalidOperationException("Cannot find a glyph for this character code."));
				}
				defaultGlyph = new Glyph(50, 0, first.getAdvanceWidth(), first.getLeftSideBearing());
				return defaultGlyph;
			}
		}
	}
	public GlyphMap(boolean compatibilityMode)
	{
		glyphs = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Glyph>();
		this.compatibilityMode = compatibilityMode;
	}

	public final int getGlyphCount()
	{
		return glyphs.size();
	}

	public final Glyph findGlyph(int charCode)
	{
		Glyph[] tmpGlyph = new Glyph[1];
		tmpGlyph[0] = null;
		boolean isTypesafely = false;

		if (isTypesafely = glyphs.tryGetValue(charCode, tmpGlyph))
		{
			return tmpGlyph[0];
		}

		// Only compatibility mode retries. The retry is a single lookup, using unmap for codes
		// CharCodeMapper reports as mapped and map for all others, and it returns null if that
		// lookup also misses.
		if (compatibilityMode == false)
		{
			return null;
		}

		// in compatibility mode, retry the lookup with a mapped character code
		if (CharCodeMapper.isMapped(charCode))
		{
			tmpGlyph[0] = null;
			isTypesafely = glyphs.tryGetValue(CharCodeMapper.unmap(charCode), tmpGlyph);
			return tmpGlyph[0];
		}
		tmpGlyph[0] = null;
		isTypesafely = glyphs.tryGetValue(CharCodeMapper.map(charCode), tmpGlyph);
		return tmpGlyph[0];
	}

	public final void addGlyph(Glyph glyph)
	{
		// A glyph with the same code replaces the earlier one, so the last one added wins.
		glyphs.set_Item(glyph.getCharCode(), glyph);
	}

	public final Glyph findGlyphByIndex(int glyphIndex)
	{
		// Scans linearly in enumeration order and returns the first glyph with this index. The
		// enumerator is disposed in finally, and no match gives the fallback glyph rather than
		// null.
		Dictionary.ValueCollection.Enumerator<Integer, Glyph> enumerator = glyphs.getValues().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				Glyph g = enumerator.next();
				if (g.getGlyphIndex() == glyphIndex)
				{
					return g;
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}

		return findFallbackGlyph();
	}

	public final Glyph getDefaultGlyph()
	{
		return defaultGlyph;
	}

	/**
	 * Gives the glyph for the code or, failing that, the fallback; the result is not null, because
	 * every path of findFallbackGlyph either returns a glyph or throws.
	 */
	public final Glyph getGlyphOrFallback(int charCode)
	{
		Glyph defaultGlyph = findGlyph(charCode);
		if (defaultGlyph != null)
		{
			return defaultGlyph;
		}
		else
		{
			return findFallbackGlyph();
		}
	}

	public final void setDefaultGlyph(Glyph value)
	{
		defaultGlyph = value;
	}

	/** 
	 Retrieves the glyph with the given glyph index.
	 
	 @param glyphIndex The glyph index to look for.
	 @return The glyph with the given index, or the fallback glyph if none can be found.
	*/
	public final Glyph findGlyphByIndexChar(int glyphIndex)
	{
		Dictionary.ValueCollection.Enumerator<Integer, Glyph> enumerator = glyphs.getValues().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				Glyph g = enumerator.next();
				// Compares against glyphIndex cut to 16 bits, so 65537 matches glyph index 1.
				if (g.getGlyphIndex() == (char)glyphIndex)
				{
					return g;
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}

		return findFallbackGlyph();
	}
}
