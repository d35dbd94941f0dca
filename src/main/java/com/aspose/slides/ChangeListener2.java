/*
 * Parameterless delegate type with no result; subclasses implement invoke.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

public abstract class ChangeListener2 extends Delegate {
    ChangeListener2() {
    }

    public abstract void invoke();
}
