/*
 * Holds the resolved character formatting of one text run for rendering: font name and fallback,
 * size, spacing, bold, italic and kerning flags, cap and strikethrough types, escapement, fill and
 * line formats, and shadow, glow and reflection effects. The full constructor reads these from the
 * source fragment's TextStyle and takes the font cache of the slide's owner presentation. The
 * short constructor builds an 18-point Arial default at a given resolution. Font metrics are
 * created lazily by getMetrics. They stay cached until the font name or size setters receive a
 * different value.
 */
package com.aspose.slides;

public final class FontStyleRecord implements IGenericCloneable, Cloneable
{
	/**
	 * Cap type from the style; computeMetrics passes the font cache only whether it equals 1.
	 */
	private byte capType = 0;
	private ShapeFrame shapeFrame;
	private com.aspose.slides.ms.System.Nullable<Boolean> extrusionColorSet;
	private com.aspose.slides.ms.System.Nullable<Boolean> contourColorSet;
	private FillFormatHelper fillFormat;
	private String fontName;
	private float fontSize;
	private float spacing = 0.0F;
	private boolean isBold;
	private boolean isItalic;

	private byte strikethroughType = 0;

	private ShapeFrame ownerFrame;

	private byte fontRunFlags;
	private Fragment sourceShape;
	private String originalFontName;
	private String fallbackFontName;

	/**
	 * Resolution used by getMetrics, getLineHeight and getScaledResolution; the full constructor
	 * replaces this 576 default with 72 and the short one with the caller's value.
	 */
	private float renderDpi = 576.0F;
	/**
	 * Stays NaN until setScaledFontSize is called; StylePairComparer includes it in both hashing
	 * and equality.
	 */
	private float scaledFontSize = Float.NaN;
	/**
	 * Built lazily by getMetrics through computeMetrics and reset to null when setFontName,
	 * setFontSize or setFontSizeFromShort receive a different value.
	 */
	private FontDescriptor cachedMetrics = null;

	private boolean isWhitespace;

	private boolean isKerned;

	public final float[] getTransformMatrix()
	{
		return transformMatrix;
	}
	public final void setTransformMatrix(float[] value)
	{
		transformMatrix = value;
	}
	private float[] transformMatrix;

	private byte fontType;
	private int charsetIndex;
	private short escapement;
	private FillFormat2 lineFormat;

	private byte[] fontBytes;

	private IOuterShadowEffectiveData outerShadowStyle;

	private IReflectionEffectiveData reflectionEffect;
	private IGlowEffectiveData primaryGlow;
	private IGlowEffectiveData secondaryGlow;

	private IOuterShadowEffectiveData outerShadowEffect;

	private com.aspose.slides.internal.drawing.ColorValue fontAttributes = new com.aspose.slides.internal.drawing.ColorValue();
	/**
	 * Fallback colour returned by getEffectiveAttributes when neither outer shadow is present.
	 */
	private com.aspose.slides.internal.drawing.ColorValue defaultAttributes = com.aspose.slides.internal.drawing.ColorValue.defaultColor().copy();

	/**
	 * Font cache of the owning presentation, used to build metrics and to look fonts up by name in
	 * hasFont.
	 */
	private final FontCache fontSettings;

	private boolean isVisible;

	private boolean flagged;

	private boolean effectsPresent;

