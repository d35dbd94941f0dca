/*
 * Resolves fonts and glyph descriptors by asking a fixed chain of cache layers in order: a
 * per-instance layer over the embedded font collection, a per-instance layer over the folders and
 * in-memory fonts from the font sources, then a system layer and a fallback layer shared by all
 * instances. Glyph lookups are memoized per instance in a two-level map keyed by family name and a
 * packed style key. A static version counter, bumped whenever shared font data changes, tells each
 * instance to drop its memoized glyphs on its next glyph lookup.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing.FontHandle;
import com.aspose.slides.ms.System.IDisposable;

public class FontCache implements IDisposable {
	private static FontCacheLayer systemFontCache = new FontCacheLayer(com.aspose.slides.internal.fonttable.FontRegistry.getInstance());
	private static OdfTextStyleProperties fallbackCache = new OdfTextStyleProperties();

	private int appliedVersion;
	/**
	 * Shared counter raised by invalidateAll; each instance compares its appliedVersion against
	 * it, so one call lazily invalidates the glyph maps of every live instance.
	 */
	private static int version = 0;

	/**
	 * Maps family name to packed style key to descriptor; a null descriptor is stored too, so a
	 * glyph that no layer supplied is not searched for again until the map is cleared.
	 */
	private Dictionary<String, Dictionary<Integer, FontDescriptor>> glyphCache = new Dictionary<String, Dictionary<Integer, FontDescriptor>>();
	private EmbeddedFontCollection fontRegistry = new EmbeddedFontCollection();
	private FontCacheLayer folderCache;
	private FontCacheLayer sizeCache;
	private FontCacheLayer[] caches;

	public FontCache(IFontSources nativeWrapper) {
		// Field initializers have already run here, so getFontRegistry returns the collection
		// created above.
		sizeCache = new FontCacheLayer(5, this.getFontRegistry());
		String[] fontFolders = null;
		byte[][] memoryFonts = null;
		// With no font sources, null folder and font arrays are passed to FontSourceList.
		if (nativeWrapper != null) {
			fontFolders = nativeWrapper.getFontFolders();
			memoryFonts = nativeWrapper.getMemoryFonts();
		}

		com.aspose.slides.internal.fonttable.FontSourceList source = new com.aspose.slides.internal.fonttable.FontSourceList(fontFolders, memoryFonts);
		folderCache = new FontCacheLayer(source);
		// The array order is the lookup priority for findFont and getGlyph: the first layer that
		// returns non-null wins.
		caches = new FontCacheLayer[] { sizeCache, folderCache, systemFontCache, fallbackCache };
	}

	public static void addFontData(byte[] data) {
		com.aspose.slides.internal.fonttable.FontRegistry.getInstance().registerData(data);
		invalidateAll();
	}

	public static void invalidateAll() {
		systemFontCache.invalidate();
		version++;
	}

	private void checkVersion() {
		if (appliedVersion != version) {
			clearGlyphCache();
			appliedVersion = version;
		}
	}

	@Override
	public final void dispose() {
		this.getFontRegistry().dispose();
		// Only the two per-instance layers are released; the static system and fallback layers are
		// shared with other instances and must outlive this one.
		for (FontCacheLayer cache : caches) {
			if (cache != systemFontCache && cache != fallbackCache) {
				cache.release();
			}
		}
	}

/** 
 Finds font.
 
 @param fontFamily Font family name.
 @param size Font size in points.
 @param style Font style.
 @return Matching font.*/
	public final FontHandle findFont(String fontFamily, float size, int style) {
		for (FontCacheLayer cache : caches) {
			FontHandle font = cache.findFont(fontFamily, size, style);
			if (font != null) {
				return font;
			}
		}
		return null;
	}

	/** 
	 Gets collection of fonts registered in cache.
	 
	 @return Collection of fonts registered in cache.*/
	public final EmbeddedFontCollection getFontRegistry() {
		return this.fontRegistry;
	}

	/** 
	 Returns glyph of symbol with specified parameters.
	 
	 @return Matching glyph descriptor.*/
	public final FontDescriptor getGlyph(String fontFamily, byte style, int weight, float size, int charCode, boolean isSymbol) {
		checkVersion();
		// Packs the inputs as ((((style<<8)+weight)<<12)+size*10 rounded and kept to 12
		// bits)<<4)+charCode, then flips every bit for symbols; e.g. style 1, weight 0, size 12,
		// char 65 gives ((256<<12)+120)<<4 + 65 = 16779201.
		int styleKey = (((((style & 0xff)) << 8) + ((weight & 0xff)) << 12) + (com.aspose.slides.internal.runtime.Operators.roundToInt(10 * size, 13) & 0xfff) << 4) + charCode ^ (isSymbol == true ? -1 : 0);

		Dictionary<Integer, FontDescriptor> fontCache = null;
		FontDescriptor fontHandle = null;

		Dictionary<Integer, FontDescriptor>[] fontCacheRef = new Dictionary[] { null };
		boolean foundFamily = glyphCache.tryGetValue(fontFamily, fontCacheRef);
		fontCache = fontCacheRef[0];
		if (foundFamily) {
			FontDescriptor[] fontHandleRef = { null };
			boolean foundGlyph = fontCache.tryGetValue(styleKey, fontHandleRef);
			fontHandle = fontHandleRef[0];
			if (foundGlyph) {
				return fontHandle;
			}
		}

		// Runs only on a memo miss; fontHandle stays null if every layer misses.
		for (FontCacheLayer cache : caches) {
			fontHandle = cache.getGlyph(fontFamily, style, weight, size, charCode, isSymbol);
			if (fontHandle != null) {
				break;
			}
		}

		if (fontCache == null) {
			fontCache = new Dictionary<Integer, FontDescriptor>();
			this.glyphCache.addItem(fontFamily, fontCache);
		}
		fontCache.addItem(styleKey, fontHandle);
		return fontHandle;
	}

	public final void clearCaches() {
		this.sizeCache.invalidate();
		this.clearGlyphCache();
	}

	public final void clearFallbackCache() {
		fallbackCache.invalidate();
	}

	public final void clearGlyphCache() {
		glyphCache.clear();
	}
}
