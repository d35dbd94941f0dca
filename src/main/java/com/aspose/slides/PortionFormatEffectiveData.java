/*
 * Holds the resolved formatting of a text portion, adding language flags, a bookmark id and click
 * and mouse-over hyperlinks to what EffectiveDataBase keeps. Static factories build preset
 * instances that differ mainly in font height. The shared DEFAULT serves whenever no owning
 * portion or parent is found. resolveFor chooses where inherited values come from: the parent
 * portion's effective data, else the paragraph's default portion data. applyFormat layers a
 * PortionFormat's own values onto the holders, copyFrom copies values from another instance, and
 * isSameAs compares them.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ObjectHelper;

public class PortionFormatEffectiveData extends EffectiveDataBase implements IPortionFormatEffectiveData
{
    /**
     * Guards the comparison in applyFormat against the shared serialization default format.
     */
    private static final Object LOCK = new Object();
    /**
     * Built once at class load and handed out by getDefault and createEmptyEffective, so callers
     * share this one instance; newDefault builds a separate one.
     */
    private static final PortionFormatEffectiveData DEFAULT = createDefault();
    /**
     * An instance with no format, used only as the receiver of resolveEffectiveData in forFormat.
     */
    private static final PortionFormatEffectiveData CACHE = new PortionFormatEffectiveData((PortionFormat)null);


    PortionFormatEffectiveData(PortionFormat format)
    {
        super(format);
        // Runs after the field initializers and replaces the holders they created with ones seeded
        // with starting values.
        initDefaults();
    }

    PortionFormatEffectiveData(ParagraphFormatEffectiveData source)
    {
        super(source);
        initDefaults();
    }

    /**
     * Compact preset: font height 11 and complex-script height 10, language flags cleared to 0, no
     * bookmark or hyperlinks, and empty fill and line.
     */
    static PortionFormatEffectiveData createCompact()
    {
        PortionFormatEffectiveData result = new PortionFormatEffectiveData((PortionFormat) null);
        initializeDefaults(result);
        result.fillFormat = EffectiveFillFormat.createEmpty();
        result.lineFormat = EffectiveFillFormat.createEmpty();
        result.fontHeight.setValue(11F);
        result.complexFontHeight.setValue(10F);
        result.languageFlags.setValue(0L);
        result.bookmarkId.setValue(null);
        result.hyperlinkClick.setValue(null);
        result.hyperlinkMouseOver.setValue(null);
        return result;
    }

    /**
     * Standard preset: like the compact one, but with both heights at 12 and the Latin font set to
     * FontData("+mn-lt").
     */
    static PortionFormatEffectiveData createStandard()
    {
        PortionFormatEffectiveData result = new PortionFormatEffectiveData((PortionFormat) null);
        initializeDefaults(result);
        result.fillFormat = EffectiveFillFormat.createEmpty();
        result.lineFormat = EffectiveFillFormat.createEmpty();
        result.fontHeight.setValue(12F);
        result.latinFont.setValue(new FontData("+mn-lt"));
        result.complexFontHeight.setValue(12F);
        result.languageFlags.setValue(0L);
        result.bookmarkId.setValue(null);
        result.hyperlinkClick.setValue(null);
        result.hyperlinkMouseOver.setValue(null);
        return result;
    }

    private Cell cell;
    private ParentContainer cellData;
    NamedValueHolder<String> bookmarkId = new NamedValueHolder<>();
    NamedValueHolder<Hyperlink> hyperlinkClick = new NamedValueHolder<>();
    NamedValueHolder<Hyperlink> hyperlinkMouseOver = new NamedValueHolder<>();
    LongValueHolder<Long> languageFlags = new LongValueHolder<>();

    private void initDefaults()
    {
        // Language flags start at 0xFFFFFFFF, with the low 32 bits all set, and the presets then
        // overwrite this with 0; the bookmark and both hyperlinks start as null.
        languageFlags = new LongValueHolder<>(new Long(0xFFFFFFFFl));
        bookmarkId = new NamedValueHolder<>(null);
        hyperlinkClick = new NamedValueHolder<>(null);
        hyperlinkMouseOver = new NamedValueHolder<>(null);
    }

    /**
     * Default preset, with font height 18 and complex-script height 12; otherwise it matches the
     * compact preset.
     */
    private static PortionFormatEffectiveData createDefault()
    {
        PortionFormatEffectiveData result = new PortionFormatEffectiveData((PortionFormat) null);
        initializeDefaults(result);
        result.fillFormat = EffectiveFillFormat.createEmpty();
        result.lineFormat = EffectiveFillFormat.createEmpty();
        result.fontHeight.setValue(18F);
        result.complexFontHeight.setValue(12F);
        result.languageFlags.setValue(0L);
        result.bookmarkId.setValue(null);
        result.hyperlinkClick.setValue(null);
        result.hyperlinkMouseOver.setValue(null);
        return result;
    }

    /**
     * Only the constructor defaults apply here, so language flags stay at 0xFFFFFFFF, unlike in
     * the presets.
     */
    private static PortionFormatEffectiveData createEmpty()
    {
        return new PortionFormatEffectiveData((PortionFormat)null);
    }

    /**
     * Asks the cache instance for the effective data of format, supplying a factory that makes
     * empty instances through createEmpty when one is needed.
     */
    static PortionFormatEffectiveData forFormat(PortionFormat format)
    {
        return (PortionFormatEffectiveData)CACHE.resolveEffectiveData(format, new EffectiveDataCache.CreateEmptyEffective() {
            public PortionFormatEffectiveData createEmptyFormat() {
                return PortionFormatEffectiveData.createEmpty();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PortionFormatEffectiveData.CreateEmpty()";
            }

            @Override
            public Object invoke() {
                return this.createEmptyFormat();
            }
        }, 1);
    }

    static PortionFormatEffectiveData newDefault()
    {
        return createDefault();
    }

    @Override
    void resetValues()
    {
        super.resetValues();
        // Reset restores the same starting values as initDefaults, not the presets' 0 for language
        // flags.
        languageFlags.resetValue(new Long(0xFFFFFFFFl));
        bookmarkId.resetValue(null);
        hyperlinkClick.resetValue(null);
        hyperlinkMouseOver.resetValue(null);
    }

    @Override
    void applyFormat(Object format)
    {
        applyFormat((PortionFormat)format);
    }

    /**
     * Falls back to DEFAULT when the format has no owner or the owning portion has no immediate
     * parent, and throws NotImplementedException for a host that is not a Portion. A nested
     * portion inherits its parent portion's effective data; any other portion uses its paragraph's
     * default portion data.
     */
    PortionFormatEffectiveData resolveFor(PortionFormat portionFormat)
    {
        IPresentationComponent host = portionFormat.getParent_IPresentationComponent();
        if (host == null)
            return getDefault();

        if (!(TypeHelper.isInstance(host, Portion.class)))
            throw new NotImplementedException();

        Portion portion = (Portion)host;
        if (portion.getParent_Immediate() == null)
            return getDefault();

        if (portion.getParentPortion() != null)
            return portion.getParentPortion().getFormat().getEffectiveData();
        return portion.getParagraph().getParagraphFormat().getEffectiveData().defaultPortion;
    }

    @Override
    CachedEffectiveData createEffectiveData(Object format)
    {
        return resolveFor((PortionFormat)format);
    }

    @Override
    void applyBaseFormat(BasePortionFormat portionFormat)
    {
        applyFormat((PortionFormat)portionFormat);
    }

    @Override
    void applyToSlide(IBaseSlide slide)
    {
        // With a null slide no theme is read, and applySlideFont receives a null font.
        IFontData slideFont = null;
        if (slide != null)
        {
            IFontSchemeEffectiveData fs = (slide.createThemeEffective()).getFontScheme();
            // Starts from this data's own Latin font; a resolved cell replaces it with the theme's
            // major or minor Latin font.
            slideFont = latinFont.getValue();
            if (resolveComponents)
            {
                cellData = (ParentContainer)getLocalData();
                // the resolver hands the found cell back through a one-element array
                Cell[] cellRef = { cell };
                ComponentResolver.resolveComponent(Cell.class, cellData, cellRef);
                cell = cellRef[0];
                if (cell != null)
                {
                    // Kind 2 in the cell data's type selects the major font; any other kind, or no
                    // type, selects the minor font.
                    slideFont = (((cell.getData().getType() != null) && (cell.getData().getType().getKind() == 2))
                            ? fs.getMajor() : fs.getMinor()).getLatinFont();
                }
            }
        }

        applySlideFont(slide, slideFont);
    }

    void copyFrom(PortionFormatEffectiveData effectiveData)
    {
        super.applyEffective(effectiveData);

        // After the base part is copied, the raw contents of the four holders this class adds are
        // copied too.
        languageFlags.setRaw(effectiveData.languageFlags.getRaw());
        bookmarkId.setRaw(effectiveData.bookmarkId.getRaw());
        hyperlinkClick.setRaw(effectiveData.hyperlinkClick.getRaw());
        hyperlinkMouseOver.setRaw(effectiveData.hyperlinkMouseOver.getRaw());
    }

    @Override
    boolean isEquivalentTo(EffectDataHolder another)
    {
        return isSameAs((PortionFormatEffectiveData)another);
    }

    @Override
    boolean isEquivalentBase(EffectiveDataBase other)
    {
        return isSameAs((PortionFormatEffectiveData)other);
    }

    @Override
    public final String getBookmarkId()
    {
        return (String)bookmarkId.getValue();
    }

    @Override
    public final IHyperlink getHyperlinkClick()
    {
        return hyperlinkClick.getValue();
    }

    @Override
    public final IHyperlink getHyperlinkMouseOver()
    {
        return hyperlinkMouseOver.getValue();
    }

    void applyFormat(PortionFormat format)
    {
        synchronized (LOCK)
        {
            // A format equal to the shared serialization default contributes nothing, so the
            // method returns before touching any holder; the comparison runs under LOCK.
            if (format.equals(PortionFormatPPTXSerialization.defaultFormat))
                return;
        }

        super.applyBaseFormat(format);
        languageFlags.resolveFrom(format, format.getLanguageData().getLanguageFlags());
        bookmarkId.resolveFrom(format, format.getBookmarkId());
        // The hyperlink holders are typed as Hyperlink, so each hyperlink goes through tryCast
        // before it is resolved.
        hyperlinkClick.resolveFrom(format, TypeHelper.tryCast(format.getHyperlinkClick(), Hyperlink.class));
        hyperlinkMouseOver.resolveFrom(format, TypeHelper.tryCast(format.getHyperlinkMouseOver(), Hyperlink.class));
    }

    @Override
    void applyEffective(EffectDataHolder other)
    {
        copyFrom((PortionFormatEffectiveData)other);
    }

    @Override
    void applyEffective(EffectiveDataBase other)
    {
        copyFrom((PortionFormatEffectiveData)other);
    }

    boolean isSameAs(PortionFormatEffectiveData another)
    {
        // A null argument compares unequal and the same reference equal before any holder is
        // checked; the base part must match before the four added holders are compared.
        if (another == null)
            return false;
        if (ObjectHelper.referenceEquals(this, another))
            return true;
        if (!super.isEquivalentBase(another))
            return false;
        return LongValueHolder.valuesEqual(languageFlags, another.languageFlags) && NamedValueHolder.valuesEqual(bookmarkId, another.bookmarkId) && hyperlinkClick.isSameValue(another.hyperlinkClick.getRaw()) && hyperlinkMouseOver.isSameValue(another.hyperlinkMouseOver.getRaw());
    }

    /**
     * Unboxes the current language flags value to a primitive long.
     */
    final long getLanguageFlags()
    {
        return languageFlags.getValue().longValue();
    }

   @Override
   CachedEffectiveData createEmptyEffective()
    {
        // Empty effective data here means the shared DEFAULT, not an instance from createEmpty.
        return getDefault();
    }

   PortionFormatEffectiveData getDefault()
    {
        return DEFAULT;
    }
}
