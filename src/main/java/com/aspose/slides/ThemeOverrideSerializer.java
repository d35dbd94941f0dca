/*
 * Writes and reads theme override parts. Writing maps an override theme's color, font and format
 * schemes into ThemeOverrideData and writes it as a themeOverride element between begin and
 * finish. Reading scans the part for themeOverride elements, registers the manager's override
 * theme under the part in the theme registry, and fills only the schemes the element contains. A
 * part already registered is not parsed again; its registered theme is given to the manager and
 * the part is marked dirty.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ThemeOverrideData;
import com.aspose.slides.internal.opc.PackagePart2;

public class ThemeOverrideSerializer extends BaseSerializer {
    public ThemeOverrideSerializer(PackagePart2 part, PartRegistry context) {
        super(part, context);
    }

    public ThemeOverrideSerializer(PackagePart2 part, PresentationResources resources) {
        super(part, resources);
    }

    void writeOverrideTheme(IOverrideTheme theme) {
        begin();
        ThemeOverrideData themeOverride = new ThemeOverrideData();
        ColorSchemeMapper.loadColorScheme(theme.getColorScheme(), themeOverride.getColorSchemeElement());
        FontSchemeMapper.loadFontScheme(theme.getFontScheme(), themeOverride.getFontSchemeElement());
        FormatSchemeMapper.loadFormatScheme(theme.getFormatScheme(), themeOverride.getFormatSchemeElement(), getContext());
        themeOverride.writeTo(null, getWriter(), "themeOverride");
        finish();
    }

    void readOverrideTheme(IOverrideThemeManager manager) {
        // Keying the registry by part lets several managers share one parsed override theme.
        if (!getThemeRegistry().getEntries().containsKey(getPart())) {
            openReader();
            while (getReader().moveNext()) {
                // only themeOverride elements are read
                if (getReader().getNodeType() != 1 || !"themeOverride".equals(getReader().getName())) {
                    continue;
                }

                ThemeOverrideData themeOverride = new ThemeOverrideData(getReader());
                ITheme t = manager.getOverrideTheme();
                // The theme is registered before its schemes are filled, so the registry holds the
                // same object that is populated below.
                getThemeRegistry().getEntries().addItem(getPart(), t);

                if (themeOverride.getColorScheme() != null) {
                    ((OverrideTheme) t).initColorScheme();
                    ColorSchemeMapper.applyColorScheme(t.getColorScheme(), themeOverride.getColorScheme());
                }
                if (themeOverride.getFontScheme() != null) {
                    ((OverrideTheme) t).initFontScheme();
                    FontSchemeMapper.applyFontScheme(t.getFontScheme(), themeOverride.getFontScheme());
                }
                if (themeOverride.getFormatScheme() != null) {
                    ((OverrideTheme) t).initFormatScheme();
                    FormatSchemeMapper.applyFormatScheme(t.getFormatScheme(), themeOverride.getFormatScheme(), getThemeRegistry());
                }
            }

            closeReader();
        } else {
            manager.setOverrideTheme((IOverrideTheme) getThemeRegistry().getEntries().get_Item(getPart()));
            getPart().setDirty(true);
        }
    }
}
