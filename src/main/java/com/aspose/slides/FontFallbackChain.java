/*
 * Finds a face that has a glyph for one character code, starting from a text run's base font. Four
 * name lists are tried in turn. Slot zero comes from font settings for the character, slot one
 * holds the settings' default font name, slot two is a fixed list built once, and slot three holds
 * the character's Unicode block names. Each name tried is registered as a face copied from the
 * base style, so faces grow across calls. If no listed name works, system and installed fonts with
 * the glyph are gathered by panose and the one closest to the base font is chosen.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.InstalledFont;
import com.aspose.slides.internal.fonts.FontInfo;
import com.aspose.slides.internal.fonttable.Glyph;
import com.aspose.slides.internal.fonts.SystemFontCollection;
import com.aspose.slides.internal.metrics.FontInstance;
import com.aspose.slides.internal.platform.PlatformInfo;
import com.aspose.slides.internal.util.SpecialCharacters;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Comparator;

/** Manages fallback font resolution chain for specific text run. */
public final class FontFallbackChain
{
	/**
	 * The base font is registered first, so it always sits at index 0 of faces. Slot two is filled
	 * here once and is never rebuilt by resolveFont.
	 */
	FontFallbackChain(Presentation presentation, FontStyleRecord baseFont)
	{
		this.presentation = presentation;
		indexByName = new Dictionary<String, Integer>();

		faces = new List<FontStyleRecord>();

		nameLists = new List<String[]>();
		nameLists.addItem(new String[0]);
		nameLists.addItem(new String[0]);
		nameLists.addItem(new String[0]);
		nameLists.addItem(new String[0]);

		this.baseFont = baseFont;

		indexByName.addItem(baseFont.getFontName(), 0);
		faces.addItem(baseFont);

		fillDefaultSlot();
	}

	private static final int slotZero = 0;
	private static final int slotOne = 1;
	private static final int slotTwo = 2;
	private static final int slotThree = 3;

	private byte[] encodedName;
	private byte styleFlag;
	private int currentIndex = 0;
	private FontStyleRecord baseFont = null;
	private FontStyleRecord currentFace = null;
	private List<String[]> nameLists = null;
	/**
	 * Maps a registered family name to its position in faces, so faces.get(index) is always the
	 * face for that name.
	 */
	private Dictionary<String, Integer> indexByName = null;
	private List<FontStyleRecord> faces = null;
	/**
	 * Set when the base font's descriptor is a fallback. It picks the charset and panose source in
	 * fillDefaultSlot and the slot order in resolveFont.
	 */
	private boolean useAltNames = false;
	private Presentation presentation;

	/**
	 * Returns null when the symbol lies in no known Unicode block. Otherwise it picks from the
	 * cache the name whose panose is closest to the base font's bytes, and adds any non-empty
	 * result to that block's names.
	 */
	private String resolveFontName(Dictionary<byte[], String> cache, int symbol)
	{
		UnicodeBlocks.UnicodeBlockRange block = UnicodeBlocks.findBlock(symbol);
		if (block == null)
			return null;

		String foundName = (new PanoseClassification(baseFont.getFontBytes())).findClosest(cache);
		if (!StringUtil.isNullOrEmpty(foundName))
			block.getNames().addItem(foundName);

		return foundName;
	}

	/**
	 * A null or empty name leaves currentFace null. Otherwise it reuses the face already
	 * registered under the name, or appends a copy of the base style renamed to it.
	 */
	private void registerName(String family)
	{
		currentFace = null;

		if (StringUtil.isNullOrEmpty(family))
			return;

		Integer[] index = new Integer[1];
		if (indexByName.containsKey(family))
		{
			index[0] = indexByName.get_Item(family);
			currentFace = faces.get_Item(index[0]);
		}
		else
		{
			currentFace = baseFont.copyStyle();
			currentFace.setFontName(family);
			indexByName.addItem(currentFace.getFontName(), faces.size());
			faces.addItem(currentFace);
		}
	}

	private void fillDefaultSlot()
	{
		FontDescriptor baseMetrics = baseFont.getMetrics();

		byte fontFlags = baseMetrics.getStyleByte();
		byte[] fontBytes = baseFont.getFontBytes();
		useAltNames = baseMetrics.isFallback();

		// A fallback base font takes its charset from the native handle and its panose bytes from
		// the font file, instead of the style byte and the record's font bytes.
		if (useAltNames)
		{
			fontFlags = baseMetrics.getFontHandle().getCharset();
			fontBytes = baseMetrics.getMetrics().getFont().getPanose();
		}

		int charsetIndex = baseFont.getCharsetIndex();
		EmbeddedFontCollection fallbacks = presentation.getFontSettings().getEmbeddedFonts();
		String[] panose = PanoseFontMapping.getFallbackFonts(fontFlags, charsetIndex, fontBytes, baseFont.getSourceShape().getPortionFormat().getLanguageId());
		String definedFont = fallbacks.findFontNameByFlags(charsetIndex);

		// Slot two holds, in this order and each optional: the embedded font defined for the
		// charset index, the default regular font, then the panose fallbacks. One defined font, no
		// default regular font and three panose names give length 4, with the panose names at
		// indexes 1 to 3.
		int nameLen = (panose != null) ? panose.length : 0;
		if (!StringUtil.isNullOrEmpty(definedFont))
			nameLen++;

		if (!StringUtil.isNullOrEmpty(presentation.getLoadOptions().getDefaultRegularFont()))
			nameLen++;

		nameLists.set_Item(slotTwo, new String[nameLen]);

		int idx = 0;
		if (!StringUtil.isNullOrEmpty(definedFont))
			nameLists.get_Item(slotTwo)[idx++] = definedFont;

		if (!StringUtil.isNullOrEmpty(presentation.getLoadOptions().getDefaultRegularFont()))
			nameLists.get_Item(slotTwo)[idx++] = presentation.getLoadOptions().getDefaultRegularFont();

		if (panose != null)
			ArrayBase.wrapArray(panose).copyTo(ArrayBase.wrapArray(nameLists.get_Item(slotTwo)), idx);
	}

