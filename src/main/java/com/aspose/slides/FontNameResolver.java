/*
 * Finds a font file for a family name and style flags, through a FontProvider or the FontRegistry,
 * and wraps it in a FontDescriptor. Lookup uses the name as given first, then falls back to
 * variants. These variants remove a recognised style suffix (setting bit 1 for suffixes containing
 * bold), drop a trailing number, append the flags as text, or append Unicode. A successful variant
 * overwrites familyName and flags, which createDescriptor then uses to open the native handle. The
 * descriptor itself keeps the values originally requested.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.FontHandle;
import com.aspose.slides.internal.charstring2.FontOutlineConverter;
import com.aspose.slides.internal.fonts.FontFile;
import com.aspose.slides.internal.fonts.FontProvider;
import com.aspose.slides.internal.fonts.FontRegistry;
import com.aspose.slides.internal.fonts.SystemFontCollection;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.metrics.FontInstance;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.runtime.TypeCheck;
import com.aspose.slides.internal.util.CommonHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;

public class FontNameResolver
{
	/**
	 * Tried in this order by matchStyleSuffix, which takes the first one found anywhere in the
	 * lower-cased name. The leading space keeps, for example, semibold from matching bold.
	 */
	private static List<String> styleSuffixes = new List<String> ();

	static
	{
		styleSuffixes.addItem(" hairline");
		styleSuffixes.addItem(" ultralight");
		styleSuffixes.addItem(" extralight");
		styleSuffixes.addItem(" light");
		styleSuffixes.addItem(" normal");
		styleSuffixes.addItem(" medium");
		styleSuffixes.addItem(" demibold");
		styleSuffixes.addItem(" bold");
		styleSuffixes.addItem(" ultrabold");
		styleSuffixes.addItem(" extrabold");
		styleSuffixes.addItem(" heavy");
		styleSuffixes.addItem(" condensed");
		styleSuffixes.addItem(" semicondensed");
		styleSuffixes.addItem(" semibold");
		styleSuffixes.addItem(" semilight");
	}

	private String familyName;
	private int flags;
	/**
	 * Set when the found font lacks the requested bold bit, and passed to FontDescriptor as its
	 * synthetic flag.
	 */
	private boolean boldStripped;

	public FontNameResolver(String text, int flags)
	{
		this.familyName = text;
		this.flags = flags;
	}

	private FontInstance buildMetrics(FontFile font, boolean italic, float size)
	{
		int style = italic ? 2 : 0;
		// Size is scaled by 4/3, so 12 becomes 16; italic selects style 2.
		return new FontInstance((float)size * 4 / 3, flags, font, style);
	}

	private FontFile findFont(FontProvider fp, boolean useCache)
	{
		if (familyName == null)
			familyName = "";

		FontFile font = lookupFont(fp, useCache, familyName, flags);

		if (font != null)
			return font;

		if (StringUtil.contains(familyName, " "))
		{
			String[] sref = {null};
			int[] iref = new int[1];
			boolean isStyleSuffix = matchStyleSuffix(familyName, sref, iref);
			String suffix = sref[0];
			int index = iref[0];

			if (isStyleSuffix)
			{
				// The index comes from the lower-cased copy, which has the same length as the
				// original. For "Foo Light" the suffix " light" is found at index 3, and removing
				// six characters leaves "Foo".
				String newName = StringUtil.removeRange(familyName, index, suffix.length());
				int newFlags = StringUtil.contains(suffix, "bold") ? flags | 1 : flags;

				font = lookupFont(fp, useCache, newName, newFlags);
				if (font != null)
				{
					familyName = newName;
					flags = newFlags;
					return font;
				}

				// If the reduced name still has a space, and the part from the first space parses
				// as an integer, that part is dropped and the lookup repeated with the same flags.
				index = StringUtil.indexOfChar(newName, " ".charAt(0));
				if (index > -1)
				{
					String weightName = StringUtil.substringFrom(newName, index);
					int[] weightref = new int[1];
					boolean isWeightSuf = Int32Helper.tryParse(weightName, weightref);
					int weight = weightref[0];

					if (isWeightSuf)
					{
						newName = StringUtil.removeFrom(newName, index);
						font = lookupFont(fp, useCache, newName, newFlags);
						if (font != null)
						{
							familyName = newName;
							flags = newFlags;
							return font;
						}
					}
				}
			}
			else
			{
				// Builds name, space and flags number, then deletes every comma, so "Foo Bar" with
				// flags 1 is looked up as "Foo Bar 1"; the flags stay as they are.
				TextBuilder tb = new TextBuilder();
				tb.append(familyName);
				tb.appendChar(' ');
				tb.appendInt(flags);

				for (int i = 0; i < tb.length(); i++)
					if (tb.charAt(i) == ',')
					{
						tb.remove(i, 1);
						i--;
					}

				String name = tb.toString();

				font = lookupFont(fp, useCache, name, flags);
				if (font != null)
				{
					familyName = name;
					return font;
				}
			}
		}

		// Skipped when the name already ends in unicode, in any letter case.
		boolean hasUnicode = StringUtil.endsWith(StringUtil.toLower(familyName), "unicode");

		if (!hasUnicode)
		{
			font = lookupFont(fp, useCache, StringUtil.concat(familyName, " Unicode"), flags);

			if (font != null)
			{
				familyName = StringUtil.concatValues(familyName, " Unicode");
				return font;
			}
		}

		return null;
	}

	private FontFile lookupFont(FontProvider fp, boolean useCache, String name, int style)
	{
		// The registry path ignores the given provider, and the provider path never consults the
		// registry.
		return useCache ? FontRegistry.getInstance().findFont(name, style, null) : fp.findFont(name, style);
	}

	private void updateBoldFlag(FontFile font)
	{
		int fontStyleFlag = font.getStyle();
		// Only the low two bits are compared, and only a bold-bit difference with bold requested
		// changes anything. Requested flags 1 against font style 0 give diff 1, so flags become 0
		// and boldStripped is set.
		int diff = (fontStyleFlag ^ flags) & 3;

		if ((diff & 1) == 1)
			if ((flags & 1) == 1)
			{
				// Bold was requested but the found font differs in the bold bit:
				// remember it and drop the bold flag.
				boldStripped = true;
				flags = flags & ~1;
			}
	}

	private static boolean matchStyleSuffix(String text, String[] outbuf, int[] offsetbuf)
	{
		outbuf[0] = null;
		offsetbuf[0] = -1;
		text = StringUtil.toLower(text);
		List.Enumerator<String> enumerator = styleSuffixes.iterator();

		try
		{
			while (enumerator.hasNext())
			{
				String next = enumerator.next();
				if (StringUtil.contains(text, next))
				{
					outbuf[0] = next;
					offsetbuf[0] = StringUtil.indexOf(text, next);
					return true;
				}
			}
			return false;
		}
		finally
		{
			if (TypeCheck.is(enumerator, IDisposable.class))
				((IDisposable)enumerator).dispose();
		}
	}

	/** Tries to build description of a font using the given font provider.
	 *
	 */
	public final FontDescriptor createDescriptor(FontProvider provider, boolean isItalic, float fontSize, byte fontStyle, int fontIndex, boolean useCache)
	{
		// Saved before findFont can rewrite familyName and flags, so the descriptor, and later
		// sameFace checks, carry the requested name and flags.
		int flags0 = flags;
		String fontName = familyName;

		FontFile font = findFont(provider, useCache);

		if (font == null)
			return null;

		FontInstance fm = buildMetrics(font, isItalic, fontSize);

		// Fonts from an embedded collection keep the requested bold bit.
		if (!TypeCheck.isOfType(provider, EmbeddedFontCollection.class))
			updateBoldFlag(font);

		// Request the handle by the metrics' family name first, then by the resolved family name.
		FontHandle fh = provider.createHandle(fm.getFamilyName(), fontSize, flags);

		if (fh == null)
			fh = provider.createHandle(familyName, fontSize, flags);

		// A descriptor is returned in two cases: the handle exists and either the provider is the
		// system collection or the file has the handle's face name, or the registry cache is used.
		// It is marked fallback only when the cache is not used.
		if (fh != null && (TypeCheck.isOfType(provider, SystemFontCollection.class) || font.hasFaceName(fh.getFaceDescriptor().getFaceName())) || useCache)
			return new FontDescriptor(fontName, fontStyle, fontIndex, fontSize, flags0, isItalic, !useCache, fm, fh, boldStripped);

		else if (TypeCheck.isOfType(provider, FontRegistry.class) && StringUtil.endsWith(StringUtil.toLower(font.getFilePath()), ".otf") && ! FontsLoader.isFontLoaded(font.getFamilyName()))
		{
			// An OpenType font file with the "OTTO" tag is converted and registered with FontsLoader.
			try
			{
				// Conversion only loads the font for later lookups; this call still returns null.
				// Runtime failures while reading or converting go to CommonHelper.handleException.
				byte[] rawSfnt = FileHelper.readAllBytes(font.getFilePath());

				String tag = "OTTO";
				if (tag.equals(Encoding.getDefault().getString(rawSfnt, 0, 4)))
				{
					FontsLoader.loadExternalFont(FontOutlineConverter.convertTrueTypeBytes(rawSfnt));
				}
			}
			catch (RuntimeException exc)
			{
				CommonHelper.handleException(exc);
			}
		}

		return null;
	}
}
