/*
 * Abstract delegate whose subclasses supply a parameterless execute action.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

public abstract class DeferredAction extends Delegate {

    DeferredAction() {
    }

    public abstract void execute();
}
