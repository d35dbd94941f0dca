/*
 * Abstract delegate base whose subclasses supply a parameterless execute action.
 */
package com.aspose.slides.internal.common;

import com.aspose.slides.ms.System.Delegate;

public abstract class ActionBase extends Delegate {
    public abstract void execute();
}