	public FontStyleRecord(Fragment sourceShape, String originalFontName, byte fontType, byte charset, byte[] fontBytes, String fallbackFontName, float fontSize,
						   ShapeFrame ownerFrame, BaseSlide slide, RenderContext2 context, byte runFlags)
	{
		// Defaults come first, so a null style still leaves a usable fill format and cleared bold,
		// italic and kerning flags.
		initDefaults();

		this.sourceShape = sourceShape;
		fontSettings = slide.getOwnerPresentation().getFontCache();

		renderDpi = 72f;

		this.originalFontName = originalFontName;
		this.fontName = originalFontName;
		this.fallbackFontName = fallbackFontName;
		this.fontType = fontType;
		// Masking reads the charset byte as unsigned, so (byte)0xCC becomes 204 rather than -52.
		charsetIndex = charset & 0xFF;
		this.fontBytes = fontBytes;
		fontRunFlags = runFlags;

		this.ownerFrame = ownerFrame;

		this.fontSize = fontSize;

		TextStyle style = sourceShape.getStyle();
		if (style != null)
		{
			// A NaN size from the caller means the style's font size is used; any other size
			// passed in wins over the style.
			if (com.aspose.slides.ms.System.SingleUtil.isNaN(this.fontSize))
			{
				this.fontSize = style.getFontSize();
			}

			spacing = style.getSpacing();
			isBold = style.getFontBold();
			isItalic = style.getFontItalic();
			capType = style.getTextCapType();

			// The 0.001 nudge away from zero makes exact halves round outward before half-even
			// rounding: 2.5 becomes 2.501 and rounds to 3, where plain half-even would give 2, and
			// -2.5 likewise becomes -3.
			escapement = com.aspose.slides.internal.runtime.TypeHelper.toShort(com.aspose.slides.ms.System.MathUtil.roundHalfEven((style.getEscapement()) + ((style.getEscapement() >= 0f) ? 0.001f : -0.001f)), 14);
			fillFormat = new FillFormatHelper(new PortionContext(ownerFrame, null, null, slide, context), style.getFillFormat(), (byte)1);
			lineFormat = new FillFormat2(new PortionContext(ownerFrame, null, null, slide, context), style.getLineFormat());

			// Only positive strikethrough types replace the default of 0.
			if (style.getStrikethroughType() > 0)
			{
				strikethroughType = style.getStrikethroughType();
			}

			// Shadow and glow are read from both the run's effect format and the base style; the
			// base-style shadow is kept separately in outerShadowStyle.
			setOuterShadowEffect(style.getEffectFormat().getOuterShadowEffect());
			setSecondaryOuterShadow(style.baseStyle.getOuterShadowEffect());
			setReflectionEffect(style.getEffectFormat().getReflectionEffect());
			setPrimaryGlow(style.getEffectFormat().getGlowEffect());
			setSecondaryGlow(style.baseStyle.getGlowEffect());

			// Only outer shadows mark the record as having effects; glow or reflection alone leave
			// hasEffects false.
			if ((getOuterShadowEffect2() != null) || getOuterShadowStyle() != null)
			{
				effectsPresent = (getOuterShadowEffect2() != null) || getOuterShadowStyle() != null;
				effectsPresent = true;
			}

			// For styles with geometry, the base style's reflection replaces the one just read
			// from the effect format. The frame of the fragment's GeometryShape component is then
			// stored and the record marked visible.
			if (style.hasGeometry)
			{
				setReflectionEffect(style.baseStyle.getReflectionEffect());

				GeometryShape[] tempRef_shape =  { null };
				ComponentResolver.resolve(GeometryShape.class, sourceShape.getComponents(), tempRef_shape);
				// Stored in shapeFrame, which getShapeFrame returns.
				setShapeFrame(tempRef_shape[0].getShapeFrame());
				setVisible(true);
			}
		}

		// Runs last so it overrides the bold flag read from the style.
		normalizeFontName();
	}

	public final com.aspose.slides.ms.System.Nullable<Boolean> getContourColorSet()
	{
		return contourColorSet;
	}
	public final void setContourColorSet(com.aspose.slides.ms.System.Nullable<Boolean> value)
	{
		contourColorSet = value.duplicate();
	}

	/**
	 * Builds a standalone record with no source fragment, owner frame, style or original font
	 * name, so isFontNameChanged stays false until backupFontName is called.
	 */
	public FontStyleRecord(Presentation presentation, float renderDpi)
	{
		initDefaults();

		fontSettings = presentation.getFontCache();
		fontName = "Arial";
		fallbackFontName = presentation.getLoadOptions().getDefaultRegularFont();
		fontSize = 18f;

		com.aspose.slides.internal.drawing.ColorValue.create().setValue(fontAttributes);

		this.renderDpi = renderDpi;

		normalizeFontName();
	}

	private void setPrimaryGlow(IGlowEffectiveData value)
	{
		primaryGlow = value;
	}