	final FontStyleRecord resolveFont(int currentIndex)
	{
		this.currentIndex = currentIndex;

		// Slots zero, one and three are rebuilt for each character, with null replaced by an empty
		// array below.
		nameLists.set_Item(slotZero, presentation.getFontSettings().findFontNames(this.currentIndex, baseFont, styleFlag, encodedName));
		nameLists.set_Item(slotOne, !StringUtil.isNullOrEmpty(presentation.getFontSettings().getDefaultFontName()) ? new String[] {presentation.getFontSettings().getDefaultFontName()} : null);
		nameLists.set_Item(slotThree, UnicodeBlocks.findBlockNames(this.currentIndex));

		if (nameLists.get_Item(slotZero) == null)
			nameLists.set_Item(slotZero, new String[0]);

		if (nameLists.get_Item(slotOne) == null)
			nameLists.set_Item(slotOne, new String[0]);

		if (nameLists.get_Item(slotThree) == null)
			nameLists.set_Item(slotThree, new String[0]);

		currentFace = null;
		// An offset of 1 visits slots 1, 2, 3, 0, so the character-specific settings list comes
		// last; an offset of 0 visits 0, 1, 2, 3.
		int formatOffset = (useAltNames ? 0 : 1);

		// Walk all four name lists, starting at slot one unless alternative names are used
		for (int i = 0; i <= slotThree; i++)
		{
			int slot = (i + formatOffset) % 4;
			String[] names = nameLists.get_Item(slot);

			for (String fontName : names)
			{
				registerName(fontName);

				FontDescriptor fontMetrics = currentFace.getMetrics();
				// Only a fallback descriptor is checked. It wins when its font maps the character
				// or the character is one of SpecialCharacters.
				if (fontMetrics.isFallback())
				{
					FontInstance metrics = fontMetrics.getMetrics();
					Glyph glyph = metrics.getFont().getGlyphMap().findGlyph(this.currentIndex);
					if (SpecialCharacters.characters.containsItem((char)this.currentIndex))
						return currentFace;
					if (glyph != null)
						return currentFace;
				}
			}
		}

		// Keyed by panose bytes, keeping the first font name seen for a key. probeFace is a
		// scratch copy renamed for each candidate, so probes register no faces.
		Dictionary<byte[], String> fontNameCache = new Dictionary<byte[], String>();
		FontStyleRecord probeFace = baseFont.copyStyle();

		// SystemFontCollection is scanned only on platform id 1; the installed-font list below is
		// scanned on every platform.
		if (PlatformInfo.getPlatformId() == 1)
		{
			for (FontInfo fontinfo : SystemFontCollection.getInstance().getFonts())
			{
				probeFace.setFontName(fontinfo.getName());
				FontDescriptor fontMetrics = probeFace.getMetrics();
				if (fontMetrics.isFallback() && fontMetrics.getMetrics().getFont().getGlyphMap().findGlyph(this.currentIndex) != null && !fontNameCache.containsKey(fontMetrics.getMetrics().getFont().getPanose()))
					fontNameCache.addItem(fontMetrics.getMetrics().getFont().getPanose(), fontinfo.getName());
			}
		}

		for (InstalledFont fontInfo : InstalledFont.getAll())
		{
			probeFace.setFontName(fontInfo.getName());
			FontDescriptor fontMetrics = probeFace.getMetrics();
			if (fontMetrics.isFallback() && fontMetrics.getMetrics().getFont().getGlyphMap().findGlyph(this.currentIndex) != null && !fontNameCache.containsKey(fontMetrics.getMetrics().getFont().getPanose()))
				fontNameCache.addItem(fontMetrics.getMetrics().getFont().getPanose(), fontInfo.getName());
		}


		if (fontNameCache.size() > 0)
		{
			// On platform id 1 the entries are sorted by font name and re-added in that order
			// before resolveFontName reads them.
			if (PlatformInfo.getPlatformId() == 1)
			{
				KeyValuePair<byte[], String>[] array = new KeyValuePair[fontNameCache.getValues().size()];
				fontNameCache.copyToTArray(array, 0);
				ArrayBase.sort(array, new Comparator<Object>()
				{
					@Override
					public int compare(Object o1 , Object o2)
					{
							return compareByValue((KeyValuePair<byte[], String>)o1, (KeyValuePair<byte[], String>)o2);
					}

					public int compareByValue(KeyValuePair<byte[], String> keyValuePair, KeyValuePair<byte[], String> keyValuePair2)
					{
						return keyValuePair.getValue().compareTo(keyValuePair2.getValue());
					}
				});

				fontNameCache.clear();
				for (int k=0;k < array.length;k++)
					fontNameCache.addItem(array[k]);
			}
			String key = resolveFontName(fontNameCache, this.currentIndex);
			if (!StringUtil.isNullOrEmpty(key))
			{
				// probeFace is measured under the chosen name before registerName makes that name
				// the current face.
				probeFace.setFontName(key);
				probeFace.getMetrics();
				registerName(key);
			}
		}

		// This is the face registerName set last. If nothing matched, it is the last listed face
		// tried, or null when every list was empty and no scanned font was chosen.
		return currentFace;
	}

	/**
	 * Faces come back in registration order, base font first.
	 */
	final FontStyleRecord[] getFaces()
	{
		return faces.toArray(new FontStyleRecord[0]);
	}

	final String[] getFallbackNames()
	{
		return nameLists.get_Item(slotTwo);
	}
}
