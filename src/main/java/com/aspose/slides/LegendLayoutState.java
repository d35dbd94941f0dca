/*
 * Carries legend values that LegendConverter reads in and writes back unchanged: an entry count,
 * which is stored from and written as the element's align value, and the layout extension list.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;
import com.aspose.slides.internal.odf.ExtensionListElement2;

public class LegendLayoutState extends LayoutShape {
    private int entryCount;
    private ExtensionCollection state;
    private ExtensionListElement2 layout;

    public LegendLayoutState(IChart chart) {
        super(chart);
    }

    public final ExtensionListElement2 getLayout() {
        return layout;
    }

    public final void setEntryCount(int value) {
        entryCount = value;
    }

    public final void setState(ExtensionCollection val) {
        state = val;
    }

    public final void setLayout(ExtensionListElement2 val) {
        layout = val;
    }

    public final int getEntryCount() {
        return entryCount;
    }
}
