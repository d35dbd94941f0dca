/*
 * Holds the tab stop array and a revision number for a text frame format. Both setters notify the
 * owner's version counter, but only when the owner is a PVIObject. TextFrameFormatImpl.equals
 * compares the revision by value and the array by reference.
 */
package com.aspose.slides;

import com.aspose.slides.internal.text.TabStop;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Nullable;

public class TextFrameTabStops extends ChartNodeBase {
    private TabStop[] stops;
    private Nullable<Integer> revision = new Nullable<Integer>();
    private ITextFrameFormat format;

    TextFrameTabStops(ITextFrameFormat format) {
        this.format = format;
    }

    private void notifyOwner() {
        // Owners of any other type get no notification.
        if (TypeHelper.isInstanceOf(this.format, PVIObject.class)) {
            ((PVIObject) this.format).getVersionCounter().increment();
        }
    }

    public final void setRevision(Nullable<Integer> value) {
        value.copyTo(this.revision);
        this.notifyOwner();
    }

    public final void setStops(TabStop[] value) {
        this.stops = value;
        this.notifyOwner();
    }

    public final TabStop[] getStops() {
        return stops;
    }

    public final Nullable<Integer> getRevision() {
        return revision;
    }
}
