/*
 * Keeps a fixed table of family names, each with a bit mask to clear and one to set, and applies
 * them to style flags passed in for those names.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.StringComparer;
import java.util.Locale;

/** Describes what font flags resolution algorithm should change for specific font. */
public final class FontFallbackFlags
{
	private static final Dictionary<String, FontFallbackFlags> flagsByName;
	private int clearMask;
	private int setMask;

	static
	{
		flagsByName = new Dictionary<String, FontFallbackFlags>(StringComparer.cultureCompareDefault());

		flagsByName.addItem("arial black", new FontFallbackFlags(1, 0));
		flagsByName.addItem("arial narrow bold", new FontFallbackFlags(0, 1));
		flagsByName.addItem("franklin gothic medium", new FontFallbackFlags(1, 0));
		flagsByName.addItem("aharoni", new FontFallbackFlags(0, 1));
		flagsByName.addItem("Berlin Sans FB Demi", new FontFallbackFlags(0, 1));
		flagsByName.addItem("Harlow Solid Italic", new FontFallbackFlags(0, 2));
	}

	private FontFallbackFlags(int clearFlags, int setFlags)
	{
		// Stored inverted so that adjustFlags can AND it directly.
		this.clearMask = ~clearFlags;
		this.setMask = setFlags;
	}

	/**
	 * Tries the name as given, then lower-cased with the root locale, and returns flags unchanged
	 * for null or unknown names. Flags 3 for arial black give (3 & ~1) | 0 = 2, and flags 1 for
	 * Harlow Solid Italic give 1 | 2 = 3.
	 */
	static int adjustFlags(String familyName, int flags)
	{
		if (familyName == null)
			return flags;

		FontFallbackFlags[] optionsArray = new FontFallbackFlags[1];
		optionsArray[0] = null;
		flagsByName.tryGetValue(familyName, optionsArray);
		if (optionsArray[0] == null)
			flagsByName.tryGetValue(familyName.toLowerCase(Locale.ROOT), optionsArray);
		FontFallbackFlags options = optionsArray[0];

		if (options == null)
			return flags;

		return (flags & options.clearMask) | options.setMask;
	}
}
