/*
 * Keeps embedded fonts keyed by family name, each holding per-style TrueType and EOT byte arrays,
 * and serves them to text layout. addFont reconciles the name, charset and panose with the data's
 * own header and produces both byte forms. It then hands them to addFontEntry, which stores the
 * style and loads the outline bytes into a static loader cache keyed by the font's per-style cache
 * key. getFontData reads that cache, while getFontDefinition reads the raw bytes. Both fall back
 * from a missing style to style 0, then 1, then 2. The static cache is shared by every instance
 * and guarded by one static lock, but the per-instance fonts dictionary is not locked.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.IDisposable;

public final class EmbeddedFontCollection implements IGenericEnumerable<KeyValuePair<String, EmbeddedFont>>, com.aspose.slides.internal.fonttable.IFontProvider, IDisposable
{
    /**
     * Maps a per-style cache key to its loaded FontFileLoader; entries are added only in
     * cacheFontData, and dispose clears the per-instance fonts map but leaves this cache as it is.
     */
    private static com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.fonts3.FontFileLoader> fontCache = new com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.fonts3.FontFileLoader>();
    /**
     * Shared by all collections: it guards every access to the static fontCache.
     */
    private static final Object lock = new Object();

	/**
	 * The disposed flag makes repeated calls no-ops, and fonts are cleared only when disposing is
	 * true.
	 */
	private void markDisposed(boolean disposing)
	{
		if(disposed) return;
		if(disposing)
		{
			fonts.clear();
		}
		disposed = true;
	}

	private boolean disposed = false;

	/**
	 * Runs entirely under the static lock, so two collections adding the same key at once create a
	 * single loader. If loading throws FileNotFoundException, the key is not cached, so later
	 * getFontData calls for that style return null.
	 */
	private void cacheFontData(byte[] data, String fontName, LoadOptions loadOptions, String cacheKey)
	{
			// each cache key is loaded only once
			synchronized (this.lock)
			{
			try
			{
				if (!fontCache.containsKey(cacheKey))
				{
				    com.aspose.slides.internal.fonts3.FontFileLoader fl = new com.aspose.slides.internal.fonts3.FontFileLoader();
					com.aspose.slides.ms.System.IntPtr sync;
					int dataLength;
					// The first four bytes must exist; "OTTO" is the OpenType signature for CFF
					// outlines, and such data is converted to TrueType outlines before loading.
					if(!"OTTO".equals(com.aspose.slides.internal.encoding.Encoding.getAscii().getString(data, 0, 4)))
					{
						sync = com.aspose.slides.internal.segments.Segment.fromArray(data).getPointer();
						dataLength = data.length;
					}
					else
					{
						data = com.aspose.slides.internal.charstring2.FontOutlineConverter.convertTrueTypeBytes(data);
						sync = com.aspose.slides.internal.segments.Segment.fromArray(data).getPointer();
						dataLength = data.length;
					}

				    // The length passed is that of the array actually pinned, which is the
				    // converted one in the OTTO case.
				    fl.loadFromPointer(sync, dataLength);
				    fontCache.addItem(cacheKey, fl);
				}
			}
			catch (FileNotFoundException exception)
			{
				com.aspose.slides.internal.markup.ExceptionHandler.handle(exception);

				// Without load options the failure is only passed to the exception handler and no
				// warning is recorded.
				if (loadOptions != null)
				{
					loadOptions.addWarning(com.aspose.slides.ms.System.Strings.format("Font {0} could not be loaded", fontName), 1);
				}
			}
			}
	}

	@Override
	public final void dispose()
	{
		markDisposed(true);
	}

    private final com.aspose.slides.Collections.Generic.Dictionary<String, EmbeddedFont> fonts = new com.aspose.slides.Collections.Generic.Dictionary<String, EmbeddedFont>();

	public final int getCount()
	{
		return fonts.size();
	}

	/**
	 * Returns null when the family is absent, when neither the requested style nor any of 0, 1, 2
	 * has data, when the cache has no loader for the chosen key, or when Font.create throws.
	 * Example: style 3 requested on a font holding styles 1 and 2 falls back to 1, since 0 is
	 * absent.
	 */
	@Override
	public com.aspose.slides.internal.drawing.Font getFontData(String fontName, float size, int style)
	{
		if (!fonts.containsKey(fontName)) {
            return null;
        }
        com.aspose.slides.EmbeddedFont font = fonts.get_Item(fontName);
        if (!font.getTtfData().containsKey(style)) {
            if (font.getTtfData().containsKey(0)) {
                style = 0;
            } else if (font.getTtfData().containsKey(1)) {
                style = 1;
            } else if (font.getTtfData().containsKey(2)) {
                style = 2;
            } else {
                return null;
            }
        }
        final String fontPathKey = font.getCacheKey(style);
        // Reads fontCache under the shared lock.
        com.aspose.slides.internal.drawing.FontSource sfs;
        // The lock covers only the cache lookup; the Font is created outside it from the loader's
        // first font source.
        synchronized (lock) {
            sfs = (fontCache.containsKey(fontPathKey) ? ((com.aspose.slides.internal.fonts3.FontFileLoader) fontCache.get_Item(fontPathKey)).
				getFontSources()[0] : null);
        }

        if (sfs != null) {
            try {
                return com.aspose.slides.internal.drawing.Font.create(sfs, size, style);
            } catch (RuntimeException ex) {
                return null;
            }

        }
        return null;
	}

	/**
	 * Uses the same style fallback as getFontData but builds the definition from the raw TrueType
	 * bytes, so it works even when caching failed for that style.
	 */
	@Override
	public final com.aspose.slides.internal.fonttable.FontDefinition getFontDefinition(String name, int style)
	{
		if (!fonts.containsKey(name))
			return null;

		com.aspose.slides.Collections.Generic.IGenericDictionary<Integer, byte[]> data = fonts.get_Item(name).getTtfData();
		if (!data.containsKey(style))
		{
			if (data.containsKey(0))
				style = 0;
            else if (data.containsKey(1))
                style = 1;
            else if (data.containsKey(2))
                style = 2;
            else
                return null;
		}

		byte[] arr = fonts.get_Item(name).getTtfData().get_Item(style);
		return FontsManager.createFontDefinition(arr, name);
	}

	/**
	 * Scans entries with Strings.areEqual instead of a keyed lookup and returns the first match,
	 * or null for an empty collection.
	 */
	public final EmbeddedFont findFont(String name)
	{
		if (this.fonts == null || this.fonts.size() == 0) return null;

		for (com.aspose.slides.Collections.Generic.KeyValuePair<String, EmbeddedFont> item : this.fonts)
		{
			if (com.aspose.slides.ms.System.Strings.areEqual(item.getKey(), name))
			{
				return item.getValue();
			}
		}

		return null;
	}

    /**
     * The non-EOT form goes to addFontEntry as data and the EOT form as eotData; the eot flag is
     * passed through untouched and is not the result of the format check.
     */
    final EmbeddedFont addFont(String fontName, byte flags, byte[] panose, int underlineThickness, int fontStyle, byte[] data, boolean eot, LoadOptions loadOptions)
			{
		byte[] outData;
		if (com.aspose.slides.internal.eot.EotFormat.isEot(data))
		{
        	com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream(data);
			try {
				com.aspose.slides.internal.eot.EotFont otf = new com.aspose.slides.internal.eot.EotFont(stream);
				// Because the whole OR is negated, the header's name, charset and panose replace
				// the given ones only when the header name is non-empty, the flags differ, the
				// names differ, a panose was given and it differs.
				if (!(com.aspose.slides.ms.System.Strings.isNullOrEmpty(otf.getHeader().getFamilyName())
						 || flags == (byte)otf.getHeader().getCharset()
						 || com.aspose.slides.ms.System.Strings.equalsText(otf.getHeader().getFamilyName(),fontName)
						 || panose == null
						 || com.aspose.slides.ms.System.ArrayBase.wrapArray(panose).equals(com.aspose.slides.ms.System.ArrayBase.wrapArray(otf.getHeader().getPanose().toBytes()))))
				{
					fontName = otf.getHeader().getFamilyName();
					flags = (byte)otf.getHeader().getCharset();
					panose = otf.getHeader().getPanose().toBytes();
				}
			} finally {
				// The stream is disposed even when header parsing throws, and the conversion below
				// then works on the original array.
				stream.dispose();
			}
        	outData = FontsManager.convertFromEot(data);
		}
		else
		{
			FontData[] fontData = new FontData[1];
			// convertToEot returns the EOT bytes and fills fontData[0] with the metadata read from
			// the font.
			byte[] eotData = FontsManager.convertToEot(data, fontData);
			FontData fontData11 = fontData[0];

			// Same all-must-differ rule as the EOT branch; both branches assign outData and data
			// the same way and differ only in whether the metadata is replaced.
			if (!(com.aspose.slides.ms.System.Strings.isNullOrEmpty(fontData11.getFontName())
					 || flags == fontData11.getFlags()
					 || com.aspose.slides.ms.System.Strings.equalsText(fontData11.getFontName(), fontName)
					 || panose == null
					 || com.aspose.slides.ms.System.ArrayBase.wrapArray(panose).equals(com.aspose.slides.ms.System.ArrayBase.wrapArray(fontData11.getPanose()))))
			{
				fontName = fontData11.getFontName();
				flags = fontData11.getFlags();
				panose = fontData11.getPanose();
				outData = data;
				data = eotData;
			}
			else
			{
				outData = data;
				data = eotData;
			}
		}

		return addFontEntry(fontName, flags, panose, underlineThickness, fontStyle, outData, data, eot, loadOptions);
			}

    /**
     * An existing entry with the same name is reused, keeping its original flags and panose, and
     * only this style's data is set. If the style's cache key is already cached, cacheFontData
     * skips it, so the new bytes are not reloaded into the cache.
     */
    final EmbeddedFont addFontEntry(String fontName, byte flags, byte[] panose, int underlineThickness, int fontStyle, byte[] data, byte[] eotData, boolean eot, LoadOptions loadOptions)
	{
		EmbeddedFont retVal;
		if (this.fonts.containsKey(fontName))
			retVal = this.fonts.get_Item(fontName);
		else
		{
			retVal = new EmbeddedFont(fontName, flags, panose, underlineThickness, eot);
			this.fonts.addItem(fontName, retVal);
		}
		retVal.setStyleData(fontStyle, data, eotData);
		cacheFontData(data,fontName,loadOptions, retVal.getCacheKey(fontStyle));
		return retVal;
	}

	/**
	 * The family is fontFlags shifted right by four, with values above 5 mapped to 0. For example,
	 * 0x22 gives 2 and 0x70 gives 7, which becomes 0. The first font in value order with that
	 * family wins.
	 */
	public final String findFontNameByFlags(int fontFlags)
	{
		for (EmbeddedFont font : this.fonts.getValues())
		{
			if (font.getFamily() == ( (fontFlags >> 4) > 5 ? 0 : (fontFlags >> 4)))
			{
				return font.getFontName();
			}
		}

		return null;
	}

	/**
	 * Removal is by name only, so another instance with the same name removes the stored entry;
	 * the static cache entry for its styles stays.
	 */
	final void removeFont(EmbeddedFont embeddedFont)
	{
		if (embeddedFont == null)
		{
			throw new ArgumentNullException("embeddedFont");
		}

		if (!fonts.containsKey(embeddedFont.getFontName()))
		{
			throw new InvalidOperationException(com.aspose.slides.ms.System.Strings.format("Collection does not contain {0} font", embeddedFont.getFontName()));
		}

		fonts.removeItemByKey(embeddedFont.getFontName());
	}

	/**
	 * Only names not already present are added, so existing entries win. Each copy gets the
	 * source's TrueType and EOT entries, and no cache loading happens here.
	 */
	final void copyFontsFrom(EmbeddedFontCollection fontsFrom)
	{
		if (fontsFrom == null || fontsFrom.getCount() == 0) return;

		for (KeyValuePair<String, EmbeddedFont> entry : fontsFrom.fonts)
		{
			if (!fonts.containsKey(entry.getKey()))
			{
				EmbeddedFont fontToCopy = entry.getValue();
				EmbeddedFont newFont = new EmbeddedFont(fontToCopy.getFontName(), fontToCopy.getFlags(),
					fontToCopy.getPanose(), fontToCopy.getUnderlineThickness(), fontToCopy.isSubset());
                newFont.copyFrom(fontToCopy);

				for (KeyValuePair<Integer,byte[]> ttfEntry : fontToCopy.getTtfData())
				{
					newFont.getTtfData().addItem(ttfEntry.getKey(),ttfEntry.getValue());
				}

				for (KeyValuePair<Integer,byte[]> eotEntry : fontToCopy.getEotData())
				{
					newFont.getEotData().addItem(eotEntry.getKey(),eotEntry.getValue());
				}

				fonts.addItem(entry.getKey(), newFont);
			}
		}

	}

	/**
	 * Enumerates the fonts dictionary directly; the writer walks this to emit one list entry per
	 * font.
	 */
	@Override
	public final IGenericEnumerator<KeyValuePair<String, EmbeddedFont>> iterator()
	{
		return fonts.iterator();
	}
} //EmbeddedFontCollection
