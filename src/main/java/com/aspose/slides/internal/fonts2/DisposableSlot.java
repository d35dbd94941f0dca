/*
 * Pairs a bitmap that must not be disposed with a current bitmap that the slot disposes whenever
 * it is a different object.
 */
package com.aspose.slides.internal.fonts2;

import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectHelper;

public class DisposableSlot implements IDisposable {
    private final Bitmap original;
    private Bitmap current;

    public DisposableSlot(Bitmap cached, Bitmap active) {
        original = cached;
        current = active;
    }

    @Override
    public final void dispose() {
        // Uses reference identity, not equality, to decide whether current is owned.
        if (!ObjectHelper.referenceEquals(original, current)) {
            current.dispose();
        }
    }

    public final Bitmap getCurrent() {
        return current;
    }

    /**
     * The replaced bitmap is disposed unless it is the original one.
     */
    public final void setCurrent(Bitmap value) {
        if (!ObjectHelper.referenceEquals(original, current)) {
            current.dispose();
        }
        // A later dispose applies the same test to the new value, so this bitmap is disposed at
        // the end unless it is the original.
        current = value;
    }
}
