/*
 * Holds the filter name that FilterEffectConverter reads from and writes to the behavior's PrLst
 * value.
 */
package com.aspose.slides;

public class FilterEffectSettings extends SettingsBase {
    FilterEffectSettings() {
    }

    public final void setFilterName(String value) {
        filterName = value;
    }

    public final String getFilterName() {
        return filterName;
    }

    private String filterName;
}
