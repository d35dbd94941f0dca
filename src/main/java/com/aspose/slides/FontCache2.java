/*
 * Keeps a per-owner table of font entries, each addressed by a 16-bit index, plus a map that
 * groups those indices by font name into glyph-index groups. addFontEntry deduplicates fonts
 * through a string key of id, charset and name, appends new entries, and then mapCharIndex assigns
 * the index to a group. Lookups such as getEntryAt and getEntryByFontId fall back to the entry
 * stored under "00Arial" when an index or id is not found. The replace methods attach overrides or
 * substitutes to matching entries, which changes what FontEntry.getFont returns to every later
 * caller.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class FontCache2 {
	/**
	 * Static, so this lock is shared by every cache; it guards buildKey's reuse of keyParts and
	 * the find-then-append step in addFontEntry.
	 */
	private static Object lockObject = new Object();
	/**
	 * Static lock guarding glyphIndexMap and usedIndices in mapCharIndex and getUsedFonts.
	 */
	private static Object cacheLock = new Object();
	public final static FontData defaultFont = new FontData("Arial");
	private boolean fallbackEnabled;
	private FontsManager fontsManager;
	/**
	 * Scratch buffer reused by every buildKey call, so it is only filled while lockObject is held.
	 */
	private final String[] keyParts = new String[3];
	/**
	 * Maps an entry index to a group number; entries whose effective font names are equal share
	 * one group number.
	 */
	private final IGenericDictionary<Integer, Integer> glyphIndexMap = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
	/**
	 * Entry indices, in insertion order, that started a new group in glyphIndexMap; indices that
	 * joined an existing group are not listed.
	 */
	private final IGenericList<Integer> usedIndices = new com.aspose.slides.Collections.Generic.List<Integer>();

	public final com.aspose.slides.Collections.Generic.List<FontEntry> entries = new com.aspose.slides.Collections
			.Generic.List<FontEntry>();
	/**
	 * Key from buildKey to the index of the first entry added under it; entries appended with
	 * forceNew for an existing key are not recorded here.
	 */
	private final Dictionary<String, Integer> keyIndex = new Dictionary<String, Integer>();

	public final IGenericList<FontEntry> getReadOnlyEntries() {
		return entries.asReadOnly();
	}

	public final boolean isFallbackEnabled() {
		return fallbackEnabled;
	}

	public final void clearGlyphIndexes() {
		glyphIndexMap.clear();
		usedIndices.clear();
	}

	/**
	 * Reads the two characters at positions 4 and 5 of a string longer than five characters: "lt"
	 * gives 0, "ea" gives 1 and "cs" gives 2. Null, short or unmatched strings give 0, so for
	 * example "abcdea" gives 1 and "abcd" gives 0.
	 */
	public static int getCharsetIndex(String s) {
		if (s != null && s.length() > 5
				&& com.aspose.slides.ms.System.StringHelper.compare(s, 4, "lt", 0, 2) == 0)
			return 0;

		if (s != null && s.length() > 5
				&& com.aspose.slides.ms.System.StringHelper.compare(s, 4, "ea", 0, 2) == 0)
			return 1;

		if (s != null && s.length() > 5
				&& com.aspose.slides.ms.System.StringHelper.compare(s, 4, "cs", 0, 2) == 0)
			return 2;

		return 0;
	}

	/**
	 * Concatenates the id (truncated to a byte), the charset and the font name as
	 * invariant-culture decimal text. For example, id 3, charset 0 and name "Times" give
	 * "30Times".
	 */
	private String buildKey(int fontId, FontData font) {
		keyParts[0] = com.aspose.slides.ms.System.ByteExtensions.toString((byte) fontId,
				com.aspose.slides.internal.globalization.CultureInfo.getInvariantCulture());
		keyParts[1] = com.aspose.slides.ms.System.ByteExtensions.toString(font.getCharset(),
				com.aspose.slides.internal.globalization.CultureInfo.getInvariantCulture());
		keyParts[2] = font.getFontName();
		return com.aspose.slides.ms.System.StringHelper.format("{0}{1}{2}",
				(Object[]) keyParts);
	}

	/**
	 * Does nothing for ignorable fonts, names starting with "+m", or indices already mapped.
	 * Otherwise it scans existing mappings for an entry whose effective font name matches and
	 * reuses that group number. If none matches, it uses one more than the largest group seen, or
	 * 0 for an empty map. For example, with {0→0, 1→1}, index 2 with entry 1's name maps to 1, and
	 * any other name maps to 2 and is added to usedIndices.
	 */
	private void mapCharIndex(IFontData font, int index) {
		if (isIgnorable(font))
			return;

		if (com.aspose.slides.ms.System.StringHelper.startsWith(font.getFontName(), "+m"))
			return;

		synchronized (cacheLock) {
			if (glyphIndexMap.containsKey(index))
				return;

			// 65535 marks that no group value has been seen yet; the first non-matching pair
			// replaces it.
			int maxIndex = 65535;
			IGenericEnumerator<KeyValuePair<Integer, Integer>> enumerator = glyphIndexMap
					.iterator();
			try {
				for (;;) {
					if (!enumerator.hasNext())
						break;
					KeyValuePair<Integer, Integer> pair = enumerator.next();
					String name = getEntryAt(pair
									.getKey()
									.intValue() & 0xffff)
							.getFont().getFontName();
					if (com.aspose.slides.ms.System.StringHelper.equals(name, font.getFontName())) {
						glyphIndexMap.set_Item(index, pair.getValue());
						return;
					} else if (maxIndex == 65535
							|| (maxIndex & 0xffff) < (pair.getValue().intValue() & 0xffff))
						maxIndex = pair.getValue().intValue();
				}
			} finally {
				if (com.aspose.slides.internal.runtime.Operators.is(enumerator,
						IDisposable.class))
					enumerator.dispose();
			}
			glyphIndexMap.set_Item(index, maxIndex == 65535 ? 0 : maxIndex + 1);
			usedIndices.addItem(index);
		}
	}

	/**
	 * True when the entry's id equals fontId and its effective font name (substitute or override
	 * included) equals the given font's name.
	 */
	static boolean matchesEntry(int fontId, FontEntry entry, IFontData font) {
		boolean matches = entry.getFontId() == fontId
				&& com.aspose.slides.ms.System.StringHelper.equals(entry.getFont()
						.getFontName(), font.getFontName());
		FontData fontData = ((font instanceof FontData) ? (FontData) font
				: (FontData) null);
		FontData entryFontData = ((entry.getFont() instanceof FontData) ? (FontData) entry.getFont()
				: (FontData) null);

		return matches;
	}

	private boolean isIgnorable(IFontData font) {
		return font == null || com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(font.getFontName());
	}

	private void clearEntries() {
		entries.clear();
		keyIndex.clear();
	}

	/**
	 * Returns the stored index masked to 16 bits, or -1 when the key is absent.
	 */
	private int findKeyIndex(String key) {
		Integer[] value = new Integer[1];
		value[0] = 0;
		boolean found = keyIndex.tryGetValue(key, value);
		final int index = (int) value[0];
		return found ? (0xffff & index) : -1;
	}

	/**
	 * Adds with forceNew off and an empty key reference.
	 */
	public final int addFont(int fontId, IFontData font) {
		return addFontEntry(fontId, font, false, new com.aspose.slides.ms.System.Nullable<Integer>());
	}

	/**
	 * Returns 0xffff for a null font or an empty name; that value is passed on to mapCharIndex,
	 * which then returns early. "Arial" is always stored under id 0 whatever fontId is passed, so
	 * Arial requests with the same charset share one entry. An existing key only refreshes the
	 * entry's marked flag from the fallback setting unless forceNew is set.
	 */
	public final int addFontEntry(int fontId, IFontData font, boolean forceNew, com.aspose.slides.ms.System.Nullable<Integer> keyReference) {
		int index = 0xffff;
		if (!isIgnorable(font)) {
			if (font.getFontName() == null) {
				index = findKeyIndex("00Arial");
				entries.get_Item(index).setMarked(isFallbackEnabled());
				index = 0xffff & index;
			} else {
				int actualId = 0;
				if ("Arial".equals(font.getFontName())) {
					actualId = 0;
				} else {
					actualId = fontId;
				}
				String key;
				synchronized (lockObject) {
					key = buildKey(actualId, (FontData) font);
					int foundIndex = findKeyIndex(key);
					if (forceNew || foundIndex == -1) {
						// The cap keeps every index below 0xffff, which callers treat as "no
						// entry".
						if (entries.size() >= 65535) {
							throw new InvalidOperationException();
						}

						// The key reference is duplicated so the entry does not share the caller's
						// Nullable.
						entries.addItem(new FontEntry(this, actualId, font, keyReference.duplicate(),
								isFallbackEnabled()));
						index = 0xffff & (entries.size() - 1);
						if (foundIndex == -1) {
							keyIndex.addItem(key, index);
						}
					} else {
						entries.get_Item(foundIndex).setMarked(isFallbackEnabled());
						index = foundIndex & 0xffff;
					}
				}
			}
		}

		mapCharIndex(font, index);
		return index;
	}

	final FontsManager getFontsManager() {
		return fontsManager;
	}

	/**
	 * Clears entries, keys and glyph groups when the table is larger than limit, then re-adds
	 * Arial so index 0 holds it again.
	 */
	public final void resetIfExceeds(int limit) {
		if (entries.size() > limit) {
			clearEntries();
			clearGlyphIndexes();
			addFont(0, new FontData("Arial"));
		}
	}

	final void setFontsManager(FontsManager value) {
		fontsManager = value;
	}

	/**
	 * Re-adds each entry of the other cache through addFontEntry, so duplicate keys collapse.
	 * getFont supplies the effective font, substitute or override included, rather than the
	 * original.
	 */
	public final void copyFrom(FontCache2 other) {
		List.Enumerator<FontEntry> enumerator = other.entries.iterator();
		try {
			while (enumerator.hasNext()) {
				FontEntry entry = enumerator.next();
				addFontEntry(entry.getFontId(), entry.getFont(), false, entry.getKeyReference().duplicate());
			}
		} finally {
			if (com.aspose.slides.internal.runtime.Operators.is(enumerator,
					IDisposable.class))
				enumerator.dispose();
		}
	}

	public final void setFallbackEnabled(boolean value) {
		fallbackEnabled = value;
	}

	/**
	 * Tries every FontRegistryType value as an id and sets an override on each matching entry
	 * whose font is a FontData. The result reflects only the last id that had matching entries:
	 * true if at least one of them was overridden.
	 */
	public final boolean replaceFontData(IFontData from, IFontData to) {
		boolean updated = false;
		Iterator iterator = com.aspose.slides.ms.System.EnumHelper.getValues(
				com.aspose.slides.internal.runtime.Operators.typeOf(FontRegistryType.class))
				.iterator();
		try {
			while (iterator.hasNext()) {
				List<FontEntry> entriesToReplace = findMatchingEntries(
						com.aspose.slides.internal.runtime.Operators.castToInt(iterator.next(), 11), from);
				if (entriesToReplace == null || entriesToReplace.size() == 0)
					continue;
				int replacedCount = 0;
				List.Enumerator<FontEntry> enumerator = entriesToReplace
						.iterator();
				try {
					for (;;) {
						if (!enumerator.hasNext())
							break;
						FontEntry entry = enumerator.next();
						if (((entry.getFont() instanceof FontData)
								? (FontData) entry.getFont() : (FontData) null) == null)
							continue;
						entry.setOverride(to);
						int next = replacedCount + 1;
						{
							replacedCount = next;
						}
					}
				} finally {
					if (com.aspose.slides.internal.runtime.Operators.is(enumerator,
							IDisposable.class))
						enumerator.dispose();
				}
				if (replacedCount > 0 == false) {
					updated = false;
					continue;
				}
				updated = true;
			}
		} finally {
			if (com.aspose.slides.internal.runtime.Operators.is(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		return updated;
	}

	/**
	 * Like replaceFontData, but it sets a substitute and fallback level instead of an override.
	 * Entries that already have a substitute are left unchanged, yet they still count as replaced
	 * for the result.
	 */
	public final boolean replaceFontDataAt(IFontData from, IFontData to, int level) {
		boolean updated = false;
		Iterator iterator = com.aspose.slides.ms.System.EnumHelper.getValues(
				com.aspose.slides.internal.runtime.Operators.typeOf(FontRegistryType.class))
				.iterator();
		try {
			while (iterator.hasNext()) {
				List<FontEntry> entriesToReplace = findMatchingEntries(
						com.aspose.slides.internal.runtime.Operators.castToInt(iterator.next(), 11), from);
				if (entriesToReplace == null || entriesToReplace.size() == 0)
					continue;
				int replacedCount = 0;
				List.Enumerator<FontEntry> enumerator = entriesToReplace.iterator();
				try {
					for (;;) {
						if (!enumerator.hasNext())
							break;
						FontEntry entry = enumerator.next();
						if (entry.hasSubstitute())
							replacedCount++;
						else {
							if (((entry.getFont() instanceof FontData)
									? (FontData) entry.getFont() : (FontData) null) == null)
								continue;
							entry.setSubstitute(to);
							entry.setFallbackLevel(level);
							int next = replacedCount + 1;
							{
								replacedCount = next;
							}
						}
					}
				} finally {
					if (com.aspose.slides.internal.runtime.Operators.is(enumerator,
							IDisposable.class))
						enumerator.dispose();
				}
				if (replacedCount > 0 == false) {
					updated = false;
					continue;
				}
				updated = true;
			}
		} finally {
			if (com.aspose.slides.internal.runtime.Operators.is(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		return updated;
	}

	/**
	 * Counts entries whose key reference holds a value; the marked flag itself is not read.
	 */
	public final int countMarked() {
		int cnt = 0;
		List.Enumerator<FontEntry> enumerator = entries.iterator();
		try {
			while (enumerator.hasNext()) {
				FontEntry entry = enumerator.next();
				if (entry.getKeyReference().hasValue()) {
					cnt++;
				}
			}
		} finally {
			if (com.aspose.slides.internal.runtime.Operators.is(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		return cnt;
	}

	/**
	 * Finds the first entry whose key reference equals fontId. When none matches, the Arial key is
	 * looked up; a miss there gives -1, which is masked to 0xffff, so getEntryAt applies its own
	 * fallback.
	 */
	public final FontEntry getEntryByFontId(final int fontId) {
		int index = entries.findIndex(new com.aspose.slides.ms.System.Predicate() {
			public boolean matches(com.aspose.slides.FontEntry entry) {
				return entry.getKeyReference().hasValue() &&
						((Integer) entry.getKeyReference().getValue()).intValue() == fontId;
			}

			@Override
			public boolean invoke(Object varArgs) {
				return matches((com.aspose.slides.FontEntry) varArgs);
			}
		});
		if (index == -1) {
			int arialIndex = findKeyIndex("00Arial");
			return getEntryAt(arialIndex & 0xffff);
		} else {
			return getEntryAt(index);
		}
	}

	public final List<FontEntry> findMatchingEntries(final int fontId, final IFontData font) {
		return entries.findAll(new com.aspose.slides.ms.System.Predicate() {
			public boolean matches(com.aspose.slides.FontEntry entry) {
				return matchesEntry(fontId, entry, font);
			}

			@Override
			public boolean invoke(Object varArgs) {
				return matches((com.aspose.slides.FontEntry) varArgs);
			}
		});
	}

	/**
	 * Indices of 0xffff or past the end resolve to the "00Arial" entry, or to entry 0 when that
	 * key is missing. An empty table gets Arial added first. For example, with three entries,
	 * index 5 returns the Arial entry.
	 */
	public final FontEntry getEntryAt(int index) {
		FontEntry entry = null;
		if (index == 0xffff || index >= entries.size()) {
			index = findKeyIndex("00Arial");
			if (index == -1) {
				if (entries.size() == 0) {
					addFont(0, new FontData("Arial"));
				}

				entry = entries.get_Item(0);
			} else {
				entry = entries.get_Item(index);
			}
		} else {
			entry = entries.get_Item(index);
		}

		return entry;
	}

	/**
	 * Removes substitutes from all entries, so getFont falls back to the override or the original
	 * font.
	 */
	public final void clearSubstitutes() {
		IGenericEnumerator<FontEntry> enumerator = getReadOnlyEntries()
				.iterator();
		try {
			while (enumerator.hasNext()) {
				FontEntry entry = enumerator.next();
				entry.setSubstitute(null);
			}
		} finally {
			if (com.aspose.slides.internal.runtime.Operators.is(enumerator,
					IDisposable.class))
				enumerator.dispose();
		}
	}

	public final void setAllMarked(boolean value) {
		List.Enumerator<FontEntry> enumerator = entries.iterator();
		try {
			while (enumerator.hasNext()) {
				FontEntry entry = enumerator.next();
				entry.setMarked(value);
			}
		} finally {
			if (com.aspose.slides.internal.runtime.Operators.is(enumerator,
					IDisposable.class))
				enumerator.dispose();
		}
	}

	/**
	 * Unmapped indices report group 0, the same value as the first real group.
	 */
	public final int getGlyphIndex(int index) {
		return !glyphIndexMap.containsKey(index) ? 0
				: glyphIndexMap.get_Item(index).intValue();
	}

	/**
	 * Lists the distinct effective fonts of the indices that started groups, in their first-use
	 * order.
	 */
	public final IGenericList<IFontData> getUsedFonts() {
		com.aspose.slides.Collections.Generic.List<IFontData> fonts =
				new com.aspose.slides.Collections.Generic.List<IFontData>();
		synchronized (cacheLock) {
			IGenericEnumerator<Integer> enumerator =
					usedIndices.iterator();
			try {
				for (;;) {
					if (!enumerator.hasNext())
						break;
					int index =
							com.aspose.slides.internal.runtime.Operators.unbox(
									enumerator.next(), int.class).intValue();
					FontEntry entry = getEntryAt(index & 0xffff);
					IFontData font = entry.getFont();
					if (!fonts.containsItem(font)) {
						fonts.addItem(font);
					}
				}
			} finally {
				if (com.aspose.slides.internal.runtime.Operators.is(enumerator,
						IDisposable.class))
					enumerator.dispose();
			}
			return fonts;
		}
	}

	public final int getUsedIndexCount() {
		return usedIndices.size();
	}

	public final void resetAllEntries() {
		List.Enumerator<FontEntry> enumerator = entries.iterator();
		try {
			while (enumerator.hasNext()) {
				FontEntry entry = enumerator.next();
				entry.clearOverride();
			}
		} finally {
			if (com.aspose.slides.internal.runtime.Operators.is(enumerator,
					IDisposable.class))
				enumerator.dispose();
		}
	}
}
