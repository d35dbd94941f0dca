/*
 * Holds one cached font together with an optional override and substitute, and decides which of
 * the three getFont returns. FontCache2 creates entries, sets their marked flag and override, and
 * the replace methods attach substitutes with a fallback level that controls when the substitute
 * wins.
 */
package com.aspose.slides;

public class FontEntry {
	private IFontData substituteData;
	private IFontData overrideData;
	private final com.aspose.slides.ms.System.Nullable<Integer> keyReference = new com.aspose
			.slides.ms.System.Nullable<Integer>();
	/**
	 * Level 1 makes a substitute always win; level 0 defers to the fonts manager's entry for the
	 * original font.
	 */
	private int fallbackLevel = 1;

	private final FontCache2 owner;
	private final int fontId;
	private final IFontData originalData;
	private boolean marked;

	public FontEntry(FontCache2 owner, int fontId, IFontData font,
					 com.aspose.slides.ms.System.Nullable<Integer> keyReference, boolean marked) {
		this.owner = owner;
		this.fontId = fontId;
		originalData = font;
		// Copies the caller's value into this entry's own Nullable, so later changes to the
		// argument do not affect the entry.
		keyReference.copyTo(this.keyReference);
		this.marked = marked;
	}

	public final boolean isSymbolFont() {
		return com.aspose.slides.ms.System.StringHelper.startsWith(originalData.getFontName(), "+m");
	}

	public final boolean isMarked() {
		return marked;
	}

	public final int getFontId() {
		return fontId;
	}

	public final void setFallbackLevel(int value) {
		fallbackLevel = value;
	}

	public final void setOverride(IFontData value) {
		overrideData = value;
	}

	public final void setMarked(boolean value) {
		marked = value;
	}

	public final com.aspose.slides.ms.System.Nullable<Integer> getKeyReference() {
		return keyReference;
	}

	/**
	 * The precedence is substitute, then override, then original. With level 0, the substitute is
	 * used only when a fonts manager exists and its entry for the original font has no substitute
	 * of its own. Otherwise the override, if any, is returned.
	 */
	public final IFontData getFont() {
		if (hasSubstitute())
			if (fallbackLevel == 1 ||
					fallbackLevel == 0 &&
							owner.getFontsManager() != null &&
							owner.getFontsManager().getFontEntry((FontData) originalData)
									.hasSubstitute() == false) {
				return substituteData;
			}
		if (hasOverride())
			return overrideData;
		return originalData;
	}

	public final void setSubstitute(IFontData value) {
		substituteData = value;
	}

	public final boolean hasOverride() {
		return overrideData != null;
	}

	public final boolean hasSubstitute() {
		return substituteData != null;
	}

	public final void clearOverride() {
		overrideData = null;
	}
}
