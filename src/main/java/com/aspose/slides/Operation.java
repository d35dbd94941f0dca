/*
 * Abstract delegate type whose subclasses supply a parameterless execute action.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

public abstract class Operation extends Delegate {
    Operation() {
    }

    /**
     * <p>执行命令。</p>
     */
    public abstract void execute();
}
