/*
 * Describes one resolved font face at one size. It holds the identifying values (requested name,
 * style byte, collection and face indexes, italic flag, size) together with the FontInstance
 * metrics and native FontHandle used for drawing. FontNameResolver.createDescriptor builds these,
 * and FontDescriptorCache keeps them and releases their handles. Equality looks only at the
 * identifying values, so a new request can find a descriptor already built.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.FontHandle;
import com.aspose.slides.internal.fonts.FontFile;
import com.aspose.slides.internal.fonttable.Glyph;
import com.aspose.slides.internal.fonttable.GlyphMap;
import com.aspose.slides.internal.metrics.FontInstance;
import com.aspose.slides.internal.runtime.TypeCheck;
import com.aspose.slides.internal.util.CommonHelper;
import com.aspose.slides.ms.System.StringUtil;

public class FontDescriptor
{
	/**
	 * The initial 1 is always replaced by the constructor's styleFlag.
	 */
	private byte styleByte = 1;
	/**
	 * Stays NaN unless the descriptor is built as a fallback font.
	 */
	private float cachedRatio = Float.NaN;
	private final float fontSize;
	private final int faceIndex;
	private final String fontName;
	private final int collectionIndex;
	private final boolean italic;
	private boolean fallback;
	private final FontInstance metrics;
	private final boolean synthetic;
	private final FontHandle fontHandle;

	public FontDescriptor(String fontName, byte styleFlag, int fontIndex, float textSizeEMs, int fontFlags, boolean isItalicRequested, boolean isFbFont, FontInstance fm, FontHandle hfont, boolean isBoldEmulated)
	{
		fontSize = textSizeEMs;
		styleByte = styleFlag;
		faceIndex = fontFlags;
		this.fontName = fontName;
		collectionIndex = fontIndex;
		italic = isItalicRequested;
		fallback = isFbFont;
		metrics = fm;
		synthetic = isBoldEmulated;

		if(isFbFont)
		{
			cachedRatio = fm.getRatio();

			// When the metrics report zero, the ratio is line height plus ten percent over average
			// width, and the factors of 1000 cancel: line height 1.2 and average width 0.5 give
			// 1320/500 = 2.64.
			if(cachedRatio == 0)
			{
				FontFile f = metrics.getFont();
				float dx = f.getAverageWidth()*1000;
				float dh = f.getLineHeight()*1000;
				cachedRatio = (dh + dh*0.1f)/(float)dx;
			}
		}

		fontHandle = hfont;
	}

	/**
	 * A null descriptor never matches. Size is compared with CommonHelper.floatEquals, and the
	 * fallback flag, metrics and handle play no part.
	 */
	public static boolean sameFace(FontDescriptor fontData, String fontName, byte styleByte, int fontIndex, int faceIndex, float fontSize, boolean italicMode)
	{
		return fontData != null && StringUtil.areEqual(fontData.fontName, fontName) && fontData.styleByte == styleByte && fontData.collectionIndex == fontIndex && fontData.faceIndex == faceIndex && fontData.italic == italicMode && CommonHelper.floatEquals(fontData.fontSize, fontSize);
	}

	public final boolean isSynthetic()
	{
		return synthetic;
	}

	public final float getFontSize()
	{
		return fontSize;
	}

	public final byte getStyleByte()
	{
		return styleByte;
	}

	/**
	 * FontDescriptorCache.disposeAll calls this for each cached item.
	 */
	public final void releaseHandle()
	{
		if(fontHandle != null)
			fontHandle.dispose();
	}

	final boolean canRender(char key)
	{
		// Only symbol fonts can pass; any other font answers false before the character is
		// encoded.
		if (!metrics.getFont().isSymbolFont())
			return false;

		// Every byte of the character's multibyte encoding under this style byte needs a glyph; an
		// empty encoding passes.
		byte[] mbcs = CharsetMapper.encodeChar(key, styleByte);
		GlyphMap cmap = metrics.getFont().getGlyphMap();

		for(byte _b : mbcs)
		{
			// byte code
			int b = _b & 0xff;

			if(b > 255)
				return false;

			// Look the byte up in the 0xF000, 0xF100 and 0xF200 code ranges
			Glyph g = cmap.findGlyph((char)(0xF000 + b));
			if(g == null)
				g = cmap.findGlyph((char)(0xF100 + b));
			if(g == null)
				g = cmap.findGlyph((char)(0xF200 + b));
			if(g == null)
				return false;
		}

		return true;
	}

	public final boolean matches(FontDescriptor desc)
	{
		// Uses the stored faceIndex field rather than getFaceIndex(), so a fallback handle's index
		// does not affect matching.
		return sameFace(desc, this.fontName, this.styleByte, this.collectionIndex, this.faceIndex, this.fontSize, this.italic);
	}

	@Override
	public boolean equals(Object obj)
	{
		return matches(TypeCheck.as(obj , FontDescriptor.class));
	}

	public final FontInstance getMetrics()
	{
		return metrics;
	}

	@Override
	public int hashCode()
	{
		// Every instance returns the same constant, so any two descriptors equal under matches
		// also share a hash code.
		return 23454;
	}

	public final FontHandle getFontHandle()
	{
		return fontHandle;
	}

	public final int getFaceIndex()
	{
		if(fallback)
			// Take font's own index
			return fontHandle.getFaceIndex();
		else
			return faceIndex;
	}


	public final boolean isFallback()
	{
		return fallback;
	}

	public final float getCachedRatio()
	{
		return cachedRatio;
	}
}
