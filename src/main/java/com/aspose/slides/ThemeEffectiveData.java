/*
 * Holds a theme's effective color, font and format schemes, filled from a Theme by applyTheme, and
 * turns style indexes into concrete fill, line, effect and 3-D formats. resolveFromTheme walks
 * from a theme's parent component (chart, slide, notes slide, layout, master or presentation) to
 * the theme that actually applies, preferring an override theme, and returns that theme's data. A
 * shared default instance, built once from ThemeDefaults, is the empty value and the fallback for
 * the presentation and for masters. Index 0 means none; positive indexes are one-based, and
 * negative ones pick background fills.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.colors.ColorSchemeKind;
import com.aspose.slides.internal.runtime.TypeHelper;

public class ThemeEffectiveData extends CachedEffectiveData implements IThemeEffectiveData {
    private ColorSchemeData colorScheme;
    private EffectiveFontScheme fontScheme;
    private FormatSchemeData formatScheme;

    /**
     * The schemes are created after the base constructor runs, so each instance owns its own three
     * scheme objects.
     */
    ThemeEffectiveData(Theme accessor) {
        super(accessor);
        initFields();
    }

    private void initFields() {
        colorScheme = new ColorSchemeData();
        fontScheme = new EffectiveFontScheme();
        formatScheme = new FormatSchemeData();
    }

    /**
     * Uses no accessor and a parentless MasterTheme filled by ThemeDefaults, so the result depends
     * on no presentation. It is built once into DEFAULT_INSTANCE.
     */
    private static ThemeEffectiveData createDefaultInstance() {
        ThemeEffectiveData result = new ThemeEffectiveData(null);
        MasterTheme theme = new MasterTheme(null);
        ThemeDefaults.initialize(theme);
        result.applyTheme(theme);
        return result;
    }

    /**
     * Only the three schemes are reset; themeFontScheme keeps its value.
     */
    @Override
    void reset2() {
        colorScheme.reset2();
        fontScheme.reset2();
        formatScheme.reset2();
    }

    @Override
    void setFromObject(Object source) {
        applyTheme((Theme) source);
    }

    final ColorSchemeData getColorSchemeData() {
        return colorScheme;
    }

    /**
     * The font scheme object last taken from a theme by applyTheme or copied by copyFrom. It stays
     * null until a theme with a font scheme is applied.
     */
    private FontScheme themeFontScheme;

    final FontScheme getThemeFontScheme() {
        return themeFontScheme;
    }

    /**
     * The kind argument is ignored; the single color scheme is always returned.
     */
    IColorSchemeEffectiveData resolveColorScheme(ColorSchemeKind slide) {
        return colorScheme;
    }

    ThemeEffectiveData resolveFromTheme(Theme theme) {
        Object source;
        IPresentationComponent component = theme.getParent_IPresentationComponent();
        // For a chart, the override theme of its slide's theme manager is taken without checking
        // whether overriding is enabled.
        if (TypeHelper.isInstance(component, Chart.class)) {
            IThemeManager manager = ((BaseSlide) TypeHelper.castTo(component, Chart.class).getSlide()).getThemeManagerInternal();
            if (TypeHelper.isInstance(manager, MasterThemeManager.class)) {
                source = ((MasterThemeManager) manager).getOverrideTheme();
            } else if (TypeHelper.isInstance(manager, BaseOverrideThemeManager.class)) {
                source = ((BaseOverrideThemeManager) manager).getOverrideTheme();
            } else {
                throw new NotImplementedException("Unknown theme manager type.");
            }
        } else if (TypeHelper.isInstance(component, Slide.class)) {
            Slide slide = (Slide) TypeHelper.castTo(component, Slide.class);
            // Slide order: an enabled layout override first, then an enabled master override, then
            // the presentation master theme.
            if (slide.getLayoutSlide() != null && slide.getLayoutSlide().getThemeManager().isOverrideThemeEnabled()) {
                source = slide.getLayoutSlide().getThemeManager().getOverrideTheme();
            } else if (slide.getMasterSlideInternal() != null && slide.getMasterSlideInternal().getThemeManager().isOverrideThemeEnabled()) {
                source = slide.getMasterSlideInternal().getThemeManager().getOverrideTheme();
            } else {
                source = slide.getPresentation().getMasterTheme();
            }
        } else if (TypeHelper.isInstance(component, NotesSlide.class)) {
            NotesSlide slide = (NotesSlide) TypeHelper.castTo(component, NotesSlide.class);
            MasterSlide masterSlide = slide.getParentMasterSlide();
            // With a parent master, uses its enabled override, or else the master theme. Without
            // one, uses the presentation's master notes slide override if enabled, or else the
            // master theme.
            if (masterSlide != null) {
                IMasterThemeManager themeManager = masterSlide.getThemeManager();
                if (themeManager.isOverrideThemeEnabled()) {
                    source = themeManager.getOverrideTheme();
                } else {
                    source = component.getPresentation().getMasterTheme();
                }
            } else {
                if (slide.getPresentation().getMasterNotesSlideManager().getMasterNotesSlide().getThemeManager().isOverrideThemeEnabled()) {
                    IMasterThemeManager themeManager = slide.getPresentation().getMasterNotesSlideManager().getMasterNotesSlide().getThemeManager();
                    source = themeManager.getOverrideTheme();
                } else {
                    source = component.getPresentation().getMasterTheme();
                }
            }

        } else if (TypeHelper.isInstance(component, LayoutSlide.class)) {
            LayoutSlide slide = (LayoutSlide) TypeHelper.castTo(component, LayoutSlide.class);
            if (slide.getMasterSlide().getThemeManager().isOverrideThemeEnabled()) {
                IMasterThemeManager themeManager = slide.getMasterSlide().getThemeManager();
                source = themeManager.getOverrideTheme();
            } else {
                source = component.getPresentation().getMasterTheme();
            }

        } else if (TypeHelper.isInstance(component, MasterSlide.class) || TypeHelper.isInstance(component, MasterNotesSlide.class) || TypeHelper.isInstance(component, MasterHandoutSlide.class)) {
            // Masters use the presentation master theme only when its immediate parent is a
            // Presentation; otherwise they get the shared default.
            if (TypeHelper.isInstance(((IHasParent) component.getPresentation().getMasterTheme()).getParent_Immediate(), Presentation.class)) {
                source = component.getPresentation().getMasterTheme();
            } else {
                return getDefaultInstance();
            }
        } else if (TypeHelper.isInstance(component, Presentation.class)) {
            return getDefaultInstance();
        } else {
            throw new NotImplementedException();
        }

        // Returns the resolved theme's own effective data, not this instance.
        return ((Theme) source).getEffectiveData();
    }

    @Override
    CachedEffectiveData resolveFromObject(Object source) {
        return resolveFromTheme((Theme) source);
    }

    /**
     * Only the low 32 bits are tested against zero; then ((int) id) - 1 gives a zero-based index.
     * For example, id 3 reads effect style 2, and 0x100000000 returns null.
     */
    final EffectiveEffectFormat resolveEffectFormat(long id) {
        if ((id & 0x00000000ffffffffL) == 0) {
            return null;
        }

        return (EffectiveEffectFormat) formatScheme.effectStyles.get_Item((int) id - 1).getEffectFormat();
    }

    /**
     * A positive index is one-based into fillStyles, a negative one selects bgFillStyles by its
     * absolute value, and 0 or out of range gives null. For example, -2 reads background item 1,
     * and 5 with four fill styles returns null.
     */
    final EffectiveFillFormat resolveFillFormat(int index) {
        int i;
        if (index == 0) {
            return null;
        }
        FormatList fills = null;
        if (index > 0) {
            if (index > formatScheme.fillStyles.size()) {
                return null;
            }

            i = index;
            fills = formatScheme.fillStyles;
        } else {
            i = -index;
            if (i > formatScheme.bgFillStyles.size()) {
                return null;
            }

            fills = formatScheme.bgFillStyles;
        }

        return (EffectiveFillFormat) fills.get_Item(--i);
    }

    final EffectiveFillFormat resolveFillFormatInScope(IBaseSlide slide, int index, ColorFormat phClr) {
        ColorEntry entry = resolveFillEntry(slide, index, phClr);
        return (entry != null) ? (EffectiveFillFormat) TypeHelper.castTo(entry.target, EffectiveFillFormat.class) : null;
    }

    @Override
    void applyToSlide(IBaseSlide slide) {
    }

    @Override
    void renderToSlide(IBaseSlide slide, ColorSource colorSource) {
    }

    /**
     * Null is a no-op. The schemes are updated through their own copyFrom, keeping this instance's
     * objects, while themeFontScheme is assigned by reference.
     */
    void copyFrom(ThemeEffectiveData source) {
        if (source == null) {
            return;
        }

        colorScheme.copyFrom(source.colorScheme);
        fontScheme.copyFrom(source.fontScheme);
        formatScheme.copyFrom(source.formatScheme);
        themeFontScheme = source.themeFontScheme;
    }

    @Override
    boolean equalsEffective(EffectiveDataBase other) {
        // The argument must be a ThemeEffectiveData or the cast throws; null reaches equalsValue
        // and gives false.
        return equalsValue((ThemeEffectiveData) other);
    }

    // compares the font, format and color schemes
    boolean equalsValue(ThemeEffectiveData other) {
        if (other == null) {
            return false;
        }

        // All three schemes must match; checking stops at the first mismatch, in font, format,
        // color order.
        return fontScheme.equalsFontScheme(other.fontScheme) && formatScheme.equalsFormat(other.formatScheme)
                && colorScheme.equalsValue(other.colorScheme);
    }

    @Override
    CachedEffectiveData createEmptyEffective() {
        // Every call returns the same shared default object, not a fresh one.
        return getDefaultInstance();
    }

    private static final ThemeEffectiveData DEFAULT_INSTANCE = createDefaultInstance();

    ThemeEffectiveData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    final EffectiveThreeDFormat resolveThreeDFormatById(long id) {
        if ((id & 0x00000000ffffffffL) == 0) {
            return null;
        }

        return (EffectiveThreeDFormat) formatScheme.effectStyles.get_Item((int) id - 1).getThreeDFormat();
    }

    /**
     * Unlike resolveFillFormat, there is no upper-bound check here, so index must lie between 1
     * and the line style count.
     */
    final LineFormatEffective resolveLineFormatById(int index) {
        if (index == 0) {
            return null;
        }

        return (LineFormatEffective) formatScheme.lineStyles.get_Item((int) index - 1);
    }

    final LineFormatEffective resolveLineFormat(IBaseSlide slide, int index, ColorFormat phClr) {
        EffectiveEntry entry = resolveLineEntry(slide, index, phClr);
        return (entry != null) ? (LineFormatEffective) TypeHelper.castTo(entry.target, LineFormatEffective.class) : null;
    }

    void applyTheme(Theme theme) {
        // Calls the base method explicitly because this class's setFromObject calls applyTheme, so
        // an unqualified call would recurse.
        super.setFromObject(theme);
        colorScheme.assignIf(theme.getColorScheme() != null, (IHasParent) getPresentationComponent(), (ColorScheme) theme.getColorScheme());
        fontScheme.assignIf(theme.getFontScheme() != null, (IHasParent) getPresentationComponent(), (FontScheme) theme.getFontScheme());
        formatScheme.assign(theme.getFormatScheme() != null, (IHasParent) getPresentationComponent(), (FormatScheme) theme.getFormatScheme());
        // themeFontScheme keeps its previous value when the theme has no font scheme.
        if (theme.getFontScheme() != null) {
            themeFontScheme = (FontScheme) theme.getFontScheme();
        }
    }

    @Override
    void copyFromValue(EffectiveDataBase source) {
        copyFrom((ThemeEffectiveData) source);
    }

    final EffectiveEntry resolveLineEntry(IBaseSlide slide, int index, ColorFormat phClr) {
        if (index == 0) {
            return null;
        }

        // Converts the one-based index to zero-based; there is no upper-bound check.
        index--;

        // The line style list is taken under the color map of phClr's scope for the slide, and the
        // entry pairs the chosen style with that scope.
        return new EffectiveEntry(formatScheme.getLineStyles(phClr.resolveScope(slide, null).getColorProvider().getColorMap()).get_Item(index), phClr.resolveScope(slide, null));
    }

    /**
     * Follows the same index rules as resolveFillFormat, but the lists come through the scope's
     * color map. For example, index -1 takes background item 0, and 0 gives null.
     */
    final ColorEntry resolveFillEntry(IBaseSlide slide, int index, ColorFormat phClr) {
        if (index > 0) {
            if (index <= formatScheme.fillStyles.size()) {
                ColorScope scope = phClr.resolveScope(slide, null);
                return new ColorEntry(formatScheme.getFillStyles(scope.getColorProvider().getColorMap()).get_Item(index - 1), scope);
            }
        } else if (index < 0) {
            int i = -index;
            if (i <= formatScheme.bgFillStyles.size()) {
                ColorScope scope = phClr.resolveScope(slide, null);
                return new ColorEntry(formatScheme.getBgFillStyles(scope.getColorProvider().getColorMap()).get_Item(--i), scope);
            }
        }

        return null;
    }

    @Override
    public final IColorSchemeEffectiveData getColorScheme(Integer colorIndex) {
        // colorIndex is converted to a ColorSchemeKind, which resolveColorScheme then ignores.
        return resolveColorScheme(ColorSchemeKind.fromValue(colorIndex));
    }

    @Override
    public final IFontSchemeEffectiveData getFontScheme() {
        return fontScheme;
    }

    @Override
    public final IFormatSchemeEffectiveData getFormatScheme() {
        return formatScheme;
    }
}