	private void setOuterShadowEffect(IOuterShadowEffectiveData value)
	{
		outerShadowEffect = value;
	}

	private void setReflectionEffect(IReflectionEffectiveData value)
	{
		reflectionEffect = value;
	}

	private void setShapeFrame(ShapeFrame value)
	{
		shapeFrame = value;
	}

	private void setSecondaryGlow(IGlowEffectiveData value)
	{
		secondaryGlow = value;
	}

	private void setSecondaryOuterShadow(IOuterShadowEffectiveData value)
	{
		outerShadowStyle = value;
	}

	private void setVisible(boolean value)
	{
		isVisible = value;
	}

	/**
	 * Clears bold when the current name is Arial Black in any letter case; only the constructors
	 * call it, so later setFontName or setBold calls are not normalised.
	 */
	private void normalizeFontName()
	{
		if ("arial black".equals(com.aspose.slides.ms.System.StringExtensions.toLowerInvariant(fontName)))
		{
			isBold = false;
		}
	}

	/**
	 * Object.clone makes a shallow copy, so the copy shares fillFormat, lineFormat, fontBytes, the
	 * transform matrix, the effect objects and any cached metrics with this record. Setters that
	 * replace a reference affect one copy only, while changes made inside a shared object show in
	 * both. Because the class implements Cloneable, the checked exception is only rethrown
	 * unchecked.
	 */
	protected Object cloneObject()
	{
		try
		{
			return this.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
	final boolean hasGlowEffect()
	{
		return getPrimaryGlow() != null || getSecondaryGlow() != null;
	}
	public final com.aspose.slides.internal.drawing.ColorValue getFontAttributes()
	{
		return fontAttributes;
	}

	@Override
	public Object cloneT()
	{
		return copyStyle();
	}

	/**
	 * Tries a font source for the current name, then for Arial, and if both throw returns half the
	 * cached metrics height. Otherwise the line height is scaled by the ratio of the source's
	 * advance to its line span for the current style flags, and half of that is returned.
	 */
	final float measureHalfHeight()
	{
		com.aspose.slides.internal.drawing.FontSource fontSource;

		try
		{
			fontSource = new com.aspose.slides.internal.drawing.FontSource(getFontName());
		}
		catch (RuntimeException e)
		{
			com.aspose.slides.internal.markup.ExceptionHandler.handleException(e);
			try
			{
				fontSource = new com.aspose.slides.internal.drawing.FontSource("Arial");
			}
			catch (RuntimeException fallbackError)
			{
				com.aspose.slides.internal.markup.ExceptionHandler.handleException(fallbackError);
				return getMetrics().getMetrics().getHeight() / 2f;
			}
		}

		int styleFlags = getStyleFlags();

		float height = getLineHeight() * fontSource.getAdvance(styleFlags) / fontSource.getLineSpan(styleFlags);

		fontSource.close();

		return height / 2f;
	}
	public final String getFontName()
	{
		return fontName;
	}
	/**
	 * Discards cached metrics only when the name really changes, so setting the same name keeps
	 * them.
	 */
	public final void setFontName(String value)
	{
		if (!com.aspose.slides.ms.System.StringExtensions.equals(fontName, value))
		{
			cachedMetrics = null;
		}

		fontName = value;
	}

	final ShapeFrame getOwnerFrame()
	{
		return ownerFrame;
	}
	public final boolean isBold()
	{
		return isBold;
	}
	public final void setBold(boolean value)
	{
		isBold = value;
	}

	public final com.aspose.slides.ms.System.Nullable<Boolean> getExtrusionColorSet()
	{
		return extrusionColorSet;
	}
	public final void setExtrusionColorSet(com.aspose.slides.ms.System.Nullable<Boolean> value)
	{
		extrusionColorSet = value.duplicate();
	}
	public final void setFontSize(float value)
	{
		if (fontSize != value)
		{
			cachedMetrics = null;
		}

		fontSize = value;
	}
	/**
	 * Creates metrics at computeScaledWidth(dpi) and stores them as the cache whatever dpi is
	 * passed, so a later getMetrics returns them even if they were built for another resolution.
	 * If the font cache throws for the current name, the error goes to the handler and Arial is
	 * tried with the unadjusted style flags.
	 */
	final FontDescriptor computeMetrics(float dpi)
	{
		try
		{
			return cachedMetrics = fontSettings.createFontInstance(getFontName(), fontType, charsetIndex, computeScaledWidth(dpi), com.aspose.slides.FontFallbackFlags.adjustFlags(getFontName(), getStyleFlags()), capType == 1);
		}
		catch (RuntimeException e)
		{
			com.aspose.slides.internal.markup.ExceptionHandler.handleException(e);
			return cachedMetrics = fontSettings.createFontInstance("Arial", fontType, charsetIndex, computeScaledWidth(dpi), getStyleFlags(), capType == 1);
		}
	}

	/**
	 * Line height is 1.2 times the font size, with points converted at 72 per inch: an 18-point
	 * font gives 21.6 at 72 dpi and 28.8 at 96 dpi.
	 */
	final float getLineHeight()
	{
		return scaleToDpi(renderDpi);
	}
	public final byte getCapType()
	{
		return capType;
	}

	public final short getFontSizeRounded()
	{
		return com.aspose.slides.internal.runtime.TypeHelper.toShort(fontSize, 13);
	}

	final IReflectionEffectiveData getReflectionEffect2()
	{
		return reflectionEffect;
	}

	/**
	 * Replaces the fill format with a new helper built from a copy of the value; the separate
	 * fontAttributes field returned by getFontAttributes is left unchanged.
	 */
	public final void setFontAttributes(com.aspose.slides.internal.drawing.ColorValue value)
	{
		fillFormat = new FillFormatHelper(value.copy());
	}

	public final float getFontSize()
	{
		return fontSize;
	}

	public final byte getRunFlags()
	{
		return fontRunFlags;
	}
	public final FillFormatHelper getFillFormat()
	{
		return fillFormat;
	}
	public final void setFillFormat(FillFormatHelper value)
	{
		fillFormat = value;
	}

	public final void setStrikethroughType(byte value)
	{
		strikethroughType = value;
	}

	final float getScaledResolution()
	{
		return computeScaledWidth(renderDpi);
	}
	public final float getSpacing()
	{
		return spacing;
	}
	public final FontStyleRecord copyStyle()
	{
		return (FontStyleRecord)(this.cloneObject());
	}
	public final boolean isItalic()
	{
		return isItalic;
	}
	public final void setItalic(boolean value)
	{
		isItalic = value;
	}

	public final void setKerned(boolean value)
	{
		isKerned = value;
	}
	final IGlowEffectiveData getPrimaryGlow()
	{
		return primaryGlow;
	}

	final String getOriginalFontName()
	{
		return originalFontName;
	}
	/**
	 * False when there is no original name, as after the short constructor; otherwise true while
	 * the current name differs from the saved one.
	 */
	final boolean isFontNameChanged()
	{
		return originalFontName != null && !com.aspose.slides.ms.System.StringExtensions.equals(originalFontName, fontName);
	}

	final boolean hasSecondaryShadow()
	{
		return getOuterShadowStyle() != null;
	}
	final float getScaledFontSize()
	{
		return scaledFontSize;
	}
	final void setScaledFontSize(float value)
	{
		scaledFontSize = value;
	}

	/**
	 * Bit 1 is bold, bit 2 italic and bit 4 kerned, so a bold italic run without kerning gives 3.
	 */
	final int getStyleFlags()
	{
		return (((isBold()) ? 1 : 0)) | (((isItalic()) ? 2 : 0)) | (((isKerned()) ? 4 : 0));
	}

	final float scaleToDpi(float dpi)
	{
		return ((getFontSize() * 1.2f) * dpi / 72f);
	}

	// subscript and superscript text is drawn at two thirds of the size
	final float computeScaledWidth(float dpi)
	{
		// Unlike scaleToDpi this divides by 96, so 18 points at dpi 72 gives 13.5; any non-zero
		// escapement multiplies that by 0.66, giving 8.91.
		return (((getEscapement() == 0) ? 1.0f : 0.66f) * getFontSize() * dpi) / 96f;
	}

	final IOuterShadowEffectiveData getOuterShadowStyle()
	{
		return outerShadowStyle;
	}
	final IGlowEffectiveData getSecondaryGlow()
	{
		return secondaryGlow;
	}

	public final byte getStrikethroughType()
	{
		return strikethroughType;
	}

	/**
	 * Whitespace runs use the fontAttributes value; all other runs use the fill format's
	 * foreground colour.
	 */
	public final com.aspose.slides.internal.drawing.ColorValue getAttributes()
	{
		return (isWhitespace()) ? getFontAttributes() : getFillAttributes();
	}
	public final byte getFontType()
	{
		return fontType;
	}
	public final int getCharsetIndex()
	{
		return charsetIndex;
	}
	public final short getEscapement()
	{
		return escapement;
	}

	public final FillFormat2 getLineFormat()
	{
		return lineFormat;
	}
	public final boolean isKerned()
	{
		return isKerned;
	}

	public final byte[] getFontBytes()
	{
		return fontBytes;
	}

	final ShapeFrame getShapeFrame()
	{
		return shapeFrame;
	}
	public final boolean isWhitespace()
	{
		return isWhitespace;
	}

	public final boolean hasEffects()
	{
		return effectsPresent;
	}

	/**
	 * Compares the float size with the widened short, so a current size of 12.5 against 12 counts
	 * as a change and clears the cached metrics.
	 */
	public final void setFontSizeFromShort(short value)
	{
		if (fontSize != value)
		{
			cachedMetrics = null;
		}

		fontSize = value;
	}

	public final void setSpacing(float value)
	{
		spacing = value;
	}

	final boolean hasFont(String name)
	{
		return fontSettings.findFont(name) != null;
	}
	final boolean hasReflectionEffect()
	{
		return getReflectionEffect2() != null;
	}

	final IOuterShadowEffectiveData getOuterShadowEffect2()
	{
		return outerShadowEffect;
	}
	final boolean isVisibleFlag()
	{
		return isVisible;
	}

	public final Fragment getSourceShape()
	{
		return sourceShape;
	}

	public final com.aspose.slides.internal.drawing.ColorValue getFillAttributes()
	{
		return fillFormat.getForeColor2();
	}

	/**
	 * Computes metrics at renderDpi on first use and returns the cached instance after that.
	 */
	final FontDescriptor getMetrics()
	{
		return (cachedMetrics == null) ? computeMetrics(renderDpi) : cachedMetrics;
	}

	/**
	 * Saves the current name as the original before switching, so restoreFontName returns to it
	 * and isFontNameChanged reports true while the two differ.
	 */
	final void backupFontName(String newName)
	{
		originalFontName = fontName;
		fontName = newName;
	}
	final void restoreFontName()
	{
		fontName = originalFontName;
	}

	/**
	 * The run's own outer shadow colour wins over the base-style shadow, and defaultAttributes is
	 * returned when neither exists. Either shadow must be an OuterShadowEffectiveData, or the cast
	 * throws.
	 */
	public final com.aspose.slides.internal.drawing.ColorValue getEffectiveAttributes()
	{
		return ((getOuterShadowEffect2() != null) ? ((OuterShadowEffectiveData)getOuterShadowEffect2()).getColorReference()
			: ((getOuterShadowStyle() != null) ? ((OuterShadowEffectiveData)getOuterShadowStyle()).getColorReference() : defaultAttributes));
	}

	/**
	 * Called first by both constructors; the fill format starts as a helper over a copy of the
	 * default colour.
	 */
	private void initDefaults()
	{
		isBold = false;
		isItalic = false;
		isKerned = false;
		effectsPresent = false;
		isWhitespace = false;
		escapement = 0;
		fillFormat = new FillFormatHelper(com.aspose.slides.internal.drawing.ColorValue.defaultColor().copy());
	}

	final boolean isFlagged()
	{
		return flagged;
	}
	final void setFlagged(boolean value)
	{
		flagged = value;
	}
}
