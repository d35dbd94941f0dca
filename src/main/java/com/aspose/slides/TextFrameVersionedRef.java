/*
 * Keeps an extension collection for a text frame format, along with a count of its changes.
 * setTarget and copyFrom bump that count and, for a PVIObject owner, the owner's version counter.
 * TextFrameFormatImpl.getVersion adds the count into its own total.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;
import com.aspose.slides.internal.runtime.TypeHelper;

public class TextFrameVersionedRef extends ChartLayoutBase {
    private ExtensionCollection target;
    private long versionNumber;
    private ITextFrameFormat format;

    TextFrameVersionedRef(ITextFrameFormat textFrameFormat) {
        this.format = textFrameFormat;
    }

    private void markChanged() {
        this.versionNumber++;
        if (TypeHelper.isInstanceOf(this.format, PVIObject.class)) {
            ((PVIObject) this.format).getVersionCounter().increment();
        }
    }

    final ExtensionCollection getTarget() {
        return this.target;
    }

    final void copyFrom(TextFrameVersionedRef versionedRef) {
        // A null source target leaves the current one in place, yet the change is still recorded.
        if (versionedRef.target != null) {
            this.target = versionedRef.target.clone();
        }
        this.markChanged();
    }

    final void setTarget(ExtensionCollection extensionCollection) {
        this.target = extensionCollection;
        this.markChanged();
    }

    final long getVersionNumber() {
        return this.versionNumber;
    }

    final boolean isSameTarget(TextFrameVersionedRef versionedRef) {
        // Compares by reference, so two separate collections with the same content count as
        // different.
        return this.target == versionedRef.target;
    }
}
