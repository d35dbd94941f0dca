/*
 * Abstract delegate whose subclasses supply a single parameterless invoke action.
 */
package com.aspose.slides;

public abstract class CallbackBase extends com.aspose.slides.ms.System.Delegate {
    CallbackBase() {
    }

    public abstract void invoke();
}
