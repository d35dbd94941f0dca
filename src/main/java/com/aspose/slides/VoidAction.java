package com.aspose.slides;

/// Represents a delegate that takes no parameters.
public abstract class VoidAction extends com.aspose.slides.ms.System.Delegate {
    /**
     * Package-private, so only classes in this package can extend it.
     */
    VoidAction() {
    }

    /// Invokes the function.
    public abstract void invoke();
}
