package com.aspose.slides;

/// Represents a delegate that takes no parameters.
public abstract class VoidHandler extends com.aspose.slides.ms.System.Delegate {
    /**
     * Package-private, so only classes in this package can extend it.
     */
    VoidHandler() {
    }

    /// Invokes the function.
    public abstract void invoke();
}
