package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.Initializer;
import com.aspose.slides.internal.runtime.TypeHelper;

/** 
 Represents user-defined font scheme that is used for this presentation.
*/
public class FontScheme implements IFontScheme, IHasParent
{
	private static Task changeHandlers;

	static final Initializer<Task> initializer = new Initializer<Task>() {{
		FontScheme.changeHandlers = new Task() {
			@Override
			public void execute() {
				for (Task handler : changeHandlers) {
					if (handler != null) handler.execute();
				}
			}
		};
	}};

	// The font applied to all font slots when the scheme is reset to default
	private static final FontData defaultFont = new FontData("Arial");

	private IPresentationComponent presentationComponent;
	private IHasParent parent;
	private Fonts majorFonts;
	private Fonts minorFonts;
	private String fontName;
	private FormatHolder schemeData = new FormatHolder();
	private long version = 1;
	private long cachedHashCode = 0;

	/** 
		The constructor of the 'FontScheme' instance might be called directly only
		from the internal instances.
	*/
	FontScheme(IHasParent parent)
	{
		this.parent = parent;

		// The presentation's own font cache is used when a presentation exists, and the shared
		// cache otherwise.
		FontCache2 fontCache = getPresentationComponent().getPresentation() != null
			? ((Presentation)getPresentationComponent().getPresentation()).getRuntimeState().getFontCache()
			: FontCacheHelper.getSharedCache();

		this.majorFonts = new Fonts(fontCache);
		this.minorFonts = new Fonts(fontCache);

		Fonts.onChanged.addHandler(new FontOperation() {
		@Override
		public void execute() {
			FontScheme.this.notifyChanged();
		}
		@Override
		public String getDelegateId() {
			return "Aspose.Slides.Theme.FontScheme.OnFontSchemeChanged()";
		}
	});
		Fonts.onChanged.addHandler(new FontOperation() {
		@Override
		public void execute() {
			FontScheme.this.notifyChanged();
		}
		@Override
		public String getDelegateId() {
			return "Aspose.Slides.Theme.FontScheme.OnFontSchemeChanged()";
		}
	});
	}

	/**
	 * The version takes part in computeHashCode, so every change gives a different hash even if
	 * the fonts hash the same.
	 */
	private void incrementVersion()
	{
		++version;
		notifyChanged();
	}

	private void notifyChanged()
	{
		// Zero marks the hash as not computed, so the next computeHashCode recalculates it.
		cachedHashCode = 0;

		Task handlers = changeHandlers;

		if (handlers != null && !initializer.isInitialized())
		{
			handlers.execute();
		}
	}

	final FormatHolder getSchemeData()
	{
		return schemeData;
	}

	/** 
	 Copies the fonts, the name and the font data of the defined font scheme.
	*/
	final void copyFrom(FontScheme value)
	{
		majorFonts.copyFrom(value.majorFonts);
		minorFonts.copyFrom(value.minorFonts);
		fontName = value.fontName;

		// A null source font data leaves this scheme's own font data unchanged.
		if (value.schemeData.getFontData() != null)
		{
			schemeData.setFontData(value.schemeData.getFontData().copy());
		}

		incrementVersion();
	}

	final void loadFrom(IFontSchemeEffectiveData value)
	{
		majorFonts.loadFrom(value.getMajor());
		minorFonts.loadFrom(value.getMinor());
		fontName = value.getName();

		// The major fonts, minor fonts and name are already replaced when this throws, and the
		// version is not bumped.
		if (!TypeHelper.isInstanceOf(value, EffectiveFontScheme.class))
		{
			// only the effective font scheme carries the settings to copy.
			throw new NotImplementedException();
		}

		schemeData.copyFrom(((EffectiveFontScheme)value).settings);

		incrementVersion();
	}

	final IPresentationComponent getPresentationComponent()
	{
		IPresentationComponent component = presentationComponent;
		// The component is resolved from the parent on first use and cached once it is non-null.
		if (component == null)
		{
			IPresentationComponent[] tempRef_presentationComponent = { component };
			ComponentResolver.resolve(IPresentationComponent.class, parent, tempRef_presentationComponent);
			presentationComponent = tempRef_presentationComponent[0];
		}
		return presentationComponent;
	}

	/** 
	 Major theme fonts
	*/
	@Override
	public final IFonts getMajor()
	{
		return majorFonts;
	}

	/** 
	 Minor theme fonts
	*/
	@Override
	public final IFonts getMinor()
	{
		return minorFonts;
	}

	/** 
	 The name of the font scheme
	*/
	@Override
	public final String getName()
	{
		return fontName;
	}
	@Override
	public final void setName(String value)
	{
		fontName = value;

		incrementVersion();
	}
	@Override
	public final IHasParent getParent_Immediate()
	{
		return parent;
	}

	/** 
	 The method for the default state of the font scheme sets after the making of
	 the new presentation.
	*/
	final void resetToDefault()
	{
		// All six slots share the same FontData instance.
		majorFonts.setLatinFont(defaultFont);
		majorFonts.setEastAsianFont(defaultFont);
		majorFonts.setComplexScriptFont(defaultFont);

		minorFonts.setLatinFont(defaultFont);
		minorFonts.setEastAsianFont(defaultFont);
		minorFonts.setComplexScriptFont(defaultFont);

		fontName = "Arial";

		incrementVersion();
	}

	final long computeHashCode()
	{
		// The three parts are summed modulo 2^32: version 2, minor 0xFFFFFFFF and major 1 give 1
		// after the first sum and 2 in total. A sum that wraps to 0 is recalculated on every call.
		if ((cachedHashCode & 0xffffffffL) == 0)
		{
			cachedHashCode = (((version & 0xffffffffL) + (minorFonts.getHashCode() & 0xffffffffL) & 0xffffffffL) + (majorFonts.getHashCode() & 0xffffffffL) & 0xffffffffL);
		}

		return cachedHashCode;
	}
}
